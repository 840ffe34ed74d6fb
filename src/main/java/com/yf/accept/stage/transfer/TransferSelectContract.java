/*
 * Pairs the floor-list screen with its presenter: the presenter loads the floors for a building
 * and stage, and the view receives them.
 */
package com.yf.accept.stage.transfer;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.stage.bean.FloorInfo;

import java.util.List;

interface TransferSelectContract {

    interface View extends BaseView {
        void showFloorList(List<FloorInfo> floorInfoList);
    }

    interface Presenter extends BasePresenter<TransferSelectContract.View> {
        void getFloorList(String buildId, String stageId);
    }
}
