/*
 * Fills the presenter field of a SubscribeActivity from a Provider, acting as a Dagger members
 * injector. Each injection calls get() once, so whether activities share one presenter depends on
 * how the provider is scoped.
 */
package com.ixtevan.zenbenix.view.activity.publish;

import com.ixtevan.zenbenix.presenter.SubscribePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeActivity_MembersInjector implements MembersInjector<SubscribeActivity> {
    private final Provider<SubscribePresenter> mPresenterProvider;

    public SubscribeActivity_MembersInjector(Provider<SubscribePresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SubscribeActivity> create(Provider<SubscribePresenter> mPresenterProvider) {
        return new SubscribeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SubscribeActivity instance) {
        // A null activity fails here with an explicit message instead of on the field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    /**
     * This static form injects the single field without needing an injector instance, doing the
     * same assignment as injectMembers.
     */
    public static void injectMPresenter(SubscribeActivity instance, Provider<SubscribePresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
