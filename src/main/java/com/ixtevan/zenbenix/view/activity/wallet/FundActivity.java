/*
 * Shows a paged list of fund records fetched with the stored session token, with pull-to-refresh
 * and paging triggered by scrolling. pageNo, isLoadingMore and canLoadMore are shared between the
 * scroll listener, the refresh callback and the network callbacks. onCreate requests page 1.
 * Scrolling near the end raises pageNo and requests the next page, and onRefresh sets it back to
 * 1. A response for page 1 replaces the list, and any later page is appended.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.holder.main.FundHolder;
import com.ixtevan.tt.retrofit.model.zenbenix.MyFundBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

public class FundActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private BaseRecyclerAdapter mAdapter;
    private boolean isLoadingMore;
    /**
     * One-based number of the page currently wanted. Each network callback compares it with the
     * page it asked for.
     */
    private int pageNo = 1;
    /**
     * Not sent to the server. It is used only to detect the last page.
     */
    private int pageSize = 10;
    /**
     * Cleared by a short page in loadMore and set again only by onRefresh.
     */
    private boolean canLoadMore = true;
    /**
     * Reused for every request. Each call overwrites the same two keys.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("明细");
        initView();
        showData();
    }

    private void initView() {
        nodataText.setText("暂无明细");
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once the last page has been seen, scrolling does nothing until a refresh.
                if (canLoadMore)
                    FundActivity.this.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void showData() {

        String session_token = SharedPreferencesUtil.instance().getSession_token();
        mParams.put("pagenum", pageNo);
        // Captured because pageNo may change through a refresh or further paging before this
        // response arrives.
        final int requestPage = pageNo;
        mParams.put("session_token", session_token);
        ZenbeNixApi.get_margin_record(mParams, new DefaultObserver<MyFundBean>() {
            @Override
            public void onSuccess(MyFundBean myFundBean) {
                // A response for a page other than the current one is outdated and ignored.
                if (requestPage != pageNo) return;
                // Both flags are reset on every current successful response. This stops the
                // spinner and allows the next page request.
                onRefreshComplete();
                onLoadMoreComplete();
                // Page 1 replaces the whole list, while later pages are appended.
                if (pageNo == 1) {
                    if (null == myFundBean || null == myFundBean.getRecords() || myFundBean.getRecords().size() == 0) {
                        nodataLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    nodataLayout.setVisibility(View.GONE);
                    setAdapter(myFundBean.getRecords());
                } else {
                    loadMore(myFundBean.getRecords());
                }

            }

            @Override
            public void onFail(int code, String error) {
                if (requestPage != pageNo) return;
                onRefreshComplete();
                onLoadMoreComplete();
                // Only a failed first page shows the no-data view. A later page is retried on
                // scroll.
                if (pageNo > 1) {
                    pageNo--;
                } else {
                    nodataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastPosition = mLinearLayoutManager.findLastVisibleItemPosition();
        int itemCount = mLinearLayoutManager.getItemCount();
        // With 10 items loaded, lastPosition 8 or 9 while scrolling down qualifies. isLoadingMore
        // blocks a second request until a response or failure clears it.
        if (!isLoadingMore && lastPosition >= itemCount - 2 && dy > 0) {
            isLoadingMore = true;
            // Raised before the request is sent. onFail lowers it again so the same page is asked
            // for next time.
            pageNo++;
            loadPage();
        }
    }

    private void loadPage() {
        showData();
    }

    public void onRefreshComplete() {
        if (null != mSwipeRefreshLayout && mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

    public void loadMore(List<?> datas) {
        if (null == mRecyclerView || null == mAdapter || null == datas) return;
        // For example, 7 records is fewer than 10, so paging stops. A full page of 10 keeps paging
        // on, so a total that is an exact multiple of 10 costs one more, empty request.
        if (datas.size() < pageSize) {
            //到底了
            canLoadMore = false;
        }
        // An empty page leaves the list as it is.
        if (datas.size() <= 0) {
            return;
        }

        mAdapter.addAll(datas);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes any later-page response still in flight stale, so the
        // requestPage check drops it.
        pageNo = 1;
        canLoadMore = true;
        showData();
    }

    public void setAdapter(List<MyFundBean.RecordsBean> datas) {
        if (null == mRecyclerView) return;
        if (null == mAdapter) {
            // The adapter is created on the first non-empty page 1. After that, a refresh swaps in
            // the new data instead of creating a new adapter.
            mAdapter = new BaseRecyclerAdapter(datas, R.layout.adapter_fund_details, FundHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mAdapter.getItem(0) == null && datas.size() == 0)
                return;
            mAdapter.setmDatas(datas);
        }
    }

    @Override
    public int getViewId() {
        // The layout that supplies the bound swipe layout and recycler view.
        return R.layout.activity_fund_details;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
