/*
 * Hands the issue view given at construction, unchanged, to any injection site that asks for
 * IssueContract.View.
 */
package com.ixtevan.shao.model;

import com.ixtevan.shao.presenter.impl.IssueContract;

import dagger.Module;
import dagger.Provides;

@Module
public class IssueModule {
    IssueContract.View mView;

    public IssueModule(IssueContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public IssueContract.View provideView() {
        return mView;
    }
}
