/*
 * Lists the member's expired coupons (t=2) page by page, with pull-to-refresh and scroll-triggered
 * loading of further pages. showData is the single loader: page 1 replaces the adapter data and
 * later pages are appended, while pageNo, canLoadMore and isLoadingMore coordinate when the next
 * request may start. A redemption code can also be posted from here, after which the list is
 * reloaded from page 1.
 */
package com.ixtevan.shao.view.activity.member;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.shao.view.holder.member.CouponHolder;
import com.ixtevan.shao.widget.CustomEditText;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.RedpackBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

/*
* 优惠劵已过期
* */
public class CouponDueActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.text_member_coupon_conversion)
    TextView textConversion;
    @BindView(R.id.edit_member_coupon_number)
    CustomEditText editNumber;

    private BaseRecyclerAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Set false by loadMore once a short page arrives, and back to true only by onRefresh; while
     * false the scroll listener ignores scrolling.
     */
    private boolean canLoadMore = true;
    /**
     * Set true when a page request starts and cleared by both callbacks, so fast scrolling does
     * not fire the same request twice.
     */
    private boolean isLoadingMore;
    private HashMap<String, String> mParams;

    @Override
    public int getViewId() {
        return R.layout.activity_mumber_coupon_due;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("已过期");
        initView();
        showData();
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
                    CouponDueActivity.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });

        mParams = new HashMap<>();
    }

    //获取已过期数据
    private void showData() {
        // All four keys are rewritten on each call because post_member_redpack stores t=1 in the
        // same map; this restores t=2 and the current page.
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("t", "2");
        mParams.put("pagenum", pageNo + "");
        mParams.put("pagesize", pageSize + "");
        ZenbeNixApi.get_member_redpack(mParams
                , new DefaultObserver<RedpackBean>() {
                    @Override
                    public void onSuccess(RedpackBean mBean) {
                        onRefreshComplete();
                        onLoadMoreComplete();
                        // pageNo 1 means a first load or a refresh, so the list is replaced; any
                        // higher page is appended.
                        if (pageNo == 1) {
                            setAdapter(mBean.getData());
                        } else {
                            loadMore(mBean.getData());
                        }
                    }

                    @Override
                    public void onFail() {
                        onRefreshComplete();
                        onLoadMoreComplete();
                        // Rolls back the increment from onScrolled so the next scroll asks for the
                        // same page again; page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                });
    }

    //兑换号码
    private void post_member_redpack() {
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("t", "1");
        mParams.put("code", editNumber.getText().toString().trim());
        ZenbeNixApi.post_member_redpack(mParams
                , new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean mBean) {
                        ToastUtils.showToast("兑换成功");
                        // Goes back to page 1 so showData replaces the list instead of appending.
                        pageNo = 1;
                        showData();
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    public void onRefreshComplete() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        // Loads when the last visible row is one of the final two, e.g. 10 rows gives index 9, and
        // index 8 or 9 triggers; dy > 0 limits this to downward scrolls, and pageNo then goes from
        // 1 to 2.
        if (!isLoadingMore && (lastVisibleItem >= totalItemCount - 2)) {
            if (dy > 0) {
                isLoadingMore = true;
                pageNo++;
                showData();
            }
        }
    }


    /**
     * Does nothing until setAdapter has created the adapter; an empty page only stops further
     * loading.
     */
    public void loadMore(List<?> list) {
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

    public void setAdapter(List<RedpackBean.DataBean> list) {
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter(list, R.layout.adapter_mumber_coupon_due, CouponHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // When the adapter has no item at position 0 and the new list is empty, the adapter is
            // left unchanged.
            if (mAdapter.getItem(0) == null && list.size() == 0) {
                return;
            } else {
                mAdapter.setmDatas(list);
            }
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        // Re-enables scroll loading, because a refresh starts the paging again from the first
        // page.
        canLoadMore = true;
        showData();
    }

    @OnClick(R.id.text_member_coupon_conversion)
    public void onClick() {
        post_member_redpack();
    }
}
