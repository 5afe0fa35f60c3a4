/*
 * Sets DiscoverFragment's mPresenter from a Provider, so each injection stores whatever instance
 * the provider returns. injectMembers throws NullPointerException for a null fragment, while the
 * static injectMPresenter assigns the field without that check. The field is package-private, so
 * this class has to be in the fragment's package.
 */
package com.ixtevan.zenbenix.view.fragment.main;

import com.ixtevan.zenbenix.presenter.DiscoverPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<DiscoverPresenter> mPresenterProvider;

  public DiscoverFragment_MembersInjector(Provider<DiscoverPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DiscoverFragment> create(
      Provider<DiscoverPresenter> mPresenterProvider) {
    return new DiscoverFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(DiscoverFragment instance,
      Provider<DiscoverPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
