/*
 * Hands the subscribe view given at construction, unchanged, to any injection site asking for
 * SubscribeContract.View.
 */
package com.ixtevan.shao.model;

import com.ixtevan.shao.presenter.impl.SubscribeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SubscribelModule {
    SubscribeContract.View mView;

    public SubscribelModule(SubscribeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public SubscribeContract.View provideView() {
        return mView;
    }

}
