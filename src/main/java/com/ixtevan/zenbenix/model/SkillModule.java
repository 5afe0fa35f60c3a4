/*
 * Dagger module that stores the SkillContract.View passed in and returns it unchanged from
 * provideView().
 */
package com.ixtevan.zenbenix.model;

import com.ixtevan.zenbenix.presenter.impl.SkillContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SkillModule {
    SkillContract.View mView;

    public SkillModule(SkillContract.View view) {
        mView = view;
    }

    @Provides
    public SkillContract.View provideView() {
        return mView;
    }
}
