/*
 * Pairs a login view, which extends the IM base view and gets a LoginBean or a failure message,
 * with a presenter taking mobile and password.
 */
package com.ixtevan.zenbenix.presenter.impl;

import com.ixtevan.im.presenter.view.IMBaseView;
import com.ixtevan.tt.retrofit.model.zenbenix.LoginBean;

public interface LoginContract {

    interface View extends IMBaseView {
        void onLoginSuccess(LoginBean bean);

        void onLoginFail(String message);
    }

    interface Presenter extends BasePresenter {
        void login(String mobile, String password);
    }
}
