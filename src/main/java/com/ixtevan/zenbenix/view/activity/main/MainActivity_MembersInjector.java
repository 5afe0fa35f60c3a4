/*
 * Dagger injector for MainActivity. It holds a Provider of MainPresenter, and each injection
 * assigns to the activity's mainPresenter field whatever the provider returns.
 */
package com.ixtevan.zenbenix.view.activity.main;

import com.ixtevan.zenbenix.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  /**
   * Static factory, equivalent to the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mainPresenterProvider) {
    return new MainActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs at every injection, so whether instances are shared depends on the provider's
    // scope.
    instance.mainPresenter = mainPresenterProvider.get();
  }

  /**
   * The static form skips the null check on instance.
   */
  public static void injectMainPresenter(
      MainActivity instance, Provider<MainPresenter> mainPresenterProvider) {
    // A null instance fails here with a NullPointerException on the field write.
    instance.mainPresenter = mainPresenterProvider.get();
  }
}
