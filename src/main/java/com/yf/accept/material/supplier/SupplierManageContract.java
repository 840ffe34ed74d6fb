/*
 * Pairs the supplier screen with its presenter: the presenter fetches, saves and deletes
 * suppliers, and the view shows the list and is told when a save or delete succeeds.
 */
package com.yf.accept.material.supplier;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.material.bean.SupplierInfo;

import java.util.List;

public interface SupplierManageContract {

    interface View extends BaseView {
        void showSupplierList(List<SupplierInfo> list);

        void optionResult();
    }

    interface Presenter extends BasePresenter<View> {
        void getSupplierList(String name);

        void saveSupplier(String id, String name);

        void deleteSupplier(String id);
    }
}
