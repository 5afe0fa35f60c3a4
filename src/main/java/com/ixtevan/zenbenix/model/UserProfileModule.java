/*
 * Dagger module that keeps the ProfileView given at construction.
 * UserProfileModule_GetProfileViewFactory reads it through getProfileView() for
 * DaggerUserProfileComponent.
 */
package com.ixtevan.zenbenix.model;

import com.ixtevan.zenbenix.presenter.impl.UserProfileContrack;

import dagger.Module;
import dagger.Provides;

@Module
public class UserProfileModule {

    UserProfileContrack.ProfileView profileView;

    public UserProfileModule(UserProfileContrack.ProfileView profileView){
        this.profileView = profileView;
    }

    @Provides
    public UserProfileContrack.ProfileView getProfileView(){
        return profileView;
    }
}
