/*
 * Dagger factory that creates a new PublishPresenter from the view provider each time get() is
 * called.
 */
package com.ixtevan.shao.presenter;

import com.ixtevan.shao.presenter.impl.PublishContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishPresenter_Factory implements Factory<PublishPresenter> {
    private final Provider<PublishContract.View> mViewProvider;

    public PublishPresenter_Factory(
            Provider<PublishContract.View> mViewProvider) {
        assert mViewProvider != null;
        this.mViewProvider = mViewProvider;
    }

    @Override
    public PublishPresenter get() {
        // The view is taken from the provider per call and is not cached.
        return new PublishPresenter(mViewProvider.get());
    }

    public static Factory<PublishPresenter> create(
            Provider<PublishContract.View> mViewProvider) {
        return new PublishPresenter_Factory(mViewProvider);
    }
}
