/*
 * Dagger factory creating a new UserProfilePrensenter on every get; since the constructor calls
 * setPresenter, each call also hands the provided view the newest presenter.
 */
package com.ixtevan.zenbenix.presenter;

import com.ixtevan.zenbenix.presenter.impl.UserProfileContrack;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfilePrensenter_Factory implements Factory<UserProfilePrensenter> {
  private final Provider<UserProfileContrack.ProfileView> profileViewProvider;

  public UserProfilePrensenter_Factory(Provider<UserProfileContrack.ProfileView> profileViewProvider) {  
    this.profileViewProvider = profileViewProvider;
  }

  @Override
  public UserProfilePrensenter get() {  
    return new UserProfilePrensenter(profileViewProvider.get());
  }

  /**
   * Static creator equivalent to calling the public constructor.
   */
  public static Factory<UserProfilePrensenter> create(Provider<UserProfileContrack.ProfileView> profileViewProvider) {
    return new UserProfilePrensenter_Factory(profileViewProvider);  
  }
}
