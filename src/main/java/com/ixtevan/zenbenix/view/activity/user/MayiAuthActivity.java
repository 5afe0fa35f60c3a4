/*
 * Runs a paid identity-certification screen that shows either a deposit payment form or a
 * review-status panel, chosen by the "status" extra. On create it reads the extras and a cached
 * sticky profile, draws the views, then fetches the profile from the server and redraws with the
 * returned name and ID number. Tapping pay posts a deposit order for the selected channel and
 * hands the returned order to the Alipay helper or the WeChat API. A successful Alipay result or a
 * CloseEvent on the bus closes the screen, asks for a profile refresh and reopens it with status
 * 1.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.ChargeBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements ZhiFuBaoInterface so the Alipay helper can report its raw result string back through
 * payResult.
 */
public class MayiAuthActivity extends BaseActivity implements ZhiFuBaoPay.ZhiFuBaoInterface {
    @BindView(R.id.cb_zfb)
    CheckBox cb_zfb;
    @BindView(R.id.cb_wx)
    CheckBox cb_wx;
    /**
     * Selected channel: 0 sends "alipay" and 1 sends "weixin"; it starts at 0, so Alipay is used
     * if the user never taps a row.
     */
    private int payWay=0;
    @BindView(R.id.rl_pay_root)RelativeLayout rl_pay_root;
    @BindView(R.id.btn_back)TextView btn_back;
    @BindView(R.id.rl_pay_complete)RelativeLayout rl_pay_complete;
    @BindView(R.id.iv_status)ImageView iv_status;
    @BindView(R.id.tv_status)TextView tv_status;
    @BindView(R.id.tv_user_name)TextView tv_user_name;
    @BindView(R.id.tv_user_idcard)TextView tv_user_idcard;

    private UserProfileBean userProfileBean;
    /**
     * Read from the "status" extra with default 0; 0 or less shows the payment form, 1 the
     * reviewing state and 2 the approved state.
     */
    private int status;
    /**
     * Carried into the reopened screen; only the value 1 shows the back button on the result
     * panel.
     */
    private int from;
    /**
     * Disposed in onDestroy so the bus stops delivering CloseEvent to this instance after it is
     * gone.
     */
    private Disposable rxSubscription;

    //保证金支付成功
    void gotoPaySuccess(){
        // The screen finishes and a new instance with status 1 is started, so the result panel is
        // drawn by a fresh onCreate instead of toggling views here; passing from keeps the back
        // button state unchanged.
        finish();
        //通知刷新用户资料
        RxBus.getDefault().post(new UpdateUserProfile());

        //以已支付状态重新打开本界面
        open(mContext,1,from);
    }

    @Override
    protected void onDestroy() {
        if(rxSubscription!=null &&!rxSubscription.isDisposed()){
            rxSubscription.dispose();
        }
        super.onDestroy();
    }

