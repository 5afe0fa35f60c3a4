/*
 * Collects payment for a contract or deposit amount passed in through the launching Intent. It
 * then lets the user choose the balance, ZhiFuBaoPay or WeChat channel and optionally a coupon
 * picked in CouponActivity. The member's coupons are fetched once, and the label shows how many
 * have a use threshold the amount reaches. Confirming posts one deposit request: the balance
 * channel finishes at once, while the other two hand the returned ChargeBean to their SDK. Every
 * success path posts a CloseEvent on RxBus, and this screen finishes when it receives one, so the
 * pay flow closes together.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.alipay.Result;
import com.ixtevan.zenbenix.alipay.ZhiFuBaoPay;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.rxbus.ContractBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.member.CouponActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zenbenix.ChargeBean;
import com.ixtevan.tt.retrofit.model.zenbenix.RedpackBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractPayActivity extends BaseActivity implements ZhiFuBaoPay.ZhiFuBaoInterface {


    /**
     * Channel codes stored in pay_way; 0 is never one of them and means no channel is chosen yet,
     * which post_margin_deposit rejects.
     */
    final int Yue = 1;
    final int Ali = 2;
    final int WeiXin = 3;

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
     * 优惠券浏览请求码
     */
    public static final int START_COUPON_IDENTIFYING = 6;



    /**
     * Trade type from the Intent; it is sent back as "dtype", and the value "deposit" retitles the
     * screen as a top-up.
     */
    private String mDtype;
    /**
     * Balance read from the "margin" extra, only compared against the price when paying from
     * balance.
     */
    private double mMargin;
    private double mPayCouponPrice;
    /**
     * Undiscounted amount; coupon views subtract from it for display but never change it, so
     * clearing a coupon can restore it.
     */
    private double mPayPrice = 0;
    private int pay_way;

    private String mPay_user;
    private String mTrade_no;
    private HashMap<String, String> mParams;

    protected ZhiFuBaoPay zhiFuBaoPay;
    protected IWXAPI msgApi;
    /**
     * Last successful coupon response, kept so onActivityResult can recount usable coupons without
     * another request.
     */
    private RedpackBean mCouponBean;
    private int mCouponAmount;
    /**
     * Both 0 (never chosen) and -1 (returned by CouponActivity when cleared) mean no coupon; only
     * other values are sent as redpack_id.
     */
    private int mCouponId;


    @Override
    protected int getViewId() {
        return R.layout.activity_contract_pay;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeChat API object is created before any payment, since weixinPay only works through
        // it.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        zhiFuBaoPay = new ZhiFuBaoPay(this);
        zhiFuBaoPay.setZhiFuBaoInterface(this);
        initRxBus();
        initView();
        // Runs after initView so mPayPrice is already read when the coupon count compares
        // thresholds against it.
        showRedpackData();
    }

    private void showRedpackData() {
        mParams = new HashMap<>();
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("t", "1");
        ZenbeNixApi.get_member_redpack(mParams, new DefaultObserver<RedpackBean>() {
            @Override
            public void onSuccess(RedpackBean bean) {
                // An empty list is handled like no response, so the label reads as having no
                // coupons.
                if (bean == null || bean.getData().size() == 0) {
                    showNotCouponView();
                } else {
                    mCouponBean = bean;
                    reseRedpackData(bean.getData());
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 显示不可用相关信息
     */
    private void showNotCouponView() {
        textPayCoupon.setText("无可用优惠劵");
        textPayCoupon.setTextColor(ContextCompat.getColor(this, R.color.pay_coupon_not_text));
    }

    /**
     * 显示相关信息
     */
    private void showTrueCouponView(int trueCount) {
        textPayCoupon.setText(trueCount + "个可用");
        textPayCoupon.setTextColor(ContextCompat.getColor(this, R.color.lan));
    }

    private void showOptCouponView(int useAmount) {
        textPayCoupon.setText("- ¥" + useAmount);
        textPayCoupon.setTextColor(ContextCompat.getColor(this, R.color.lan));
        // Shows the discounted price, e.g. mPayPrice 100.0 and coupon 20 give "¥ 80.0";
        // post_margin_deposit later reads the amount back from this text.
        payPrice.setText("¥ " + (mPayPrice - useAmount));
    }

    /**
     * 判断可用优惠券
     *
     * @param list
     */
    private void reseRedpackData(List<RedpackBean.DataBean> list) {
        // Counts coupons whose use_amount the full price reaches, e.g. price 100 with thresholds
        // 50, 100 and 200 gives 2, since 100 >= 100 counts.
        int mResidueCouponCount = 0;
        for (int i = 0; i < list.size(); i++) {
            if (mPayPrice >= list.get(i).getUse_amount()) {
                mResidueCouponCount++;
            }
        }
        if (mResidueCouponCount == 0) {
            showNotCouponView();
        } else {
            showTrueCouponView(mResidueCouponCount);
        }
    }

    private void initView() {

        setTitle("托管合同款");

        Intent intent = getIntent();
        mPayPrice = intent.getDoubleExtra("amount", 0);
        mDtype = intent.getStringExtra("dtype");
        mTrade_no = intent.getStringExtra("trade_no");
        mPay_user = intent.getStringExtra("pay_user");
        mMargin = intent.getDoubleExtra("margin", 0);

        // The layout's text serves as the format pattern, so its placeholder receives the payer
        // name.
        String title = String.format(payTitle.getText().toString(), "【合同】" + mPay_user);
        ContextUtils.setStrColorForTextView(payTitle, title, "支付项：", getResources().getColor(R.color.hui4));
        String payuser = String.format(payUser.getText().toString(), "【托管】示例收款方");
        ContextUtils.setStrColorForTextView(payUser, payuser, "收款方：", getResources().getColor(R.color.hui4));
        payPrice.setText("¥ " + mPayPrice);

        if (mDtype.equals("deposit")) {
            setTitle("充值");
        }

        // pay_way is still 0 here, so the same-choice early return in selectPayWay does not skip
        // the first highlight.
        selectPayWay(Yue);
    }


    private void initRxBus() {
        // Any CloseEvent on the bus, from this screen's payment or another screen, finishes this
        // activity on the main thread.
        rxSubscription = RxBus.getDefault().toObservable(ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractBean.CloseEvent>() {
                    @Override
                    public void accept(ContractBean.CloseEvent projectEvent) {
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    private Disposable rxSubscription;

    @OnClick({R.id.activity_contract_pay_yue, R.id.activity_contract_pay_ali, R.id.activity_contract_pay_weixin, R.id.activity_contract_payConfirm, R.id.text_pay_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_pay_coupon:
                Intent intent = new Intent(this, CouponActivity.class);
                intent.putExtra("pay_start", 1);
                intent.putExtra("pay_amount", mPayPrice);
                intent.putExtra("coupon_id", mCouponId);
                // The current price and coupon id let CouponActivity filter by amount and mark the
                // active choice; the result returns in onActivityResult.
                startActivityForResult(intent, START_COUPON_IDENTIFYING);
                break;
            case R.id.activity_contract_pay_yue:
                selectPayWay(Yue);
                break;

            case R.id.activity_contract_pay_ali:
                selectPayWay(Ali);
                break;

            case R.id.activity_contract_pay_weixin:
                selectPayWay(WeiXin);
                break;

            case R.id.activity_contract_payConfirm:
                post_margin_deposit();
                break;
            default:
                break;
        }
    }

    void post_margin_deposit() {
        if (pay_way == 0) {
            ToastUtils.showToast("请选择支付方式");
            return;
        }

        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, Object> params = new HashMap<>();

        if (pay_way == Yue) {
            // Without a coupon the full price must fit the balance; with one, only the discounted
            // price must. For example, balance 90, price 100 and coupon 20 passes because 90 < 80
            // is false.
            if (mCouponId == 0 || mCouponId == -1) {
                if (mMargin < mPayPrice) {
                    ToastUtils.showToast("余额不足");
                    return;
                }
            } else if (mMargin < mPayPrice - mCouponAmount) {
                ToastUtils.showToast("余额不足");
                return;
            }

            params.put("channel", "balance");

        } else if (pay_way == Ali) {
            params.put("channel", "alipay");

        } else if (pay_way == WeiXin) {
            params.put("channel", "weixin");
        }
        if (mCouponId != 0 && mCouponId != -1) {
            params.put("redpack_id", mCouponId);
        }
        params.put("dtype", mDtype);
        params.put("trade_no", mTrade_no);
        params.put("session_token", session_token);
        // The amount is taken from the displayed text, not mPayPrice, so a chosen coupon's
        // discount is included, e.g. "¥ 80.0" becomes "80.0".
        params.put("amount", payPrice.getText().toString()
                .replaceAll("¥ ", "").replaceAll(" ", ""));
        ZenbeNixApi.post_margin_deposit(params, new DefaultObserver<ChargeBean>() {
            @Override
            public void onSuccess(ChargeBean payBean) {
                // The flag is set before branching, so it is set for every channel whenever the
                // request succeeds.
                Tools.setIsRefreshMyProject(true);
                if (pay_way == Yue) {
                    ToastUtils.showToast("支付成功");
                    // Balance payment needs no SDK step, so success is broadcast at once and this
                    // screen closes through its own subscription.
                    RxBus.getDefault().post(new ContractBean.CloseEvent());

                } else if (pay_way == Ali) {
                    aliPay(payBean);
                } else {
                    weixinPay(payBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    void aliPay(ChargeBean payBean) {
        // The ZhiFuBaoPay outcome comes back asynchronously through payResult.
        zhiFuBaoPay.pay(payBean.getUrl());
    }

    void weixinPay(ChargeBean payBean) {
        // Both checks stop before sendReq, so the order is created on the server but no WeChat
        // request is sent.
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        // 判断是否支持微信支付
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            ToastUtils.showToast("暂不支持微信支付，请下载或更新微信");
            return;
        }
        // Tools builds the PayReq from the charge response.
        PayReq request = Tools.getWinXinPayReq(payBean);
        msgApi.sendReq(request);
    }

    void selectPayWay(int way) {
        // Re-selecting the current channel rebuilds nothing.
        if (way == this.pay_way) {
            return;
        }
        this.pay_way = way;

        Drawable yueDrawable = getResources().getDrawable(R.drawable.me_icon_contract_yue);
        Drawable aliDrawable = getResources().getDrawable(R.drawable.me_icon_contract_zhifubao);
        Drawable weixinDrawable = getResources().getDrawable(R.drawable.me_icon_contract_weixin);
        // setCompoundDrawables draws nothing at zero bounds, so each icon is sized to its minimum
        // dimensions first.
        yueDrawable.setBounds(0, 0, yueDrawable.getMinimumWidth(), yueDrawable.getMinimumHeight());
        aliDrawable.setBounds(0, 0, aliDrawable.getMinimumWidth(), aliDrawable.getMinimumHeight());
        weixinDrawable.setBounds(0, 0, weixinDrawable.getMinimumWidth(), weixinDrawable.getMinimumHeight());

        setSelectWay(payYue, way == Yue, yueDrawable);
        setSelectWay(payAli, way == Ali, aliDrawable);
        setSelectWay(payWeixin, way == WeiXin, weixinDrawable);
    }

    /**
     * Every option keeps its left icon; only the selected one also gets the right-hand marker, and
     * passing null clears a marker left from an earlier selection.
     */
    void setSelectWay(TextView textView, boolean selected, Drawable drawableLeft) {
        if (selected) {
            Drawable drawableRight = getResources().getDrawable(R.drawable.me_icon_contract_pay);
            drawableRight.setBounds(0, 0,
                    drawableRight.getMinimumWidth(),
                    drawableRight.getMinimumHeight());
            textView.setCompoundDrawables(drawableLeft, null, drawableRight, null);

        } else {
            textView.setCompoundDrawables(drawableLeft, null, null, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is disposed before the post below, so this activity does not receive
        // its own CloseEvent while being destroyed.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }

        // Leaving this screen by any route broadcasts a close to other subscribers in the pay
        // flow.
        RxBus.getDefault().post(new ContractBean.CloseEvent());
    }

    @Override
    public void payResult(String resultStatus) {

        // Only "9000" is treated as success and closes the flow; "8000" reports that confirmation
        // is pending and keeps the screen open; any other status is reported as failed or
        // cancelled.
        Result alipayResult = new Result(resultStatus);
        String resultInfo = alipayResult.resultStatus;
        if (TextUtils.equals(resultInfo, "9000")) {
            ToastUtils.showToast("支付成功!");
            RxBus.getDefault().post(new ContractBean.CloseEvent());


        } else if (TextUtils.equals(resultInfo, "8000")) {
            ToastUtils.showToast("支付结果因为支付渠道原因或者系统原因还在等待支付结果确认,请稍后刷新!");

        } else {
            ToastUtils.showToast("支付失败或取消");

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null Intent, such as leaving CouponActivity without a result, keeps the current coupon
        // state and price.
        if (requestCode == START_COUPON_IDENTIFYING && data != null) {
            mCouponAmount = data.getIntExtra("coupon_amount", 0);
            mCouponId = data.getIntExtra("coupon_id", 0);

            // A cleared coupon restores the undiscounted price text before the label is rebuilt
            // below.
            if (mCouponId == -1) {
                payPrice.setText("¥ " + mPayPrice);
            }                                           //是否有优惠券
            // Only a positive id with a nonzero amount shows the discount; otherwise the label
            // falls back to the cached count or to the no-coupon text.
            if (mCouponAmount != 0 && mCouponId > 0) {
                showOptCouponView(mCouponAmount);
            } else if (mCouponBean == null) {
                showNotCouponView();
            } else {
                reseRedpackData(mCouponBean.getData());
            }
        }
    }
}
