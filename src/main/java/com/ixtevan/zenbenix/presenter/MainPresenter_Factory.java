/*
 * Dagger factory that builds a new MainPresenter on each get(), using the Context and BaseView its
 * two providers return at that moment. create() wraps the providers in a factory.
 */
package com.ixtevan.zenbenix.presenter;

import android.content.Context;

import com.ixtevan.zenbenix.presenter.impl.BaseView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<BaseView> mainViewProvider;

  public MainPresenter_Factory(
      Provider<Context> contextProvider, Provider<BaseView> mainViewProvider) {
    this.contextProvider = contextProvider;
    this.mainViewProvider = mainViewProvider;
  }

  @Override
  public MainPresenter get() {
    // Providers are queried on every call, so any reuse of the Context or view depends on their
    // own scoping.
    return new MainPresenter(contextProvider.get(), mainViewProvider.get());
  }

  public static Factory<MainPresenter> create(
      Provider<Context> contextProvider, Provider<BaseView> mainViewProvider) {
    return new MainPresenter_Factory(contextProvider, mainViewProvider);
  }
}
