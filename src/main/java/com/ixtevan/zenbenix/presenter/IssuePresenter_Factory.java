/*
 * Supplies IssuePresenter instances for dependency injection: each get call fetches an
 * IssueContract.View from the stored provider and wraps it in a new presenter, so no presenter is
 * reused between calls.
 */
package com.ixtevan.zenbenix.presenter;

import com.ixtevan.zenbenix.presenter.impl.IssueContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssuePresenter_Factory implements Factory<IssuePresenter> {
  private final Provider<IssueContract.View> mViewProvider;

  public IssuePresenter_Factory(Provider<IssueContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public IssuePresenter get() {
    return new IssuePresenter(mViewProvider.get());
  }

  public static Factory<IssuePresenter> create(Provider<IssueContract.View> mViewProvider) {
    return new IssuePresenter_Factory(mViewProvider);
  }
}
