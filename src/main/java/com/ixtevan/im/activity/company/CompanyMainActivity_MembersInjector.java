/*
 * Fills CompanyMainActivity's injected field from a Provider. injectMembers throws
 * NullPointerException for a null instance, then assigns mainPresenter from the provider's get().
 * The static injectMainPresenter makes the same assignment without the null check. Both write the
 * field directly, so mainPresenter must not be private.
 */
package com.ixtevan.im.activity.company;

import com.ixtevan.zenbenix.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyMainActivity_MembersInjector implements MembersInjector<CompanyMainActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  public CompanyMainActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<CompanyMainActivity> create(
      Provider<MainPresenter> mainPresenterProvider) {
    return new CompanyMainActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainPresenter = mainPresenterProvider.get();
  }

  public static void injectMainPresenter(
      CompanyMainActivity instance, Provider<MainPresenter> mainPresenterProvider) {
    instance.mainPresenter = mainPresenterProvider.get();
  }
}
