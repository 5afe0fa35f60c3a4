/*
 * Dagger factory that builds a new PublishPresenter on each get call, taking the view from the
 * injected provider at that moment, not when the factory is created.
 */
package com.ixtevan.zenbenix.presenter;

import com.ixtevan.zenbenix.presenter.impl.PublishContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishPresenter_Factory implements Factory<PublishPresenter> {
  private final Provider<PublishContract.View> mViewProvider;

  public PublishPresenter_Factory(Provider<PublishContract.View> mViewProvider) {  
    this.mViewProvider = mViewProvider;
  }

  @Override
  public PublishPresenter get() {  
    return new PublishPresenter(mViewProvider.get());
  }

  /**
   * Static creator equivalent to the public constructor.
   */
  public static Factory<PublishPresenter> create(Provider<PublishContract.View> mViewProvider) {
    return new PublishPresenter_Factory(mViewProvider);  
  }
}
