/*
 * Shows paged search results for a keyword, fetched with ZenbeNixApi.getScope using the current
 * page number. setKeyword resets paging and fetches page 1, and onCreateView also fetches if a
 * keyword is already set. A page-1 response replaces the list or shows an empty-state message,
 * while later pages are appended. A scroll listener asks for the next page near the bottom of the
 * list, and isLoadingMore and canLoadMore stop duplicate requests and requests after the last
 * page.
 */
package com.ixtevan.shao.view.fragment.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.shao.view.holder.main.DiscoverTypeHolder;
import com.ixtevan.tt.retrofit.model.clouderwoek.DiscoverTypeBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class SearchResultFrelancerFragment extends Fragment {

    /**
     * When this is null or empty, showData sends no request.
     */
    String keyword;
    @BindView(R.id.nodata_img)  ImageView nodataImg;
    @BindView(R.id.nodata_text)  TextView nodataText;
    @BindView(R.id.recyclerView)  RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager mLinearLayoutManager;
    private BaseRecyclerAdapter mAdapter;
    /**
     * True while a next-page request is pending; both request callbacks clear it through
     * onLoadMoreComplete.
     */
    private boolean isLoadingMore;
    /**
     * 1-based page number; a response while it is 1 is treated as a fresh result list rather than
     * an append.
     */
    int pageNum=1;
    /**
     * Not sent with the request; it is used only to detect a short final page in loadMore.
     */
    private int pageSize=10;
    /**
     * Cleared once a page returns fewer than pageSize items; only setKeyword sets it back to true.
     */
    private boolean canLoadMore=true;
    private HashMap<String, String> mParams;
public void setKeyword(String keyword){
    this.keyword=keyword;
    // Resetting here makes the coming response replace the old keyword's results instead of being
    // appended to them.
    pageNum=1;
    canLoadMore=true;
    showData();

}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView=getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_task_type,null);
        ButterKnife.bind(this,mView);
        // Pull-to-refresh is turned off, so new pages load only through scrolling.
        swipeRefreshLayout.setEnabled(false);
        initView();
        showData();

        return mView;
    }
    private void showData() {
        if (!TextUtils.isEmpty(keyword)) {
            mParams = new HashMap<>();
            mParams.put("pagenum", String.valueOf(pageNum));
            mParams.put("keyword", keyword);
            ZenbeNixApi.getScope(mParams,new DefaultObserver<DiscoverTypeBean>() {
                        @Override
                        public void onFail() {
                            onLoadMoreComplete();
                            // Undoes the increment made in onScrolled, so the next scroll retries
                            // the same page. Page 1 is never lowered.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }

                        @Override
                        public void onSuccess(DiscoverTypeBean mBean) {
                            onLoadMoreComplete();
                            if (pageNum == 1) {
                                // A null bean or an empty users list on the first page shows the
                                // empty-state view instead of the list.
                                if (mBean == null || mBean.getUsers().size() == 0) {
                                    showEmpty();
                                } else {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    setAdapter(mBean.getUsers());
                                }
                            } else {
                                // Later pages are appended; loadMore also decides whether more
                                // pages may follow.
                                loadMore(mBean.getUsers());
                            }
                        }
                    });


        }
    }
    private void showEmpty() {
        nodataText.setText("没有「"+keyword+"」的搜索结果");
        nodataImg.setImageResource(R.drawable.home_img_search);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void initView() {
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canLoadMore is checked on each scroll event, so once the last page has loaded,
                // scrolling triggers nothing.
                if(canLoadMore){
                    SearchResultFrelancerFragment.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }
    public SearchResultFrelancerFragment() {
        // Required empty public constructor
    }
    public void setAdapter(List<DiscoverTypeBean.UsersBean> list ) {
        if(mRecyclerView!=null) {
            // The first call creates the adapter. Later calls replace its data, except when
            // getItem(0) is null and the new list is empty, which leaves it unchanged.
            if(mAdapter==null){
                mAdapter = new BaseRecyclerAdapter<DiscoverTypeBean.UsersBean>(list,R.layout.adapter_discover_type, DiscoverTypeHolder.class);
                mRecyclerView.setAdapter(mAdapter);
            }else if(mAdapter.getItem(0)==null&&list.size()==0){
            }else {
                mAdapter.setmDatas(list);
            }
        }
    }
    public void loadMore(List<?> list) {
        if(mRecyclerView!=null&&mAdapter!=null&&list!=null){
            // With pageSize 10, a page of 7 items turns paging off and appends all 7; an empty
            // page turns it off and appends nothing.
            if(list.size()<pageSize){
                canLoadMore=false;
            }

            if(list.size()>0){
                mAdapter.addAll(list);
            }
        }
    }
    public void onScrolled(RecyclerView recyclerView,  int dx, int dy) {
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        if (!isLoadingMore) {
            // Fires only on downward scrolls near the end. With 20 items, a last visible position
            // of 18 meets 18 >= 20 - 2, so the next page is requested.
            if ((lastVisibleItem) >= totalItemCount - 2 && dy > 0 ) {
                // Set before the request so further scroll events do not fetch another page until
                // onSuccess or onFail clears it.
                isLoadingMore = true;
                pageNum++;
                showData();
            }
        }


    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }
}
