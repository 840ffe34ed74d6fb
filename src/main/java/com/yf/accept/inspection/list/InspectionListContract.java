/*
 * Pairs the task list screen with its presenter: getList takes the date range, status and page
 * number, and showList delivers that page's tasks.
 */
package com.yf.accept.inspection.list;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.inspection.bean.TaskInfo;

import java.util.List;

public interface InspectionListContract {

    interface Presenter extends BasePresenter<InspectionListContract.View> {
        void getList(String startDate, String endDate,int status, int pageIndex);

    }

    interface View extends BaseView {
        void showList(List<TaskInfo> list);
    }
}
