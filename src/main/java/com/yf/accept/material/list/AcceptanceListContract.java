/*
 * Pairs the list screen with its presenter: the presenter fetches one page for a status and date
 * range, and the view receives each page through showProjectList.
 */
package com.yf.accept.material.list;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.material.bean.AcceptInfo;

import java.util.List;

public interface AcceptanceListContract {

    interface View extends BaseView {
        void showProjectList(List<AcceptInfo> list);
    }

    interface Presenter extends BasePresenter<View> {

        void getAcceptanceList(String startDate, String endDate, int status, int pageIndex);
    }
}
