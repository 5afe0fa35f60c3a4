/*
 * Dagger component over MainModule that can inject two activity types, LoginActivity and
 * MainActivity, each through its own overload of inject.
 */
package com.ixtevan.shao.interanl.component;

import com.ixtevan.shao.model.MainModule;
import com.ixtevan.shao.view.activity.login.LoginActivity;
import com.ixtevan.shao.view.activity.main.MainActivity;

import dagger.Component;

@Component(modules = MainModule.class)
public interface MainComponet {
    /**
     * Inject dependencies
     *
     * @param loginActivity
     */
    public void inject(LoginActivity loginActivity);

    public void inject(MainActivity mainActivity);
}
