/*
 * Dagger factory that builds a new UserProfilePrensenter on every get() with the view its provider
 * returns; because that constructor calls setPresenter, each get() also registers the new
 * presenter with that view.
 */
package com.ixtevan.shao.presenter;

import com.ixtevan.shao.presenter.impl.UserProfileContrack;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfilePrensenter_Factory implements Factory<UserProfilePrensenter> {
  private final Provider<UserProfileContrack.ProfileView> profileViewProvider;

  public UserProfilePrensenter_Factory(Provider<UserProfileContrack.ProfileView> profileViewProvider) {
    // Enforced only when Java assertions are enabled.
    assert profileViewProvider != null;
    this.profileViewProvider = profileViewProvider;
  }

  @Override
  public UserProfilePrensenter get() {
    return new UserProfilePrensenter(profileViewProvider.get());
  }

  public static Factory<UserProfilePrensenter> create(
      Provider<UserProfileContrack.ProfileView> profileViewProvider) {
    return new UserProfilePrensenter_Factory(profileViewProvider);
  }
}
