/*
 * Callback that delivers the FloorInfo of a chosen house.
 */
package com.yf.accept.common.listener;

import com.yf.accept.stage.bean.FloorInfo;

public interface OnHouseSelectedListener {

    void onHouseSelected(FloorInfo info);
}
