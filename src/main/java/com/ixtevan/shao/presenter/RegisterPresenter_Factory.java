/*
 * Dagger factory that builds a RegisterPresenter from two view providers on every get(); the
 * constructor then gives the presenter to each non-null view.
 */
package com.ixtevan.shao.presenter;

import com.ixtevan.shao.presenter.impl.RegisterContrack;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
    private final Provider<RegisterContrack.View> viewProvider;
    private final Provider<RegisterContrack.RegisterView> registerViewProvider;

    public RegisterPresenter_Factory(
            Provider<RegisterContrack.View> viewProvider,
            Provider<RegisterContrack.RegisterView> registerViewProvider) {
        // Assertions only guard against null providers when they are enabled; a null view returned
        // by a provider is accepted, because the constructor skips it.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert registerViewProvider != null;
        this.registerViewProvider = registerViewProvider;
    }

    @Override
    public RegisterPresenter get() {
        // A new presenter is built per call from whatever views the providers return at that time,
        // so two calls register two separate presenters with the views.
        return new RegisterPresenter(viewProvider.get(), registerViewProvider.get());
    }

    public static Factory<RegisterPresenter> create(
            Provider<RegisterContrack.View> viewProvider,
            Provider<RegisterContrack.RegisterView> registerViewProvider) {
        return new RegisterPresenter_Factory(viewProvider, registerViewProvider);
    }
}
