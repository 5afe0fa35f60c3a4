/*
 * Loads a fragment's data lazily: reqData, which subclasses supply, runs once the fragment is both
 * started and visible. mIsLoaded is never cleared, so reqData runs at most once per instance. The
 * RxBus registration is held only between onResume and onPause.
 */
package com.ixtevan.zenbenix.view.fragment.integral;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.view.fragment.BaseFragment;

public abstract class IntegralBaseFragment extends BaseFragment {

    private boolean mIsStarted = false;
    /**
     * Starts true, so a fragment that never receives a visibility hint still loads in onStart.
     */
    private boolean mIsVisibleToUser = true;
    private boolean mIsLoaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (mIsVisibleToUser && mIsStarted && !mIsLoaded) {
            //一定要先将标志位mIsLoaded置为true，不然会造成多次加载
            mIsLoaded = true;
            reqData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RxBus.get().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        RxBus.get().unregister(this);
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

    /**
     * 与 fragment 对应的获取数据的方法
     */
    public abstract void reqData();
}
