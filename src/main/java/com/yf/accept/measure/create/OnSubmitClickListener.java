/*
 * Callback that hands a map of submit parameters to its listener.
 */
package com.yf.accept.measure.create;

import java.util.Map;

interface OnSubmitClickListener {
    void OnSubmitClick(Map<String,Object> params);
}
