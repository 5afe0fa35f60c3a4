/*
 * Dagger module that stores the LoginContract.View passed in and returns that same object from
 * provideLoginview() for injection.
 */
package com.ixtevan.zenbenix.model;

import com.ixtevan.zenbenix.presenter.impl.LoginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    LoginContract.View loginView;

    public LoginModule(LoginContract.View view){
        this.loginView = view;
    }

    @Provides
    public LoginContract.View provideLoginview(){
       return loginView;
    }

}
