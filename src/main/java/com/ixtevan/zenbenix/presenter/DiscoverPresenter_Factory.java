/*
 * Supplies DiscoverPresenter instances for dependency injection: each get call asks the stored
 * provider for a NewBaseView and passes it to a new presenter, so no presenter is reused between
 * calls.
 */
package com.ixtevan.zenbenix.presenter;

import com.ixtevan.zenbenix.presenter.impl.NewBaseView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverPresenter_Factory implements Factory<DiscoverPresenter> {
  private final Provider<NewBaseView> mViewProvider;

  public DiscoverPresenter_Factory(Provider<NewBaseView> mViewProvider) {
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
