/*
 * Dagger component that injects SubscribeActivity from SubscribelModule, which supplies one
 * SubscribeContract.View.
 */
package com.ixtevan.zenbenix.interanl.component;

import com.ixtevan.zenbenix.model.SubscribelModule;
import com.ixtevan.zenbenix.view.activity.publish.SubscribeActivity;

import dagger.Component;

@Component(modules = {SubscribelModule.class})
public interface SubscribeComponent {
    void inject(SubscribeActivity activity);
}
