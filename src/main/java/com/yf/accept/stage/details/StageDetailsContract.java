/*
 * Pairs the details view and presenter: the presenter fetches details by id and delivers them
 * through showStageDetails, or an error text through showMessage.
 */
package com.yf.accept.stage.details;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.stage.bean.StageDetails;

interface StageDetailsContract {

    interface View extends BaseView {

        void showStageDetails(StageDetails stageDetails);
    }

    interface Presenter extends BasePresenter<View> {

        void getStageDetails(String id);
    }
}
