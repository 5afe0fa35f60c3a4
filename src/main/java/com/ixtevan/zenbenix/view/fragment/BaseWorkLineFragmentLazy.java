/*
 * Caches the root view and registers with the event bus in the same way, but requests data right
 * after the first inflation without waiting for visibility. Later onCreateView calls reuse the
 * cached view and do not request data again.
 */
package com.ixtevan.zenbenix.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;

public abstract class BaseWorkLineFragmentLazy extends Fragment {

    protected View mRootView;
    protected Unbinder mUnbinder;

    private boolean mIsStarted = false;
    private boolean mIsVisibleToUser = true;
    private boolean mIsLoaded = false;
    protected static final int PAGE_SIZE = 10;


    public abstract void initView(View view);

    public abstract void reqData();

    public View onCreateView(LayoutInflater inflater, int resourceId, ViewGroup container) {
        if (mRootView == null) {
            mRootView = inflater.inflate(resourceId, container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);
            initView(mRootView);
            // This runs once per instance, because this branch is taken only while mRootView is
            // null.
            reqData();
            RxBus.get().register(this);
        } else {
            // The view must leave its previous parent first, since a view can have only one
            // parent.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView); // 需要提前将mRootView从父组件中删除
            }
            mUnbinder = ButterKnife.bind(this, mRootView);
            RxBus.get().register(this);
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
        // This is null if the overloaded onCreateView was never called and nothing was bound.
        if (mUnbinder != null)
            mUnbinder.unbind();
    }


}
