/*
 * Lists the user's bank cards in a pull-to-refresh RecyclerView and handles adding and unbinding
 * cards. onCreate wires the toolbar add button, sets up the list, sends the first card request and
 * subscribes to RxBus CloseEvent, which triggers a refresh. All load paths go through showData:
 * pull-to-refresh, scrolling near the end, a CloseEvent and a successful delete. showData fetches
 * the cards with the session token and hands them to setAdapter. The scroll trigger sets
 * isLoadingMore and either response clears it, and the subscription is disposed in onDestroy.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.PublishBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.holder.main.BankHolder;
import com.ixtevan.tt.retrofit.base.clouderwoek.BankCardInfoBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.zenbenix.MyBankBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class MyBankActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private HashMap<String, String> mParams;
    /**
     * Reset to 1 by onRefresh and incremented once per scroll trigger.
     */
    private int pageNo = 1;
    /**
     * Read only in loadMore: a batch shorter than 10 turns canLoadMore off.
     */
    private int pageSize = 10;
    private boolean isLoadingMore;
    /**
     * Gates the scroll listener; once loadMore sets it false, nothing in this class sets it back
     * to true.
     */
    private boolean canLoadMore = true;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Kept so onDestroy can dispose the CloseEvent subscription.
     */
    private Disposable rxSubscription;


    @Override
    public int getViewId() {
        return R.layout.activity_my_bank;
    }


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的银行卡");
        // The toolbar button opens AddBankActivity.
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
        // Events are delivered on the main thread; each CloseEvent reloads the list through
        // onRefresh with pageNo back at 1.
        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.CloseEvent.class)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusBean.CloseEvent>() {
                    @Override
                    public void accept(RxBusBean.CloseEvent event) {
                        onRefresh();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());

        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forwards scrolls only while canLoadMore holds, so the end-of-list check stops
                // after a short batch.
                if (canLoadMore) {
                    MyBankActivity.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });

        mParams = new HashMap<>();
    }

    private void showData() {
        ZenbeNixApi.get_margin_card(SharedPreferencesUtil.instance().getSession_token(),
                new DefaultObserver<MyBankBean>() {
                    @Override
                    public void onFail(int code, String msg) {
                        // Both callbacks stop the spinner and clear isLoadingMore, so a failed
                        // request still lets a later scroll trigger another load.
                        mSwipeRefreshLayout.setRefreshing(false);
                        isLoadingMore = false;
                    }

                    @Override
                    public void onSuccess(MyBankBean data) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        isLoadingMore = false;
                        // setAdapter creates the adapter on the first response and passes later
                        // lists to setmDatas.
                        setAdapter(data.getCards());
                    }
                });
    }


    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
        int itemCount = mLinearLayoutManager.getItemCount();

        // Fires only on a downward scroll with the last visible item within two of the end, e.g.
        // 10 items and last visible position 8 (8 >= 10 - 2) with dy > 0.
        if (!isLoadingMore && (lastVisibleItemPosition >= itemCount - 2) && dy > 0) {
            // Set before loading, so further scrolls do not trigger again until the response.
            isLoadingMore = true;
            pageNo++;
            loadPage();
        }
    }


    /**
     * Reissues the same showData request that refresh uses.
     */
    private void loadPage() {
        showData();
    }


    /**
     * Appends a batch to an existing adapter. The size test runs before the empty test, so an
     * empty batch (0 < 10) also turns canLoadMore off.
     */
    public void loadMore(List<String> mDatas) {
        if (mRecyclerView == null) return;
        if (mAdapter == null) return;
        if (mDatas == null) return;

        if (mDatas.size() < pageSize) {
            canLoadMore = false;
        }

        if (mDatas.size() <= 0) return;

        mAdapter.addAll(mDatas);
    }


    /**
     * Does nothing while the RecyclerView field is null; otherwise the first call builds a
     * BaseRecyclerAdapter bound to BankHolder rows.
     */
    public void setAdapter(List<BankCardInfoBean> mDatas) {
        if (mRecyclerView == null) return;

        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<BankCardInfoBean>(mDatas, R.layout.adapter_my_bank, BankHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // Skips only when the new list is empty and getItem(0) returns null; otherwise the
            // adapter gets the new list, even an empty one.
            if (mAdapter.getItem(0) == null && mDatas.size() == 0) return;
            mAdapter.setmDatas(mDatas);
        }

    }


    @Override
    public void onRefresh() {
        pageNo = 1;
        showData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 100 with RESULT_OK whose "data" extra equals the unbind
        // label deletes a card.
        if (requestCode == 100 && resultCode == RESULT_OK) {

            if (data.getStringExtra("data").equals("解除绑定")) {
                delete_margin_card();
            }
        }
    }

    private void delete_margin_card() {
        // The card id comes from the sticky PublishBean.IdEvent on RxBus, not from the result
        // intent; success reloads the list from page 1, and failure changes nothing.
        ZenbeNixApi.delete_margin_card(RxBus.getDefault().getStickyEvent(PublishBean.IdEvent.class).id,
                SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        onRefresh();
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes only a live subscription, so CloseEvents posted after destruction no longer
        // call onRefresh here.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }
}
