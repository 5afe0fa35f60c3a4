/*
 * Dagger component over SubscribelModule whose single inject method fills a SubscribeActivity's
 * injected members.
 */
package com.ixtevan.shao.interanl.component;

import com.ixtevan.shao.model.SubscribelModule;
import com.ixtevan.shao.view.activity.publish.SubscribeActivity;

import dagger.Component;

@Component(modules = SubscribelModule.class)
public interface SubscribeComponent {
    /**
     * Inject dependencies
     *
     * @param subscribeActivity
     */
    void inject(SubscribeActivity subscribeActivity);
}
