/*
 * Shows the signed-in member's coupon list as pages of 10 in a RecyclerView, fetched with t=2, and
 * lets the member redeem a typed code with t=1. Pull-to-refresh and redeeming both reload from
 * page 1, and scrolling near the end requests the next page. A successful response replaces the
 * list when pageNo is 1 and appends to it otherwise. Both requests write into the same mParams
 * map, and initView must run before showData because it creates that map and the layout manager.
 */
package com.ixtevan.zenbenix.view.activity.member;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.holder.member.CouponHolder;
import com.ixtevan.zenbenix.widget.CustomEditText;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.zenbenix.RedpackBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

public class CouponDueActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Stays true while a scroll-triggered page request is pending, which blocks further page
     * requests. A response, successful or failed, clears it.
     */
    private boolean isLoadingMore;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.edit_member_coupon_number)
    CustomEditText editNumber;
    @BindView(R.id.text_member_coupon_conversion)
    TextView textConversion;

    /**
     * Created on the first successful page-1 response, so loadMore does nothing until then.
     */
    private BaseRecyclerAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Reused by every request; each call overwrites only the keys it puts.
     */
    private HashMap<String, String> mParams;
    /**
     * One-based page index sent as pagenum. A scroll request raises it first, and a failed request
     * lowers it again.
     */
    private int pageNo = 1;
    /**
     * Sent as pagesize and compared with each appended page's length to detect the last page.
     */
    private int pageSize = 10;
    /**
     * Cleared once a page returns fewer than pageSize items. After that the scroll listener no
     * longer requests pages until the list is reloaded from page 1.
     */
    private boolean canLoadMore = true;//是否还有加载更多


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("已过期");
        initView();
        showData();
    }

    @Override
    public int getViewId() {
        return R.layout.activity_mumber_coupon_due;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    public void initView(){
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The scroll listener forwards events only while more pages may exist, so paging
                // stops once canLoadMore is false.
                if (canLoadMore){
                    CouponDueActivity.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        mParams = new HashMap<>();
    }

    private void showData() {
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("t","2");
        mParams.put("pagenum", pageNo + "");
        mParams.put("pagesize", pageSize + "");
        ZenbeNixApi.get_member_redpack(mParams, new DefaultObserver<RedpackBean>() {
            @Override
            public void onSuccess(RedpackBean mRedpackBeanList) {
                // Both completion calls run for every response, so a single handler clears the
                // refresh spinner and the paging flag.
                onRefreshComplete();
                onLoadMoreComplete();
                if (pageNo == 1) {
                    setAdapter(mRedpackBeanList.getData());
                } else {
                    loadMore(mRedpackBeanList.getData());
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                onRefreshComplete();
                onLoadMoreComplete();
                // Undoes the increment from onScrolled, so the next scroll asks for the same page
                // again. For example, page 3 failing sets pageNo back to 2, and the next scroll
                // requests 3.
                if (pageNo > 1) {
                    pageNo--;
                }
                ToastUtils.showToast(errorMsg);
            }
        });
    }
    /**
     * 兑换红包
     */
    private void post_member_redpack() {
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("t","1");
        // The code is trimmed, so surrounding spaces typed into the field are not sent.
        mParams.put("code", editNumber.getText().toString().trim());
        ZenbeNixApi.post_member_redpack(mParams, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBaseBean) {
                ToastUtils.showToast("兑换成功");
                // Reloads from page 1 so the list shows the result of the redemption.
                onRefresh();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * 刷新完成，结束刷新状态
     */
    public void onRefreshComplete() {
        // Only touches the spinner when it is showing, and does nothing if the view was never
        // bound.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);

        }
    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }


    /**
     * 添加加载更多
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        //lastVisibleItem >= totalItemCount - 2 表示剩下2个item自动加载
        // dy>0 表示向下滑动
        if (!isLoadingMore && lastVisibleItem >= totalItemCount - 2 && dy > 0) {
            isLoadingMore = true;

            pageNo++;
            showData();

        }
    }

    public void loadMore(List <?> mDatas) {
        // Skips the response if the first page has not created the adapter yet, or if the response
        // has no data.
        if (mRecyclerView == null || mAdapter == null || mDatas == null) {
            return;
        }
        // A short page ends paging. With 7 items, 7 < 10 clears canLoadMore. A full page of 10
        // keeps it, and an empty page that follows then clears it.
        if (mDatas.size() < pageSize) {
            canLoadMore = false;
        }
        // Checked after the canLoadMore update so an empty page still stops paging.
        if (mDatas.size() <= 0) {
            return;
        }
        mAdapter.addAll(mDatas);

    }

    public void setAdapter(List<RedpackBean.DataBean> mDatas) {
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<>(mDatas, R.layout.adapter_mumber_coupon_due, CouponHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // Leaves the adapter untouched when its first item is null and the new page is empty.
            if (mAdapter.getItem(0) == null && mDatas.size() == 0) {
                return;
            }
            mAdapter.setmDatas(mDatas);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging so the request fetches page 1 and the scroll listener may load more again.
        pageNo = 1;
        canLoadMore = true;
        showData();
    }

    /**
     * Tapping the conversion text submits the code in editNumber.
     */
    @OnClick(R.id.text_member_coupon_conversion)
    public void onClick() {
        post_member_redpack();
    }
}
