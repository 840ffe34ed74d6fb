/*
 * Declares the home-count part of the material acceptance home page. The presenter fetches counts
 * for a project and land, and the view receives them as one HomeData object.
 */
package com.yf.accept.material.home;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.material.bean.HomeData;

public interface AcceptanceHomeContract {

    interface View extends BaseView {

        /**
         * 返回首页数据
         *
         * @param homeData ：首页数据
         */
        void showHomeData(HomeData homeData);
    }

    interface Presenter extends BasePresenter<AcceptanceHomeContract.View> {

        /**
         * 根据项目id获取首页数据
         *
         * @param projectId  ：项目id
         * @param territoryId：地块id
         */
        void getHomeData(String projectId, String territoryId);
    }
}
