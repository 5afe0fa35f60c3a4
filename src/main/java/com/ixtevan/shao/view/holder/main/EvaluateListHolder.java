/*
 * Shows one contract in the evaluation list and lets the user open the evaluation screen for it.
 * The host EvaludateListActivity's mFType decides which party appears. With "c", the row shows the
 * contract's user and the client_evl flag. With anything else, it shows the client and the
 * user_evl flag. A click sends the contract id and the same mFType on to EvaluateAcitvity.
 */
package com.ixtevan.shao.view.holder.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.view.activity.task.EvaluateAcitvity;
import com.ixtevan.shao.view.activity.task.EvaludateListActivity;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.model.clouderwoek.EvaluateListBean;

public class EvaluateListHolder extends BaseHolder<EvaluateListBean.ContractsBean> {

    @BindView(R.id.img_user_header)
    ImageView imgUserHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    public EvaluateListHolder(View view) {
        super(view);

    }

    @Override
    public void initView() {
        super.initView();

        // The listener reads mData at click time, so it always uses the contract from the latest
        // setData.
        tvEvaluate.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(EvaluateListBean.ContractsBean mData) {
        super.setData(mData);

        // When mFType is null, none of the row's views are written.
        if (((EvaludateListActivity) mContext).mFType != null) {

            // The "c" side shows the user's avatar and name and checks client_evl; the other side
            // mirrors this with the client and user_evl.
            if (((EvaludateListActivity) mContext).mFType.equals("c")) {

                GlideUtils.loadImageCircle(mData.getUser().getAvatar(), imgUserHeader);
                tvUserName.setText(mData.getUser().getName());

                if (mData.isClient_evl()) {
                    // An already evaluated contract gets a disabled button, the text "已评价" and no
                    // background, since resource 0 clears it.
                    tvEvaluate.setEnabled(false);
                    tvEvaluate.setText("已评价");
                    tvEvaluate.setBackgroundResource(0);
                } else {
                    // Both states are set explicitly so that a view can never keep the enabled or
                    // disabled look from an earlier bind.
                    tvEvaluate.setEnabled(true);
                    tvEvaluate.setText("评价");
                    tvEvaluate.setBackgroundResource(R.drawable.but_discover_offline);
                }

            } else {

                GlideUtils.loadImageCircle(mData.getClient().getAvatar(), imgUserHeader);
                tvUserName.setText(mData.getClient().getName());

                if (mData.isUser_evl()) {
                    tvEvaluate.setEnabled(false);
                    tvEvaluate.setText("已评价");
                    tvEvaluate.setBackgroundResource(0);
                } else {
                    tvEvaluate.setEnabled(true);
                    tvEvaluate.setText("评价");
                    tvEvaluate.setBackgroundResource(R.drawable.but_discover_offline);
                }
            }
            tvNumber.setText(mData.getInvoice());
            tvName.setText(mData.getName());
            // The amount is shown with the suffix "元", so an amount of 300 displays as "300元".
            tvMoney.setText(mData.getAmount() + "元");
        }
    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A disabled tvEvaluate does not deliver touch clicks, so this only opens for
            // contracts not yet evaluated by the current side.
            Intent intent = new Intent(mContext, EvaluateAcitvity.class);
            intent.putExtra("contractId", mData.getId());
            intent.putExtra("mFType", ((EvaludateListActivity) mContext).mFType);
            mContext.startActivity(intent);
        }
    }
}
