/*
 * One Presenter covers sending a code, registering and resetting a password, and three view
 * interfaces hold the matching success and failure callbacks. View and RegisterView get the
 * presenter through BaseView, while ReviewPasswordView has no setPresenter.
 */
package com.ixtevan.shao.presenter.impl;

public interface RegisterContrack {

    interface View extends BaseView<Presenter>{

        //获取验证码
        void sendVcodeFail(String errorMsg);

        void sendVcodeSuccess(String vcode);


    }

    interface RegisterView extends BaseView<Presenter>{

        void registerSuccess(String phone, String password);

        void registerFail();
    }

    interface ReviewPasswordView{

        void reviewPasswordSuccess(String phone, String password);

        void reviewPasswordFail();
    }

    interface Presenter extends BasePresenter {

        void sendVcode(String phone, String token, String areaCode ,String type);

        void register(String phone, String password, String vcode);

        void reviewPassword(String phone, String password, String vcode);
    }
}
