/*
 * Takes payment for an extra chain upload through Alipay or WeChat. The user picks a channel,
 * payAmount asks the server for a charge of type antchain_twc, and the reply goes to the chosen
 * SDK. Success arrives either as a "9000" Alipay result in payResult or as a
 * ContractBean.CloseEvent on the RxBus. Both lead to gotoPaySuccess, which closes the screen and
 * posts UpdateUserProfile so Web3Activity refetches the profile.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.ixtevan.tt.retrofit.base.clouderwoek.UpdateUserProfile;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.ChargeBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class Web3PayActivity extends BaseActivity implements ZhiFuBaoPay.ZhiFuBaoInterface {

    @BindView(R.id.cb_wx)
    CheckBox cb_wx;

    @BindView(R.id.cb_zfb)
    CheckBox cb_zfb;

    protected IWXAPI msgApi;
    protected ZhiFuBaoPay zhiFuBaoPay;
    /**
     * 0 means Alipay and 1 means WeChat; Alipay is the default. It is read again when the charge
     * returns, so the value at that moment decides which SDK gets it.
     */
    private int payWay = 0;
    private Disposable rxSubscription;

    @Override
    protected int getViewId() {
        return R.layout.activity_web3_pay;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
    public static void open(Context context){
        Intent intent = new Intent(context,Web3PayActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("更新上链示例平台web3.0");
        // The WeChat API object is created and registered here, before any payment request is sent
        // through it.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        zhiFuBaoPay = new ZhiFuBaoPay(this);
        // ZhiFuBaoPay reports the Alipay outcome back through payResult.
        zhiFuBaoPay.setZhiFuBaoInterface(this);

        // A CloseEvent on the bus is treated as a completed payment. The empty error consumer
        // keeps a stream error from reaching RxJava's default handler.
        rxSubscription = RxBus.getDefault().toObservable(ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractBean.CloseEvent>() {
                    @Override
                    public void accept(ContractBean.CloseEvent event) {
                        gotoPaySuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }

    @OnClick({R.id.btn_pay,R.id.item_wx,R.id.item_zfb})
    public void onClick(View view) {
        switch (view.getId()) {
            // The two rows act as a single choice: each tap sets payWay and checks only its own
            // box.
            case R.id.item_wx:
                payWay = 1;
                cb_zfb.setChecked(false);
                cb_wx.setChecked(true);
                break;
            case R.id.item_zfb:
                payWay = 0;
                cb_zfb.setChecked(true);
                cb_wx.setChecked(false);
                break;

            case R.id.btn_pay:
                payAmount();
                break;
            default:
                break;
        }
    }

    /**
     * Blocks only a null session token. Debug builds charge 0.01 and release builds 3. The channel
     * name sent to the server follows payWay.
     */
    void payAmount() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (session_token == null) {
            ToastUtils.showToast("请先登录");
            return;
        }
        MyProgressUtil.showProgress(mContext);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("session_token", session_token);
        paramsMap.put("dtype", "antchain_twc");

        if (AppUtils.isApkInDebug(mContext)) {
            paramsMap.put("amount", "0.01");
        } else {
            paramsMap.put("amount", "3");
        }
        paramsMap.put("channel", payWay == 0 ? "alipay" : "weixin");

        ZenbeNixApi.post_margin_deposit(paramsMap, new DefaultObserver<ChargeBean>() {
            @Override
            public void onSuccess(ChargeBean chargeBean) {
                if (payWay == 0) {
                   aliPay(chargeBean);
                } else {
                    weixinPay(chargeBean);
                }
            }

            @Override
            public void onFail(int errcode, String msg) {

            }
        });

    }

    void aliPay(ChargeBean chargeBean) {
        // The charge's url is handed to ZhiFuBaoPay, whose result comes back through payResult.
        zhiFuBaoPay.pay(chargeBean.getUrl());
    }

    void weixinPay(ChargeBean chargeBean) {

        // minimum WeChat API level that supports payment
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
        // On a WeChat version reported below the threshold, a message is shown and no request is
        // sent.
        if (!isPaySupported) {
            ToastUtils.showToast("暂不支持微信支付，请下载或更新微信");
            return;
        }
        // Tools builds the PayReq from the charge returned by the server.
        PayReq request = Tools.getWinXinPayReq(chargeBean);
        msgApi.sendReq(request);
    }

    @Override
    public void payResult(String url) {
        Result resultObj = new Result(url);
        String resultStatus = resultObj.resultStatus;

        // resultStatus 为“9000”则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            gotoPaySuccess();
        } else {
            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认
            if (TextUtils.equals(resultStatus, "8000")) {
                ToastUtils.showToast("支付结果因为支付渠道原因或者系统原因还在等待支付结果确认,请稍后刷新!");
            } else {
                // 其他值判断为支付失败，包括用户主动取消支付
                ToastUtils.showToast("支付失败或取消");
            }
        }
    }

    /**
     * Shared by the Alipay result and the bus CloseEvent.
     */
    void gotoPaySuccess(){
        ToastUtils.showToast("更新上链成功");
        finish();

        // finish() only schedules the close, so this post still runs and tells Web3Activity to
        // refetch the profile.
        RxBus.getDefault().post(new UpdateUserProfile());
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps CloseEvent from reaching this activity after it is destroyed.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
        super.onDestroy();
    }
}
