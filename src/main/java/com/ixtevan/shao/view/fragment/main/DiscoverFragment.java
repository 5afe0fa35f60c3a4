/*
 * Shows the discover list as a two-column staggered grid under a collapsing toolbar titled in the
 * layout code, with pull-to-refresh. The list comes from an injected DiscoverPresenter, which
 * delivers results through the DiscoverContrack.View method setAdapter. onCreateView binds the
 * views, injects the presenter, then initView requests the list and wires search and refresh.
 * initListener ties refresh enabling to the app bar offset. gotoTop lets callers jump back to the
 * first item.
 */
package com.ixtevan.shao.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.interanl.component.DaggerFunctionComponet;
import com.ixtevan.shao.model.FunctionModule;
import com.ixtevan.shao.presenter.DiscoverPresenter;
import com.ixtevan.shao.presenter.impl.DiscoverContrack;
import com.ixtevan.shao.view.activity.task.SearchTaskActivity;
import com.ixtevan.shao.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.shao.view.dialog.NewAlertDialog;
import com.ixtevan.shao.view.holder.main.DiscoverHolder;
import com.ixtevan.tt.retrofit.model.clouderwoek.DiscoverBean;

import java.util.List;

import javax.inject.Inject;

//发现
public class DiscoverFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener ,DiscoverContrack.View{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_search)
    ImageView search_img;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private BaseRecyclerAdapter mAdapter;
    @Inject
    DiscoverPresenter mPresenter;

    private ImageView[] mIndicators;
    private ViewPager mViewPager;
    private StaggeredGridLayoutManager mLayoutManager;
    private int diatance;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_discoverl, null);
        ButterKnife.bind(this, mView);
        // Injection must come before initView, because initView calls mPresenter.getActiveList()
        // right away.
        setupActivityComponent();
        initView();
        initListener();
        return mView;
    }

    /**
     * 注入
     */
    private void setupActivityComponent() {
        // Builds a Dagger component around a FunctionModule that receives this fragment, then
        // fills the @Inject field mPresenter.
        DaggerFunctionComponet
                .builder()
                .functionModule(new FunctionModule(this))
                .build()
                .inject(this);
    }

    private void initListener() {
       layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
           @Override
           public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
               // AppBarLayout reports an offset of 0 when fully expanded and negative values while
               // collapsing. For example, -40 disables pull-to-refresh, so a swipe on a partly
               // collapsed bar scrolls instead of refreshing.
               if (verticalOffset>=0){
                   mSwipeRefreshLayout.setEnabled(true);
               }else {
                   mSwipeRefreshLayout.setEnabled(false);
               }
           }
       });
    }

    private void initView() {
        // The list arrives later through setAdapter, which the presenter calls on this view.
        mPresenter.getActiveList();
        search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchTaskActivity.class));
            }
        });
        mCollapsingToolbar.setTitle("人才集市");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Two columns with vertical scrolling, so item heights may differ between the columns.
        mLayoutManager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);



    }

    /**
     * 实名认证Dialog
     */
    private void showDialog() {
        new NewAlertDialog().builder(getActivity())
                .setTitle("实名认证")
                .setMessage("你没有实名认证")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }


    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when data returns; fresh results appear when
        // the presenter next calls setAdapter.
        mSwipeRefreshLayout.setRefreshing(false);
        mPresenter.getActiveList();
    }

    /**
     * 下拉刷新
     *
     * @param list
     */
    @Override
    public void setAdapter(List<DiscoverBean.NavsBean> list) {
        // The first call creates the adapter; later calls replace its data through setmDatas, and
        // nothing happens if the list view is not bound.
        if (mRecyclerView != null) {
            if (mAdapter == null) {
                mAdapter = new BaseRecyclerAdapter<>(list, R.layout.adapter_discover, DiscoverHolder.class);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                if (mAdapter.getItem(0)!=null || list.size()!=0){
                    mAdapter.setmDatas(list);
                }
            }
        }
    }

    @Override
    public void loadMore(List<?> list) {

    }

    public void gotoTop(){
        if (mRecyclerView!=null) {
            // Jumps straight to the first item without animation; the null check allows calls
            // before the view is bound.
            mRecyclerView.scrollToPosition(0);
        }
    }

}
