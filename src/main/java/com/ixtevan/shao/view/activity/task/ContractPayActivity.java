/*
 * Shows a payment screen for the amount passed in the launching Intent. The user picks balance,
 * Alipay or WeChat and may pick a coupon, then the order goes to the server and continues in the
 * chosen payment SDK. onCreate prepares the WeChat API and the Alipay helper and subscribes to a
 * close event on RxBus. initView then reads the Intent extras, and showRedpackData fetches coupons
 * to show how many qualify. The coupon picked in CouponActivity comes back through
 * onActivityResult into mCouponId and mCouponAmount, which post_margin_deposit reads for the
 * balance check and the request.
 */
package com.ixtevan.shao.view.activity.task;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ixtevan.shao.R;
import com.ixtevan.shao.alipay.Result;
import com.ixtevan.shao.alipay.ZhiFuBaoPay;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.utils.rxbus.ContractBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.activity.member.CouponActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.clouderwoek.ChargeBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.RedpackBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 托管合同支付
 */
public class ContractPayActivity extends BaseActivity implements ZhiFuBaoPay.ZhiFuBaoInterface {
    @BindView(R.id.activity_contract_payTitle)
    TextView payTitle;
    @BindView(R.id.activity_contract_payUser)
    TextView payUser;
    @BindView(R.id.activity_contract_payPrice)
    TextView payPrice;
    @BindView(R.id.activity_contract_pay_yue)
    TextView payYue;
    @BindView(R.id.activity_contract_pay_ali)
    TextView payAli;
    @BindView(R.id.activity_contract_pay_weixin)
    TextView payWeixin;
    @BindView(R.id.activity_contract_payConfirm)
    TextView payConfirm;
    @BindView(R.id.text_pay_coupon)
    TextView textPayCoupon;

    /**
     * Full amount from the "amount" extra; the coupon never changes it, the discounted price is
     * only computed for display and for the balance check.
     */
    private double mPayPrice;
    private String mDtype,mTrade_no,mPay_user;
    /**
     * Balance from the "margin" extra, compared against the price only when paying by balance.
     */
    private double mMargin;

