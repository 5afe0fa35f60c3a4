/*
 * Dagger factory producing a new SkillPresenter on every get, resolving the view from its provider
 * each time.
 */
package com.ixtevan.zenbenix.presenter;

import com.ixtevan.zenbenix.presenter.impl.SkillContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkillPresenter_Factory implements Factory<SkillPresenter> {
  private final Provider<SkillContract.View> mViewProvider;

  public SkillPresenter_Factory(Provider<SkillContract.View> mViewProvider) {  
    this.mViewProvider = mViewProvider;
  }

  @Override
  public SkillPresenter get() {  
    return new SkillPresenter(mViewProvider.get());
  }

  /**
   * Static creator returning the factory as the Dagger Factory interface.
   */
  public static Factory<SkillPresenter> create(Provider<SkillContract.View> mViewProvider) {
    return new SkillPresenter_Factory(mViewProvider);  
  }
}
