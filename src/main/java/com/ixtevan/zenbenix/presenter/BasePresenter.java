package com.ixtevan.zenbenix.presenter;

/**
 * Presenter holding its view from attach until detachView.
 */
public abstract class BasePresenter<V> {
    protected V mView;

    public void attach(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
