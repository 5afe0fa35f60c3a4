/*
 * Shows the signed-in user's saved favorites in a paged, pull-to-refresh list and removes an entry
 * when its row is swiped away. Pages are fetched through ZenbeNixApi.get_favorite with the session
 * token from SharedPreferencesUtil. Page 1 replaces the adapter data, later pages append, and
 * scrolling near the end asks for the next page until a short page arrives. A swipe removes the
 * row at once and sends delete_favorite, reloading from page 1 if that call fails. An RxBus
 * removeCollect event together with setDateItem lets another screen mark one stored item, which
 * onResume then drops from the list.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.SwipeItemLayoutUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.holder.main.CollectHolder;
import com.ixtevan.zenbenix.widget.recycleview.ItemTouchHelperCallback;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.zenbenix.FavoriteListBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MyCollectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ItemTouchHelperCallback.ItemTouchListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * True while a next-page request is outstanding; set in onScrolled and cleared by
     * onLoadMoreComplete when the response arrives.
     */
    private boolean isLoadingMore;
    /**
     * Sent as pagenum; 1 means a fresh load that replaces the list, higher values append.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Turned off by loadMore once a page returns fewer than pageSize rows, which stops the scroll
     * listener from forwarding scrolls; onRefresh turns it back on.
     */
    private boolean canLoadMore = true;
    /**
     * Reused across requests; each showData call overwrites the same three keys.
     */
    private HashMap<String, Object> mParams = new HashMap<>();
    public BaseRecyclerAdapter mAdapter;

    private Disposable rxSubscription;
    private FavoriteListBean.FavoriteBean mFavoriteBean;
    /**
     * Last msg value from a removeCollect event; when nonzero and mFavoriteBean is set, onResume
     * removes that item.
     */
    public int collectMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("项目");
        // initView runs before showData so the layout manager and listeners exist when the first
        // page's response fills the list.
        initView();
        showData();
        initRxBus();
        nodataImg.setImageResource(R.drawable.collect_img_empty);
        nodataText.setText("暂无收藏");
    }

    private void initRxBus() {
        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.removeCollect.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusBean.removeCollect>() {
                    @Override
                    public void accept(RxBusBean.removeCollect removeCollect) {
                        // Only the value is stored here; the list itself changes later, in
                        // onResume.
                        collectMsg = removeCollect.msg;

                    }
                });
    }

    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);


        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once canLoadMore is false, no further pages are requested until a refresh.
                if (canLoadMore) {
                    MyCollectActivity.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        addItemTouchHelper();


    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {

    }

    /**
     * 给recycleView添加ItemTouchHelper事件
     */
    private void addItemTouchHelper() {
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(mContext, this);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    private void showData() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        mParams.put("session_token", session_token);
        mParams.put("pagenum", pageNo);
        mParams.put("pagesize", pageSize);
        // Captured so the callbacks act on the page this request asked for, even if pageNo has
        // changed by the time the response arrives.
        final int requestPage = pageNo;
        ZenbeNixApi.get_favorite(mParams, new DefaultObserver<FavoriteListBean>() {
            @Override
            public void onSuccess(FavoriteListBean bean) {
                onRefreshComplete();
                onLoadMoreComplete();
                // Page 1 goes through setAdapter, replacing the shown rows; an empty or missing
                // result shows the empty-state layout instead.
                if (requestPage == 1) {
                    if (bean == null || bean.getFavorites().size() == 0) {
                        nodataLayout.setVisibility(View.VISIBLE);
                    } else {
                        setAdapter(bean.getFavorites());
                        nodataLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Later pages go to loadMore, which appends them and decides whether more
                    // pages remain.
                    loadMore(bean.getFavorites());
                }
            }

            @Override
            public void onFail(int code, String message) {
                onRefreshComplete();
                if (requestPage > 1) {
                    onLoadMoreComplete();
                    // Rolling pageNo back lets the next scroll request the same page again: if
                    // page 3 fails, pageNo returns to 2 and the next trigger raises it to 3 once
                    // more. The check skips the rollback when a refresh has since reset pageNo.
                    if (pageNo == requestPage) {
                        pageNo--;
                    }
                }
            }
        });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Requests the next page when scrolling down reaches the last two rows. With 10 items, a last
     * visible position of 8 triggers it. isLoadingMore blocks repeat requests until the response
     * clears it.
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        if (!isLoadingMore) {
            if ((lastVisibleItemPosition >= totalItemCount - 2) && dy > 0) {
                isLoadingMore = true;
                pageNo++;
                showData();
            }
        }
    }

    public void onRefreshComplete() {
        // Only stops the spinner if a pull-to-refresh is running, so scroll-triggered loads leave
        // it alone.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

    public void loadMore(List<?> messages) {
        if (mRecyclerView == null
                || mAdapter == null
                || messages == null) {
            return;
        }
        // A short page marks the end. With pageSize 10, a page of 7 rows is still appended but
        // stops further loads; an empty page also stops them and adds nothing.
        if (messages.size() < pageSize) {
            canLoadMore = false;
        }
        if (messages.size() <= 0) {
            return;
        }

        mAdapter.addAll(messages);
    }

    public void setAdapter(List<FavoriteListBean.FavoriteBean> messages) {
        if (mRecyclerView == null
                || messages == null) {
            return;
        }
        // The adapter is created on the first non-empty page 1, and its data list is swapped on
        // later refreshes.
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter(messages, R.layout.adapter_collect, CollectHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mAdapter.getItem(0) == null && messages.size() == 0) {
                return;
            }
            mAdapter.setmDatas(messages);
        }
    }

    /**
     * Stores the item another screen may remove and clears any earlier signal, so only a
     * removeCollect event arriving after this call leads to removal in onResume.
     */
    public void setDateItem(FavoriteListBean.FavoriteBean favoriteBean){
        mFavoriteBean=favoriteBean;
        collectMsg=0;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_fund_details;
    }

    @Override
    public void onRefresh() {
        // Resetting pageNo and canLoadMore makes the next response take the page-1 path in
        // showData and re-enables scroll loading.
        pageNo = 1;
        canLoadMore = true;
        // Open swipe menus are closed before the rows are replaced.
        SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
        showData();

    }


    public void removeFavorite(String id, String ftype, FavoriteListBean.FavoriteBean favoriteBean) {

        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("target_id", id);
        params.put("t", ftype);
        ZenbeNixApi.delete_favorite(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean t) {
                // If onItemDissmiss already removed the row, this second removal finds nothing and
                // notifies nothing; it only updates the empty-state layout.
                setAdapterRemove(favoriteBean);
            }

            @Override
            public void onFail(int code, String message) {
                // The row was already removed locally, so the list is reloaded to show it again.
                onRefresh();
            }
        });
    }


    private void setAdapterRemove(FavoriteListBean.FavoriteBean favoriteBean) {
        // The index is read before removal because notifyItemRemoved needs the item's old
        // position; if the item is absent, remove returns false and no notification is sent.
        int i = mAdapter.getmDatas().indexOf(favoriteBean);
        if (mAdapter.getmDatas().remove(favoriteBean)) {
            mAdapter.notifyItemRemoved(i);
        }

        // Once the last row goes, the empty-state layout replaces the blank list.
        if (mAdapter.getmDatas().size() == 0) {
            nodataLayout.setVisibility(View.VISIBLE);
        } else {
            nodataLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mFavoriteBean!=null&&collectMsg!=0) {
            // The removal waits 300 ms and is delivered on the main thread, where the adapter may
            // be changed.
            Observable.timer(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) {
                    setAdapterRemove(mFavoriteBean);
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
        // Disposing stops RxBus events from reaching this activity after it is destroyed.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }

    @Override
    public void onItemDissmiss(int position) {
        FavoriteListBean.FavoriteBean favoriteBean = (FavoriteListBean.FavoriteBean) mAdapter.getItem(position);
        String targetString;
        // A favorite that has a user is deleted by the user's id; otherwise it is deleted by its
        // job's id.
        if (favoriteBean.getUser() != null) {
            targetString = favoriteBean.getUser().getId();
        } else {
            targetString = favoriteBean.getJob().getId();
        }
        removeFavorite(targetString, String.valueOf(favoriteBean.getFtype()), favoriteBean);
        // The row disappears immediately, without waiting for the server; the failure path in
        // removeFavorite brings it back by reloading.
        setAdapterRemove(favoriteBean);

    }

}
