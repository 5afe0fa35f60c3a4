/*
 * Hands the ProfileView given at construction, unchanged, to injection sites.
 * UserProfileModule_GetProfileViewFactory rejects it if it is null.
 */
package com.ixtevan.shao.model;

import com.ixtevan.shao.presenter.impl.UserProfileContrack;

import dagger.Module;
import dagger.Provides;

@Module
public class UserProfileModule {
    UserProfileContrack.ProfileView profileView;

    public UserProfileModule(UserProfileContrack.ProfileView profileView) {
        this.profileView = profileView;
    }

    @Provides
    public UserProfileContrack.ProfileView getProfileView() {
        return profileView;
    }
}
