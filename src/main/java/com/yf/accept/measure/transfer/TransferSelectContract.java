/*
 * Pairs the transfer-part picker's view, which receives a building's floor tree, with a presenter
 * that loads that tree for a given building and stage.
 */
package com.yf.accept.measure.transfer;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.stage.bean.FloorInfo;

import java.util.List;

interface TransferSelectContract {

    interface View extends BaseView {

        void showFloorList(List<FloorInfo> list);
    }

    interface Presenter extends BasePresenter<View> {

        void getFloorList(String buildId, String stageId);

    }
}
