/*
 * Shows the details of one fund record passed in as the Serializable extra "RecordsBean". Helper
 * methods turn the record_type and channel codes into display labels, and the channel row is
 * hidden when the channel has no label. A type of "W" is labelled as outgoing and anything else as
 * incoming. All filling happens inside one try block, so any exception stops the remaining fields
 * and is only logged.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.model.clouderwoek.MyFundBean;

//收支详情
public class FundParticularsActivity extends BaseActivity {

    @BindView(R.id.tv_money_text)
    TextView tvMoneyText;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.pay_state)
    TextView payState;
    @BindView(R.id.tv_deal_number)
    TextView tvDealNumber;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_state)
    LinearLayout llState;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_fund_particlare;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTitle("收支详情");

        try {
            Bundle extras = getIntent().getExtras();

            // If the intent has no extras, getExtras returns null and the call here throws; the
            // catch below logs it and leaves the remaining fields unset.
            MyFundBean.RecordsBean mRecordsBean = (MyFundBean.RecordsBean) extras.getSerializable("RecordsBean");
            //类型
            payType.setText(showRecordType(mRecordsBean));

            // showState gives "" for channels it does not list, which hides the whole state row;
            // for example "card" shows 银行卡, while an unlisted channel hides the row.
            if (TextUtils.isEmpty(showState(mRecordsBean))) {
                llState.setVisibility(View.GONE);
            } else {
                //状态
                payState.setText(showState(mRecordsBean));
            }


            //交易单号
            tvDealNumber.setText(mRecordsBean != null ? mRecordsBean.getTrade_no() : null);
            //账户余额
            tvBalance.setText("" + (mRecordsBean != null ? mRecordsBean.getMargin() : 0));

            //备注
            tvRemark.setText("在线支付");

            // Only the exact type "W" is shown as outgoing; any other type, or a missing record,
            // is shown as incoming.
            if (mRecordsBean != null && mRecordsBean.getType().equals("W")) {
                //   出账
                tvMoneyText.setText("出账金额");

            } else {
                tvMoneyText.setText("入账金额");

            }
            tvMoney.setText("¥" + (mRecordsBean != null ? mRecordsBean.getAmount() : 0));
            // A missing record passes 0 as the time, which DateUtil then formats.
            payTime.setText(DateUtil.getDateToString("yyyy.MM.dd HH:mm:ss", mRecordsBean != null ? mRecordsBean.getCreate_at() : 0));


        } catch (Exception e) {
            Log.i("FundParticularsActivity", e.getMessage());
        }
    }

    /**
     * Maps the payment channel code to a label and returns "" for any code not listed. A null
     * channel makes the string switch throw, and initView's catch handles it.
     */
    private String showState(MyFundBean.RecordsBean mRecordsBean) {
        String str = "";
        switch (mRecordsBean.getChannel()) {
            case "alipay":
                str = "支付宝";
                break;
            case "weixin":
                str = "微信";
                break;
            case "unionpay":
                str = "银联";
                break;
            case "card":
                str = "银行卡";
                break;
            case "balance":
                str = "账户余额";
                break;

        }

        return str;
    }

    //收支详情上方显示什么
    private String showRecordType(MyFundBean.RecordsBean mRecordsBean) {

        String str = "";
        switch (mRecordsBean.getRecord_type()) {
            case "freeze":
                str = "托管合同款";

                break;
            case "pay":
                str = "付款给开发者";

                break;
            case "refund":
                str = "退款";

                break;
            case "income":
                str = "收入";

                break;
            case "deposit":  //充值
                str = "充值";
                break;
            case "withdraw":  //提现
                str = "提现";
                break;
            case "bonus":   //奖金
                str = "奖金";
                break;
            default:
                str = "服务费";
                break;


        }

        return str;

    }

}
