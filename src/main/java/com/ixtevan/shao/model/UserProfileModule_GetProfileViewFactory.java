/*
 * Supplies UserProfileModule's ProfileView. Each get() calls getProfileView() anew and throws a
 * NullPointerException with a fixed message on null, so a module built with a null view fails at
 * injection rather than later. The assert is skipped unless assertions are enabled.
 */
package com.ixtevan.shao.model;

import com.ixtevan.shao.presenter.impl.UserProfileContrack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileModule_GetProfileViewFactory implements Factory<UserProfileContrack.ProfileView> {
  private final UserProfileModule module;

  public UserProfileModule_GetProfileViewFactory(UserProfileModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public UserProfileContrack.ProfileView get() {  
    return Preconditions.checkNotNull(module.getProfileView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileContrack.ProfileView> create(UserProfileModule module) {  
    return new UserProfileModule_GetProfileViewFactory(module);
  }
}
