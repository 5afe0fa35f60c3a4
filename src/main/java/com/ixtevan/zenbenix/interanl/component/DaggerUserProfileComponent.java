/*
 * Builds UserProfilePrensenter instances from a UserProfileModule. The Builder collects the
 * module, build() rejects a missing one, and the constructor wires a factory that reads the
 * module's profile view. Each prensenter() call then creates a presenter around the view that
 * factory returns. The factory throws NullPointerException if the module holds a null view.
 */
package com.ixtevan.zenbenix.interanl.component;

import com.ixtevan.zenbenix.model.UserProfileModule;
import com.ixtevan.zenbenix.model.UserProfileModule_GetProfileViewFactory;
import com.ixtevan.zenbenix.presenter.UserProfilePrensenter;
import com.ixtevan.zenbenix.presenter.UserProfilePrensenter_Factory;
import com.ixtevan.zenbenix.presenter.impl.UserProfileContrack;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserProfileComponent implements UserProfileComponent {
  private Provider<UserProfileContrack.ProfileView> getProfileViewProvider;
  private Provider<UserProfilePrensenter> userProfilePrensenterProvider;

  private DaggerUserProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created first because the presenter factory below takes this provider as its input.
    this.getProfileViewProvider =
        UserProfileModule_GetProfileViewFactory.create(builder.userProfileModule);

    this.userProfilePrensenterProvider =
        UserProfilePrensenter_Factory.create(getProfileViewProvider);
  }

  @Override
  public UserProfilePrensenter prensenter() {
    // Nothing is cached, so each call gives a new presenter, but the view is the single object the
    // module stores.
    return new UserProfilePrensenter(getProfileViewProvider.get());
  }

  public static final class Builder {
    private UserProfileModule userProfileModule;

    private Builder() {}

    public UserProfileComponent build() {
      if (userProfileModule == null) {
        // Reached when build() runs before userProfileModule(...). The setter itself already
        // rejects null with a NullPointerException.
        throw new IllegalStateException(UserProfileModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserProfileComponent(this);
    }

    public Builder userProfileModule(UserProfileModule userProfileModule) {
      this.userProfileModule = Preconditions.checkNotNull(userProfileModule);
      return this;
    }
  }
}
