/*
 * Dagger factory that creates a fresh SubscribePresenter on each get(), reading the view from its
 * provider every time; the static create() wraps a provider in a new factory.
 */
package com.ixtevan.shao.presenter;

import com.ixtevan.shao.presenter.impl.SubscribeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribePresenter_Factory implements Factory<SubscribePresenter> {
  private final Provider<SubscribeContract.View> mViewProvider;

  public SubscribePresenter_Factory(Provider<SubscribeContract.View> mViewProvider) {
    // Enforced only when Java assertions are enabled.
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public SubscribePresenter get() {
    return new SubscribePresenter(mViewProvider.get());
  }

  public static Factory<SubscribePresenter> create(Provider<SubscribeContract.View> mViewProvider) {
    return new SubscribePresenter_Factory(mViewProvider);
  }
}
