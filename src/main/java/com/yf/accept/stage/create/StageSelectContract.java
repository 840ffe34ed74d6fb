/*
 * Contract between a stage selection screen and its presenter: project and stage tree loading,
 * plus showing the stage list.
 */
package com.yf.accept.stage.create;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.stage.bean.StageInfo;

import java.util.List;

public interface StageSelectContract {
    interface Presenter extends BasePresenter<View> {
        void getProjectListTree();
        void getStageListTree(String houseId);
    }

    interface View extends BaseView {
        void showStageListTree(List<StageInfo> stageInfoList);
    }
}
