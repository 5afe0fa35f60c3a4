/*
 * Binds a coupon (RedpackBean.DataBean) to a list row: it shows the amount, the minimum contract
 * amount, the type name and the validity period. When the holder lives in a CouponActivity whose
 * payStart is non-zero, it compares the activity's payAmount with the coupon's use_amount. A
 * coupon that is too large is greyed out with its reason and made unclickable. Any other coupon
 * gets a click listener that reports its amount and id to the activity. The coupon whose id equals
 * the activity's mCouponId gets the selected background.
 */
package com.ixtevan.zenbenix.view.holder.member;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.view.activity.member.CouponActivity;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.model.zenbenix.RedpackBean;

public class CouponHolder extends BaseHolder<RedpackBean.DataBean> {
    @BindView(R.id.text_coupon_money)
    TextView textMoney;
    @BindView(R.id.text_coupon_hint)
    TextView textHint;
    @BindView(R.id.text_coupon_hint_introduce)
    TextView textHintIntroduce;
    @BindView(R.id.tv_coupon_scope)
    TextView tvScope;
    @BindView(R.id.tv_coupon_explain)
    TextView tvExplain;
    @BindView(R.id.text_coupon_money_unit)
    TextView textMoneyUnit;
    @BindView(R.id.member_coupon_add_layout)
    RelativeLayout mCouponAddLayout;

    public CouponHolder(View view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void setData(RedpackBean.DataBean data) {
        super.setData(data);
        // Concatenating with "" turns the amount into text before setText.
        textMoney.setText(data.getAmount() + "");

        tvScope.setText("合同金额≥ " + data.getUse_amount() + " 即可使用");
        //优惠券类型名称
        textHint.setText(data.getName());
        // An end_at of 0 marks a coupon with no expiry, so no date range is formatted.
        if (data.getEnd_at() == 0) {
            tvExplain.setText("永久有效");
        } else {
            // end_at is multiplied by 1000L, so the product is computed as a long before it is
            // formatted as yyyy.MM.dd.
            tvExplain.setText(DateUtil.getDateToString("yyyy.MM.dd", data.getStart_at()) + " - " + DateUtil.getDateToString("yyyy.MM.dd", data.getEnd_at() * 1000L));
        }
        // This must run after the texts above, because the unusable branch overwrites tvScope and
        // tvExplain.
        showTextColorView();
    }

    /**
     * 显示选中优惠券
     */
    private void showTextColorView() {
        // Outside a CouponActivity, or when payStart is 0, no colors change and no click listener
        // is set here.
        if (mContext instanceof CouponActivity) {
            if (((CouponActivity) mContext).payStart == 0) {
                return;
            }
            // Example: with payAmount 500 and use_amount 1000 the coupon is unusable, while
            // payAmount 1000 makes it usable, since only a strictly smaller amount disables it.
            if (((CouponActivity) mContext).payAmount < mData.getUse_amount()) {
                textMoney.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_due_bg));
                textMoneyUnit.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_due_bg));
                textHint.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_due_bg));
                textHintIntroduce.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_due_bg));
                tvScope.setTextColor(ContextCompat.getColor(mContext, R.color.lan));
                tvExplain.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_due_bg));
                tvScope.setText("不可用原因");
                tvExplain.setText("合同金额≥ " + mData.getUse_amount() + " 即可使用");
                // Removing the listener blocks taps on unusable coupons, including any listener
                // set by an earlier bind of this holder.
                mView.setOnClickListener(null);
            } else {
                textMoney.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                textMoneyUnit.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                textHint.setTextColor(ContextCompat.getColor(mContext, R.color.hui2));
                textHintIntroduce.setTextColor(ContextCompat.getColor(mContext, R.color.hui4));
                tvScope.setTextColor(ContextCompat.getColor(mContext, R.color.hui4));
                tvExplain.setTextColor(ContextCompat.getColor(mContext, R.color.hui4));
                mView.setOnClickListener(new OnViewListener());
            }
            // This runs for both usable and unusable coupons, so a selected id always gets the
            // member_icon_coupons_2 background.
            if (((CouponActivity) mContext).mCouponId == mData.getId()) {
                mCouponAddLayout.setBackgroundResource(R.drawable.member_icon_coupons_2);
            } else {
                mCouponAddLayout.setBackgroundResource(R.drawable.member_icon_coupons);
            }
        }
    }

    /**
     * A click passes the bound coupon's amount and id to CouponActivity.itemOnClick. It is
     * attached only when the holder's context is a CouponActivity.
     */
    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ((CouponActivity) mContext).itemOnClick(mData.getAmount(), mData.getId());
        }
    }
}
