/*
 * Defines the calls between the creation screen and its presenter: requests for the two lists and
 * for task creation go one way, and list and create results come back.
 */
package com.yf.accept.inspection.create;

import com.yf.accept.common.base.BaseView;
import com.yf.accept.material.bean.BaseInfo;

import java.util.List;

public interface InspectionCreateContract {

    interface Presenter {
        void getCompanyList();

        void getLineList();

        void createNewOne(String companyCode, String lineId);
    }

    interface View extends BaseView {
        void showCompanyList(List<BaseInfo> list);

        void showLineList(List<BaseInfo> list);

        void showCreateState(String msg);
    }
}
