/*
 * Delays the subclass's data request until the fragment is both started and visible, and keeps one
 * inflated root view across view recreations. Only the first onCreateView call inflates, binds and
 * runs initView. setUserVisibleHint and onStart check the same flags, so whichever of them comes
 * last triggers reqData.
 */
package com.ixtevan.zenbenix.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;

public abstract class BaseFragmentLazy extends Fragment {

    protected View mRootView;
    protected Unbinder mUnbinder;

    private boolean mIsStarted = false;
    /**
     * Defaults to true, so a fragment whose visibility hint is never set still loads in onStart.
     */
    private boolean mIsVisibleToUser = true;
    /**
     * This flag is never reset, so reqData runs at most once per fragment instance.
     */
    private boolean mIsLoaded = false;
    protected static final int PAGE_SIZE = 10;


    public abstract void initView(View view);

    public abstract void reqData();

    public View onCreateView(LayoutInflater inflater, int resourceID, ViewGroup container) {
        if (mRootView == null) {
            mRootView = inflater.inflate(resourceID, container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);
            initView(mRootView);
            RxBus.get().register(this);
        } else {
            // A view can have only one parent, so the cached view must be detached before it is
            // returned again.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView); // 需要提前将mRootView从父组件中删除
            }
            mUnbinder = ButterKnife.bind(this, mRootView);
            // Registration happens on every view creation and is paired with the unregister in
            // onDestroyView.
            RxBus.get().register(this);
        }
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (mIsVisibleToUser && mIsStarted && !mIsLoaded) {
            mIsLoaded = true;
            reqData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
        if (mIsVisibleToUser && !mIsLoaded) {
            mIsLoaded = true;
            reqData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStarted = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
        if (mUnbinder != null)
            mUnbinder.unbind();
    }
}
