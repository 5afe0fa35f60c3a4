/*
 * Shows a paged list of finished contracts for the job id passed in the intent, ten per request.
 * showData fetches page pageNo and replaces the list when it is page 1, otherwise it appends.
 * Pull-to-refresh and a WinEvent from the evaluation screen reset to page 1, while scrolling near
 * the end increments pageNo and loads the next page. isLoadingMore blocks overlapping page loads,
 * canLoadMore stops scroll paging after a short page, and the RxBus subscription is disposed in
 * onDestroy.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.holder.main.EvaluateListHolder;
import com.ixtevan.tt.retrofit.model.zenbenix.EvaluateListBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class EvaludateListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * pageNo starts at 1; both go out with each request, and pageSize 10 also detects the last page.
     */
    private int pageNo = 1, pageSize = 10;
    /**
     * 是否可以分页
     */
    private boolean canLoadMore = true;
    /**
     * True while a scroll-triggered page request is in flight; cleared on success, and on failure
     * together with rolling pageNo back.
     */
    private boolean isLoadingMore;
    private LinearLayoutManager mLinearLayoutManager;
    private BaseRecyclerAdapter mAdapter;
    public String mFType;
    private Disposable rxSubscription;
    /**
     * Sent with every request to choose which job's contracts are listed.
     */
    private String job_id;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("评价");
        initView();
        showData();
        // Subscribes after the first load has started; each WinEvent then reloads page 1.
        initRxBus();
    }

    private void initRxBus() {
        rxSubscription = RxBus.getDefault().toObservableSticky(RxBusBean.WinEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusBean.WinEvent>() {
                    @Override
                    public void accept(RxBusBean.WinEvent s) throws Exception {
                        // Page 1 makes showData replace the list rather than append to it.
                        pageNo = 1;
                        showData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                    }
                });
    }

    private void initView() {
        job_id = getIntent().getStringExtra("job_id");
        mFType = getIntent().getStringExtra("mFType");
        mRecyclerView.setBackgroundResource(R.color.hui6);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once canLoadMore is false, scrolling never loads again until pull-to-refresh
                // sets it back to true.
                if (canLoadMore)
                    EvaludateListActivity.this.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 显示数据
     */
    private void showData() {
        String session_token = SharedPreferencesUtil.instance()
                .getSession_token();
        // pageNo is sent as the page, and decides whether the result replaces the list or is
        // appended to it.
        ZenbeNixApi.get_contract_finish(session_token, job_id, pageNo, pageSize, new DefaultObserver<EvaluateListBean>() {
            @Override
            public void onSuccess(EvaluateListBean bean) {

                // Clears both the refresh spinner and the loading flag whichever kind of request
                // this was.
                onRefreshComplete();
                onLoadMoreComplete();
                if (pageNo == 1) {
                    setAdapter(bean.getContracts());
                } else {
                    loadMore(bean.getContracts());
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                onRefreshComplete();
                if (isLoadingMore) {
                    // Undoes the increment from onScrolled so the next scroll asks for the same
                    // page again, e.g. a failed page 3 leaves pageNo at 2.
                    pageNo--;
                    onLoadMoreComplete();
                }
            }
        });


    }


    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        // 向下滑动到倒数第二项时加载下一页
        if (!isLoadingMore && (lastVisibleItem >= totalItemCount - 2) && dy > 0) {
            isLoadingMore = true;
            pageNo++;
            loadPage();
        }
    }

    private void loadPage() {
        //加载分页数据
        showData();
    }

    /**
     * 刷新结束
     */
    public void onRefreshComplete() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 加载更多结束
     */
    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

    /**
     * 加载更多
     */
    public void loadMore(List<?> dataList) {
        // Nothing is appended before the first page has created the adapter.
        if (null == mRecyclerView || mAdapter == null || dataList == null) {
            return;
        }
        // A page shorter than pageSize is taken as the last one, e.g. 7 of 10 items; an empty page
        // also ends paging and then adds nothing.
        if (dataList.size() < pageSize) {
            canLoadMore = false;
        }
        if (dataList.size() <= 0) return;
        mAdapter.addAll(dataList);
    }

    /**
     * 展示适配器
     *
     * @param moodList @Nullable
     */
    public void setAdapter(List<EvaluateListBean.ContractsBean> moodList) {
        if (null == mRecyclerView || moodList == null) {
            return;
        }

        // The first non-null page creates the adapter, and later first pages swap its data.
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<>(moodList, R.layout.adapter_evaludete, EvaluateListHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // When the adapter's first item is null and the new list is empty, the current data is
            // kept.
            if (mAdapter.getItem(0) == null && moodList.size() == 0) {
                return;
            }

            mAdapter.setmDatas(moodList);
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        // Re-enables the scroll paging that a short page turned off.
        canLoadMore = true;
        showData();

    }

    @Override
    public int getViewId() {
        return R.layout.activity_fund_details;
    }

    /**
     * 当activity销毁的时候。我们要解绑RxBus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops WinEvents from calling showData after the activity is gone.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }
}
