/*
 * Callback that reports a selected BaseInfo item together with its list position.
 */
package com.yf.accept.common.listener;

import com.yf.accept.material.bean.BaseInfo;

public interface OnItemSelectedListener {

    void onItemSelected(BaseInfo item, int position);
}
