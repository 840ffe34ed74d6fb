/*
 * Pairs the transfer presenter, which sends one record to a chosen user under a function id, with
 * a view that is told whether the transfer succeeded.
 */
package com.yf.accept.material.transfer;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;

public interface AcceptanceTransferContract {
    interface Presenter extends BasePresenter<AcceptanceTransferContract.View> {
        void transferToOther(String acceptId, String userId, int functionId);
    }

    interface View extends BaseView {
        void showResult(boolean isSuccess);
    }
}
