package com.ixtevan.im.presenter;

/**
 * Presenters keep views weakly; unbindView drops them, onDestory releases everything.
 */
public interface IUPBasePresenter {
    /**
     * unbind view model WeakReference
     */
    void unbindView();

    /**
     * destroy and release
     */
    void onDestory();

}
