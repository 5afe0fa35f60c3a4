/*
 * Shows a paged list of notifications whose type comes from the launching intent, and "sys" is
 * used when that extra is empty. Page 1 is fetched on create and again on each pull-to-refresh,
 * and scrolling down near the end of the list fetches the next page. showData sends the shared
 * paging state to the server. Its callback replaces the adapter data and toggles the empty view
 * for page 1, and appends the items for later pages. pageNo, canLoadMore and isLoadingMore
 * together decide whether another page may be requested.
 */
package com.ixtevan.zenbenix.view.activity.inform;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.inform.ProjectInformAdapter;
import com.ixtevan.tt.retrofit.model.zenbenix.NotifyProjectBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

/**
 * Description: 我的通知
 */
public class InformProjectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    private ProjectInformAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * 1-based page index sent as "pagenum". It is incremented before a next-page request and reset
     * to 1 on refresh.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Cleared once a page comes back shorter than pageSize, after which scrolling stops triggering
     * requests. onRefresh sets it again.
     */
    private boolean canLoadMore = true;
    /**
     * Set while a next-page request is in flight so that scrolling does not send the same page
     * twice; it is cleared when the response arrives.
     */
    private boolean isLoadingMore;
    /**
     * One map is reused for every request, so each call overwrites the same four keys rather than
     * building a fresh map.
     */
    private HashMap<String, Object> mParams;
    /**
     * Sent as the "t" parameter. The title also depends on whether it equals "sys".
     */
    private String mNotifyType;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_project_inform;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化数据
        mNotifyType = getIntent().getStringExtra("type");
        //如果是空返回"sys"
        mNotifyType = TextUtils.isEmpty(mNotifyType) ? "sys" : mNotifyType;
        // Any type other than "sys" gets the project title.
        if (mNotifyType.equals("sys")) {
            setTitle(getResources().getString(R.string.inform_sys_title));
        } else {
            setTitle(getResources().getString(R.string.inform_project_title));
        }
        // initView must run before showData because it creates mParams, which showData writes
        // into.
        initView();
        showData();

    }

    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The listener forwards only while canLoadMore is true, so once a short last page has
        // arrived, scrolling sends no more requests.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (canLoadMore) {
                    InformProjectActivity.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        mParams = new HashMap<>();
    }

    private void showData() {
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("pagenum", pageNo);
        mParams.put("pagesize", pageSize);
        mParams.put("t", mNotifyType);
        // The page number is captured when the request is sent. The callback then chooses between
        // replacing and appending by the page this request asked for, even if pageNo has changed
        // before the reply.
        final int requestPage = pageNo;
        ZenbeNixApi.get_notify_data(mParams, new DefaultObserver<NotifyProjectBean>() {
            @Override
            public void onSuccess(NotifyProjectBean notifyProjectBean) {
                onRefreshComplete();
                onLoadMoreComplete();
                if (requestPage == 1) {
                    setAdapter(notifyProjectBean.getNotify());
                    // The empty view is shown when the first page is null or has no items, and
                    // hidden otherwise.
                    showEmptyView(notifyProjectBean.getNotify() == null || notifyProjectBean.getNotify().size() == 0);
                } else {
                    loadMore(notifyProjectBean.getNotify());
                }

            }

            @Override
            public void onFail(int errCode, String messages) {
                onRefreshComplete();
                // A failed next-page request rolls pageNo back, so the next scroll asks for the
                // same page again. For example, if page 3 fails, pageNo returns to 2 and the next
                // scroll moves it to 3 again. This check runs before onLoadMoreComplete clears the
                // flag.
                if (isLoadingMore && pageNo > 1) {
                    pageNo--;
                }
                onLoadMoreComplete();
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

    /**
     * Fires when the last visible position is within two of the end during a downward scroll. For
     * example, with 10 items, last visible position 8 (10 - 2) and dy > 0, it sets the flag, moves
     * pageNo to 2 and requests that page.
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int last_item_position = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        //如果没有正在下载，并且是下拉操作，下拉到最后一条显示,那么进行
        if (!isLoadingMore && last_item_position >= totalItemCount - 2 && dy > 0) {
            isLoadingMore = true;
            pageNo++;
            showData();
        }
    }


    /**
     * Does nothing if the adapter has not been created yet or data is null.
     */
    public void loadMore(List<NotifyProjectBean.NotifyBean> data) {
        if (mRecyclerView != null && mAdapter != null && data != null) {
            // A page shorter than pageSize means there are no further pages. With pageSize 10, a
            // 7-item reply stops loading but its items are still appended, and an empty reply
            // stops loading and adds nothing.
            if (data.size() < pageSize) {
                canLoadMore = false;
            }
            if (data.size() <= 0) {
                return;
            }
            mAdapter.addAll(data);
        }
    }

    public void setAdapter(List<NotifyProjectBean.NotifyBean> data) {
        if (mRecyclerView == null) {
            return;
        }
        // The adapter is created on the first page-1 reply, and later refreshes replace its data
        // in place.
        if (mAdapter == null) {
            mAdapter = new ProjectInformAdapter(this, data);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // Skips the update when the adapter's first item is null and the new page is empty.
            if (mAdapter.getItem(0) == null && data.size() == 0) {
                return;
            }
            mAdapter.setmDatas(data);

        }

    }


    @Override
    public void onRefresh() {
        // Refresh resets paging so that the reply takes the page-1 path and replaces the whole
        // list.
        pageNo = 1;
        canLoadMore = true;
        showData();
    }

    public void showEmptyView(boolean isShow) {
        if (isShow) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }
    }
}
