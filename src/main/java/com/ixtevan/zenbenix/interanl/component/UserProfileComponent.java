/*
 * Dagger component exposing UserProfilePrensenter. DaggerUserProfileComponent implements it and
 * needs a UserProfileModule before build().
 */
package com.ixtevan.zenbenix.interanl.component;

import com.ixtevan.zenbenix.model.UserProfileModule;
import com.ixtevan.zenbenix.presenter.UserProfilePrensenter;

import dagger.Component;

@Component(modules = {UserProfileModule.class})
public interface UserProfileComponent {
    UserProfilePrensenter prensenter();
}
