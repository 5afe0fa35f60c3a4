/*
 * Shows the signed-in user's favorites as a paged list with pull-to-refresh and loads further
 * pages as the user scrolls, all fetched through ZenbeNixApi.get_favorite. showData sends the
 * current pageNo. Its callback replaces the list through setAdapter for page 1, appends through
 * loadMore for later pages, and toggles the empty-state layout. pageNo, canLoadMore and
 * isLoadingMore are shared by the scroll listener, onRefresh and the response callback. A
 * removeCollect bus event stores its msg in collectMsg; when that is nonzero and setDateItem has
 * stored an item, onResume drops that item from the list after a short delay.
 */
package com.ixtevan.shao.view.activity.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.SwipeItemLayoutUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.shao.view.holder.main.CollectHolder;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.FavoriteListBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 类描述：我的收藏列表
 */
public class MyCollectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{


    /**
     * Starts at 1. onRefresh resets it to 1, each scroll-triggered load adds one, and a failed
     * later page may step it back by one.
     */
    private int pageNo = 1; // 当前页码
    /**
     * Also the end-of-data test: a page that returns fewer than 10 items makes loadMore clear
     * canLoadMore.
     */
    private int pageSize = 10; // 每页个数
    /**
     * Cleared by loadMore on a short page and set again by onRefresh; while false the scroll
     * listener never reaches onScrolled.
     */
    private boolean canLoadMore = true; // 是否可以加载更多
    /**
     * True from the moment a next-page request is issued until its response arrives. This
     * stops one scroll burst from requesting several pages.
     */
    private boolean isLoadingMore; // 是否加载更多中
    /**
     * Reused for every request; showData overwrites the same three keys each time, so the map only
     * holds the latest page values.
     */
    private HashMap<String,Object> mParams = new HashMap<>();
    private LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    public BaseRecyclerAdapter mAdapter;
    private Subscription rxSubscription;
    /**
     * Written by the removeCollect bus event and reset to 0 by setDateItem; onResume acts only
     * while it is nonzero.
     */
    public int collectMsg;
    /**
     * Item handed over by setDateItem; onResume removes this item from the adapter when collectMsg
     * is nonzero.
     */
    private FavoriteListBean.FavoriteBean mFavoriteBean;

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
        setTitle("我的收藏");
        // Must run before any scroll happens, because onScrolled reads mLinearLayoutManager, which
        // is created here.
        initView();
        showData();
        initRxBus();
        nodataImg.setImageResource(R.drawable.collect_img_empty);
        nodataText.setText("暂无收藏");

    }

    private void initRxBus() {
        // Kept so onDestroy can unsubscribe. Events are observed on the main thread, so collectMsg
        // is written on the same thread that onResume reads it on.
        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.removeCollect.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RxBusBean.removeCollect>(){
                    @Override public void call(RxBusBean.removeCollect mEvent){
                        collectMsg = mEvent.msg;
                    }
                });
    }

    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (canLoadMore) {
                    MyCollectActivity.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    private void showData() {
        String tokne = SharedPreferencesUtil.instance().getSession_token();
        mParams.put("session_token", tokne);
        mParams.put("pagenum", pageNo);
        mParams.put("pagesize", pageSize);
        // Captures the page this request is for, because pageNo can change through a refresh or
        // further scrolling before the response arrives.
        final int requestPage = pageNo;
        ZenbeNixApi.get_favorite(mParams, new DefaultObserver<FavoriteListBean>() {
            @Override public void onFail() {
                onRefreshComplete();
                // A failed page 1 only stops the refresh spinner. A failed later page releases
                // isLoadingMore and rolls pageNo back, but only if nothing has moved it since.
                // Example: page 3 fails while pageNo is still 3, so pageNo becomes 2 and the next
                // qualifying scroll asks for page 3 again.
                if (requestPage > 1) {
                    onLoadMoreComplete();
                    if (pageNo == requestPage) {
                        pageNo--;
                    }
                }
            }

            @Override public void onSuccess(FavoriteListBean mBean) {
                onRefreshComplete();
                onLoadMoreComplete();
                // Page 1 replaces the list. A null or empty result only shows the no-data layout
                // and leaves the adapter's current items in place.
                if (requestPage == 1){
                    if (mBean != null && mBean.getFavorites().size() != 0){
                        setAdapter(mBean.getFavorites());
                        nodataLayout.setVisibility(View.GONE);
                    }else{
                        nodataLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    loadMore(mBean.getFavorites());
                }
            }
        });
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        //lastVisibleItem >= totalItemCount - 2 表示剩下2个item自动加载
        // dy>0 表示向下滑动
        if (!isLoadingMore && lastVisibleItem >= totalItemCount - 2 && dy > 0) {
            isLoadingMore = true;
            pageNo ++;
            showData();
        }
    }

    public void onRefreshComplete() {
        if(null != mSwipeRefreshLayout && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

    /**
     * A page shorter than pageSize (for example 4 < 10) stops further loading, and an empty page
     * appends nothing. A null list, or a list that arrives before any adapter exists, changes
     * nothing.
     */
    public void loadMore(List<?> dataList) {
        if(null != mRecyclerView && null != mAdapter && null != dataList) {
            if(dataList.size() < pageSize) {
                canLoadMore = false;
            }

            if(dataList.size() > 0) {
                mAdapter.addAll((List<FavoriteListBean.FavoriteBean>) dataList);
            }
        }
    }

    /**
     * The first non-null list creates the adapter. Later calls replace the existing adapter's data
     * instead of building a new one.
     */
    public void setAdapter(List<FavoriteListBean.FavoriteBean> mdatas) {
        if(null != mRecyclerView && null != mdatas) {
            if (null == mAdapter) {
                mAdapter =
                        new BaseRecyclerAdapter<FavoriteListBean.FavoriteBean>(mdatas, R.layout.adapter_collect, CollectHolder.class);
                mRecyclerView.setAdapter(mAdapter);
            } else if (null != mAdapter.getItem(0) || mdatas.size() != 0) {
                mAdapter.setmDatas(mdatas);
            }
        }
    }

    /**
     * Clearing collectMsg here means an event received before this item was chosen cannot trigger
     * its removal in onResume.
     */
    public void setDateItem(FavoriteListBean.FavoriteBean mData) {
        mFavoriteBean = mData;
        collectMsg = 0;
    }
    @Override
    public void onRefresh() {
        // Resets paging state before fetching, so the response is treated as page 1 and replaces
        // the list.
        pageNo = 1;
        canLoadMore = true;
        SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
        showData();
    }

    /**
     * 取消收藏
     * @param target_id 收藏目标的id
     */
    public void removeFavorite(String target_id, String t,FavoriteListBean.FavoriteBean mFavoriteBean) {
        Map<String, String> mParmas = new HashMap<>();
        mParmas.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParmas.put("target_id",target_id);
        mParmas.put("t",t);
        ZenbeNixApi.delete_favorite(mParmas, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                setAdapterRemove(mFavoriteBean);
            }
        });
    }

    private void setAdapterRemove(FavoriteListBean.FavoriteBean mFavoriteBean) {
        // The index is read before removing so notifyItemRemoved gets the item's old position. If
        // the item is absent, remove returns false and no notification is sent, but the
        // empty-state layout is still updated.
        int position = mAdapter.getmDatas().indexOf(mFavoriteBean);
        if (mAdapter.getmDatas().remove(mFavoriteBean)) {
            mAdapter.notifyItemRemoved(position);
        }

        if(mAdapter.getmDatas().size() == 0) {
            nodataLayout.setVisibility(View.VISIBLE);
        } else {
            nodataLayout.setVisibility(View.GONE);
        }
    }

    @Override protected void onResume(){
        super.onResume();
        // collectMsg is not cleared here, so every resume repeats the removal. Once the item is
        // gone, a repeat only re-checks the empty state. The removal runs on the main thread after
        // a 300 ms timer.
        if (mFavoriteBean != null && collectMsg != 0){
            Observable.timer(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>(){
                        @Override public void call(Long aLong){
                            setAdapterRemove(mFavoriteBean);
                        }
                    });
        }
    }

    @Override protected void onDestroy(){
        super.onDestroy();
        // Unsubscribing stops the bus from delivering events to a destroyed activity.
        SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
        if (rxSubscription != null){
            rxSubscription.unsubscribe();
        }
    }
}
