/*
 * Supplies the login view given at construction. LoginPresenter receives it and registers itself
 * on it through setPresenter.
 */
package com.ixtevan.shao.model;

import com.ixtevan.shao.presenter.impl.LoginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    LoginContract.View loginView;

    public LoginModule(LoginContract.View loginView) {
        this.loginView = loginView;
    }

    @Provides
    public LoginContract.View provideLoginview() {
        return loginView;
    }
}
