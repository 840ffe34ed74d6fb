/*
 * Pairs the view and presenter for creating a measurement record. The presenter loads the project
 * tree and the stages, then submits the form map, reporting through the view's show methods and
 * submitSuccess.
 */
package com.yf.accept.measure.create;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.material.bean.ProjectInfo;
import com.yf.accept.stage.bean.StageInfo;

import java.util.List;
import java.util.Map;

interface MeasureCreateContract {
    interface View extends BaseView {
        void showProjectTree(List<ProjectInfo> projectInfoList);

        void showMeasurePoints(List<StageInfo> measurePoints);

        void submitSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 获取项目树
         */
        void getProjectTree();

        /**
         * 获取工序节点
         */
        void getMeasurePoints();

        /**
         * The params map holds the keys the form's checkInputContent puts in.
         */
        void submitData(Map<String, Object> params);
    }
}
