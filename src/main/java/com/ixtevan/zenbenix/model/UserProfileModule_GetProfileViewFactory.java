/*
 * Wraps UserProfileModule.getProfileView() as a Dagger Factory. Each get() reads the module again
 * and throws NullPointerException with a message if the view is null, so a null view passed to
 * UserProfileModule fails only here.
 */
package com.ixtevan.zenbenix.model;

import com.ixtevan.zenbenix.presenter.impl.UserProfileContrack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileModule_GetProfileViewFactory
    implements Factory<UserProfileContrack.ProfileView> {
  private final UserProfileModule module;

  public UserProfileModule_GetProfileViewFactory(UserProfileModule module) {
    this.module = module;
  }

  @Override
  public UserProfileContrack.ProfileView get() {
    return Preconditions.checkNotNull(
        module.getProfileView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Called once in DaggerUserProfileComponent's initialize, with the module the Builder has
   * already checked for null.
   */
  public static Factory<UserProfileContrack.ProfileView> create(UserProfileModule module) {
    return new UserProfileModule_GetProfileViewFactory(module);
  }
}
