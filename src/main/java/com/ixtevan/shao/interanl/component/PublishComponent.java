/*
 * Dagger component over PublishModule whose single inject method fills a PublishActivity's
 * injected members.
 */
package com.ixtevan.shao.interanl.component;

import com.ixtevan.shao.model.PublishModule;
import com.ixtevan.shao.view.activity.publish.PublishActivity;

import dagger.Component;

@Component(modules = PublishModule.class)
public interface PublishComponent {
    /**
     * Inject dependencies
     *
     * @param publishActivity
     */
    void inject(PublishActivity publishActivity);
}
