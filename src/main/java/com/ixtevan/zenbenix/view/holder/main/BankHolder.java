/*
 * Shows one bound bank card. setData writes the bank name, the card's last four digits and a
 * per-bank background and icon. Tapping the card opens a screen titled "解除绑定" and publishes the
 * card id for it.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.BankUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.rxbus.PublishBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.base.clouderwoek.BankCardInfoBean;

public class BankHolder extends BaseHolder<BankCardInfoBean> {


    @BindView(R.id.img_bank)
    ImageView imgBank;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.bank_layout)
    RelativeLayout bankLayout;

    public BankHolder(View view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(BankCardInfoBean data) {
        super.setData(data);

        tvUserName.setText(data.getBank());//银行名称
        //银行卡
        String bankNumber = data.getCard_no();
        if (!TextUtils.isEmpty(bankNumber)){
            // Only numbers longer than four characters are shown, cut to their last four, so
            // "123456789" shows "6789".
            if (bankNumber.length()>4) {
                bankNumber = data.getCard_no().substring(bankNumber.length() - 4, bankNumber.length());
                tvBankNumber.setText(bankNumber);
            }
        }
        // BankUtil returns an array in which index 0 is the background resource and index 1 is the
        // icon resource.
        int[] icon = BankUtil.getBankBgAndIcon(data.getBank());
        //背景
        bankLayout.setBackgroundResource(icon[0]);
        //icon
        imgBank.setImageResource(icon[1]);
    }


    private class  OnViewListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {

            showDialog();
        }
    }


    private void showDialog(){
        StartActivityUtil.gotoFunctionActivity(mContext,"解除绑定");
        // startActivity only queues the launch, so this id event is posted before the new screen
        // is created. It is sent sticky on the default RxBus with the card id of the item most
        // recently bound.
        RxBus.getDefault().postSticky(new PublishBean.IdEvent(mData.getCard_id()));
    }



}
