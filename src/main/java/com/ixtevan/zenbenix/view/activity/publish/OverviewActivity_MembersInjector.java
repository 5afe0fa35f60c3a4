/*
 * Assigns OverviewActivity's mPresenter from a Provider of IssuePresenter. create wraps the
 * provider; injectMembers rejects a null activity and then assigns the provider's value, while the
 * static injectMPresenter does the same without the null check.
 */
package com.ixtevan.zenbenix.view.activity.publish;

import com.ixtevan.zenbenix.presenter.IssuePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewActivity_MembersInjector implements MembersInjector<OverviewActivity> {
  private final Provider<IssuePresenter> mPresenterProvider;

  public OverviewActivity_MembersInjector(Provider<IssuePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OverviewActivity> create(
      Provider<IssuePresenter> mPresenterProvider) {
    return new OverviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OverviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(OverviewActivity instance,
      Provider<IssuePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
