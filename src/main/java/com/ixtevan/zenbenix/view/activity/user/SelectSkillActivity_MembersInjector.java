/*
 * Fills the activity's mPresenter field from a Dagger Provider of SkillPresenter. The constructor
 * or create stores the provider, and each injectMembers call asks it for a presenter.
 */
package com.ixtevan.zenbenix.view.activity.user;

import com.ixtevan.zenbenix.presenter.SkillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSkillActivity_MembersInjector implements MembersInjector<SelectSkillActivity> {
  private final Provider<SkillPresenter> mPresenterProvider;

  public SelectSkillActivity_MembersInjector(Provider<SkillPresenter> mPresenterProvider) {
    // Checked only when the JVM runs with assertions on. Otherwise a null provider is stored and
    // fails later at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectSkillActivity> create(Provider<SkillPresenter> mPresenterProvider) {
    return new SelectSkillActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectSkillActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets the field from the given provider without injectMembers' explicit null check on instance.
   */
  public static void injectMPresenter(SelectSkillActivity instance, Provider<SkillPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
