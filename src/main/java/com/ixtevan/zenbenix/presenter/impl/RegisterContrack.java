/*
 * Registration contracts: separate views hear the outcome of sending a verification code, of
 * registering and of resetting a password, while one presenter sends codes and resets passwords.
 */
package com.ixtevan.zenbenix.presenter.impl;

import com.ixtevan.im.presenter.view.IMBaseView;

public interface RegisterContrack {

  interface View extends BaseView<Presenter> {
    void sendVcodeSuccess(String mobile);

    void sendVcodeFail(String mobile);
  }

  interface RegisterView extends IMBaseView {
    void registerSuccess(String mobile, String Password);

    void registerFail();
  }

  interface ReviewPasswordView {
    void reviewPasswordSuccess(String mobile, String password);

    void reviewPasswordFail();
  }

  interface Presenter extends BasePresenter{
    void sendVcode(String nationCode,String mobile,String appkey,String sg);
    void reviewPassword(String mobile,String vCode,String password);
  }
}
