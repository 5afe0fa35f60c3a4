/*
 * Creates a LoginPresenter on each get() from the view the provider yields. Because the
 * constructor calls setPresenter on that view, each get() also binds the view to the new
 * presenter. The provider assert runs only with assertions enabled.
 */
package com.ixtevan.shao.presenter;

import com.ixtevan.shao.presenter.impl.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see LoginPresenter
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.View> loginViewProvider;

  public LoginPresenter_Factory(Provider<LoginContract.View> loginViewProvider) {  
    assert loginViewProvider != null;
    this.loginViewProvider = loginViewProvider;
  }

  @Override
  public LoginPresenter get() {  
    return new LoginPresenter(loginViewProvider.get());
  }

  public static Factory<LoginPresenter> create(Provider<LoginContract.View> loginViewProvider) {  
    return new LoginPresenter_Factory(loginViewProvider);
  }
}
