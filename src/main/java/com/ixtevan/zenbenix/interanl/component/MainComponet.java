/*
 * Dagger component with two injection targets, MainActivity and CompanyMainActivity, both served
 * by MainModule's BaseView and Context bindings.
 */
package com.ixtevan.zenbenix.interanl.component;

import com.ixtevan.zenbenix.model.MainModule;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.im.activity.company.CompanyMainActivity;

import dagger.Component;

@Component(modules = MainModule.class)
public interface MainComponet {
    void inject(MainActivity activity);
    void inject(CompanyMainActivity activity);
}
