/*
 * Shows the member's usable coupons (t=1) and lets a pasted code be redeemed, then hands the
 * chosen coupon back to the caller. onCreate reads the payment extras, prepares views, loads the
 * coupon list and separately asks for expired coupons only to decide whether to show an "已过期"
 * toolbar link to CouponDueActivity. A successful redemption posts a ScoreBean on RxBus and
 * reloads the list. Selection ends the screen through itemOnClick, which returns the amount and id
 * as result code 6; the checkbox returns amount 0 and id -1 to mean no coupon.
 */
package com.ixtevan.shao.view.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.PublishBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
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
* 优惠劵
* */
public class CouponActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TextWatcher {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_coupon_conversion_employ)
    LinearLayout mConversionLayout;
    @BindView(R.id.ll_coupon_conversion_no_employ)
    LinearLayout mConversionNotLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.text_member_coupon_conversion)
    TextView textConversion;
    @BindView(R.id.edit_member_coupon_number)
    CustomEditText editNumber;

    private BaseRecyclerAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Only pageNo is touched here, and only by onRefresh; showData sends no paging keys, so each
     * load returns the whole list.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean canLoadMore = true;
    private boolean isLoadingMore;
    /**
     * Created in initView and reused by showData and post_member_redpack, so those keys stay in
     * the map between requests.
     */
    private HashMap<String, String> mParams;
    /**
     * Taken from the pay_start extra; any non-zero value makes initView hide the redemption row
     * and show the other row instead.
     */
    public int payStart;
    public double payAmount;
    /**
     * Taken from the coupon_id extra and reset to 0 when the checkbox is tapped.
     */
    public int mCouponId;

    @Override
    public int getViewId() {
        return R.layout.activity_mumber_coupon;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to 0, so an intent without pay_start keeps the redemption row
        // visible.
        payStart = getIntent().getIntExtra("pay_start", 0);
        payAmount = getIntent().getDoubleExtra("pay_amount", 0);
        mCouponId = getIntent().getIntExtra("coupon_id", 0);
        setTitle("优惠劵");
        // initView must run first because showData writes into mParams, which initView creates.
        initView();
        showData();
        get_member_redpack();
    }

    /**
     * Returns the pick to the caller and closes; for example, the checkbox path sends
     * coupon_amount 0 and coupon_id -1.
     */
    public void itemOnClick(int amount, int id) {
        Intent intent = new Intent();
        intent.putExtra("coupon_amount", amount);
        intent.putExtra("coupon_id", id);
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

    //获取已过期数据
    private void get_member_redpack() {
        // A local map shadows the field, so the t=2 written here never replaces the t=1 that
        // showData keeps in the shared map.
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("t", "2");
        ZenbeNixApi.get_member_redpack(mParams
                , new DefaultObserver<RedpackBean>() {
                    @Override
                    public void onSuccess(RedpackBean mBean) {
                        // With no expired coupons the right title is cleared with empty text and
                        // no listener; otherwise it opens CouponDueActivity.
                        if (mBean.getData().size() == 0) {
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
                    public void onFail() {

                    }
                });
    }

    //获取优惠劵
    private void showData() {
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("t", "1");
        ZenbeNixApi.get_member_redpack(mParams
                , new DefaultObserver<RedpackBean>() {
                    @Override
                    public void onSuccess(RedpackBean mBean) {
                        // Both flags are cleared on success and on failure so the spinner never
                        // stays on after a request.
                        onRefreshComplete();
                        onLoadMoreComplete();
                        setAdapter(mBean.getData());
                    }

                    @Override
                    public void onFail() {
                        onRefreshComplete();
                        onLoadMoreComplete();
                    }
                });
    }

    //兑换号码
    private void post_member_redpack(String mNumber) {
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("code", mNumber);
        ZenbeNixApi.post_member_redpack(mParams
                , new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean mBean) {
                        // Notifies RxBus subscribers before the toast, then reloads so the new
                        // coupon appears in the list.
                        RxBus.getDefault().post(new PublishBean.ScoreBean());
                        ToastUtils.showToast("兑换成功");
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

    public void loadMore(List<?> list) {
        if (mRecyclerView == null || mAdapter == null || list == null) {
            return;
        }
        // A page shorter than pageSize is treated as the last one, e.g. 7 items with pageSize 10
        // stops further loading.
        if (list.size() < pageSize) {
            canLoadMore = false;
        }
        if (list.size() > 0) {
            mAdapter.addAll(list);
        }
    }

    /**
     * Creates the adapter on the first result; afterwards it swaps the data in place.
     */
    public void setAdapter(List<RedpackBean.DataBean> list) {
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter(list, R.layout.adapter_mumber_coupon, CouponHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // When the adapter has no item at position 0 and the new list is empty, the adapter is
            // left as it is.
            if (mAdapter.getItem(0) == null && list.size() == 0) {
                return;
            } else {
                mAdapter.setmDatas(list);
            }
        }
    }


    @Override
    public void onRefresh() {
        // Resets the page counter, but canLoadMore is left as it was.
        pageNo = 1;
        showData();
    }

    @OnClick({R.id.text_member_coupon_conversion, R.id.checkbox_member_coupon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_member_coupon_conversion:
                // The text is trimmed, so input made only of spaces counts as empty and shows the
                // prompt.
                String mNumber = editNumber.getText().toString().trim();
                if (TextUtils.isEmpty(mNumber)) {
                    ToastUtils.showToast("请输入兑换码");
                } else {
                    post_member_redpack(mNumber);
                }
                break;
            case R.id.checkbox_member_coupon:
                // Clears the stored selection before returning the no-coupon result.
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
        // Switches the redeem label between two colours, one for an empty field and one for any
        // input.
        if (s.length() == 0) {
            textConversion.setTextColor(ContextCompat.getColor(CouponActivity.this, R.color.hui4));
        } else {
            textConversion.setTextColor(ContextCompat.getColor(CouponActivity.this, R.color.hui1));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
