/*
 * Wallet screen that shows the balance, a pending amount, a bank card label and an Alipay label,
 * and routes taps to the card, Alipay, recharge and withdraw screens. onCreate sets the toolbar,
 * reads the sticky UserProfileBean from RxBus and applies the saved balance-visibility preference.
 * onResume fetches get_margin_basic each time the screen comes to the front, so changes made in
 * the screens it opens show on return. The fetched values are kept in fields that onClicks reads:
 * the card count picks the bank screen, the margin gates the show/hide toggle, and the profile's
 * verification and Alipay values gate the bank and withdraw actions.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.dialog.AlertDialog;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.WalletBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.img_eyes)
    ImageView imgEyes;
    @BindView(R.id.tv_balance_number)
    TextView tvBalanceNumber;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_collocation_number)
    TextView tvCollocationNumber;
    @BindView(R.id.ll_collocation)
    LinearLayout llCollocation;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    private String mAlipay, mAlipay_com;
    /**
     * True means the balance is shown. It is loaded from preferences in onCreate and flipped by
     * tapping the balance.
     */
    private boolean isStar;
    /**
     * Stays 0 until the first successful fetch, so the show/hide tap has no effect before data
     * arrives.
     */
    private double mMargin = 0;
    /**
     * Text shown in visible mode. It is null before the first fetch, so visible mode shows no
     * number until then.
     */
    private String mMargin_str;
    private int mCard_count = 0;
    private UserProfileBean mUserProfileBean;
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
        isStar = SharedPreferencesUtil.instance().isWalletLook();
        // Applies the saved choice at once, setting the icon and masked text before any data
        // arrives.
        setLookMagin(isStar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here rather than in onCreate makes returning from add-card, recharge or
        // withdraw screens show fresh figures.
        showMarginBasic();
    }

    private void initView() {
        setTitle("我的钱包");
        setRightTitle("明细", 0xFF252525,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startIntent(FundActivity.class);
                    }
                });

         // Profile read once from the sticky RxBus event. Later Alipay and verification checks use
         // this copy, not the wallet response.
         mUserProfileBean =RxBus.getDefault().getStickyEvent(UserProfileBean.class);

    }

    void showMarginBasic() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        ZenbeNixApi.get_margin_basic(map, new DefaultObserver<WalletBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(WalletBean mWalletBean) {
                mAlipay = mWalletBean.getAlipay();
                mAlipay_com = mWalletBean.getAlipay_com();
                mMargin = mWalletBean.getMargin();
                mMargin_str = mWalletBean.getMargin_str();
                // Re-renders the balance now that mMargin_str is set, keeping the current
                // visibility choice.
                setLookMagin(isStar);

                // Pending amount is freeze minus withdraw. For example, freeze 100 and withdraw 30
                // give 70.0, which shows the row and its divider. A result of 0 or less hides
                // both.
                double Withdraw = mWalletBean.getFreeze() - mWalletBean.getWithdraw();
                if (Withdraw > 0) {
                    viewLine.setVisibility(View.VISIBLE);
                    llCollocation.setVisibility(View.VISIBLE);
                    tvCollocationNumber.setText("" + Withdraw);
                } else {
                    viewLine.setVisibility(View.GONE);
                    llCollocation.setVisibility(View.GONE);
                }
                mCard_count = mWalletBean.getCard_count();
                // For example, 2 cards gives "银行卡（2张）". 0 shows the add-card prompt instead.
                if (mCard_count > 0) {
                    tvBank.setText("银行卡（" + mCard_count + "张）");
                } else {
                    tvBank.setText("添加银行卡");
                }
                // The Alipay label is decided by the profile's alipay field, not by the wallet
                // response's alipay values.
                if (TextUtils.isEmpty(mUserProfileBean.getAlipay())){
                    tvAlipay.setText("添加支付宝");
                }else {
                    tvAlipay.setText("支付宝");
                }
            }
        });
    }

    @OnClick({R.id.tv_bank, R.id.tv_balance_number, R.id.tv_alipay, R.id.tv_deposit, R.id.tv_withdraw})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_bank:
                // Card actions require real-name verification. After that, the count from the last
                // fetch chooses between the card list and the add-card screen.
                if (!mUserProfileBean.isId_verify()){
                    showDialog("你还没进行实名认证，完成认证后才可以绑定银行卡");
                }else {
                    if (mCard_count > 0) {
                        startIntent(MyBankActivity.class);
                    } else {
                        startIntent(AddBankActivity.class);
                    }
                }

                break;
            case R.id.tv_balance_number:
                // Toggling is allowed only with a positive balance. A zero balance keeps its
                // current masked or shown state.
                if (mMargin > 0) {
                    isStar = !isStar;
                    setLookMagin(isStar);
                }

                break;
            case R.id.tv_alipay:
                Intent intent = new Intent(this, MyAlipayActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_deposit:
                startIntent(RechargeActivity.class);
                break;
            case R.id.tv_withdraw:
                if (!mUserProfileBean.isId_verify()){
                    showDialog("你还没进行实名认证，完成认证后才可以进行提现");
                }else {
                    // Withdrawal needs either an Alipay account on the profile or at least one
                    // bank card, otherwise an information dialog explains this.
                    if (!TextUtils.isEmpty(mUserProfileBean.getAlipay()) || mCard_count != 0) {
                        startIntent(WithdrawActivity.class);
                    } else {
                        showEmptyDialog();
                    }
                }
                break;
        }
    }

    /**
     * Renders the balance as the real text or "****" and saves the same choice to preferences, so
     * the next onCreate restores it.
     */
    void setLookMagin(boolean islook) {
        if (islook) {
            tvBalanceNumber.setText(mMargin_str);
            SharedPreferencesUtil.instance().setWallet_Look(true);
            Drawable drawable = getResources().getDrawable(R.drawable.me_icon_wallet_kejian);
            // Bounds are set by hand because setCompoundDrawables draws with the drawable's own
            // bounds, which start empty.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvBalanceNumber.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvBalanceNumber.setText("****");
            SharedPreferencesUtil.instance().setWallet_Look(false);
            Drawable drawable = getResources().getDrawable(R.drawable.me_icon_wallet_bukejian);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvBalanceNumber.setCompoundDrawables(null, null, drawable, null);
        }

    }

    /**
     * Two-button dialog with the given message. The confirm button, labelled "去认证", opens
     * MyAuthenticationActivity and then dismisses. Cancel only dismisses.
     */
    private void showDialog(String msg) {
        View layout = ContextUtils.inflate(this, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(this, layout);
        TextView tvTitle = ButterKnife.findById(layout, R.id.tv_msg_title);
        TextView tvCancel = ButterKnife.findById(layout, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(layout, R.id.tv_ok);
        tvTitle.setText(msg);
        tvOk.setText("去认证");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startIntent(MyAuthenticationActivity.class);
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    /**
     * One-button notice for withdrawal with no bound account. The cancel button is hidden, and the
     * confirm button only dismisses.
     */
    private void showEmptyDialog() {
        View layout = ContextUtils.inflate(this, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(this, layout);
        TextView tvTitle = ButterKnife.findById(layout, R.id.tv_msg_title);
        TextView tvCancel = ButterKnife.findById(layout, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(layout, R.id.tv_ok);
        tvTitle.setText("提现前需先绑定银行卡或支付宝");
        tvCancel.setVisibility(View.GONE);
        tvOk.setText("知道了");
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }
}
