/*
 * Dagger component that fills OverviewActivity's injected members from IssueModule's single
 * IssueContract.View binding.
 */
package com.ixtevan.zenbenix.interanl.component;

import com.ixtevan.zenbenix.model.IssueModule;
import com.ixtevan.zenbenix.view.activity.publish.OverviewActivity;

import dagger.Component;

@Component(modules = IssueModule.class)
public interface IssueComponent {

    void inject(OverviewActivity activity);
}
