/*
 * Fills one row of the evaluation list from a ContractsBean and opens the evaluation screen when
 * its button is tapped. The hosting context must be EvaludateListActivity, because both setData
 * and the click handler cast mContext to it and read its mFType. In mode "c" the row shows the
 * contract's user and tracks client_evl. In any other mode it shows the client and tracks
 * user_evl.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.task.EvaluateAcitvity;
import com.ixtevan.zenbenix.view.activity.task.EvaludateListActivity;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.model.zenbenix.EvaluateListBean;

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

    public EvaluateListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        super.initView();
        tvEvaluate.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(EvaluateListBean.ContractsBean data) {
        super.setData(data);
        // A null mFType leaves the whole row unfilled, including the invoice, name and amount set
        // below.
        if (((EvaludateListActivity)mContext).mFType == null) return;
        if (((EvaludateListActivity)mContext).mFType.equals("c")){
            GlideUtils.loadImageCircle(data.getUser().getAvatar(), imgUserHeader);
            tvUserName.setText(data.getUser().getName());
            if (data.isClient_evl()){
                tvEvaluate.setEnabled(false);
                tvEvaluate.setText("已评价");
                // Resource id 0 removes the background, so an evaluated row shows plain text
                // instead of the button drawable. Because it is disabled, taps no longer reach the
                // click listener.
                tvEvaluate.setBackgroundResource(0);
            }else {
                tvEvaluate.setEnabled(true);
                tvEvaluate.setText("评价");
                tvEvaluate.setBackgroundResource(R.drawable.but_discover_offline);
            }
        }else {
            GlideUtils.loadImageCircle(data.getClient().getAvatar(), imgUserHeader);
            tvUserName.setText(data.getClient().getName());
            if (data.isUser_evl()){
                tvEvaluate.setEnabled(false);
                tvEvaluate.setText("已评价");
                tvEvaluate.setBackgroundResource(0);
            }else {
                tvEvaluate.setEnabled(true);
                tvEvaluate.setText("评价");
                tvEvaluate.setBackgroundResource(R.drawable.but_discover_offline);
            }
        }
        tvNumber.setText(data.getInvoice());
        tvName.setText(data.getName());
        // The amount is concatenated in its default text form, followed by the 元 suffix.
        tvMoney.setText(data.getAmount() + "元");
    }

    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            Intent intent = new Intent(mContext, EvaluateAcitvity.class);
            // mData is read at click time, so a recycled row opens the contract it currently
            // shows. mFType is forwarded so the evaluation screen runs in the same mode as the
            // list.
            intent.putExtra("contractId", mData.getId());
            intent.putExtra("mFType", ((EvaludateListActivity) mContext).mFType);
            mContext.startActivity(intent);
        }
    }
}
