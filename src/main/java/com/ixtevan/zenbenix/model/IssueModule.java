/*
 * Dagger module that stores the IssueContract.View passed in and returns it unchanged from
 * provideView().
 */
package com.ixtevan.zenbenix.model;

import com.ixtevan.zenbenix.presenter.impl.IssueContract;

import dagger.Module;
import dagger.Provides;

@Module
public class IssueModule {
    IssueContract.View mView;

    public IssueModule(IssueContract.View view) {
        mView = view;
    }

    @Provides
    public IssueContract.View provideView() {
        return mView;
    }
}
