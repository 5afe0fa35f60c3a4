/*
 * Shows a paged list of notifications of the type given by the "type" intent extra, defaulting to
 * "sys". onCreate sets up views, then showData requests the page held in pageNo with the shared
 * mParams map; pull-to-refresh resets to page 1, and scrolling near the end advances pageNo and
 * requests again. The response callback either replaces the list through setAdapter and toggles
 * the empty view for page 1, or appends through loadMore for later pages. isLoadingMore prevents
 * overlapping page requests, and canLoadMore stops paging once a short page arrives.
 */
package com.ixtevan.shao.view.activity.inform;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.inform.ProjectInformAdapter;
import com.ixtevan.tt.retrofit.model.clouderwoek.NotifyProjectBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

public class InformProjectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;

    private String mNotifyType;//sys  //系统  //其他 //项目
    private HashMap<String, Object> mParams;
    private LinearLayoutManager mLinearLayoutManager;
    private ProjectInformAdapter mAdapter;

    /**
     * One-based page index sent as pagenum; incremented before a load-more request and stepped
     * back if that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Cleared by loadMore when a page returns fewer than pageSize items, and set again only by
     * onRefresh.
     */
    private boolean canLoadMore = true;
    private boolean isLoadingMore;

    @Override
    public int getViewId() {
        return R.layout.activity_project_inform;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNotifyType = getIntent().getStringExtra("type");
        // A missing or empty extra falls back to "sys", which also picks the system title below;
        // every other value gets the project title.
        mNotifyType = TextUtils.isEmpty(mNotifyType) ? "sys" : mNotifyType;
        if (mNotifyType.equals("sys")) {
            setTitle(getResources().getString(R.string.inform_sys_title));
        } else {
            setTitle(getResources().getString(R.string.inform_project_title));
        }
        // initView must run first because it creates mParams and the layout manager that showData
        // and the scroll callback use.
        initView();
        showData();
    }

    public void initView() {

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The scroll check is skipped entirely once the last page has been reached.
                if (canLoadMore) {
                    InformProjectActivity.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        mParams = new HashMap<>();
    }

    private void showData() {
        // The same map is reused for every request; each call overwrites these four keys with
        // current values, including the latest session token.
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("pagenum", pageNo);
        mParams.put("pagesize", pageSize);
        mParams.put("t", mNotifyType);
        ZenbeNixApi.get_notify_data(mParams, new DefaultObserver<NotifyProjectBean>() {
            @Override
            public void onFail() {
                onRefreshComplete();
                // Only a failed load-more steps pageNo back, so the next scroll retries that same
                // page; a failed refresh keeps page 1.
                if (isLoadingMore && pageNo > 1) {
                    pageNo--;
                }
                onLoadMoreComplete();
            }

            @Override
            public void onSuccess(NotifyProjectBean mBean) {
                onRefreshComplete();
                onLoadMoreComplete();
                // pageNo decides what the response means: page 1 replaces the list, and any later
                // page is appended.
                if (pageNo == 1) {
                    setAdapter(mBean.getNotify());
                    boolean show = mBean.getNotify() == null || mBean.getNotify().size() == 0;
                    showEmptyView(show);
                } else {
                    loadMore(mBean.getNotify());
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
        // Fires when scrolling down and the last visible position is within the last two rows,
        // e.g. with 10 rows loaded, reaching position 8 requests the next page.
        if (!isLoadingMore && lastVisibleItem >= totalItemCount - 2 && dy > 0) {
            // Set before the request so further scroll events cannot start a second request for
            // the same page.
            isLoadingMore = true;
            pageNo++;
            showData();
        }
    }

    public void loadMore(List<NotifyProjectBean.NotifyBean> datas) {
        if (mRecyclerView == null || mAdapter == null || datas == null) {
            return;
        }
        // A page shorter than pageSize is treated as the last one, e.g. 7 items with pageSize 10
        // stops further loading.
        if (datas.size() < pageSize) {
            canLoadMore = false;
        }
        if (datas.size() > 0) {
            mAdapter.addAll(datas);
        }
    }

    public void setAdapter(List<NotifyProjectBean.NotifyBean> datas) {
        if (mRecyclerView == null) return;
        if (mAdapter == null) {
            mAdapter = new ProjectInformAdapter(this, datas);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // Skips replacement when the adapter's getItem(0) is null and the new page is empty;
            // otherwise setmDatas replaces the list.
            if (mAdapter.getItem(0) == null && datas.size() == 0) {
            } else {
                mAdapter.setmDatas(datas);
            }
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        canLoadMore = true;
        showData();
    }

    /**
     * Swaps between the list and the empty layout; true means there are no notifications to show.
     */
    public void showEmptyView(boolean fig) {
        if (fig) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }
    }
}
