/*
 * Starts payments through either the WeChat SDK or the ZhiFuBaoPay wrapper and turns each reported
 * outcome into one success-or-failure callback. init must run first. It registers the WeChat API,
 * sets the ZhiFuBaoPay result listener, and subscribes to PayResultEventBean on the RxBus. The
 * ZhiFuBaoPay listener posts such events itself, and the subscriber forwards each one on the main
 * thread to whatever callback is stored at that moment. startPay replaces the stored callback and
 * picks a channel by payType. destroy disposes the subscription and clears the static state.
 */
package com.ixtevan.zenbenix.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixtevan.zenbenix.alipay.Result;
import com.ixtevan.zenbenix.alipay.ZhiFuBaoPay;
import com.ixtevan.zenbenix.process.utils.MMKVUtils;
import com.ixtevan.zenbenix.utils.rxbus.ContractBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.imsdk.bean.PayResultEventBean;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.pay.PayParamBean;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PayUtils {

    /**
     * Shared by init and every startPay overload, and overwritten by each. The shorter startPay
     * overloads store null here, and results that arrive then are dropped.
     */
    private static OnPayResultCallback onPayResultCallback;

    private static IWXAPI msgApi;
    private static ZhiFuBaoPay zhiFuBaoPay;
    /**
     * Kept so destroy can dispose it. Each init call creates a new subscription and overwrites
     * this field.
     */
    private static Disposable rxSubscription;

    private static String sProcessRequestId;
    public static String getProcessRequestId(){
        // Falls back to the value persisted through MMKVUtils when the in-memory id is null or
        // empty, so after a restart the id saved earlier is still returned.
        return TextUtils.isEmpty(sProcessRequestId)?MMKVUtils.getString(MMKVUtils.mmapId,"process_req_id"):sProcessRequestId;
    }

    public static void setProcessRequestId(String requestId){
        sProcessRequestId=requestId;
        // Every JSON startPay calls this, including the two-argument overload, which passes null
        // and so clears the in-memory id.
        MMKVUtils.putString(MMKVUtils.mmapId,"process_req_id",sProcessRequestId);
    }
    public interface OnPayResultCallback{
        /**支付成功*/
        public void onSuccess();
        /**支付取消或失败*/
        public void onCancleOrFail(String msg);

    }

    public static void init(Activity activity){
        init(activity,null);
    }
    public static void init(Activity activity, final OnPayResultCallback onPayResultCallback){

        PayUtils.onPayResultCallback = onPayResultCallback;
        msgApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WX_APP_ID");
        msgApi.registerApp("YOUR_WX_APP_ID");
        zhiFuBaoPay = new ZhiFuBaoPay(activity);
        zhiFuBaoPay.setZhiFuBaoInterface(new ZhiFuBaoPay.ZhiFuBaoInterface() {
            @Override
            public void payResult(String result) {

                // Result parses the raw string from ZhiFuBaoPay, and only its resultStatus decides
                // which branch runs.
                Result resultObj = new Result(result);
                String resultStatus = resultObj.resultStatus;

                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showToast("支付成功!");
                    // The result is posted on the bus instead of calling the callback directly, so
                    // it reaches the callback through the subscriber below on the main thread.
                    RxBus.getDefault().post(new PayResultEventBean(2,0,"支付成功"));

                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToast("支付结果因为支付渠道原因或者系统原因还在等待支付结果确认,请稍后刷新!");
                        RxBus.getDefault().post(new PayResultEventBean(2,8000,"支付结果因为支付渠道原因或者系统原因还在等待支付结果确认,请稍后刷新!"));

                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        ToastUtils.showToast("支付失败或取消");
                        // Any status other than 9000 or 8000 ends up here, whatever the reason for
                        // it.
                        RxBus.getDefault().post(new PayResultEventBean(2,1,"支付失败或取消"));
                    }

                }
            }

        });
        rxSubscription = RxBus.getDefault().toObservable(PayResultEventBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayResultEventBean>() {
                    @Override
                    public void accept(PayResultEventBean bean) {
                        Log.e(">>>>>>","PayUtils-----:PayResultEventBean.class,支付回调");
                        if(bean==null){
                            return;
                        }
                        // With no callback stored, the event is discarded, not kept for later.
                        // Results after destroy, or after a startPay without a callback, are lost.
                        if(PayUtils.onPayResultCallback==null){
                            return;
                        }

                        // Only an error code of 0 reaches onSuccess. Every other code goes to
                        // onCancleOrFail with the event's message.
                        if(bean.pay_err_code==0){
                            PayUtils.onPayResultCallback.onSuccess();
                        }else{
                            PayUtils.onPayResultCallback.onCancleOrFail(bean.pay_err_msg);
                        }
                    }
                });
    }


    /**
     * 释放支付相关资源并将其置空
     */
    public static void destroy(){
        if(rxSubscription!=null&&!rxSubscription.isDisposed()){
            rxSubscription.dispose();
        }

        if(msgApi!=null){
            // Once msgApi is null, a startPay with payType 1 returns without doing anything until
            // init runs again.
            msgApi.detach();
            msgApi=null;
        }

        // Likewise, payType 2 becomes a silent no-op until init runs again.
        zhiFuBaoPay=null;
        onPayResultCallback=null;

    }

    public static void startPay(int payType, String json){
        startPay(payType,json,null,null);
    }
    public static void startPay(int payType, String json,OnPayResultCallback onPayResultCallback, String processRequestId){
        // If parsing yields null, the next startPay returns early, but the request id has already
        // been saved by then.
        PayParamBean payParamBean=GsonUtils.fromJson(json,PayParamBean.class);
        setProcessRequestId(processRequestId);
        startPay(payType,payParamBean,onPayResultCallback);
    }

    public static void startPay(int payType, PayParamBean payParamBean){
        startPay(payType,payParamBean,null);
    }

    /**
     * 开启支付
     * @param payType 支付类型：0 直接视为支付成功 1 微信支付 2 支付宝支付
     * @param payParamBean 支付参数
     * @param onPayResultCallback 支付回调
     */
    public static void startPay(int payType, PayParamBean payParamBean,OnPayResultCallback onPayResultCallback) {
        // The callback is stored before the null check, so even an early return replaces the
        // previous callback.
        PayUtils.onPayResultCallback=onPayResultCallback;
        if(payParamBean==null){
            return;
        }
        // Only payType values 0, 1 and 2 do anything. Any other value just stores the callback and
        // returns.
        if (payType == 2) {
            if(zhiFuBaoPay==null){
                return;
            }
            // Only the Alipay URL from the parameters is used on this path.
            zhiFuBaoPay.pay(payParamBean.getAlipayUrl());
        }else if(payType==1){
            if(msgApi==null){
                return;
            }
            if (!msgApi.isWXAppInstalled()) {
                ToastUtils.showToast("请先安装微信");
                return;
            }
            // 微信支付所需的最低SDK版本
            boolean isSupported = msgApi.getWXAppSupportAPI() >= 570425345;
            if (!isSupported) {
                ToastUtils.showToast("暂不支持微信支付，请下载或更新微信");
                return;
            }
            PayReq req = getWinXinPayReq(payParamBean);
            msgApi.sendReq(req);
        }else if(payType==0){
            // This type sends no payment request. It shows a toast and posts a
            // ContractBean.CloseEvent instead of a PayResultEventBean, and calls no callback
            // itself.
            ToastUtils.showToast("支付成功");
            RxBus.getDefault().post(new ContractBean.CloseEvent());
        }
    }

    /**
     * 生成微信支付请求
     */
    public static PayReq getWinXinPayReq(PayParamBean parames) {
        // parames must carry WeChat data, or the getWechat() calls fail. The prepay id, nonce,
        // timestamp and sign are copied as received, while the app id, partner id and package
        // value are fixed constants.
        PayReq request = new PayReq();
        request.appId = "YOUR_WX_APP_ID";
        request.partnerId = "YOUR_WX_PARTNER_ID";
        request.prepayId = parames.getWechat().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = parames.getWechat().getNoncestr();
        request.timeStamp = parames.getWechat().getTimestamp();
        request.sign = parames.getWechat().getSign();
        return request;
    }
}
