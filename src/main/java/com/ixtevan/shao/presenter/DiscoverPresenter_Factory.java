/*
 * Builds a new DiscoverPresenter on every get(), taking a fresh NewBaseView from the provider each
 * time; nothing is cached. That presenter keeps the view only if it is a DiscoverContrack.View.
 */
package com.ixtevan.shao.presenter;

import com.ixtevan.shao.presenter.impl.NewBaseView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverPresenter_Factory implements Factory<DiscoverPresenter> {
  private final Provider<NewBaseView> mViewProvider;

  public DiscoverPresenter_Factory(Provider<NewBaseView> mViewProvider) {  
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public DiscoverPresenter get() {  
    return new DiscoverPresenter(mViewProvider.get());
  }

  public static Factory<DiscoverPresenter> create(Provider<NewBaseView> mViewProvider) {  
    return new DiscoverPresenter_Factory(mViewProvider);
  }
}
