/*
 * Shows a two-column staggered grid of discover navigation items, with a collapsing app bar, a
 * search button and pull-to-refresh. onCreateView binds the views, injects the presenter through a
 * Dagger component built around this fragment, then initView asks the presenter for the list. The
 * presenter answers through setAdapter, which creates the adapter on the first reply and swaps its
 * contents on later ones. A refresh repeats the same presenter request.
 */
package com.ixtevan.zenbenix.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.interanl.component.DaggerFunctionComponet;
import com.ixtevan.zenbenix.model.FunctionModule;
import com.ixtevan.zenbenix.presenter.DiscoverPresenter;
import com.ixtevan.zenbenix.presenter.impl.DiscoverContrack;
import com.ixtevan.zenbenix.view.activity.task.SearchTaskActivity;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.dialog.NewAlertDialog;
import com.ixtevan.zenbenix.view.holder.main.DiscoverHolder;
import com.ixtevan.tt.retrofit.model.zenbenix.DiscoverBean;

import java.util.List;

import javax.inject.Inject;

public class DiscoverFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, DiscoverContrack.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    DiscoverPresenter mPresenter;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    @BindView(R.id.toolbar_search)
    ImageView search_img;
    private BaseRecyclerAdapter mAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    private ViewPager mViewPager;
    private ImageView[] mIndicators;
    private int diatance;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the fragment framework adds the returned view to the
        // container itself.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_discoverl, null);
        // Binding must come first, because initView and initListener use the bound fields at once.
        ButterKnife.bind(this, rootView);
        // Injection must come before initView, which calls mPresenter.
        setupActivityComponent();
        initView();
        initListener();
        return rootView;
    }

    private void setupActivityComponent() {
        // The module is built with this fragment, which implements DiscoverContrack.View, so the
        // presenter can call back into setAdapter.
        DaggerFunctionComponet.builder()
                .functionModule(new FunctionModule(this))
                .build()
                .inject(this);
    }



    private void initListener() {
        // Pull-to-refresh only while the app bar is fully expanded
        layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the app bar is fully expanded, negative as it collapses.
                mSwipeRefreshLayout.setEnabled(verticalOffset >= 0);
            }
        });

    }

    private void initView() {
        // Only starts the request; the results arrive later through setAdapter.
        mPresenter.getActiveList();
        search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),SearchTaskActivity.class));
            }
        });
        mCollapsingToolbar.setTitle("人才集市");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Two columns of uneven height, scrolling vertically.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }
    

    private void showDialog() {
        new NewAlertDialog().builder(getActivity()).setTitle("实名认证")
                .setMessage("你没有实名认证")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).show();
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once instead of when the reply comes; the list changes only
        // when the presenter calls setAdapter again.
        mSwipeRefreshLayout.setRefreshing(false);
        mPresenter.getActiveList();
    }

    @Override
    public void loadMore(List<?> datas) {
    }

    @Override
    public void setAdapter(List<DiscoverBean.NavsBean> datas) {
        // A reply that arrives while no list view is bound is dropped.
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<DiscoverBean.NavsBean>(datas, R.layout.adapter_discover, DiscoverHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // Reattaches the kept adapter when the list holds another one or none, for example
            // after the view was rebuilt while this fragment kept mAdapter.
            if (mRecyclerView.getAdapter() != mAdapter) {
                mRecyclerView.setAdapter(mAdapter);
            }
            // Skips the update when the adapter's first item is null and the reply is empty. An
            // adapter that already shows items and then gets an empty reply still goes through
            // setmDatas.
            if (mAdapter.getItem(0) == null && datas.size() == 0) return;
            mAdapter.setmDatas(datas);
        }
    }

    public void gotoTop() {
        // Jumps without animation; does nothing before the view is bound.
        if (mRecyclerView != null)
            mRecyclerView.scrollToPosition(0);
    }
}
