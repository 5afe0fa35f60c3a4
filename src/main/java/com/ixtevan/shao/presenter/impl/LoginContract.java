/*
 * Login contract: the view gets its presenter through BaseView, and after login(userName,
 * Password) it receives a LoginBean on success or a message on failure.
 */
package com.ixtevan.shao.presenter.impl;

import com.ixtevan.tt.retrofit.model.clouderwoek.LoginBean;

public interface LoginContract {

    interface View extends BaseView<Presenter>{

        //请求失败
        void onLoginFail(String errorMsg);

        //成功回调
        void onLoginSuccess(LoginBean model);
    }

    interface Presenter extends BasePresenter {
        void login(String userName, String Password);

    }
}
