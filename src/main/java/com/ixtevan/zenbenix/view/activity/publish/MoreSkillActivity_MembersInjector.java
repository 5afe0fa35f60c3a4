/*
 * Assigns MoreSkillActivity's mPresenter from a Provider of SkillPresenter. create wraps the
 * provider; injectMembers rejects a null activity and then assigns the provider's value, while the
 * static injectMPresenter assigns it with no null check.
 */
package com.ixtevan.zenbenix.view.activity.publish;

import com.ixtevan.zenbenix.presenter.SkillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreSkillActivity_MembersInjector implements MembersInjector<MoreSkillActivity> {
  private final Provider<SkillPresenter> mPresenterProvider;

  public MoreSkillActivity_MembersInjector(Provider<SkillPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreSkillActivity> create(
      Provider<SkillPresenter> mPresenterProvider) {
    return new MoreSkillActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreSkillActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MoreSkillActivity instance,
      Provider<SkillPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
