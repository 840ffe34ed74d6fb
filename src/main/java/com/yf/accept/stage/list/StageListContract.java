/*
 * Declares the list screen's callback for one page of handover records, and the presenter call
 * that fetches a page by date range, status and page number.
 */
package com.yf.accept.stage.list;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.stage.bean.StageDetails;

import java.util.List;

public interface StageListContract {

    interface View extends BaseView {

        void showProjectList(List<StageDetails> list);
    }

    interface Presenter extends BasePresenter<View> {

        void getAcceptanceList(String startDate, String endDate, int status, int pageIndex);
    }
}
