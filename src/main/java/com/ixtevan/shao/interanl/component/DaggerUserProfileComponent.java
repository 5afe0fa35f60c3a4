/*
 * Hands out UserProfilePrensenter instances wired to the UserProfileContrack.ProfileView that a
 * UserProfileModule provides. The builder must be given the module before build(), and the profile
 * view provider is created once per component.
 */
package com.ixtevan.shao.interanl.component;

import com.ixtevan.shao.model.UserProfileModule;
import com.ixtevan.shao.model.UserProfileModule_GetProfileViewFactory;
import com.ixtevan.shao.presenter.UserProfilePrensenter;
import com.ixtevan.shao.presenter.UserProfilePrensenter_Factory;
import com.ixtevan.shao.presenter.impl.UserProfileContrack;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserProfileComponent implements UserProfileComponent {
  private Provider<UserProfileContrack.ProfileView> getProfileViewProvider;

  private Provider<UserProfilePrensenter> userProfilePrensenterProvider;

  private DaggerUserProfileComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Reads the module stored by the builder; this provider is the one prensenter() calls.
    this.getProfileViewProvider = UserProfileModule_GetProfileViewFactory.create(builder.userProfileModule);

    this.userProfilePrensenterProvider = UserProfilePrensenter_Factory.create(getProfileViewProvider);
  }

  @Override
  public UserProfilePrensenter prensenter() {
    // Each call makes a new presenter with a fresh get() from the module's profile view provider.
    return new UserProfilePrensenter(getProfileViewProvider.get());
  }

  public static final class Builder {
    private UserProfileModule userProfileModule;

    private Builder() {}

    public UserProfileComponent build() {
      // Without a module, build() throws IllegalStateException naming UserProfileModule.
      if (userProfileModule == null) {
        throw new IllegalStateException(UserProfileModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserProfileComponent(this);
    }

    public Builder userProfileModule(UserProfileModule userProfileModule) {
      // Null is refused here by checkNotNull.
      this.userProfileModule = Preconditions.checkNotNull(userProfileModule);
      return this;
    }
  }
}
