/*
 * Shows a paged list of flash news items fetched through ZaiMeApi. Pull-to-refresh reloads page
 * one, and scrolling near the bottom requests the next page. The shared fields pageNo, canLoadMore
 * and isLoadingMore coordinate this: the scroll listener raises pageNo and calls loadData. The
 * loadData callbacks send page one to setAdapter and later pages to loadMore, and they roll pageNo
 * back when a next page fails. Both callbacks clear the refresh spinner and the loading flag.
 */
package com.ixtevan.zenbenix.view.activity.discover;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.model.zaime.FlashBean;
import com.ixtevan.tt.retrofit.net.api.zaime.ZaiMeApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

public class FlashActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private FlashAdapter mAdapter;
    /**
     * Page most recently requested. loadData reads it when sending, and the callbacks compare
     * against it when a response arrives.
     */
    private int pageNo = 1;
    /**
     * A page shorter than this is taken as the last one, which ends scroll loading in loadMore.
     */
    private int pageSize = 10;
    /**
     * Cleared once a short page arrives and set again only by onRefresh. While it is false, the
     * scroll listener forwards nothing.
     */
    private boolean canLoadMore = true;
    /**
     * Set when a next-page request starts and cleared by any response, so only one
     * scroll-triggered request runs at a time.
     */
    private boolean isLoadingMore;
    private HashMap<String, String> mParams;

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
        setTitle("每日快讯");
        initView();
        loadData();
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
        mParams = new HashMap<>();
        // The page is captured at send time, so a response is matched to the page it asked for
        // even if pageNo has since moved. Example: a refresh resets pageNo to 1 while page 3 is in
        // flight, so page 3 then fails the page == pageNo test.
        final int page = pageNo;
        mParams.put("page", page + "");
        ZaiMeApi.get_flash_lists(mParams, new DefaultObserver<FlashBean>() {
            @Override
            public void onSuccess(FlashBean response) {
                // Both loading states are cleared before the page check, whichever kind of
                // request this was. A later page that arrives after a refresh is dropped.
                onRefreshComplete();
                onLoadMoreComplete();
                if (page == 1) {
                    setAdapter(response.getData().getLists());

                } else if (page == pageNo) {
                    loadMore(response.getData().getLists());

                }

            }

            @Override
            public void onFail(int statusCode, String message) {
                onRefreshComplete();
                onLoadMoreComplete();
                // A failed next page is rolled back so the next scroll asks for it again. If page
                // 3 fails, pageNo drops to 2, and the next trigger raises it back to 3. A stale
                // failure leaves pageNo alone.
                if (page > 1 && page == pageNo) {
                    pageNo--;
                }
            }
        });
    }

    /**
     * 刷新完成
     */
    public void onRefreshComplete() {
        if (mSwipeRefreshLayout != null) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * 加载完成
     */
    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        // Skips while a page is already loading, and pageNo is only raised after all three checks
        // pass.
        if (isLoadingMore) {
            return;
        }
        // 接近列表底部且向下滚动时加载下一页
        if (lastVisibleItemPosition < (totalItemCount - 2)) {
            return;
        }
        if (dy <= 0) {
            return;
        }
        isLoadingMore = true;
        pageNo++;
        loadData();

    }

    public void loadMore(List<FlashBean.DataBean.ListsBean> datas) {
        if (mRecyclerView == null || mAdapter == null || datas == null) {
            return;
        }
        // The end test runs before the empty check, so an empty page also stops further loading.
        if (datas.size() < pageSize) {
            canLoadMore = false;
        }
        if (datas.size() <= 0) {
            return;
        }

        mAdapter.addAll(datas);
    }

    public void setAdapter(List<FlashBean.DataBean.ListsBean> mDatas) {
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new FlashAdapter(this, mDatas);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // Nothing to do when both the adapter and the new first page are empty; getItem(0)
            // returns null for an empty list.
            if (mAdapter.getItem(0) == null && mDatas.size() == 0) {
                return;
            }
            // The list is replaced when the first item's uuid differs, one side is empty, or the
            // adapter holds appended pages beyond the first page.
            if (mAdapter.getItem(0) == null || mDatas.size() == 0 || mAdapter.getItemCount() > mDatas.size() || !mAdapter.getItem(0).getUuid().equals(mDatas.get(0).getUuid())) {
                mAdapter.setmDatas(mDatas);
            }

        }
    }


    @Override
    public void onRefresh() {
        // Restarts paging at page one and re-enables scroll loading that a short page had turned
        // off.
        pageNo = 1;
        canLoadMore = true;
        loadData();

    }
}
