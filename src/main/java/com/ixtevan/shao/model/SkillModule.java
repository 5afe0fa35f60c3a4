/*
 * Hands the skill view given at construction, unchanged, to any injection site asking for
 * SkillContract.View.
 */
package com.ixtevan.shao.model;

import com.ixtevan.shao.presenter.impl.SkillContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SkillModule {
    SkillContract.View mView;

    public SkillModule(SkillContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public SkillContract.View provideView() {
        return mView;
    }
}
