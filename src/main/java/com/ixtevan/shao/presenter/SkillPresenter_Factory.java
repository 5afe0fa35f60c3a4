/*
 * Dagger factory that builds a new SkillPresenter on every get() call, taking the view from the
 * provider at that moment rather than when the factory is created.
 */
package com.ixtevan.shao.presenter;

import com.ixtevan.shao.presenter.impl.SkillContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkillPresenter_Factory implements Factory<SkillPresenter> {
  private final Provider<SkillContract.View> mViewProvider;

  public SkillPresenter_Factory(Provider<SkillContract.View> mViewProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider surfaces later, in
    // get().
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public SkillPresenter get() {
    return new SkillPresenter(mViewProvider.get());
  }

  public static Factory<SkillPresenter> create(Provider<SkillContract.View> mViewProvider) {
    return new SkillPresenter_Factory(mViewProvider);
  }
}
