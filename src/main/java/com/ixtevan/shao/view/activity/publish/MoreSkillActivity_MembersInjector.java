/*
 * Assigns a MoreSkillActivity's mPresenter field from a SkillPresenter Provider. It does this
 * either through an injector built by create and run via injectMembers, or through the static
 * injectMPresenter. Each injection calls get() on the provider again.
 */
package com.ixtevan.shao.view.activity.publish;

import com.ixtevan.shao.presenter.SkillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreSkillActivity_MembersInjector implements MembersInjector<MoreSkillActivity> {
  private final Provider<SkillPresenter> mPresenterProvider;

  public MoreSkillActivity_MembersInjector(Provider<SkillPresenter> mPresenterProvider) {
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is kept and
    // fails at the first get().
    assert mPresenterProvider != null;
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
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MoreSkillActivity instance,
      Provider<SkillPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
