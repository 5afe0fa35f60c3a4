/*
 * Shows a paged list of user results for a search keyword, fetched through ZenbeNixApi.getScope.
 * setKeyword resets paging and requests page 1, whose result either fills the adapter or shows the
 * empty-state message. Scrolling down near the end of the list raises pageNum and requests the
 * next page, which is appended to the adapter. isLoadingMore stops the scroll handler from
 * starting a second page request while one is running, and canLoadMore stops paging once a page
 * comes back shorter than pageSize.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.holder.main.DiscoverTypeHolder;
import com.ixtevan.tt.retrofit.model.zenbenix.DiscoverTypeBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

public class SearchResultFrelancerFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nodata_img)
    ImageView nodataImg;
    @BindView(R.id.nodata_text)
    TextView nodataText;
    /**
     * Request parameters, rebuilt from pageNum and keyword on every showData call.
     */
    private HashMap<String, String> mParams;
    private LinearLayoutManager mLinearLayoutManager;
    private BaseRecyclerAdapter mAdapter;
    /**
     * True from the moment the scroll handler starts a page request until its success or failure
     * callback runs.
     */
    private boolean isLoadingMore;
    /**
     * Only compared against the size of a returned page; it is not sent with the request.
     */
    private int pageSize = 10;
    private boolean canLoadMore = true;
    int pageNum = 1;
    String keyword;

    /**
     * Restarts paging from page 1 and re-enables loading more, so a new keyword always replaces
     * the list rather than appending to it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        pageNum =1;
        canLoadMore = true;
        showData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_task_type, null);
        ButterKnife.bind(this, view);
        // Pull-to-refresh is switched off; new data comes only from setKeyword and scrolling.
        swipeRefreshLayout.setEnabled(false);
        initView();
        // Does nothing until a keyword has been set, because showData returns early on a null or
        // empty keyword.
        showData();
        return view;
    }

    private void showData() {
        if(TextUtils.isEmpty(keyword)){
            return;
        }
        mParams = new HashMap<>();
        mParams.put("pagenum", String.valueOf(pageNum));
        mParams.put("keyword", keyword);
        ZenbeNixApi.getScope(mParams, new DefaultObserver<DiscoverTypeBean>() {
            @Override
            public void onSuccess(DiscoverTypeBean data) {
                // Cleared before the page is handled so that the next scroll can request another
                // page.
                onLoadMoreComplete();
                // Page 1 replaces the adapter contents, and any later page is appended.
                if (pageNum == 1) {
                    if (data != null && data.getUsers().size() != 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        setAdapter(data.getUsers());
                    } else {
                        showEmpty();
                    }
                } else {
                    loadMore(data.getUsers());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                onLoadMoreComplete();
                // Rolls back the increment made in onScrolled so the next scroll retries the same
                // page; page 1 is never taken below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });

    }

    private void showEmpty() {
        // The empty-state message quotes the keyword that was searched.
        nodataText.setText("没有「" + keyword + "」的搜索结果");
        nodataImg.setImageResource(R.drawable.home_img_search);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void initView() {
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //加载更多
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once the last page has arrived, scroll events no longer reach the paging check.
                if (canLoadMore) {
                    SearchResultFrelancerFragment.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    /**
     * Creates the adapter on the first result and afterwards swaps its data in place.
     */
    public void setAdapter(List<DiscoverTypeBean.UsersBean> datas) {
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<DiscoverTypeBean.UsersBean>(datas, R.layout.adapter_discover_type, DiscoverTypeHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // Leaves the adapter unchanged when its first item is null and the new list is empty.
            if (mAdapter.getItem(0) == null && datas.size() == 0) {
                return;
            }
            mAdapter.setmDatas(datas);
        }
    }

    public void loadMore(List datas) {
        if (mRecyclerView != null && mAdapter != null) {
            if (datas != null) {
                // A short page marks the end: with pageSize 10, a page of 7 users turns off
                // loading more, and those 7 are still added.
                if (datas.size() < pageSize) {
                    canLoadMore = false;
                }
                if (datas.size() <= 0) {
                    return;
                }
                mAdapter.addAll(datas);
            }
        }
    }


    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
        int itemCount = mLinearLayoutManager.getItemCount();
        // Fires only while scrolling down with no page request running, once the last visible row
        // is within two of the end; with 10 items, last visible position 8 satisfies 8 >= 8.
        if (!isLoadingMore && lastItemPosition >= itemCount - 2 && dy > 0) {
            isLoadingMore = true;
            // pageNum is raised before the request so showData sends the next page number.
            pageNum++;
            showData();
        }


    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }
}
