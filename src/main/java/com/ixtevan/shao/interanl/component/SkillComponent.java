/*
 * Dagger component over SkillModule whose single inject method fills a MoreSkillActivity's
 * injected members.
 */
package com.ixtevan.shao.interanl.component;

import com.ixtevan.shao.model.SkillModule;
import com.ixtevan.shao.view.activity.publish.MoreSkillActivity;

import dagger.Component;

@Component(modules = SkillModule.class)
public interface SkillComponent {
    /**
     * Inject dependencies
     *
     * @param moreSkillActivity
     */
    void inject(MoreSkillActivity moreSkillActivity);
}
