/*
 * Fills one bank card row: bank name, the card number's last four digits, and a background and
 * icon picked by BankUtil from the bank name. Clicking the row opens the function screen titled
 * "解除绑定" and posts the card's id on RxBus as a sticky IdEvent.
 */
package com.ixtevan.shao.view.holder.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.BankUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.rxbus.PublishBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.base.clouderwoek.BankCardInfoBean;

/**
 * 银行卡列表项
 */
public class BankHolder extends BaseHolder<BankCardInfoBean> {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.img_bank)
    ImageView imgBank;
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
    public void setData(BankCardInfoBean mData) {
        super.setData(mData);
        // The bank name goes into the view bound as tv_user_name.
        tvUserName.setText(mData.getBank());
        String cardNo = mData.getCard_no();
        if (!TextUtils.isEmpty(cardNo)) {
            // Only numbers longer than four characters are shown, cut to the last four:
            // "6222020200001234" shows "1234". Shorter or empty numbers leave whatever text the
            // view already had.
            if (cardNo.length() > 4) {
                String mCard_no = mData.getCard_no().substring(cardNo.length() - 4, cardNo.length());
                tvBankNumber.setText(mCard_no);
            }

        }
        //背景颜色 图片 ---由银行名称匹配
        int res[] = BankUtil.getBankBgAndIcon(mData.getBank());
        // The array from BankUtil carries the background resource at index 0 and the icon at index
        // 1.
        bankLayout.setBackgroundResource(res[0]);
        imgBank.setImageResource(res[1]);
    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            showDialog();
        }

    }

    private void showDialog() {
        // The screen is started first, then the card id is posted; both use the mData of the
        // latest setData call.
        StartActivityUtil.gotoFunctionActivity(mContext, "解除绑定");
        RxBus.getDefault().postSticky(new PublishBean.IdEvent(mData.getCard_id()));
    }

}
