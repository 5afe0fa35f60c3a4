/*
 * Main-screen view, which receives its presenter through BaseView, paired with a presenter that
 * adds onDestroy to onCreate.
 */
package com.ixtevan.zenbenix.presenter.impl;

public interface MainContrack {

  interface View extends BaseView<Presenter> {

    void loadAd();

    void showUserprofile();

    void isLogin(boolean isLogin);

    void showPunlishSuccess();
  }

  interface Presenter extends BasePresenter {

    void onDestroy();
  }
}
