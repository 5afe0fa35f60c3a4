/*
 * Gives an OverviewActivity its IssuePresenter by storing provider.get() in mPresenter, which the
 * activity's submit path calls. injectMembers refuses a null activity with NullPointerException,
 * while the static injectMPresenter writes the field directly.
 */
package com.ixtevan.shao.view.activity.publish;

import com.ixtevan.shao.presenter.IssuePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewActivity_MembersInjector implements MembersInjector<OverviewActivity> {
  private final Provider<IssuePresenter> mPresenterProvider;

  public OverviewActivity_MembersInjector(Provider<IssuePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OverviewActivity> create(
      Provider<IssuePresenter> mPresenterProvider) {
    return new OverviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OverviewActivity instance) {
    // Rejects a null activity before the provider is asked, so get() is not called in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(OverviewActivity instance,
      Provider<IssuePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
