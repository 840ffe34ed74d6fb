/*
 * MVP contract that pairs a view rendering an OuterLoginResult with a presenter that starts a
 * login from a phone and a password.
 */
package com.yf.accept.common.login;

import com.yf.accept.common.base.BasePresenter;
import com.yf.accept.common.base.BaseView;
import com.yf.accept.material.bean.OuterLoginResult;

public interface NewLoginContract {

    interface View extends BaseView {
        void showLoginResult(OuterLoginResult result);
    }

    interface Presenter extends BasePresenter<View> {
        void login(String phone, String pass);
    }
}
