/*
 * Dagger component over IssueModule whose single inject method fills an OverviewActivity's
 * injected members.
 */
package com.ixtevan.shao.interanl.component;

import com.ixtevan.shao.model.IssueModule;
import com.ixtevan.shao.view.activity.publish.OverviewActivity;

import dagger.Component;

@Component(modules = IssueModule.class)
public interface IssueComponent {
    /**
     * Inject dependencies
     *
     * @param overviewActivity
     */
    void inject(OverviewActivity overviewActivity);
}
