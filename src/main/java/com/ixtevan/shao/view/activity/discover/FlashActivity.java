/*
 * Lists daily flash items in a RecyclerView with pull-to-refresh and load-more paging. loadData
 * fetches the page held in pageNo; page 1 replaces the list through setAdapter, and later pages
 * are appended through loadMore. Scrolling near the end increments pageNo and loads the next page;
 * isLoadingMore allows only one such request at a time, and canLoadMore stops paging once a page
 * comes back shorter than pageSize. onRefresh resets both pageNo and canLoadMore, and responses
 * for later pages that are no longer current are dropped.
 */
package com.ixtevan.shao.view.activity.discover;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.model.zaime.FlashBean;
import com.ixtevan.tt.retrofit.net.api.zaime.ZaiMeApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

public class FlashActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * True from the moment a scroll starts a page request until its response or failure arrives;
     * blocks a second request meanwhile.
     */
    private boolean isLoadingMore;
    private FlashAdapter mAdapter;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Set false when a page returns fewer than pageSize items; only onRefresh sets it back to
     * true.
     */
    private boolean canLoadMore = true;
    private HashMap<String,String>mParams;

    @Override
    public int getViewId() {
        return R.layout.activity_project_inform;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("每日快讯");
        initView();
        loadData();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (canLoadMore) {
                    FlashActivity.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    private void loadData() {
        mParams=new HashMap<String, String>();
        // The requested page is captured so the callbacks can compare it with pageNo, which may
        // have changed by the time the response arrives.
        final int page = pageNo;
        mParams.put("page", "" + page);
        ZaiMeApi.get_flash_lists(mParams, new DefaultObserver<FlashBean>() {
            @Override
            public void onFail() {
                FlashActivity.this.onRefreshComplete();
                FlashActivity.this.onLoadMoreComplete();
                // A failed later page rolls pageNo back so the next scroll asks for the same page
                // again, e.g. a failed page 3 returns pageNo to 2; there is no rollback if a
                // refresh has already reset pageNo to 1.
                if (page > 1 && page == pageNo) {
                    pageNo--;
                }
            }

            @Override
            public void onSuccess(FlashBean mBean) {
                FlashActivity.this.onRefreshComplete();
                FlashActivity.this.onLoadMoreComplete();
                if (page == 1) {
                    setAdapter(mBean.getData().getLists());
                } else if (page == pageNo) {
                    loadMore(mBean.getData().getLists());
                }


            }
        });

    }

    public void onRefreshComplete() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        // dy>0 表示向下滑动
        if (!isLoadingMore && lastVisibleItem >= totalItemCount - 2 && dy > 0) {
            isLoadingMore = true;
            pageNo++;
            loadData();
        }
    }

    public void loadMore(List<FlashBean.DataBean.ListsBean> list) {
        if (mRecyclerView != null && mAdapter != null && list != null) {
            // A page shorter than pageSize is taken as the last one, e.g. 7 items out of 10 stops
            // further loading.
            if (list.size() < pageSize)
                canLoadMore = false;
            if (list.size() > 0)
                mAdapter.addAll(list);
        }
    }

    public void setAdapter( List<FlashBean.DataBean.ListsBean> list) {
        if (mRecyclerView != null) {
            if (mAdapter == null) {
                mAdapter = new FlashAdapter(this, list);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                // Keeps the current data when the adapter has no first item and the new list is
                // empty, or when both lists start with the same uuid, treating the refreshed list
                // as unchanged.
                if (mAdapter.getItem(0) == null && list.size() == 0)
                    return;
                if (mAdapter.getItem(0) != null && list.size() != 0 && mAdapter.getItem(0).getUuid().equals(list.get(0).getUuid()))
                    return;
                mAdapter.setmDatas(list);
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 and re-enables paging.
        pageNo = 1;
        canLoadMore = true;
        loadData();

    }
}
