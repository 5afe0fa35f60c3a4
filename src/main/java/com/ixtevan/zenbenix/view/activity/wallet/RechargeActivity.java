/*
 * Lets the user enter a deposit amount, pick Alipay or WeChat, request an order from the server,
 * and hand that order to the matching payment SDK. Alipay reports back through payResult.
 * Separately, a CloseEvent posted on RxBus is treated as a completed payment; it is subscribed in
 * onCreate and disposed in onDestroy. Both success paths open RechargeSuccessActivity with the
 * chosen channel and the amount still in the field, then finish this screen. The next button only
 * submits while the amount is non-blank, which isSubmit tracks through the text watcher.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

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

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.alipay.Result;
import com.ixtevan.zenbenix.alipay.ZhiFuBaoPay;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.rxbus.ContractBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zenbenix.ChargeBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseActivity implements ZhiFuBaoPay.ZhiFuBaoInterface {


    @BindView(R.id.recharge_amountEdit)
    EditText amountEdit;
    @BindView(R.id.recharge_typeText)
    TextView typeText;
    @BindView(R.id.recharge_next)
    TextView rechargeNext;

    /**
     * True only while the amount has non-space text. isSubmit() updates it once at creation and
     * after every edit.
     */
    boolean isSubmit = false;
    /**
     * Index into payWayList, where 0 is Alipay and 1 is WeChat. It defaults to 0, so Alipay is
     * used when the picker is never opened.
     */
    int payWay;
    /**
     * Built on the first picker open. Its order must match the 0/1 mapping used in rechargeAmount
     * and gotoPaySuccess.
     */
    List<String> payWayList;
    private Disposable rxSubscription;
    //支付宝sdk
    protected ZhiFuBaoPay zhiFuBaoPay;
    //微信sdk
    protected IWXAPI msgApi;
    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        zhiFuBaoPay=new ZhiFuBaoPay(this);
        zhiFuBaoPay.setZhiFuBaoInterface(this);

        setTitle("充值");
        // Removing the watcher before adding it keeps the same watcher from being registered
        // twice.
        amountEdit.removeTextChangedListener(textWatcher);
        amountEdit.addTextChangedListener(textWatcher);

        rxSubscription = RxBus.getDefault().toObservable(ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractBean.CloseEvent>() {
                    @Override
                    public void accept(ContractBean.CloseEvent closeEvent) throws Exception {
                        gotoPaySuccess();
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        // Sets the initial disabled look, since the field starts empty.
        isSubmit();
    }

    @OnClick({R.id.recharge_next, R.id.recharge_typeLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_typeLayout:
                showSelectPayWay(view);
                break;
            case R.id.recharge_next:
                if(isSubmit)
                rechargeAmount();
                break;
        }
    }

    /**
     * Spaces are stripped before the check, so "  " counts as empty and greys the button out.
     */
    void isSubmit() {
        if (TextUtils.isEmpty(amountEdit.getText().toString().replaceAll(" ", ""))) {

            rechargeNext.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            isSubmit = false;
        } else {

            rechargeNext.setBackgroundResource(R.drawable.layout_login_lan);
            isSubmit = true;
        }

    }


    void showSelectPayWay(View view) {
        if (payWayList == null) {
            payWayList = new ArrayList<>();
            payWayList.add(getString(R.string.zhifubao));
            payWayList.add(getString(R.string.weixin));
        }
        CharacterPickerWindow pickerView = new CharacterPickerWindow(this);
        pickerView.getPickerView().setPicker(payWayList);
        // The picker always opens on the first entry, whatever was chosen before. Only a confirmed
        // selection changes payWay and the label.
        pickerView.setSelectOptions(0);
        pickerView.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2) {
                payWay = i;
                typeText.setText(payWayList.get(i));
            }
        });
        pickerView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    void rechargeAmount() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // With no session token, nothing is sent and the tap does nothing.
        if (session_token == null) return;

        // The amount is sent as a string with spaces removed and is not parsed here.
        String chargeMount = amountEdit.getText().toString().replaceAll(" ", "");
        Map<String, Object> map = new HashMap<>();
        map.put("session_token",session_token);
        map.put("dtype","deposit");
        map.put("amount",chargeMount);
        final int requestPayWay = payWay;
        // For example, payWay 1 sends channel "weixin" and anything else sends "alipay".
        map.put("channel",requestPayWay==0?"alipay":"weixin");

        ZenbeNixApi.post_margin_deposit(map, new DefaultObserver<ChargeBean>() {
            @Override
            public void onSuccess(ChargeBean data) {
                // The channel chosen when the request was sent decides which SDK gets the order.
                if (requestPayWay == 0) {
                    aliPay(data);
                } else {
                    weixinPay(data);
                }
            }

            @Override
            public void onFail(int errCode, String error) {

            }
        });
    }



    void aliPay(ChargeBean data) {
        // Passes the order string from the response to the Alipay helper, which reports back
        // through payResult on this activity.
        zhiFuBaoPay.pay(data.getUrl());
    }

    void weixinPay(ChargeBean data) {
        // 微信支付所需的最低SDK版本
        boolean result = msgApi.getWXAppSupportAPI() >= 570425345;
        // If the installed WeChat reports a lower API level, a toast is shown and no request is
        // sent.
        if (!result) {
            ToastUtils.showToast("暂不支持微信支付，请下载或更新微信");
            return;
        }
        // Tools builds the WeChat PayReq from the order fields in the response.
        PayReq req = Tools.getWinXinPayReq(data);
        msgApi.sendReq(req);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A field holding just "0" is cleared. So a zero typed as the first character
            // disappears and the button stays disabled.
            if(amountEdit.getText().toString().length()==1)
            if(amountEdit.getText().toString().equals("0")){
                amountEdit.setText("");
            }

            isSubmit();
        }
    };

    @Override
    public void payResult(String result) {
        // Result parses the raw SDK result string, and only its resultStatus is read here.
        Result resultObj = new Result(result);
        String resultStatus = resultObj.resultStatus;
        // 判断resultStatus 为“9000”则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtils.showToast("支付成功!");
            //支付成功后跳转到充值成功页面
            gotoPaySuccess();
            finish();
        } else {
            // 判断resultStatus 为非"9000"则代表可能支付失败
            // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认,请稍后刷新
            if (TextUtils.equals(resultStatus, "8000")) {


                ToastUtils.showToast("支付结果因为支付渠道原因或者系统原因还在等待支付结果确认,请稍后刷新!");
            } else {
                // 其他值就可以判断为支付失败或者取消
                ToastUtils.showToast("支付失败或取消");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing the subscription stops the CloseEvent handler from opening the success screen
        // and finishing after this activity is destroyed.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }

        super.onDestroy();
    }

    /**
     * Reads payWay and the amount field at call time. The callers finish only afterwards, so the
     * field still holds the amount that was entered.
     */
    void gotoPaySuccess(){
        Intent intent=new Intent(this, RechargeSuccessActivity.class);
        intent.putExtra("pay_way",payWay==0?"支付宝":"微信");
        intent.putExtra("amount",amountEdit.getText().toString().replaceAll(" ", ""));
        startActivity(intent);
    }


}
