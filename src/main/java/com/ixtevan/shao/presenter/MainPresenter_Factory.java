/*
 * Dagger factory that builds a new MainPresenter on every get(), taking the context and the view
 * from their providers at that moment.
 */
package com.ixtevan.shao.presenter;

import android.content.Context;

import com.ixtevan.shao.presenter.impl.BaseView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<BaseView> mainViewProvider;

    public MainPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<BaseView> mainViewProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider fails
        // later, inside get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert mainViewProvider != null;
        this.mainViewProvider = mainViewProvider;
    }

    @Override
    public MainPresenter get() {
        // No instance is cached, so each call yields a separate presenter built from whatever the
        // providers return at that moment.
        return new MainPresenter(contextProvider.get(), mainViewProvider.get());
    }

    public static Factory<MainPresenter> create(
            Provider<Context> contextProvider,
            Provider<BaseView> mainViewProvider) {
        return new MainPresenter_Factory(contextProvider, mainViewProvider);
    }
}
