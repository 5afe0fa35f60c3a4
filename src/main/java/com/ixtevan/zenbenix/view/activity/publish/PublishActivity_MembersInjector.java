/*
 * Sets a PublishActivity's mPresenter from a PublishPresenter Provider, through injectMembers on
 * an injector built by create or through the static injectMPresenter. PublishActivity reads the
 * field right after its component injects, to start the data request.
 */
package com.ixtevan.zenbenix.view.activity.publish;

import com.ixtevan.zenbenix.presenter.PublishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishActivity_MembersInjector implements MembersInjector<PublishActivity> {
  private final Provider<PublishPresenter> mPresenterProvider;

  public PublishActivity_MembersInjector(Provider<PublishPresenter> mPresenterProvider) {
    // Checked only when JVM assertions are on, so otherwise a null provider can be stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishActivity> create(
      Provider<PublishPresenter> mPresenterProvider) {
    return new PublishActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(PublishActivity instance,
      Provider<PublishPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
