/*
 * Shows a paged list of articles for one channel, sorted newest or hottest according to the
 * fragment arguments. onCreateView binds the views, reads the channel id and sort key, requests
 * the first page and then listens on RxBus for refresh events that repeat the request. Each
 * request builds its parameters from mCid, pageNum and mKey; a page-1 result replaces the adapter
 * data and any later page is appended. Scrolling down near the end bumps pageNum and fetches the
 * next page, with isLoadingMore blocking overlapping requests and canLoadMore turned off once a
 * page comes back short.
 */
package com.ixtevan.shao.view.fragment.discover;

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
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.shao.view.holder.main.ArticleHolder;
import com.ixtevan.tt.retrofit.model.clouderwoek.DiscoverBean;
import com.ixtevan.tt.retrofit.model.zaime.ArticleListsBean;
import com.ixtevan.tt.retrofit.net.api.zaime.ZaiMeApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

//动态 子
public class ArticleFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private BaseRecyclerAdapter mAdapter;
    private DiscoverBean adapter;
    private LinearLayoutManager mLinearLayoutManager;
    private Subscription rxSubscription;
    private HashMap<String, String> mParams;
    int pageNum = 1;
    /**
     * 频道id
     */
    private String mCid;
    /**
     * key 0最新，1最热
     */
    private int mKey;

    /**
     * True from the moment a scroll triggers a next-page request until that request succeeds or
     * fails; it also tells onFail whether pageNum was advanced.
     */
    private boolean isLoadingMore;
    private int pageSize = 10;
    /**
     * Cleared for good once a page returns fewer than pageSize items, which stops the scroll
     * listener from forwarding scroll events.
     */
    private boolean canLoadMore = true;
    int mScrollThreshold;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.recyclerview_layout, null);
        ButterKnife.bind(this, mView);
        // initView must run before loadData, because it fills mCid and mKey that loadData puts
        // into the request.
        initView();
        loadData();
        initRxBus();
        return mView;
    }

    private void initRxBus(){
        // Drops any earlier subscription, so a second onCreateView in the same fragment does not
        // leave two listeners both calling loadData.
        if (rxSubscription!=null){
            rxSubscription.unsubscribe();
        }
        //接收刷新指令
        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.notifyArticleEvent.class).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<RxBusBean.notifyArticleEvent>() {
                    @Override
                    public void call(RxBusBean.notifyArticleEvent mEvent) {
                        loadData();
                    }
                });
    }

    private void loadData() {
        // A new map per request, so each call sends the current pageNum rather than values from an
        // earlier request.
        mParams=new HashMap<>();
        mParams.put("cid",mCid);
        mParams.put("page",String.valueOf(pageNum));
        // Key 0 sends sort=new, key 1 sends sort=hot, and any other key sends no sort parameter at
        // all.
        if (mKey==0){
            mParams.put("sort","new");
        }else if (mKey==1){
            mParams.put("sort","hot");
        }
        ZaiMeApi.get_article_lists(mParams, new DefaultObserver<ArticleListsBean>() {
            @Override
            public void onSuccess(ArticleListsBean mBean) {
                onLoadMoreComplete();
                // Page 1 is shown only when the list is non-empty, so an empty first page leaves
                // whatever the adapter already holds.
                if (pageNum==1){
                    if (mBean!=null && mBean.getData().getLists().size()!=0) {
                        setAdapter(mBean.getData().getLists());
                    }
                }else {
                    loadMore(mBean.getData().getLists());
                }
            }

            @Override
            public void onFail() {
                // Only a failed next-page request advanced pageNum, so only then is it stepped
                // back; for example page 3 fails and returns to 2, and the next scroll asks for 3
                // again.
                if (isLoadingMore){
                    pageNum--;
                }
                onLoadMoreComplete();
            }
        });
    }

    private void initView() {
        mCid=getArguments().getString("cid");
        mKey=getArguments().getInt("key");
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // Scroll events reach onScrolled only while canLoadMore is still true.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(canLoadMore){
                    ArticleFragment.this.onScrolled(recyclerView,dx,dy);
                }
            }
        });
    }

    /**
     * 设置第一页数据
     *
     * @param list
     */
    public void setAdapter(List<ArticleListsBean.DataBean.ListsBean> list) {
        if (mRecyclerView != null) {
            if (mAdapter == null) {
                mAdapter = new BaseRecyclerAdapter<>(list, R.layout.adapter_discover_new, ArticleHolder.class);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                // Data is swapped into the existing adapter instead of building a new one, so the
                // RecyclerView keeps the same adapter.
                if (mAdapter.getItem(0)!=null || list.size()!=0){
                    mAdapter.setmDatas(list);
                }
            }
        }
    }

    /**
     * 加载更多
     */
    public void loadMore(List<?> list){
        if (mRecyclerView!=null && mAdapter!=null && list!=null){
            // With pageSize 10, a page of 7 items marks the end of the list, and those 7 are still
            // appended below.
            if (list.size()<pageSize) {
                canLoadMore = false;
            }
            if (list.size()>0){
                mAdapter.addAll(list);
            }
        }
    }

    /**
     * 监听滑动底部自动加载更多
     * @param recyclerView
     * @param dx
     * @param dy
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem =  mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        // lastVisibleItem >= totalItemCount - 2 表示剩下2个item自动加载
        // dy>0 表示向下滑动
        if (!isLoadingMore && (lastVisibleItem >= totalItemCount - 2) && dy > 0) {
            isLoadingMore = true;
            // pageNum is raised before loadData reads it, so the request asks for the following
            // page.
            pageNum++;
            loadData();
        }
    }

    /**
     * 数据加载完成，更新状态
     */

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

    @Override
    public void onDestroy() {
        // Ends the RxBus subscription so refresh events stop calling loadData once the fragment is
        // destroyed.
        if (rxSubscription!=null){
            rxSubscription.unsubscribe();
        }
        super.onDestroy();

    }
}
