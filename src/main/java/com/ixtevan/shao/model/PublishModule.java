/*
 * Hands the publish view given at construction, unchanged, to any injection site asking for
 * PublishContract.View.
 */
package com.ixtevan.shao.model;

import com.ixtevan.shao.presenter.impl.PublishContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PublishModule {
    PublishContract.View mView;

    public PublishModule(PublishContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public PublishContract.View provideView() {
        return mView;
    }
}
