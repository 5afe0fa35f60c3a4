/*
 * Dagger factory for SubscribePresenter; each get builds a new presenter with whatever view the
 * provider returns at that moment.
 */
package com.ixtevan.zenbenix.presenter;

import com.ixtevan.zenbenix.presenter.impl.SubscribeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribePresenter_Factory implements Factory<SubscribePresenter> {
  private final Provider<SubscribeContract.View> mViewProvider;

  public SubscribePresenter_Factory(Provider<SubscribeContract.View> mViewProvider) {  
    this.mViewProvider = mViewProvider;
  }

  @Override
  public SubscribePresenter get() {  
    return new SubscribePresenter(mViewProvider.get());
  }

  /**
   * Static creator equivalent to the public constructor.
   */
  public static Factory<SubscribePresenter> create(Provider<SubscribeContract.View> mViewProvider) {
    return new SubscribePresenter_Factory(mViewProvider);  
  }
}
