/*
 * Shows the signed-in user's bank cards in a pull-to-refresh list loaded with
 * ZenbeNixApi.get_margin_card and the session token. onCreate wires the toolbar add button to
 * AddBankActivity, sets up the list, starts the first fetch and subscribes to RxBus CloseEvents;
 * onDestroy releases that subscription. Pull-to-refresh, scrolling near the end, a CloseEvent and
 * a successful card deletion all end in showData. Its callbacks clear the spinner and the
 * isLoadingMore flag, and on success pass the cards to setAdapter. An activity result with request
 * code 100 and the extra "解除绑定" deletes the card whose id is held in the sticky IdEvent.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.PublishBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.shao.view.holder.main.BankHolder;
import com.ixtevan.tt.retrofit.base.clouderwoek.BankCardInfoBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.MyBankBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MyBankActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Starts at 1. onScrolled increments it and onRefresh resets it to 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Gates the scroll listener. Only loadMore clears it, when a batch is shorter than pageSize.
     */
    private boolean canLoadMore = true;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private BaseRecyclerAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private HashMap<String, String> mParams;

    private Subscription rxSubscription;
    /**
     * Set when a scroll starts a fetch and cleared in both showData callbacks, so only one
     * scroll-triggered fetch runs at a time.
     */
    private boolean isLoadingMore;

    @Override
    public int getViewId() {
        return R.layout.activity_my_bank;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的银行卡");
        setRightButton(R.drawable.me_icon_wallet_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(AddBankActivity.class);
            }
        });
        initView();
        showData();
        initRxBus();
    }

    private void initRxBus() {
        // Any CloseEvent posted on the bus reloads the list. It is observed on the main thread so
        // that onRefresh starts from the UI thread, like the swipe and scroll triggers.
        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RxBusBean.CloseEvent>() {
                    @Override
                    public void call(RxBusBean.CloseEvent mEvent) {
                        onRefresh();
                    }
                });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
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
                    MyBankActivity.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        mParams = new HashMap<>();
    }

    private void showData() {
        ZenbeNixApi.get_margin_card(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<MyBankBean>() {
            @Override
            public void onFail() {
                // The failure path must reset both the spinner and isLoadingMore. Otherwise the
                // spinner keeps turning and onScrolled never starts another fetch.
                mSwipeRefreshLayout.setRefreshing(false);
                isLoadingMore = false;
            }

            @Override
            public void onSuccess(MyBankBean mBean) {
                mSwipeRefreshLayout.setRefreshing(false);
                isLoadingMore = false;
                // Each success replaces the whole list with the returned cards rather than
                // appending a page.
                setAdapter(mBean.getCards());
            }
        });
    }

    /**
     * A fetch fires when the last visible position is within two of the end while scrolling down.
     * With 10 items (positions 0–9), reaching position 8 or 9 with dy > 0 triggers it, while dy ==
     * 0 layout passes and upward scrolls do not.
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();

        int totalItemCount = mLinearLayoutManager.getItemCount();
        if (!isLoadingMore) {
            if ((lastVisibleItem >= totalItemCount - 2) && dy > 0) {
                isLoadingMore = true;
                pageNo++;
                loadPage();
            }
        }
    }

    private void loadPage() {
        showData();
    }


    /**
     * Appends a batch. Any batch smaller than pageSize (10) marks the end, including an empty one,
     * which appends nothing but still sets canLoadMore to false.
     */
    public void loadMore(List<String> list) {
        if (mRecyclerView == null || mAdapter == null || list == null) {
            return;
        }
        if (list.size() < pageSize) {
            canLoadMore = false;
        }
        if (list.size() > 0) {
            mAdapter.addAll(list);
        }
    }

    /**
     * The first call creates the adapter with the adapter_my_bank layout and BankHolder and
     * attaches it. Later calls swap the data into the existing adapter.
     */
    public void setAdapter(List<BankCardInfoBean> list) {
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<BankCardInfoBean>(list, R.layout.adapter_my_bank, BankHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // When the adapter's first item is null and the new list is empty, it returns without
            // touching the adapter.
            if (mAdapter.getItem(0) == null && list.size() == 0) {
                return;
            }
            mAdapter.setmDatas(list);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging to the first page before reloading.
        pageNo = 1;
        showData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 100 whose "data" extra equals "解除绑定" leads to
        // deletion. Any other result is ignored here.
        if (requestCode==100&&resultCode == RESULT_OK&&data.getStringExtra("data").equals("解除绑定")){
            delete_margin_card();
        }
    }

    private void delete_margin_card() {
        // The card id comes from the sticky IdEvent on RxBus, not from the Intent.
        PublishBean.IdEvent mBena = RxBus.getDefault().getStickyEvent(PublishBean.IdEvent.class);
        ZenbeNixApi.delete_margin_card(mBena.id, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean mBean) {
                // After a deletion succeeds, the list reloads from the server. On failure nothing
                // happens and the list keeps its current cards.
                onRefresh();
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes so that CloseEvents posted after destruction no longer call onRefresh on
        // this activity.
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
    }
}
