/*
 * Pairs the presenter's request for one land's home data with the view callback that displays it.
 */
package com.yf.accept.measure.home;

import com.yf.accept.common.base.BaseView;
import com.yf.accept.material.bean.HomeData;

interface MeasureHomeContract {
    interface View extends BaseView {
        void showHomeData(HomeData homeData);
    }

    interface Presenter {
        void getHomeData(String landId);
    }

}
