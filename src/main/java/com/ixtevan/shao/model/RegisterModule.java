/*
 * Provides two registration views for injection: the View from the caller, and a RegisterView that
 * is either passed in or, with the one-argument constructor, a built-in placeholder.
 */
package com.ixtevan.shao.model;

import com.ixtevan.shao.presenter.impl.RegisterContrack;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {
    RegisterContrack.View view;
    RegisterContrack.RegisterView registerView;

    public RegisterModule(RegisterContrack.View view) {
        this.view = view;
        // Every callback is empty, so results and setPresenter calls are dropped. It keeps
        // getRegisterView non-null, so the factory's null check passes.
        registerView = new RegisterContrack.RegisterView() {
            @Override
            public void registerSuccess(String user, String pwd) {

            }

            @Override
            public void registerFail() {

            }

            @Override
            public void setPresenter(RegisterContrack.Presenter presenter) {

            }
        };
    }

    /**
     * A null registerView here makes RegisterModule_GetRegisterViewFactory.get() throw.
     */
    public RegisterModule(RegisterContrack.View view, RegisterContrack.RegisterView registerView) {
        this.view = view;
        this.registerView = registerView;
    }

    @Provides
    public RegisterContrack.View getView() {
        return view;
    }

    @Provides
    public RegisterContrack.RegisterView getRegisterView() {
        return registerView;
    }
}