    /**
     * Both extras are read back by initIntent, which falls back to 0 when either is absent.
     */
    public static void open(Context context,int status,int from){
        Intent intent = new Intent(context,MayiAuthActivity.class);
        intent.putExtra("status",status);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    //status 0，蚂蚁链认证，1已支付

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    protected  IWXAPI msgApi;
    protected ZhiFuBaoPay zhiFuBaoPay;
    /**
     * Shortcut with from set to 0, which hides the back button on the result panel.
     */
    public static void open(Context context,int status){
        open(context,status,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("蚂蚁链个人认证");
        // Must run before refreshViews, because refreshViews branches on status and from and fills
        // in the cached sticky profile.
        initIntent();
        refreshViews();
        // The server fetch runs after the first draw, so a cached profile shows at once and is
        // replaced when the response arrives.
        getUserPrefile();

        //微信支付
        msgApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        msgApi.registerApp(WX_APP_ID);
        zhiFuBaoPay = new ZhiFuBaoPay(this);
        zhiFuBaoPay.setZhiFuBaoInterface(this);

        //监听支付完成事件
        rxSubscription = RxBus.getDefault().toObservable(ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractBean.CloseEvent>() {
                    @Override
                    public void accept(ContractBean.CloseEvent closeEvent) {
                        gotoPaySuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }

    /**
     * Views are only ever made visible here, never hidden, so calling this again with the same
     * status is harmless; a status above 2 shows the panel without setting the status image or
     * text.
     */
    private void refreshViews() {
        // 0 or below shows only the payment form, and any other value shows the result panel.
        if(status<=0){
            rl_pay_root.setVisibility(View.VISIBLE);
        }else{
            rl_pay_complete.setVisibility(View.VISIBLE);
            if(from==1){
                btn_back.setVisibility(View.VISIBLE);
            }else{
                btn_back.setVisibility(View.GONE);
            }

            if(status==1){
                iv_status.setImageResource(R.drawable.ic_mayi_reviewing);
                tv_status.setText("审核中，大约1-2天");

            }else if(status ==2){

                iv_status.setImageResource(R.drawable.ic_mayi_complete);
                tv_status.setText("恭喜您审核通过！");
            }

            if(userProfileBean!=null) {
                tv_user_name.setText(userProfileBean.getReal_name());
                tv_user_idcard.setText(userProfileBean.getId_number());
            }
        }
    }

    private void initIntent() {
        // A profile posted earlier as a sticky event, for example by getUserPrefile on a previous
        // visit, is read here; it may be null if none was posted.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        status = getIntent().getIntExtra("status",0);
        from = getIntent().getIntExtra("from",0);
    }

    private void getUserPrefile() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // With no session token no request is made and the screen keeps the cached profile, if
        // any.
        if (TextUtils.isEmpty(session_token)){
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("session_token",session_token);
        MyProgressUtil.showProgress(mContext);
        ZenbeNixApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {
            @Override
            public void onSuccess(UserProfileMsgBean data) {
                userProfileBean = data.getProfile();
                // Reposting as sticky keeps the newest profile available to later screens and to
                // initIntent the next time this screen opens.
                RxBus.getDefault().postSticky(userProfileBean);
                refreshViews();
            }

            @Override
            public void onFail(int state, String msg) {

            }
        });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_mayi_auth;
    }


    @OnClick({R.id.item_wx, R.id.item_zfb,R.id.btn_pay,R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_wx:
                // Both checkboxes are set on each tap so exactly one of them is checked
                // afterwards.
                payWay=1;
                cb_zfb.setChecked(false);
                cb_wx.setChecked(true);
                break;
            case R.id.item_zfb:
                payWay=0;
                cb_zfb.setChecked(true);
                cb_wx.setChecked(false);
                break;
           case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_pay:
                payAmount();
                break;
        }
    }



    void payAmount() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if(session_token==null)return;
        MyProgressUtil.showProgress(mContext);
        Map<String,Object> params = new HashMap<>();
        params.put("session_token",session_token);
        params.put("dtype", "antchain");
        // Debug builds send an amount of 0.01 and release builds 50, both as strings.
        if(AppUtils.isApkInDebug(mContext)){
            params.put("amount","0.01");
        }else{
            params.put("amount","50");
        }

        // The channel is taken from payWay once here, and onSuccess uses the same value, so
        // switching the selection while the request is in flight does not change the payment path.
        final int way = payWay;
        params.put("channel",way==0?"alipay":"weixin");
        ZenbeNixApi.post_margin_deposit(params, new DefaultObserver<ChargeBean>() {
            @Override
            public void onSuccess(ChargeBean data) {
                if(way == 0){
                    aliPay(data);
                }else{
                    weixinPay(data);
                }
            }

            @Override
            public void onFail(int state, String msg) {

            }
        });
    }

    void aliPay(ChargeBean order) {
        // The order's url is handed to the helper, and the outcome arrives later through
        // payResult.
        zhiFuBaoPay.pay(order.getUrl());
    }

    void weixinPay(ChargeBean bean) {
        // 微信版本需支持支付接口
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
        if(!isPaySupported){
            ToastUtils.showToast("暂不支持微信支付，请下载或更新微信");
            return;
        }
        // Tools builds the request from the order; nothing here waits for a result, and in this
        // class only the CloseEvent subscription from onCreate reacts to a finished WeChat
        // payment.
        PayReq payReq=  Tools.getWinXinPayReq(bean);
        msgApi.sendReq(payReq);
    }



    @Override
    public void payResult(String result) {
        // Only "9000" leads to gotoPaySuccess; the pending and failure cases just show a toast and
        // leave the payment form open, so the user can wait or pay again.
        Result resultObj = new Result(result);
        String resultStatus = resultObj.resultStatus;
        // 判断resultStatus 为“9000”则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtils.showToast("支付成功!");
            gotoPaySuccess();
        } else {
            // “8000” 代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认
            if (TextUtils.equals(resultStatus, "8000")) {
                ToastUtils.showToast("支付结果因为支付渠道原因或者系统原因还在等待支付结果确认,请稍后刷新!");
            } else {
                // 其他值判断为支付失败或取消
                ToastUtils.showToast("支付失败或取消");
            }
        }
    }


}
