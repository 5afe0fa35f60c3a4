/*
 * Dagger component that injects PublishActivity from PublishModule's single PublishContract.View
 * binding.
 */
package com.ixtevan.zenbenix.interanl.component;

import com.ixtevan.zenbenix.model.PublishModule;
import com.ixtevan.zenbenix.view.activity.publish.PublishActivity;

import dagger.Component;

@Component(modules = PublishModule.class)
public interface PublishComponent {
    void inject(PublishActivity activty);
}