    /**
     * Codes stored in pay_way, which starts at 0 meaning nothing chosen; post_margin_deposit
     * refuses to submit with 0.
     */
    final int Yue = 1, Ali = 2, WeiXin = 3;
    private int pay_way;
    private HashMap<String, String> mParams;
    /*微信支付*/
    protected IWXAPI msgApi;
    //支付宝支付
    protected ZhiFuBaoPay zhiFuBaoPay;
    /**
     * Kept so onDestroy can unsubscribe.
     */
    private Subscription rxSubscription;
    /**
     * Last non-empty coupon list from the server; stays null if the request failed or returned
     * nothing, and onActivityResult then falls back to the no-coupon text.
     */
    private RedpackBean mCouponBean;
    /**
     * Request code that onActivityResult matches to recognise the CouponActivity result.
     */
    public static final int START_COUPON_IDENTIFYING = 6;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_contract_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        msgApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        zhiFuBaoPay = new ZhiFuBaoPay(this);
        zhiFuBaoPay.setZhiFuBaoInterface(this);
        initRxBus();
        // Fills mPayPrice, which the coupon callback of showRedpackData compares thresholds
        // against.
        initView();
        showRedpackData();
    }

    /**
     * 显示可用优惠券
     */
    private void showRedpackData() {
        mParams = new HashMap<>();
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("t", "1");
        ZenbeNixApi.get_member_redpack(mParams, new DefaultObserver<RedpackBean>() {
            @Override
            public void onSuccess(RedpackBean mRedpackBean) {
                // An empty response shows the no-coupon text and leaves mCouponBean as it was.
                if (mRedpackBean == null || mRedpackBean.getData().size() == 0) {
                    showNotCouponView();
                    return;
                }
                mCouponBean = mRedpackBean;
                reseRedpackData(mRedpackBean.getData());
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * 无可用优惠劵
     */
    private void showNotCouponView() {
        textPayCoupon.setText("无可用优惠劵");
        textPayCoupon.setTextColor(ContextCompat.getColor(this, R.color.pay_coupon_not_text));
    }

    /**
     * 优惠劵可用
     */

    private void showTrueCouponView(int mCouponTrueNum) {
        textPayCoupon.setText(mCouponTrueNum + "个可用");
        textPayCoupon.setTextColor(ContextCompat.getColor(this, R.color.lan));
    }

    private void showOptCouponView(int mCouponAmount) {
        textPayCoupon.setText("- ¥" + mCouponAmount);
        textPayCoupon.setTextColor(ContextCompat.getColor(this, R.color.lan));
        // Price 100.0 with a 20 coupon shows "¥ 80.0"; the double minus int yields a double.
        payPrice.setText("¥ " + (mPayPrice - mCouponAmount));
    }

    /**
     * Counts coupons whose use_amount threshold is at most mPayPrice; with price 100 and
     * thresholds 50, 100 and 200 it shows "2个可用".
     */
    private void reseRedpackData(List<RedpackBean.DataBean> mRedpackBean) {
        int mCouponTrueNum = 0;
        for (int i = 0, size = mRedpackBean.size(); i < size; i++) {
            if (mPayPrice >= mRedpackBean.get(i).getUse_amount()) {
                mCouponTrueNum++;
            }
        }
        if (mCouponTrueNum == 0) showNotCouponView();
        else showTrueCouponView(mCouponTrueNum);
    }

    private void initView() {
        setTitle("托管合同款");
        Intent intent = getIntent();
        mPayPrice = intent.getDoubleExtra("amount", 0);
        mDtype = intent.getStringExtra("dtype");
        mTrade_no = intent.getStringExtra("trade_no");
        mPay_user = intent.getStringExtra("pay_user");
        mMargin = intent.getDoubleExtra("margin", 0);
        // The layout text of payTitle serves as a format string whose placeholder is filled with
        // the contract label; the helper is given the "支付项：" prefix and a grey colour.
        String title = String.format(payTitle.getText().toString(), "【合同】" + mPay_user);
        ContextUtils.setStrColorForTextView(payTitle, title, "支付项：", getResources().getColor(R.color.hui4));
        String username = String.format(payUser.getText().toString(), "【托管】示例企业");
        ContextUtils.setStrColorForTextView(payUser, username, "收款方：", getResources().getColor(R.color.hui4));
        payPrice.setText("¥ " + mPayPrice);
        // The dtype extra also goes to the server unchanged as the dtype parameter.
        if (mDtype.equals("deposit"))
            setTitle("充值");
        // Because pay_way is still 0 here, the guard in selectPayWay passes and the three rows get
        // their icons, with balance marked.
        selectPayWay(Yue);
    }

    private void initRxBus() {
        // Any CloseEvent posted on the bus, including those this activity posts after a successful
        // payment, finishes the screen on the main thread.
        rxSubscription = RxBus.getDefault()
                .toObservable(ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ContractBean.CloseEvent>() {
                    @Override
                    public void call(ContractBean.CloseEvent mEvent) {
                        finish();
                    }
                });
    }

    @OnClick({R.id.activity_contract_payConfirm, R.id.activity_contract_pay_yue, R.id.activity_contract_pay_ali,
            R.id.activity_contract_pay_weixin, R.id.text_pay_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_contract_pay_yue://余额
                selectPayWay(Yue);
                break;
            case R.id.activity_contract_pay_ali://支付宝
                selectPayWay(Ali);
                break;
            case R.id.activity_contract_pay_weixin://微信
                selectPayWay(WeiXin);
                break;
            case R.id.activity_contract_payConfirm://提交
                post_margin_deposit();
                break;
            case R.id.text_pay_coupon:
                // Passes the price and the current coupon id so the coupon list can judge and mark
                // the choice; its reply arrives in onActivityResult.
                Intent intent = new Intent(this, CouponActivity.class);
                intent.putExtra("pay_start", 1);
                intent.putExtra("pay_amount", mPayPrice);
                intent.putExtra("coupon_id", mCouponId);
                startActivityForResult(intent, START_COUPON_IDENTIFYING);
                break;
        }
    }

    /**
     * 确认支付
     */
    void post_margin_deposit() {
        if (pay_way == 0) {
            ToastUtils.showToast("请选择支付方式");
            return;
        }

        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, Object> params = new HashMap<>();
        // Without a coupon (id 0 or -1) the balance must cover mPayPrice; with one it must cover
        // mPayPrice - mCouponAmount, so price 100, coupon 20 and balance 85 passes.
        if (pay_way == Yue) {
            if (mCouponId == 0 || mCouponId == -1) {
                if (mMargin < mPayPrice) {
                    ToastUtils.showToast("余额不足");
                    return;
                }
            } else {
                if (mMargin < (mPayPrice - mCouponAmount)) {
                    ToastUtils.showToast("余额不足");
                    return;
                }
            }
            params.put("channel", "balance");
        } else if (pay_way == Ali) {
            params.put("channel", "alipay");
        } else if (pay_way == WeiXin) {
            params.put("channel", "weixin");
        }
        // A redpack_id is sent only for a real coupon: 0 means none was chosen and -1 means the
        // choice was cleared in CouponActivity.
        if (!(mCouponId == 0 || mCouponId == -1)) params.put("redpack_id", mCouponId);
        params.put("dtype", mDtype);
        params.put("trade_no", mTrade_no);
        params.put("session_token", session_token);
        ZenbeNixApi.post_margin_deposit(params, new DefaultObserver<ChargeBean>() {
            @Override
            public void onSuccess(ChargeBean mBean) {
                // Set on every successful submission, also for Alipay and WeChat before their SDK
                // reports a result.
                Tools.setIsRefreshMyProject(true);
                if (pay_way == Yue) {//余额支付
                    ToastUtils.showToast("支付成功");
                    // Reaches the subscription from initRxBus, which finishes this screen.
                    RxBus.getDefault().post(new ContractBean.CloseEvent());
                } else if (pay_way == Ali) {//支付宝支付
                    aliPay(mBean);
                } else {//微信支付
                    weixinPay(mBean);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 支付宝支付
     */
    void aliPay(ChargeBean chargeBean) {
        // The URL from the server is handed to the Alipay helper, which reports back through
        // payResult.
        zhiFuBaoPay.pay(chargeBean.getUrl());
    }

    /**
     * 微信支付
     */
    void weixinPay(ChargeBean chargeBean) {
        // The WeChat app reports its supported API level; below this minimum the user only gets a
        // toast.
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            ToastUtils.showToast("暂不支持微信支付，请下载或更新微信");
        } else {
            // Tools builds the request from the charge data and sendReq passes it to the WeChat
            // app; no result is handled in this class.
            PayReq req = Tools.getWinXinPayReq(chargeBean);
            msgApi.sendReq(req);
        }
    }

    /**
     * 选择支付方式
     */
    void selectPayWay(int way) {
        // Choosing the way already chosen does nothing; otherwise all three rows are redrawn so
        // only the chosen one carries the check icon.
        if (way != pay_way) {
            pay_way = way;
            Drawable drawable_yue = getResources().getDrawable(R.drawable.me_icon_contract_yue);
            Drawable drawable_zhifubao = getResources().getDrawable(R.drawable.me_icon_contract_zhifubao);
            Drawable drawable_weixin = getResources().getDrawable(R.drawable.me_icon_contract_weixin);
            drawable_yue.setBounds(0, 0, drawable_yue.getMinimumWidth(), drawable_yue.getMinimumHeight());
            drawable_zhifubao.setBounds(0, 0, drawable_zhifubao.getMinimumWidth(), drawable_zhifubao.getMinimumHeight());
            drawable_weixin.setBounds(0, 0, drawable_weixin.getMinimumWidth(), drawable_weixin.getMinimumHeight());
            setSelectWay(payYue, way == Yue, drawable_yue);
            setSelectWay(payAli, way == Ali, drawable_zhifubao);
            setSelectWay(payWeixin, way == WeiXin, drawable_weixin);
        }
    }

    /**
     * 设置支付方式选中状态
     */
    void setSelectWay(TextView textView, boolean isSelect, Drawable leftDrawable) {
        // The left icon is always kept and the check goes on the right; setCompoundDrawables draws
        // nothing without bounds, hence setBounds on each drawable.
        if (isSelect) {
            Drawable drawable = getResources().getDrawable(R.drawable.me_icon_contract_pay);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(leftDrawable, null, drawable, null);
        } else {
            textView.setCompoundDrawables(leftDrawable, null, null, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rxSubscription != null)
            rxSubscription.unsubscribe();
        // Posted after unsubscribing, so this instance does not receive it, while any other
        // subscriber to CloseEvent does.
        RxBus.getDefault().post(new ContractBean.CloseEvent());
    }

    @Override
    public void payResult(String payResult) {
        // Result parses the raw string from the Alipay helper, and only its resultStatus decides
        // which toast is shown.
        Result resultObj = new Result(payResult);
        String resultStatus = resultObj.resultStatus;
        // 判断resultStatus 为“9000”则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtils.showToast("支付成功!");
            RxBus.getDefault().post(new ContractBean.CloseEvent());
        } else {
            // “8000”代表支付结果还在等待确认
            if (TextUtils.equals(resultStatus, "8000")) {
                ToastUtils.showToast("支付结果因为支付渠道原因或者系统原因还在等待支付结果确认,请稍后刷新!");
            } else {
                // 其他值判断为支付失败或取消
                ToastUtils.showToast("支付失败或取消");
            }
        }
    }

    @Override
    public void checkResult(boolean checkResult) {
    }

    /**
     * Both default to 0, which every check in this class reads as no coupon chosen.
     */
    private int mCouponAmount;//优惠金额
    private int mCouponId;//选中优惠id

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data, as when CouponActivity closes without setting a result, keeps the previous
        // coupon.
        if (requestCode == START_COUPON_IDENTIFYING && data != null) {
            mCouponAmount = data.getIntExtra("coupon_amount", 0);
            mCouponId = data.getIntExtra("coupon_id", 0);
            // -1 means the coupon was cleared, so the undiscounted price is shown again.
            if (mCouponId == -1)//价格还原
                payPrice.setText("¥ " + mPayPrice);
            // With no discount the count of usable coupons is rebuilt from the cached list;
            // otherwise the discount and reduced price are shown.
            if (mCouponAmount == 0 || mCouponId <= 0) {
                if (mCouponBean == null) showNotCouponView();
                else reseRedpackData(mCouponBean.getData());
            } else {
                showOptCouponView(mCouponAmount);
            }
        }
    }
}
