/*
 * Base fragment that inflates a layout once, binds it with ButterKnife and keeps the root view.
 * When the fragment's view is destroyed and recreated, it gets the same view tree back. Subclasses
 * supply the layout id and a bindView step, and they can set a presenter that is detached in
 * onDestroy. The fragment also links a parent nested-scrolling layout to the subclass's
 * RecyclerView while it is the page its ViewPager currently shows, checking this both on
 * visibility changes and on resume.
 */
package com.ixtevan.zenbenix.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.ixtevan.zenbenix.interanl.component.ApplicationComponent;
import com.ixtevan.zenbenix.presenter.BasePresenter;
import com.ixtevan.zenbenix.presenter.impl.IBaseView;
import com.ixtevan.im.activity.onlineshop.view.NestedScrollingParent2LayoutImpl3;

public abstract class BaseFragment extends Fragment
{
    /**
     * Taken from the root view on every onCreateView and cleared in onDestroy.
     */
    protected Context mContext;

    /**
     * Detached and cleared in onDestroy only when the subclass implements IBaseView.
     */
    protected BasePresenter mPresenter;

    protected View mRootView;
    protected abstract int getContentLayout();

    //用于绑定当前Fragment角标
    private int mFragmentIndex;
    //预编写RecyclerView对应的NestedScrollingParent2LayoutImpl控件
    private NestedScrollingParent2LayoutImpl3 mNestedScrollingParent2Layout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        // A kept root view may still be attached to its old container. It must be removed before
        // it is returned, because a view can have only one parent.
        if (mRootView != null)
        {
            ViewGroup parent = (ViewGroup)mRootView.getParent();
            if (parent != null)
            {
                parent.removeView(mRootView);
            }
        }
        else
        {
            // bindView runs only on first creation, so a reused root view keeps its earlier state
            // and is not set up again.
            mRootView = createView(inflater, container,savedInstanceState);
            bindView(savedInstanceState);
        }
        mContext = mRootView.getContext();
        return mRootView;
    }

    public View createView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view =inflater.inflate(getContentLayout(), container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    public void startIntent(Class cls)
    {
        this.startActivity(new Intent(getActivity(),cls));
    }

    /**
     * Get current Fragment root view.
     */
    @Nullable
    @Override
    public View getView()
    {
        // Returns the kept root view rather than the framework's, so after the first creation it
        // stays non-null, even between onDestroyView and the next onCreateView.
        return mRootView;
    }


    public void getResq()
    {
    }

    protected abstract void bindView(@Nullable Bundle savedInstanceState);


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        mContext = null;
        if (null != mPresenter&&this instanceof IBaseView) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    protected BasePresenter setupActivityComponent(ApplicationComponent appComponent) {
        // The default supplies no presenter; a subclass may override this to build one from the
        // application component.
        return null;
    }

    /**
     * 设置需要滚动联动的父布局
     *
     * @param nestedScrollingParent2Layout
     */
    public void setNestedParentLayout(NestedScrollingParent2LayoutImpl3 nestedScrollingParent2Layout) {
        this.mNestedScrollingParent2Layout = nestedScrollingParent2Layout;
    }

    /**
     * ViewPager+Fragment添加RecyclerView后
     * 当前{@link BaseFragment}显示时，可通过{@link NestedScrollingParent2LayoutImpl3 }来控制内部复杂的嵌套滚动逻辑。
     * 此方法可获取RecyclerView
     * 可供子类继承使用
     */
    public RecyclerView getRecycler() {
        // Returns null by default, which turns off the nested-scroll linking below.
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The scroll parent gets this fragment's list only when all four checks pass. For example,
        // after setIndex(2), becoming visible while the ViewPager shows item 2 links it, but not
        // while it shows item 1.
        if (isVisibleToUser && isCurrentDisplayedFragment() && mNestedScrollingParent2Layout != null && getRecycler() != null) {
            mNestedScrollingParent2Layout.setChildRecyclerView(getRecycler());
        }
    }

    private boolean isCurrentDisplayedFragment() {
        boolean isCurrentDisplayedFragment = false;
        // The fragment counts as displayed only when its root view sits directly inside a
        // ViewPager whose current item equals the index from setIndex. That index defaults to 0.
        if (getView() != null && getView().getParent() instanceof View) {
            View parent = (View) getView().getParent();
            if (parent instanceof ViewPager) {
                ViewPager vp = (ViewPager) parent;
                if (vp.getCurrentItem() == mFragmentIndex) {
                    isCurrentDisplayedFragment = true;
                }
            }
        }
        return isCurrentDisplayedFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        //TabLayout+ViewPager+fragment情況下
        if (isCurrentDisplayedFragment() && mNestedScrollingParent2Layout != null && getRecycler() != null) {
            mNestedScrollingParent2Layout.setChildRecyclerView(getRecycler());
        }
    }

    public void setIndex(int index) {
        // Must equal this fragment's position in its ViewPager, or the displayed check never
        // succeeds.
        mFragmentIndex = index;
    }
}
