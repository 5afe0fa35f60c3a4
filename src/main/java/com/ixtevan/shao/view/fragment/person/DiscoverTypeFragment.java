/*
 * Shows a paged list of users for one scope, read from the fragment's arguments, in a
 * RecyclerView. onCreateView binds the views, reads the scope id and attaches a scroll listener in
 * initView, then requests page 1 through loadData. Scrolling down near the end raises pageNum and
 * calls loadData again. Page 1 fills the adapter, and later pages are appended. isLoadingMore
 * keeps requests from overlapping, and canLoadMore stops paging once a short page arrives.
 */
package com.ixtevan.shao.view.fragment.person;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.shao.view.holder.main.DiscoverNewHolder;
import com.ixtevan.tt.retrofit.model.clouderwoek.DiscoverBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.DiscoverTypeBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

public class DiscoverTypeFragment extends Fragment {
    /**
     * Sent to the server as the "scope" parameter. initView sets it from the "scopesId" argument,
     * with 0 as the default.
     */
    private int mId;
    private HashMap<String, String> mParams;
    /**
     * The page last requested. onScrolled raises it before a load-more request, and onFail lowers
     * it again if that request fails.
     */
    int pageNum = 1;
    private int pageSize = 10;
    /**
     * Cleared by loadMore when a page shorter than pageSize arrives. After that the scroll
     * listener no longer forwards scroll events.
     */
    private boolean canLoadMore = true;
    private DiscoverBean adapter;
    private BaseRecyclerAdapter mAdapter;
    private boolean isLoadingMore; // 正在加载更多
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    int mScrollThreshold;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.recyclerview_layout, null);
        ButterKnife.bind(this, mView);
        // initView must run before loadData because it sets mId, which loadData sends as the
        // scope.
        initView();
        loadData();
        return mView;
    }

    private void loadData() {
        // A new map is built on each call, so each request carries only the current page number
        // and scope.
        mParams = new HashMap<>();
        mParams.put("pagenum", String.valueOf(pageNum));
        mParams.put("scope", String.valueOf(mId));
        ZenbeNixApi.getScope(mParams, new DefaultObserver<DiscoverTypeBean>() {
            @Override
            public void onFail() {
                if (isLoadingMore) {
                    // Undoes the increment from onScrolled, so the next scroll asks for the same
                    // page again.
                    pageNum--;
                }
                onLoadMoreComplete();
            }

            @Override
            public void onSuccess(DiscoverTypeBean mBean) {
                onLoadMoreComplete();
                // Page 1 goes to setAdapter, and a null or empty first page leaves the list as it
                // was. Later pages go to loadMore.
                if (pageNum == 1) {
                    if (mBean != null && mBean.getUsers().size() != 0) {
                        setAdapter(mBean.getUsers());
                    }
                } else {
                    loadMore(mBean.getUsers());
                }
            }
        });
    }

    private void initView() {
        mId = getArguments().getInt("scopesId", 0);
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (canLoadMore) {
                    // Only forwards the scroll while canLoadMore is true, so the paging check
                    // stops after the last page.
                    DiscoverTypeFragment.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    public void setAdapter(List<DiscoverTypeBean.UsersBean> list) {
        if (mRecyclerView != null) {
            if (mAdapter == null) {
                mAdapter = new BaseRecyclerAdapter<>(list, R.layout.adapter_discover_new, DiscoverNewHolder.class);
                mRecyclerView.setAdapter(mAdapter);
            } else if (mAdapter.getItem(0) != null || list.size() != 0) {
                mAdapter.setmDatas(list);
            }
        }
    }

    public void loadMore(List<?> list) {
        if (mRecyclerView != null && mAdapter != null && list != null) {
            // With pageSize 10, a page of 7 users stops further loading. A page of 10 keeps it on.
            if (list.size() < pageSize) {
                canLoadMore = false;
            }
            if (list.size() > 0) {
                mAdapter.addAll(list);
            }
        }
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        // Triggers only when scrolling down, with no load in progress, and within two items of the
        // end. With 10 items, last visible index 8 passes because 8 >= 10 - 2, and pageNum goes
        // from 1 to 2.
        if (!isLoadingMore && (lastVisibleItem >= totalItemCount - 2) && dy > 0) {
            isLoadingMore = true;
            pageNum++;
            loadData();
        }
    }

    /**
     * 加载更多完成
     */
    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

}
