/*
 * Dagger component that injects MoreSkillActivity from SkillModule's single SkillContract.View
 * binding.
 */
package com.ixtevan.zenbenix.interanl.component;

import com.ixtevan.zenbenix.model.SkillModule;
import com.ixtevan.zenbenix.view.activity.publish.MoreSkillActivity;

import dagger.Component;

@Component(modules = SkillModule.class)
public interface SkillComponent {
    void inject(MoreSkillActivity activity);
}
