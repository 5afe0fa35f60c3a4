/*
 * Builds a new IssuePresenter on every get(), pulling the view from the provider each time; no
 * instance is cached. The provider assert is checked only with assertions enabled.
 */
package com.ixtevan.shao.presenter;

import com.ixtevan.shao.presenter.impl.IssueContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssuePresenter_Factory implements Factory<IssuePresenter> {
  private final Provider<IssueContract.View> mViewProvider;

  public IssuePresenter_Factory(Provider<IssueContract.View> mViewProvider) {  
    assert mViewProvider != null;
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
