/*
 * Shows a paged list of evaluation entries for the job id passed in the intent, fetched with the
 * session token through ZenbeNixApi.get_contract_finish. A page-1 result replaces the adapter data
 * through setAdapter, and later pages are appended through loadMore. The scroll listener,
 * pull-to-refresh, the RxBus WinEvent subscription and the network callbacks all share pageNo,
 * isLoadingMore and canLoadMore. Scrolling near the end increments pageNo and fetches. Refresh and
 * the event reset pageNo to 1. The subscription is released in onDestroy.
 */
package com.ixtevan.shao.view.activity.task;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.shao.view.holder.main.EvaluateListHolder;
import com.ixtevan.tt.retrofit.model.clouderwoek.EvaluateListBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class EvaludateListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private BaseRecyclerAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Set when a scroll-triggered page request starts and cleared by onLoadMoreComplete, so
     * further scrolling cannot start a second page request while one is pending.
     */
    private boolean isLoadingMore;
    private String job_id;
    public String mFType;
    private Subscription rxSubscription;
    /**
     * pageNo is 1-based: 1 means replace the list and anything higher means append. pageSize is
     * both the request size and the threshold below which paging stops.
     */
    private int pageNo = 1,pageSize=10;
    private boolean canLoadMore=true;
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
        setTitle("评价");
        initView();
        showData();
        initRxBus();
    }

    /**
     * 监听 评论项目
     */
    private void initRxBus() {
        // Each WinEvent, delivered on the main thread because the handler touches the adapter,
        // reloads the list from page 1.
        rxSubscription = RxBus.getDefault().toObservableSticky(RxBusBean.WinEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RxBusBean.WinEvent>() {
                    @Override
                    public void call(RxBusBean.WinEvent mEvent) {
                        pageNo=1;
                        showData();
                    }
                });
    }


    private void initView() {
        // job_id is sent with every request from showData, so it must be read before the first
        // showData call in onCreate.
        job_id=getIntent().getStringExtra("job_id");
        mFType=getIntent().getStringExtra("mFType");
        mRecyclerView.setBackgroundResource(R.color.hui6);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canLoadMore turns false after a short page, and pull-to-refresh sets it back. Until
                // then, scrolling never asks for another page.
                if (canLoadMore)
                    EvaludateListActivity.this.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void showData() {
        String tokne = SharedPreferencesUtil.instance().getSession_token();
        // The callback reads pageNo when the response arrives, not when the request is made, so it
        // relies on pageNo not changing in between.
        ZenbeNixApi.get_contract_finish(tokne,job_id,pageNo,pageSize,  new DefaultObserver<EvaluateListBean>(){
            @Override
            public void onFail() {
                // On failure of a scroll-triggered page, pageNo is rolled back so the next scroll
                // retries the same page; for example, a failed page 3 goes back to 2 and the next
                // scroll asks for 3 again.
                onRefreshComplete();
                if (isLoadingMore) {
                    pageNo--;
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onSuccess(EvaluateListBean mBean) {
                // 隐藏动画
                onRefreshComplete();
                // isLoadingMore is cleared for every successful response, including page 1, which
                // re-enables scroll paging.
                onLoadMoreComplete();
                if (pageNo==1){
                    setAdapter(mBean.getContracts());
                }else {
                    loadMore(mBean.getContracts());
                }
            }
        });
    }

    /**
     * RecyclerView 滚动 加载更多
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With 10 items (positions 0–9, count 10), the request fires once position 8 or later is
        // visible, because 8 >= 10 - 2, and only while dy > 0.
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        //lastVisibleItem >= totalItemCount - 2 表示剩下2个item时自动加载
        // dy>0 表示向下滑动
        if (!isLoadingMore && (lastVisibleItem >= totalItemCount - 2) && dy > 0) {
            isLoadingMore = true;
            pageNo++;
            loadPage();
        }
    }
    private void loadPage() {
        showData();
    }

    public void onRefreshComplete() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }
    /**
     * 加载更多
     * @param list 数据列表
     */
    public void loadMore(List<?> list) {
        if (mRecyclerView != null && mAdapter != null && list != null) {
            // A short page ends paging; for example, 7 items < 10 sets canLoadMore false. An empty
            // page also sets it false but adds nothing.
            if (list.size()<pageSize)
                canLoadMore=false;
            if (list.size()>0)
                mAdapter.addAll(list);
        }
    }
    /**
     * 设置 或者刷新 Adapter
     */
    public void setAdapter(List<EvaluateListBean.ContractsBean> list) {
        if (mRecyclerView != null && list != null) {
            // The first successful load creates the adapter bound to EvaluateListHolder; later
            // page-1 loads reuse it and replace its data.
            if (mAdapter == null) {
                mAdapter = new BaseRecyclerAdapter<>(list, R.layout.adapter_evaludete, EvaluateListHolder.class);
                mRecyclerView.setAdapter(mAdapter);
            } else if (mAdapter.getItem(0) != null || list.size() != 0) {
                mAdapter.setmDatas(list);
            }
        }
    }


    @Override
    public void onRefresh() {
        pageNo=1;
        // Refresh re-enables paging that a short page had switched off.
        canLoadMore=true;
        showData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rxSubscription != null) {
            //防止RxJava内存泄漏
            rxSubscription.unsubscribe();
        }
    }
}
