/*
 * Dagger module that stores the PublishContract.View passed in and hands back that same reference
 * from provideView().
 */
package com.ixtevan.zenbenix.model;

import com.ixtevan.zenbenix.presenter.impl.PublishContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PublishModule {
    PublishContract.View mView;

    public PublishModule(PublishContract.View view) {
        mView = view;
    }

    @Provides
    public PublishContract.View provideView() {
        return mView;
    }
}
