/*
 * Base for job fragments. It inflates and binds its layout once and reuses that root view on later
 * onCreateView calls. It calls reqData once, as soon as the fragment is both started and visible
 * to the user. It registers with RxBus while resumed, so subclass @Subscribe methods get events
 * only between onResume and onPause.
 */
package com.ixtevan.zenbenix.view.fragment.job;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;

public abstract class JobBaseFragment extends Fragment {

    protected View mRootView;

    protected static final int PAGE_SIZE = 10;

    private boolean mIsStarted = false;
    /**
     * Starts true, so a fragment that never gets a visibility hint loads on its first onStart.
     */
    private boolean mIsVisibleToUser =true;
    /**
     * Set once and never cleared here, so onStart and setUserVisibleHint together call reqData at
     * most once per instance.
     */
    private boolean mIsLoaded = false;


    public View onCreateView(LayoutInflater inflater, int resource, ViewGroup container){
        // initView runs only on the first inflation; later calls detach the cached view from any
        // old parent and return it.
        if(mRootView ==null){
            mRootView = inflater.inflate(resource, container, false);
            ButterKnife.bind(this, mRootView);
            initView(mRootView);
        }else {
            //缓存的mRootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个mRootView已经有parent的错误
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        return mRootView;
    }
    public abstract  void initView(View view);

    public  abstract void reqData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // Loading needs both flags: a hint that arrives before onStart only records visibility,
        // and onStart then does the load.
        if(mIsVisibleToUser && mIsStarted && !mIsLoaded){
            mIsLoaded=true;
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
        if(mIsVisibleToUser && !mIsLoaded){
            mIsLoaded=true;
            reqData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStarted = false;
    }
}
