/*
 * Pairs a presenter that fetches suppliers, oversee users or acceptors matching a keyword with a
 * view that shows the returned list of BaseInfo items.
 */
package com.yf.accept.material.transfer;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.material.bean.BaseInfo;

import java.util.List;

public interface MaterialSelectContract {

    interface Presenter extends BasePresenter<View> {
        void getSuppliers(String keyword);

        void getOverSeeList(String keyword);

        void getAcceptorList(String keyword);
    }

    interface View extends BaseView {
        void showSelectList(List<BaseInfo> list);
    }

}
