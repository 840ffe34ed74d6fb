/*
 * Pairs the home screen with its presenter: the presenter gets its view through setView and
 * reports counts through showHomeData.
 */
package com.yf.accept.inspection.home;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.inspection.bean.HomeData;

public interface InspectionHomeContract {

    interface Presenter extends BasePresenter<View> {

        void getHomeData();
    }

    interface View extends BaseView {

        void showHomeData(HomeData data);

    }
}
