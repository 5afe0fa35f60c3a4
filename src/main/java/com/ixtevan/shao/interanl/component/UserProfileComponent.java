/*
 * Dagger component over UserProfileModule that returns a UserProfilePrensenter from prensenter().
 */
package com.ixtevan.shao.interanl.component;

import com.ixtevan.shao.model.UserProfileModule;
import com.ixtevan.shao.presenter.UserProfilePrensenter;

import dagger.Component;

@Component(modules = UserProfileModule.class)
public interface UserProfileComponent {
    UserProfilePrensenter prensenter();
}
