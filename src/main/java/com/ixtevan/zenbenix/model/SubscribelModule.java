/*
 * Dagger module that stores the SubscribeContract.View passed in and hands back that same
 * reference from provideView().
 */
package com.ixtevan.zenbenix.model;

import com.ixtevan.zenbenix.presenter.impl.SubscribeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SubscribelModule {
    SubscribeContract.View mView;

    public SubscribelModule(SubscribeContract.View view) {
        mView = view;
    }

    @Provides
    public SubscribeContract.View provideView() {
        return mView;
    }
}
