/*
 * Shows the details of one wallet record passed in the launching intent as a Serializable extra
 * under "RecordsBean". initView casts the record and fills each label in turn. The record type and
 * payment channel go through the two lookup switches. Then it fills the trade number, the margin,
 * the amount with an outgoing or incoming heading, and the creation time. All of this runs inside
 * one try block, so the first exception stops the filling and is only logged, which leaves later
 * views as the layout set them.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.model.zenbenix.MyFundBean;

/**
 * 收支详情页面
 */
public class FundParticularsActivity extends BaseActivity {

    @BindView(R.id.tv_money_text)
    TextView tvMoneyText;//金额类型
    @BindView(R.id.tv_money)
    TextView tvMoney;//金额
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.pay_state)
    TextView payState;
    @BindView(R.id.tv_deal_number)
    TextView tvDealNumber;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.ll_state)
    LinearLayout llState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTitle("收支详情");

        try {
            MyFundBean.RecordsBean data = (MyFundBean.RecordsBean) getIntent().getExtras().getSerializable("RecordsBean");
            payType.setText(showRecordType(data));
            // An unrecognised channel maps to an empty label, and then the whole state row is
            // hidden rather than shown blank.
            if (TextUtils.isEmpty(showState(data))) {
                llState.setVisibility(View.GONE);
            } else {
                payState.setText(showState(data));
            }
            tvDealNumber.setText(data != null ? data.getTrade_no() : null);
            tvBalance.setText("" + (data != null ? data.getMargin() : 0));
            tvRemark.setText("在线支付");

            // Only type "W" is treated as outgoing; every other value, and a null record, gets the
            // incoming heading.
            if (data != null && data.getType().equals("W")) {
                tvMoneyText.setText("出账金额");
            } else {
                tvMoneyText.setText("入账金额");
            }

            tvMoney.setText("¥" + (data != null ? data.getAmount() : 0.0));
            // The stored value is multiplied by 1000 to give the milliseconds the formatter is
            // passed, so 90 becomes 90000 before formatting as yyyy.MM.dd HH:mm:ss.
            payTime.setText(DateUtil.getDateToString("yyyy.MM.dd HH:mm:ss", (data != null ? data.getCreate_at() : 0L) * 1000L));

        } catch (Exception e) {
            Log.i("FundParticularsActivity", e.getMessage());
        }

    }

    private String showState(MyFundBean.RecordsBean data) {
        // Switching on a null channel throws NullPointerException, which reaches the catch in
        // initView.
        switch (data.getChannel()) {
            //支付宝                                   微信							银联						银行卡                       账户余额
            case "alipay":
                return "支付宝";
            case "weixin":
                return "微信";
            case "unionpay":
                return "银联";
            case "card":
                return "银行卡";
            case "balance":
                return "账户余额";
            default:
                return "";
        }
    }

    /**
     * Maps record_type to its display label, and any value not listed here gets the default label.
     * A null record_type throws from the switch, as in showState.
     */
    private String showRecordType(MyFundBean.RecordsBean data) {
        String stateBean = "";
        switch (data.getRecord_type()) {
            case "freeze":
                stateBean = "托管合同款";
                break;
            case "income":
                stateBean = "收入";
                break;
            case "withdraw":
                stateBean = "提现";
                break;
            case "pay":
                stateBean = "付款给开发者";
                break;
            case "refund":
                stateBean = "退款";
                break;
            case "deposit":
                stateBean = "充值";
                break;
            case "bonus":
                stateBean = "奖金";
                break;
            case "activity":
                stateBean = "活动收入";
                break;
            case "resident_hunting":
                stateBean = "黄豆猎聘";
                break;
            case "promotion_ambassador":
                stateBean = "推广大使活动";
                break;
            default:
                stateBean = "服务费";
                break;
        }
        return stateBean;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_fund_particlare;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
