/*
 * Shows a paged list of fund records from ZenbeNixApi.get_margin_record, with pull-to-refresh and
 * loading of later pages on scroll. showData sends the shared mParams map with the current pageNo
 * and session token. Its callback fills the adapter on page 1 and appends on later pages. The
 * scroll listener raises pageNo and calls showData near the end of the list, guarded by
 * isLoadingMore and canLoadMore. onRefresh resets both pageNo and canLoadMore, and a failed later
 * page rolls pageNo back so the next scroll asks for it again.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.shao.view.holder.main.FundHolder;
import com.ixtevan.tt.retrofit.model.clouderwoek.MyFundBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

public class FundActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set when onScrolled starts a page request and cleared by onLoadMoreComplete in both
     * callbacks, so further scrolling sends no duplicate request while one is pending.
     */
    private boolean isLoadingMore;
    private LinearLayoutManager mLinearLayoutManager;
    private BaseRecyclerAdapter mAdapter;
    private int pageNo = 1;
    /**
     * Used only to spot the last page in loadMore; it is not put into the request parameters.
     */
    private int pageSize = 10;
    private boolean canLoadMore = true;

    /**
     * One map is reused for every request; each showData call overwrites the same two keys.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_fund_details;
    }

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

                // canLoadMore is cleared by loadMore on a short page and is set back to true by
                // onRefresh.
                if (canLoadMore) {
                    FundActivity.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    private void showData() {

        String tokne = SharedPreferencesUtil.instance().getSession_token();
        mParams.put("pagenum", pageNo);
        mParams.put("session_token", tokne);


        ZenbeNixApi.get_margin_record(mParams, new DefaultObserver<MyFundBean>() {
            @Override
            public void onSuccess(MyFundBean mBean) {
                onRefreshComplete();
                onLoadMoreComplete();

                // Page 1 covers both the first load and a refresh, so its records replace the
                // adapter contents; any later page is appended instead.
                if (pageNo == 1) {
                    if (mBean == null || mBean.getRecords() == null || mBean.getRecords().size() == 0) {
                        nodataLayout.setVisibility(View.VISIBLE);
                    } else {
                        nodataLayout.setVisibility(View.GONE);

                        setAdapter(mBean.getRecords());
                    }

                } else {
                    loadMore(mBean.getRecords());
                }

            }

            @Override
            public void onFail() {
                onRefreshComplete();
                onLoadMoreComplete();
                // Shows the empty view only when the first page fails. A later page is retried on scroll.
                if (pageNo > 1) {
                    pageNo -= 1;
                } else {
                    nodataLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        // Example: with 10 items (positions 0 to 9), a downward scroll (dy > 0) that shows
        // position 8 or 9 triggers the next page.
        if (!isLoadingMore && (lastVisibleItem >= totalItemCount - 2) && dy > 0) {

            isLoadingMore = true;
            // pageNo is advanced before the request so that showData sends the next page number;
            // onFail steps it back if that page fails.
            pageNo += 1;
            loadPage();
        }
    }

    private void loadPage() {
        showData();

    }

    public void onRefreshComplete() {
        // Called after every response, so the spinner is stopped only if a pull-to-refresh
        // actually started it.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

    public void loadMore(List<?> list) {
        if (mRecyclerView != null && mAdapter != null && list != null) {

            // Example: a page of 7 records (fewer than 10) marks the end, and the scroll listener
            // stops loading until onRefresh sets canLoadMore again.
            if (list.size() < pageSize) {
                canLoadMore = false;
            }
            if (list.size() > 0) mAdapter.addAll(list);
        }
    }

    public void setAdapter(List<MyFundBean.RecordsBean> list) {
        if (mRecyclerView != null) {
            if (mAdapter == null) {
                // The adapter is built on the first non-empty page 1; later refreshes keep it and
                // swap its data through setmDatas.
                mAdapter = new BaseRecyclerAdapter<>(list, R.layout.adapter_fund_details, FundHolder.class);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                if (mAdapter.getItem(0) == null && list.size() == 0) {
                    return;
                }
                mAdapter.setmDatas(list);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 sends the callback down the replace branch, so a refresh drops the
        // pages appended earlier.
        pageNo = 1;
        canLoadMore = true;
        showData();
    }


}
