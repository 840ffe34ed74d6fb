/*
 * Adds the stage home screen's callback for the handover counts, and the presenter call that
 * fetches them by project id and land id.
 */
package com.yf.accept.stage.home;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.material.bean.HomeData;

public interface StageHomeContract {

    interface View extends BaseView {

        void showHomeData(HomeData data);
    }

    interface Presenter extends BasePresenter<View> {

        void getHomeData(String projectId, String landId);
    }
}
