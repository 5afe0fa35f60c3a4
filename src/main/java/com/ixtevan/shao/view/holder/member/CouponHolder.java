/*
 * Shows one coupon record in a holder's view: its amount, name, minimum contract amount and
 * validity period. setData fills these texts, then calls showTextColorView, which acts only when
 * the holder's context is a CouponActivity whose payStart is nonzero. In that case it compares the
 * activity's payAmount with the coupon's use_amount. It then either greys the coupon out and
 * removes its click handling, or colours it and attaches a listener that reports the amount and id
 * back through itemOnClick. It also swaps the background when the coupon's id equals the
 * activity's mCouponId.
 */
package com.ixtevan.shao.view.holder.member;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.view.activity.member.CouponActivity;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.model.clouderwoek.RedpackBean;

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
    public void setData(RedpackBean.DataBean mData) {
        super.setData(mData);

        textMoney.setText(mData.getAmount() +"");
        tvScope.setText("合同金额≥ " + mData.getUse_amount() + " 即可使用");
        textHint.setText(mData.getName());

        // An end_at of 0 marks a coupon with no expiry. Otherwise the start and end timestamps are
        // formatted as yyyy.MM.dd and joined with a dash.
        if (mData.getEnd_at() == 0) {
            tvExplain.setText("永久有效");
        } else {
          tvExplain.setText(DateUtil.getDateToString("yyyy.MM.dd", mData.getStart_at()) + " - " + DateUtil.getDateToString("yyyy.MM.dd", mData.getEnd_at()));
        }
        // This must run after the texts above are set, because the unusable branch overwrites the
        // texts of tvScope and tvExplain.
        showTextColorView();
    }

    private void showTextColorView() {
        // Outside CouponActivity, or when payStart is 0, the colours, click listener and
        // background are left as they already were.
        if (!(mContext instanceof CouponActivity)) return;
        if (((CouponActivity) mContext).payStart == 0) return;

        // The coupon is usable only when payAmount is at least use_amount. With use_amount 100, a
        // payAmount of 99 disables it and 100 enables it.
        if (((CouponActivity) mContext).payAmount < mData.getUse_amount()) {

            textMoney.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_due_bg));
            textMoneyUnit.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_due_bg));
            textHint.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_due_bg));
            textHintIntroduce.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_due_bg));
            tvScope.setTextColor(ContextCompat.getColor(mContext, R.color.lan));
            tvExplain.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_due_bg));
            tvScope.setText("不可用原因");
            tvExplain.setText("合同金额≥ " + mData.getUse_amount() + " 即可使用");

            // Clearing the listener makes the view ignore taps, so an unusable coupon never
            // reaches itemOnClick.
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
        // Only the coupon whose id equals the activity's mCouponId gets the alternate background;
        // every other coupon gets the default one.
        if (((CouponActivity) mContext).mCouponId == mData.getId()) {
            mCouponAddLayout.setBackgroundResource(R.drawable.member_icon_coupons_2);
        } else {
            mCouponAddLayout.setBackgroundResource(R.drawable.member_icon_coupons);
        }
    }

    /**
     * The listener reads mData when the tap happens, so it reports whichever coupon was last bound
     * to this holder.
     */
    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ((CouponActivity) mContext).itemOnClick(mData.getAmount(),mData.getId());
        }
    }
}
