/*
 * Lets the user enter a recharge amount, choose a payment channel and start a deposit. The flag
 * isSubmit follows the amount field through the text watcher and gates the next button.
 * rechargeAmount posts the deposit and passes the returned order to the Alipay or WeChat SDK,
 * picked by payWay (default 0). Completion arrives either through the Alipay callback payResult or
 * through an RxBus CloseEvent. Both paths open the success screen with the channel and amount,
 * then finish this activity.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ixtevan.shao.R;
import com.ixtevan.shao.alipay.Result;
import com.ixtevan.shao.alipay.ZhiFuBaoPay;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.utils.rxbus.ContractBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.clouderwoek.ChargeBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity implements ZhiFuBaoPay.ZhiFuBaoInterface {
    @BindView(R.id.recharge_amountEdit)
    EditText amountEdit;
    @BindView(R.id.recharge_next)
    TextView rechargeNext;
    @BindView(R.id.recharge_typeText)
    TextView typeText;

    boolean isSubmit;
    int payWay;             //支付方式  0 支付宝    1  微信
    List<String> payWayList;

    protected ZhiFuBaoPay zhiFuBaoPay;
    protected IWXAPI msgApi;


    /**
     * Clears a lone "0", so the amount cannot begin with zero. Typing "0" into an empty field
     * empties it again, and deleting the "1" from "10" does the same. The setText call fires this
     * watcher again with "", which stops because "" does not match. isSubmit then re-evaluates the
     * button.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (amountEdit.getText().toString().length() == 1
                    && amountEdit.getText().toString().equals("0")) {
                amountEdit.setText("");
            }
            isSubmit();
        }
    };
    private Subscription rxSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        zhiFuBaoPay = new ZhiFuBaoPay(RechargeActivity.this);
        zhiFuBaoPay.setZhiFuBaoInterface(this);

        setTitle("充值");
        // Removing before adding keeps the same watcher from being registered twice.
        amountEdit.removeTextChangedListener(textWatcher);
        amountEdit.addTextChangedListener(textWatcher);

        // Any CloseEvent posted while this activity lives opens the success screen and closes this
        // one. It is observed on the main thread because the handler reads views and starts an
        // activity.
        rxSubscription = RxBus.getDefault().toObservable(ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ContractBean.CloseEvent>() {
                    @Override
                    public void call(ContractBean.CloseEvent mEvent) {
                        gotoPaySuccess();
                        finish();
                    }
                });

        // Sets the button's initial look and flag from the current field, which starts out empty
        // and disabled.
        isSubmit();

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick({R.id.recharge_typeLayout, R.id.recharge_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_typeLayout:
                showSelectPayWay(view);
                break;
            case R.id.recharge_next:
                // Clicks still arrive while the button only looks disabled, so the flag is what
                // blocks an empty amount.
                if (isSubmit) {
                    rechargeAmount();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Spaces are stripped first, so an amount of only spaces counts as empty. Only emptiness is
     * checked here; the button background and isSubmit always change together.
     */
    void isSubmit() {
        String amount = amountEdit.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(amount)) {
            rechargeNext.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            isSubmit = false;
        } else {
            rechargeNext.setBackgroundResource(R.drawable.layout_login_lan);
            isSubmit = true;
        }
    }

    void showSelectPayWay(final View view) {
        // The list is built once per activity, and its order defines payWay: index 0 is Alipay and
        // index 1 is WeChat.
        if (payWayList == null) {
            payWayList = new ArrayList<>();
            payWayList.add(getString(R.string.zhifubao));
            payWayList.add(getString(R.string.weixin));
        }
        final CharacterPickerWindow mOptions = new CharacterPickerWindow(this);
        mOptions.getPickerView().setPicker(payWayList);
        // The picker always opens on the first entry, whatever payWay currently holds.
        mOptions.setSelectOptions(0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only the first column's index is used, stored directly as payWay.
                payWay = options1;
                typeText.setText(payWayList.get(options1));
            }
        });
        mOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    void rechargeAmount() {

        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // With no session token, nothing is sent and the tap has no visible effect.
        if (session_token != null) {
            String amount = amountEdit.getText().toString().replaceAll(" ", "");
            Map<String, Object> map = new HashMap<>();
            map.put("session_token", session_token);
            map.put("dtype", "deposit");
            map.put("amount", amount);
            // The channel is captured when the request is sent. If the user changes the picker
            // before the response arrives, the order still goes to the SDK named in the request.
            final int requestPayWay = payWay;
            map.put("channel", requestPayWay == 0 ? "alipay" : "weixin");

            ZenbeNixApi.post_margin_deposit(map, new DefaultObserver<ChargeBean>() {
                @Override
                public void onFail() {

                }

                @Override
                public void onSuccess(ChargeBean chargeBean) {
                    // The channel chosen when the request was sent decides which SDK gets the
                    // order.
                    if (requestPayWay == 0) {
                        aliPay(chargeBean);
                    } else {
                        weixinPay(chargeBean);
                    }

                }
            });
        }
    }

    void aliPay(ChargeBean chargeBean) {
        // The order string comes from the charge bean's url; the Alipay outcome returns through
        // payResult.
        zhiFuBaoPay.pay(chargeBean.getUrl());
    }

    void weixinPay(ChargeBean chargeBean) {
        // minimum WeChat API level that supports payment
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            ToastUtils.showToast("暂不支持微信支付，请下载或更新微信");
            return;
        }
        // Tools builds the PayReq from the charge bean, and sendReq hands it to the WeChat app.
        PayReq req = Tools.getWinXinPayReq(chargeBean);
        msgApi.sendReq(req);
    }


    @Override
    public void payResult(String payResult) {
        // Status 9000 shows success, opens the success screen and finishes. Status 8000 means the
        // result is still pending, and the user stays on this screen. Any other status is treated
        // as failure or cancellation.
        Result resultObj = new Result(payResult);
        String resultStatus = resultObj.resultStatus;
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtils.showToast("支付成功!");
            gotoPaySuccess();
            finish();
        } else {
            if (TextUtils.equals(resultStatus, "8000")) {
                ToastUtils.showToast("支付结果因为支付渠道原因或者系统原因还在等待支付结果确认,请稍后刷新!");
            } else {
                ToastUtils.showToast("支付失败或取消");
            }
        }
    }

    @Override
    public void checkResult(boolean checkResult) {
    }


    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops a later CloseEvent from starting the success
        // screen for a destroyed activity.
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * payWay and the amount field are read at call time, not taken from the request that was sent.
     * An amount of "1 00" is passed as "100".
     */
    void gotoPaySuccess() {
        Intent intent = new Intent(this, RechargeSuccessActivity.class);
        intent.putExtra("pay_way", payWay == 0 ? "支付宝" : "微信");
        intent.putExtra("amount", amountEdit.getText().toString().replaceAll(" ", ""));
        startActivity(intent);
    }
}
