package com.ixtevan.im.presenter.view;

/**
 * Presenter view contract with an argument-free success callback and a failure callback carrying a
 * message.
 */
public interface GetAuthCodeView extends IMBaseView {
    /**
     * 获取认证码成功
     */
    void getAuthCodeSucces();

    void getAuthCodeFail(String msg);
}
