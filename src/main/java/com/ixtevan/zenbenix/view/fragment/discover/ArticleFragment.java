/*
 * Shows a paged list of articles for one category, using the category id and sort key taken from
 * the fragment arguments. onCreateView wires the list, fetches page 1, then subscribes to a bus
 * event that resets to page 1 and fetches again. Scrolling near the end raises pageNum and calls
 * loadData. On success, page 1 fills or replaces the adapter data and later pages are appended; on
 * failure a scroll-triggered page number is rolled back. isLoadingMore blocks overlapping
 * scroll-triggered requests, and canLoadMore stops paging once a short page arrives.
 */
package com.ixtevan.zenbenix.view.fragment.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.holder.main.ArticleHolder;
import com.ixtevan.tt.retrofit.model.zenbenix.DiscoverBean;
import com.ixtevan.tt.retrofit.model.zaime.ArticleListsBean;
import com.ixtevan.tt.retrofit.net.api.zaime.ZaiMeApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class ArticleFragment extends Fragment{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private String mCid;
    private HashMap<String, String> mParams;
    /**
     * One-based page index sent as the "page" parameter; also decides whether a response replaces
     * or appends.
     */
    int pageNum = 1;
    /**
     * A page with fewer items than this is taken as the last one.
     */
    private int pageSize = 10;
    private boolean canLoadMore = true;
    private BaseRecyclerAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    int mScrollThreshold;
    /**
     * Set when a scroll triggers a request and cleared when any response or failure arrives.
     */
    private boolean isLoadingMore;
    /**
     * 0 sorts by "new" and 1 by "hot"; any other value sends no sort parameter.
     */
    private int mKey;
    private Disposable rxSubscription;
    private DiscoverBean adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = getLayoutInflater(savedInstanceState).inflate(R.layout.recyclerview_layout, null);
        ButterKnife.bind(this, rootView);
        initView();
        loadData();
        initRxBus();
        return rootView;
    }

    private void initRxBus() {
        // Drops an earlier subscription so a repeated onCreateView does not stack listeners that
        // each reload.
        if(rxSubscription != null&& ! rxSubscription.isDisposed()){
            rxSubscription.dispose();
        }
        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.notifyArticleEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusBean.notifyArticleEvent>() {
                    @Override
                    public void accept(RxBusBean.notifyArticleEvent bean) {
                        // Going back to page 1 makes the success path replace the list instead of
                        // appending to it.
                        pageNum = 1;
                        loadData();
                    }
                });

    }

    private void loadData() {
        mParams = new HashMap<>();
        mParams.put("cid",mCid);
        mParams.put("page",String.valueOf(pageNum));
        if(mKey == 0){
            mParams.put("sort","new");
        }else if(mKey == 1){
            mParams.put("sort","hot");
        }

        ZaiMeApi.get_article_lists(mParams, new DefaultObserver<ArticleListsBean>() {
            @Override
            public void onSuccess(ArticleListsBean bean) {
                onLoadMoreComplete();
                if(pageNum == 1){
                    // An empty or null first page returns early, leaving whatever rows the adapter
                    // already shows.
                    if(bean == null|| bean.getData().getLists().size() == 0){
                        return;
                    }
                    setAdapter(bean.getData().getLists());
                }else{
                    loadMore(bean.getData().getLists());
                }
            }

            @Override
            public void onFail(int code, String message) {
                // Undoes the increment from onScrolled: if page 3 fails, pageNum returns to 2, so
                // the next scroll asks for page 3 again.
                if (isLoadingMore && pageNum > 1) {
                    pageNum--;
                }
                onLoadMoreComplete();
            }
        });
    }


    private void initView() {
        // Requires arguments to be set; a missing "key" reads as 0, which selects the "new" sort.
        mCid = getArguments().getString("cid");
        mKey = getArguments().getInt("key");
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once canLoadMore is false, scroll events no longer reach the paging check.
                if (canLoadMore) {
                    ArticleFragment.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }


    public void setAdapter(List<ArticleListsBean.DataBean.ListsBean> list)  {
        if(mRecyclerView == null){
            return;
        }

        // The first call creates the adapter with the row layout and holder class; later calls
        // reuse it and swap its data.
        if(mAdapter == null){
            mAdapter = new BaseRecyclerAdapter<>(list,R.layout.adapter_discover_new, ArticleHolder.class);
            mRecyclerView.setAdapter(mAdapter);

        }else {
            if (mRecyclerView.getAdapter() != mAdapter) {
                mRecyclerView.setAdapter(mAdapter);
            }

            if (mAdapter.getItem(0) != null|| list.size() != 0) {
                mAdapter.setmDatas(list);
            }
        }
    }


    public void loadMore(List<?> list) {
        if (mRecyclerView == null || mAdapter == null || list == null) {
            return;
        }
        // With pageSize 10, a page of 7 items turns off further paging, and those 7 are still
        // appended below.
        if (list.size() < pageSize) {
            canLoadMore = false;
        }
        if (list.size() > 0) {
            mAdapter.addAll(list);
        }
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        if (isLoadingMore) {
            return;
        }
        // Fires when the second-to-last row is visible while scrolling down: with 20 items,
        // position 18 or higher and dy > 0.
        if ((lastVisibleItemPosition >= totalItemCount - 1 - 1) && dy > 0) {
            isLoadingMore = true;
            // 到达底部，加载更多
            pageNum++;
            loadData();
        }
    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

    @Override
    public void onDestroy() {

        // Ends the bus subscription so events after destruction trigger no reloads.
        if(rxSubscription != null&& ! rxSubscription.isDisposed()){
            rxSubscription.dispose();
        }
        super.onDestroy();

    }
}
