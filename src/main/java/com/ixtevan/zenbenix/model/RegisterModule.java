/*
 * Dagger module supplying a RegisterContrack.View and a RegisterContrack.RegisterView. The
 * one-argument constructor fills the second binding with a do-nothing implementation, so it is
 * never null in that case.
 */
package com.ixtevan.zenbenix.model;

import com.ixtevan.zenbenix.presenter.impl.RegisterContrack;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {

    RegisterContrack.View view;

    RegisterContrack.RegisterView registerView;

    public RegisterModule(RegisterContrack.View view) {
        this.view = view;

        // All four callbacks are empty, so any bind, unbind, success or failure reported to this
        // view has no effect.
        registerView = new RegisterContrack.RegisterView() {
            @Override
            public void bindPresenter() {

            }

            @Override
            public void unbindPresenter() {

            }

            @Override
            public void registerSuccess(String message1, String message2) {

            }

            @Override
            public void registerFail() {

            }
        };
    }

    /**
     * Stores registerView unchecked. A null value makes
     * RegisterModule_GetRegisterViewFactory.get() throw NullPointerException.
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
