/*
 * Shows the user's wallet: the available balance (shown or masked), a held amount, bank card and
 * Alipay entries, and deposit and withdraw buttons. onCreate restores the saved show/hide choice
 * for the balance, and onResume fetches wallet data from the server each time the screen returns
 * to the foreground. The fetched values stay in fields that the click handler reads later. The
 * card count picks the card list or the add-card screen, and together with the sticky user
 * profile's Alipay value it decides whether withdrawal can open. setLookMagin both renders the
 * balance or a mask and saves the choice.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.dialog.AlertDialog;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.WalletBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.tv_balance_number)
    TextView tvBalanceNumber;
    @BindView(R.id.img_eyes)
    ImageView imgEyes;
    @BindView(R.id.tv_collocation_number)
    TextView tvCollocationNumber;
    @BindView(R.id.ll_collocation)
    LinearLayout llCollocation;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Taken from the RxBus sticky event in initView and not reassigned anywhere else here. If it
     * is null, the bank and withdraw taps do nothing and the Alipay entry shows the add label.
     */
    private UserProfileBean mUserProfileBean;
    /**
     * Holds the bank card count from the last fetch and stays 0 until the first response arrives.
     * A verified user who taps the bank entry before then is sent to the add-card screen.
     */
    private int mCard_count = 0;
    private String mAlipay;
    /**
     * Holds the available balance. The show/hide toggle only works while it is above zero, so it
     * cannot be flipped before data arrives or when the balance is empty.
     */
    private double mMargin = 0;
    private String mAlipay_com;
    /**
     * The preformatted balance text shown when the balance is visible. It is null until the first
     * fetch returns, and the response handler then renders it.
     */
    private String mMargin_str;
    /**
     * Seeded from preferences in onCreate and flipped by tapping the balance while the balance is
     * positive.
     */
    private boolean isStar;


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Applying the saved choice right away shows the mask or the still-empty balance before
        // data arrives. The fetch renders it again once the values are filled.
        isStar = SharedPreferencesUtil.instance().isWalletLook();
        setLookMagin(isStar);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here rather than only in onCreate refreshes the card count, held amount and
        // balance after the user comes back from a bank card, Alipay or withdrawal screen.
        showMarginBasic();
    }

    private void initView() {
        setTitle("我的钱包");
        setRightTitle("明细", 0xFF252525, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(FundActivity.class);
            }
        });

        mUserProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
    }

    /**
     * Posts the session token to the margin endpoint. On success it stores the values and updates
     * every label. A failure leaves the screen as it already was.
     */
    void showMarginBasic() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        ZenbeNixApi.get_margin_basic(map, new DefaultObserver<WalletBean>() {
            @Override
            public void onSuccess(WalletBean data) {
                mAlipay = data.getAlipay();
                mAlipay_com = data.getAlipay_com();
                mMargin = data.getMargin();
                mMargin_str = data.getMargin_str();
                // Renders the balance again with the current visibility, now that mMargin_str
                // holds the server's text.
                setLookMagin(isStar);
                // Held amount is freeze minus withdraw, e.g. 500 - 200 = 300. Since it is a double
                // it displays as "300.0". The row is only shown when the amount is positive, and
                // is hidden again otherwise.
                double d = data.getFreeze() - data.getWithdraw();
                if (d > 0) {
                    viewLine.setVisibility(View.VISIBLE);
                    llCollocation.setVisibility(View.VISIBLE);
                    tvCollocationNumber.setText(d + "");
                } else {
                    viewLine.setVisibility(View.GONE);
                    llCollocation.setVisibility(View.GONE);
                }

                mCard_count = data.getCard_count();
                // For example, 2 cards gives "银行卡（2张）", while 0 gives the add-card label.
                if (mCard_count > 0) {
                    tvBank.setText("银行卡（" + mCard_count + "张）");
                } else {
                    tvBank.setText("添加银行卡");
                }

                // This label follows the profile's Alipay value, not the mAlipay value just
                // received from this response.
                if(mUserProfileBean == null || TextUtils.isEmpty(mUserProfileBean.getAlipay())){
                    tvAlipay.setText("添加支付宝");
                }else {
                    tvAlipay.setText("支付宝");
                }
            }

            @Override
            public void onFail(int errCode, String error) {
            }
        });
    }

    /**
     * The bank and withdraw taps are gated in the same order. With no profile nothing happens, and
     * an unverified profile gets the verification dialog before any screen opens.
     */
    @OnClick({R.id.tv_balance_number, R.id.tv_bank, R.id.tv_alipay, R.id.tv_deposit, R.id.tv_withdraw})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_balance_number://可用余额
                if (mMargin > 0) {
                    isStar = !isStar;
                    setLookMagin(isStar);
                }
                break;
            case R.id.tv_bank://银行卡
                if (mUserProfileBean == null) {
                    return;
                }
                if (!mUserProfileBean.isId_verify()) {
                    showDialog("你还没进行实名认证，完成认证后才可以绑定银行卡");
                    return;
                }

                if (mCard_count > 0) {
                    startIntent(MyBankActivity.class);
                } else {
                    startIntent(AddBankActivity.class);
                }

                break;
            case R.id.tv_alipay://支付宝
                startActivity(new Intent(this, MyAlipayActivity.class));
                break;
            case R.id.tv_deposit://充值

                startIntent(RechargeActivity.class);
                break;
            case R.id.tv_withdraw://提现
                if (mUserProfileBean == null) {
                    return;
                }
                if (!mUserProfileBean.isId_verify()) {
                    showDialog("你还没进行实名认证，完成认证后才可以进行提现");
                    return;
                }
                // Withdrawal needs at least one destination. With no Alipay on the profile and 0
                // cards, the notice dialog appears. If either one is bound, the withdraw screen
                // opens.
                if (TextUtils.isEmpty(mUserProfileBean.getAlipay()) && mCard_count == 0) {
                    showEmptyDialog();
                } else {
                    startIntent(WithdrawActivity.class);
                }
                break;
        }
    }

    /**
     * Each call writes the choice to preferences, so onCreate restores it next time, and swaps the
     * right-hand eye icon to match. setBounds is required because setCompoundDrawables draws using
     * bounds that are already set.
     */
    void setLookMagin(boolean isStar) {
        if (isStar) {
            tvBalanceNumber.setText(mMargin_str);
            SharedPreferencesUtil.instance().setWallet_Look(true);
            //对应设置图标
            Drawable drawableRight = getResources().getDrawable(R.drawable.me_icon_wallet_kejian);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            tvBalanceNumber.setCompoundDrawables(null, null, drawableRight, null);
        } else {
            tvBalanceNumber.setText("****");
            SharedPreferencesUtil.instance().setWallet_Look(false);
            //对应设置图标
            Drawable drawableRight = getResources().getDrawable(R.drawable.me_icon_wallet_bukejian);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            tvBalanceNumber.setCompoundDrawables(null, null, drawableRight, null);
        }
    }

    //未实名认证，提示去认证
    private void showDialog(String msg) {
        // Inflates the shared dialog layout. The OK button opens the authentication screen and
        // then dismisses the dialog, while cancel only dismisses it.
        final View dialog_view = ContextUtils.inflate(this, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(this, dialog_view);
        TextView tv_msg_title = (TextView) dialog_view.findViewById(R.id.tv_msg_title);
        TextView tv_cancel = (TextView) dialog_view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) dialog_view.findViewById(R.id.tv_ok);

        tv_msg_title.setText(msg);
        tv_ok.setText("去认证");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(MyAuthenticationActivity.class);
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    //提现没有绑定支付宝和银行卡
    private void showEmptyDialog() {
        // Reuses the same layout with the cancel button hidden, so the only action is
        // acknowledging and closing.
        final View dialog_view = ContextUtils.inflate(this, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(this, dialog_view);
        TextView tv_msg_title = (TextView) dialog_view.findViewById(R.id.tv_msg_title);
        TextView tv_cancel = (TextView) dialog_view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) dialog_view.findViewById(R.id.tv_ok);

        tv_msg_title.setText("提现前需先绑定银行卡或支付宝");
        tv_cancel.setVisibility(View.GONE);
        tv_ok.setText("知道了");

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }


}
