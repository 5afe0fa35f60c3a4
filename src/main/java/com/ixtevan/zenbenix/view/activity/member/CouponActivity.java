/*
 * Loads the member's coupon list into a RecyclerView, redeems typed codes and returns a chosen
 * coupon to the caller through setResult. On start it requests type 1 for the list. A separate
 * type 2 request decides only whether the toolbar shows a link to CouponDueActivity. A successful
 * redeem posts a score event on the RxBus and reloads the list, and pull-to-refresh reloads it
 * too. The list and redeem requests share one parameter map, mParams, so initView must create it
 * before any request is made.
 */
package com.ixtevan.zenbenix.view.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.PublishBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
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

public class CouponActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TextWatcher {

    @BindView(R.id.edit_member_coupon_number)
    CustomEditText editNumber;
    @BindView(R.id.text_member_coupon_conversion)
    TextView textConversion;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_coupon_conversion_employ)
    LinearLayout mConversionLayout;
    @BindView(R.id.ll_coupon_conversion_no_employ)
    LinearLayout mConversionNotLayout;
    /**
     * This is the paging state. onRefresh puts pageNo back to 1, and loadMore clears canLoadMore
     * once a page comes back shorter than pageSize.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean isLoadingMore;
    private boolean canLoadMore = true;
    private BaseRecyclerAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * This comes from the pay_start extra. Any nonzero value hides the redeem row and shows the
     * other conversion layout in initView.
     */
    public int payStart;
    public double payAmount;
    public int mCouponId;//优惠券id
    /**
     * Created in initView and reused by showData and post_member_redpack. Keys put by one call
     * stay in the map for the next.
     */
    private HashMap<String, String> mParams;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing pay_start or coupon_id reads as 0, and a missing pay_amount as 0.0.
        payStart = getIntent().getIntExtra("pay_start", 0);
        payAmount = getIntent().getDoubleExtra("pay_amount", 0);
        mCouponId = getIntent().getIntExtra("coupon_id", 0);
        setTitle("优惠劵");
        // initView has to run before showData, because showData writes into mParams, which
        // initView creates.
        initView();
        showData();
        get_member_redpack();
    }


    /**
     * Sends the amount and id back with result code 6 and closes the screen. The caller must check
     * for code 6 to read these extras.
     */
    public void itemOnClick(int vipPrice, int mCouponId) {
        Intent intent = new Intent();
        intent.putExtra("coupon_amount", vipPrice);
        intent.putExtra("coupon_id", mCouponId);
        setResult(6, intent);
        finish();
    }

    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        editNumber.addTextChangedListener(this);
        mParams = new HashMap<>();

        if (payStart != 0) {
            mConversionLayout.setVisibility(View.GONE);
            mConversionNotLayout.setVisibility(View.VISIBLE);
        }

    }

    private void get_member_redpack() {
        HashMap<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // Type 2 results are never shown in this list. Only their count matters, for the toolbar
        // link below.
        params.put("t", "2");
        ZenbeNixApi.get_member_redpack(params, new DefaultObserver<RedpackBean>() {
            @Override
            public void onSuccess(RedpackBean redpackBean) {
                // getData must not be null here. An empty list sets an empty right title with no
                // click handler.
                if (redpackBean.getData().size() == 0) {
                    setRightTitle("", 0, null);
                } else {
                    setRightTitle("已过期", ContextCompat.getColor(CouponActivity.this, R.color.hui1), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startIntent(CouponDueActivity.class);
                        }
                    });
                }

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void showData() {
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("t", "1");
        ZenbeNixApi.get_member_redpack(mParams, new DefaultObserver<RedpackBean>() {
            @Override
            public void onSuccess(RedpackBean redpackBean) {
                // Both loading flags are reset on success and failure alike, so a failed reload
                // does not leave the refresh spinner running.
                onRefreshComplete();
                onLoadMoreComplete();
                setAdapter(redpackBean.getData());
            }

            @Override
            public void onFail(int code, String msg) {
                onRefreshComplete();
                onLoadMoreComplete();
                ToastUtils.showToast(msg);
            }
        });
    }

    private void post_member_redpack(String code) {

        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("code", code);
        ZenbeNixApi.post_member_redpack(mParams, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Posts a PublishBean.ScoreBean for any RxBus subscriber, then reloads the list so
                // the redeemed coupon appears.
                RxBus.getDefault().post(new PublishBean.ScoreBean());
                ToastUtils.showToast("兑换成功");
                showData();
            }

            @Override
            public void onFail(int code, String msg) {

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

    /**
     * Appends one page to the adapter. A page shorter than pageSize, such as 7 of 10, clears
     * canLoadMore. An empty page adds nothing, and a null list or missing adapter returns at once.
     */
    public void loadMore(List<?> datas) {
        if (mRecyclerView == null || mAdapter == null || datas == null) {
            return;
        }
        if (datas.size() < pageSize) {
            canLoadMore = false;
        }
        int size = datas.size();
        if (size <= 0) {
            return;
        } else {
            mAdapter.addAll(datas);
        }
    }

    /**
     * The first result creates the adapter with the coupon row layout and CouponHolder. Later
     * results replace its data, except when getItem(0) is null and the new list is empty; then the
     * call returns early.
     */
    public void setAdapter(List<RedpackBean.DataBean> datas) {
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter(datas, R.layout.adapter_mumber_coupon, CouponHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mAdapter.getItem(0) == null && datas.size() == 0) {
                return;
            }
            mAdapter.setmDatas(datas);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.activity_mumber_coupon;
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        showData();
    }

    @OnClick({R.id.text_member_coupon_conversion, R.id.checkbox_member_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_member_coupon_conversion:
                // Trimming makes input of only spaces count as empty, which shows the enter-code
                // toast instead of sending a request.
                String code = editNumber.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入兑换码");
                    return;
                }
                post_member_redpack(code);
                break;
            case R.id.checkbox_member_coupon:
                // Choosing no coupon clears the stored id and amount and returns amount 0 with id
                // -1 through itemOnClick.
                mCouponId = 0;
                payAmount = 0;
                itemOnClick(0, -1);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The redeem text turns grey with hui4 while the field is empty and uses hui1 once
        // anything is typed. It stays clickable either way, and onClick rejects empty input.
        if (s.length() == 0) {
            textConversion.setTextColor(ContextCompat.getColor(this, R.color.hui4));
        } else {
            textConversion.setTextColor(ContextCompat.getColor(this, R.color.hui1));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
