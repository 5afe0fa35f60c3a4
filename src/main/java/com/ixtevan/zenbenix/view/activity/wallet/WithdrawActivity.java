/*
 * Lets the user withdraw wallet balance to a bank card or an Alipay account. Each resume fetches
 * the card list and the balance; the first card becomes the default account, and the picker can
 * switch to Alipay accounts taken from the sticky user profile. Every edit to the amount
 * recomputes the fee and shiji in the text watcher, then isSubmit decides whether the submit
 * button is enabled, which gates sendVcode. sendVcode requests a verification code, or reuses one
 * sent within the last 60 s, and gotoVcode hands amount, account, type, fee and shiji to
 * WithdrawVcodeActivity. A RESULT_OK from that screen closes this one.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.Md5Util;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.inputfilter.EditInputFilter;
import com.ixtevan.tt.retrofit.base.clouderwoek.BankCardInfoBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.MyBankBean;
import com.ixtevan.tt.retrofit.model.zenbenix.WalletBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.withdraw_bank_info)
    TextView bankInfo;
    @BindView(R.id.withdraw_bank_cardno)
    TextView card_noText;
    @BindView(R.id.withdraw_margin)
    TextView withdrawMargin;
    @BindView(R.id.withdraw_change)
    TextView changeText;
    @BindView(R.id.withdraw_change_layout)
    View changeLayout;
    @BindView(R.id.withdraw_margin_layout)
    View marginLayout;
    @BindView(R.id.withdraw_amountEdit)
    EditText amountEdit;
    @BindView(R.id.withdraw_submit)
    TextView withdrawSubmit;

    @BindView(R.id.withdraw_bank_info_img)
    CircleImageView bankInfoImg;


    /**
     * Last card list from get_margin_card; it is null until the first response, and
     * showSelectAccount does nothing while it is null.
     */
    MyBankBean bankCardListBean;

    /**
     * Picker labels, built lazily by showSelectAccount and set back to null on each card-list
     * response so the next opening of the picker rebuilds them.
     */
    List<String> bankCard;
    /**
     * Latest balance response. While it is null, isSubmit skips the balance and minimum checks and
     * the watcher takes the fee-charging branch.
     */
    WalletBean walletBeans;
    /**
     * Card number or Alipay account the withdrawal goes to; isSubmit keeps submit disabled while
     * it is empty.
     */
    String account;
    /**
     * Either "card" or "alipay", always set together with account and passed on to the code
     * screen.
     */
    String type;
    /**
     * Amount minus fee, formatted to two decimals by the watcher.
     */
    String shiji;
    /**
     * Fee formatted to two decimals, or an empty string when is_month_first is true.
     */
    String shouxufei;

    /**
     * Number of Alipay entries (0 to 2) at the head of bankCard, subtracted from a picked index to
     * get the card index.
     */
    int alipayClount;

    /**
     * Mirrors the last isSubmit() result; the submit click only proceeds when it is true.
     */
    boolean isSubmit;

    UserProfileBean userProfileBean;


    @Override
    protected int getViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sticky profile supplies the Alipay accounts offered in the picker; if it is null,
        // only cards are listed.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        setTitle("提现");
        // Removing before adding keeps the watcher registered only once.
        amountEdit.removeTextChangedListener(textWatcher);
        amountEdit.addTextChangedListener(textWatcher);

        InputFilter[] filters = {new EditInputFilter()};
        amountEdit.setFilters(filters);

        // Runs while the field is still empty, so submit starts disabled with the grey background.
        isSubmit();

        marginLayout.setVisibility(View.VISIBLE);
        changeLayout.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        // Both requests run on every resume, so balance and cards refresh after returning from
        // another screen; a card response also resets account to the first card, replacing an
        // earlier Alipay pick.
        getBankCard();
        getMargin();
        super.onResume();
    }

    @OnClick({R.id.withdraw_bank_layout, R.id.withdraw_submit, R.id.withdraw_margin_all, R.id.withdraw_change_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdraw_bank_layout:
                showSelectAccount(v);
                break;
            case R.id.withdraw_submit:
                if (isSubmit) {
                    sendVcode();
                }
                break;
            case R.id.withdraw_change_img:
                Tools.showAlertDialogCommon(this, "提现说明", "1. 提现需要扣除手续费0.15%，单笔提现手续费最低2元，最高25元。（手续费由银行或支付宝收取）\n\n" +
                        "2. 每个用户每月的第一笔提现享受免手续费优惠。\n\n3. 首次提现门槛需>=50元。", null, "知道了", null, null);
                break;
            case R.id.withdraw_margin_all:
                // Before the balance has loaded, the "all" button leaves the field unchanged and
                // only re-evaluates submit.
                if (walletBeans != null) {
                    // Fills in the whole balance, e.g. 1234.5 becomes "1234.50"; setText also
                    // fires the watcher, which recomputes the fee.
                    DecimalFormat format = new DecimalFormat("#0.00");
                    amountEdit.setText(format.format(walletBeans.getMargin()));
                }
                isSubmit();
                break;
        }
    }

    /**
     * Enables submit only when amount and account are non-empty and, once the balance is known,
     * the amount is at most the balance and at least 50 when is_month_first is true, or at least 2
     * otherwise. With balance 100 and no month-first flag, "1.5" disables and "80" enables. Each
     * outcome sets the background and the isSubmit field together.
     */
    void isSubmit() {
        String amount = amountEdit.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(account)) {
            withdrawSubmit.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            isSubmit = false;
        } else {
            if (walletBeans != null) {
                if (Double.valueOf(amount) > walletBeans.getMargin()) {
                    withdrawSubmit.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                    isSubmit = false;
                    return;
                }
                if (walletBeans.isIs_month_first()) {
                    if (Double.valueOf(amount) < 50) {
                        withdrawSubmit.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                        isSubmit = false;
                        return;
                    }
                } else {
                    if (Double.valueOf(amount) < 2) {
                        withdrawSubmit.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                        isSubmit = false;
                        return;
                    }
                }
            }
            // Also reached when walletBeans is null, so before the balance arrives any non-empty
            // amount with an account enables submit.
            withdrawSubmit.setBackgroundResource(R.drawable.layout_login_lan);
            isSubmit = true;
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Drops a leading zero from integer input, so typing "05" leaves "5", while "0.5" is
            // kept.
            if (s.toString().startsWith("0") && s.toString().length() > 1
                    && !s.toString().contains(".")) {
                s.replace(0, 1, "");
            }
            // A lone "." is cleared so the Double.valueOf calls below never parse it.
            if (s.toString().equals(".")) {
                s.replace(0, 1, "");
            }
            if (s.length() > 0) {
                // With is_month_first set no fee is charged: shiji is the amount itself and the
                // shown fee is "0".
                if (walletBeans != null && walletBeans.isIs_month_first()) {
                    double amount = Double.valueOf(amountEdit.getText().toString().replaceAll(" ", ""));
                    DecimalFormat format = new DecimalFormat("#0.00");
                    shiji = format.format(amount);
                    shouxufei = "";
                    marginLayout.setVisibility(View.GONE);
                    changeLayout.setVisibility(View.VISIBLE);
                    changeText.setText(String.format(getString(R.string.shouxufei), "0"));
                } else {
                    marginLayout.setVisibility(View.GONE);
                    changeLayout.setVisibility(View.VISIBLE);
                    String amount = amountEdit.getText().toString().replaceAll(" ", "");
                    // Locale.US makes the formatted text use "." as the decimal separator, so
                    // parsing it back with Double.valueOf works regardless of device locale.
                    DecimalFormat format = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    // 0.15% fee, truncated to whole cents
                    double shouxufeiStr = Double.valueOf(amount) * 0.15;
                    // Worked examples: 5000 gives 750, then 7.50, so shiji is 4992.50; 1000.37
                    // gives 150.0555, floored to 150, then 1.50.
                    double dianshouxufei = Math.floor(shouxufeiStr) / 100;
                    double qushouxufei = Double.valueOf(format.format(dianshouxufei));
                    // Clamps the fee to the range 2 to 25: the 1.50 above becomes 2 (shiji
                    // 998.37), and 20000 gives 30, capped to 25 (shiji 19975.00).
                    if (qushouxufei < 2) {
                        qushouxufei = 2;
                    } else if (qushouxufei > 25) {
                        qushouxufei = 25;
                    }
                    shiji = format.format(Double.valueOf(amount) - qushouxufei);
                    shouxufei = format.format(qushouxufei);
                    changeText.setText(String.format(getString(R.string.shouxufei), shouxufei));
                }
            } else {
                // An empty field shows the balance line again instead of the fee line.
                marginLayout.setVisibility(View.VISIBLE);
                changeLayout.setVisibility(View.GONE);
            }
            // Runs after every edit, including programmatic ones from the "all" button.
            isSubmit();
        }
    };

    void getBankCard() {
        // Without a session token no request is made and the fields keep their previous values.
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (session_token == null) {
            return;
        }
        ZenbeNixApi.get_margin_card(session_token, new DefaultObserver<MyBankBean>() {
            @Override
            public void onSuccess(MyBankBean bankCardListBeans) {
                bankCardListBean = bankCardListBeans;
                // Clearing the labels makes the next showSelectAccount rebuild them from this
                // list.
                bankCard = null;
                // Defaults to the first card; an empty card list leaves account and type as they
                // were.
                if (bankCardListBeans.getCards().size() > 0) {
                    account = bankCardListBean.getCards().get(0).getCard_no();
                    type = "card";
                    BankCardInfoBean item = bankCardListBeans.getCards().get(0);
                    String card_no = item.getCard_no();
                    bankInfo.setText(item.getBank());
                    card_noText.setText(" (" + card_no.substring(card_no.length() - 4, card_no.length()) + ")");
                    isSubmit();
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    void getMargin() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (session_token == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        ZenbeNixApi.get_margin_basic(map, new DefaultObserver<WalletBean>() {
            @Override
            public void onSuccess(WalletBean walletBean) {
                walletBeans = walletBean;
                // Commas are stripped from the server's formatted balance before it is placed into
                // the zhanghuyuewei string.
                withdrawMargin.setText(String.format(getString(R.string.zhanghuyuewei), walletBean.getMargin_str().replaceAll(",", "")));
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * 发送验证码
     */
    void sendVcode() {
        // Within 60 s of the last successful send, recorded in the static Tools.vcodeSendTime, no
        // new code is requested and the code screen opens directly; 0 means none has been sent
        // yet.
        if (Tools.vcodeSendTime != 0 && System.currentTimeMillis() - Tools.vcodeSendTime < 60 * 1000) {
            gotoVcode();
            return;
        }
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (session_token == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("vtype", "withdraw");
        long ts = System.currentTimeMillis();
        map.put("ts", String.valueOf(ts));
        // The sign is the MD5 of the millisecond timestamp concatenated as text with the stored
        // nonce, using the same ts sent in "ts".
        map.put("sign", Md5Util.md5((ts + SharedPreferencesUtil.instance().getNonce())));
        ZenbeNixApi.get_verifycode(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The time is recorded only on success, so a failed request leaves the 60 s window
                // as it was.
                Tools.vcodeSendTime = System.currentTimeMillis();
                gotoVcode();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    void gotoVcode() {
        Intent intent = new Intent(this, WithdrawVcodeActivity.class);
        // The raw field text is sent as the amount, while shiji and shouxufei are the values last
        // computed by the watcher.
        intent.putExtra("amount", amountEdit.getText().toString());
        intent.putExtra("account", account);
        intent.putExtra("account_info", bankInfo.getText().toString());
        intent.putExtra("type", type);
        intent.putExtra("shouxufei", shouxufei);
        intent.putExtra("shiji", shiji);
        // Request code 100 is matched in onActivityResult so that a successful withdrawal also
        // closes this screen.
        startActivityForResult(intent, 100);
    }

    /**
     * 选择提现账户
     */
    void showSelectAccount(View v) {
        // Does nothing until the card list has loaded.
        if (bankCardListBean == null) {
            return;
        }
        // Labels are ordered personal Alipay, company Alipay, then cards as "Bank(last four
        // digits)"; with both Alipay accounts and two cards, index 3 is card 1.
        if (bankCard == null) {
            bankCard = new ArrayList<>();
            alipayClount = 0;
            if (userProfileBean != null && !TextUtils.isEmpty(userProfileBean.getAlipay())) {
                bankCard.add("个人支付宝");
                alipayClount = 1;
            }
            if (userProfileBean != null && !TextUtils.isEmpty(userProfileBean.getAlipay_com())) {
                bankCard.add("企业支付宝");
                alipayClount++;
            }
            for (int i = 0; i < bankCardListBean.getCards().size(); i++) {
                BankCardInfoBean item = bankCardListBean.getCards().get(i);
                bankCard.add(item.getBank() + "(" + item.getCard_no().substring(item.getCard_no().length() - 4, item.getCard_no().length()) + ")");
            }
        }
        CharacterPickerWindow window = new CharacterPickerWindow(this);
        window.getPickerView().setPicker(bankCard);
        // Preselects the first entry.
        window.setSelectOptions(0);
        window.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (bankCard.get(options1).equals("个人支付宝")) {
                    account = userProfileBean.getAlipay();
                    type = "alipay";
                    bankInfo.setText("个人支付宝");
                    card_noText.setText("");
                } else if (bankCard.get(options1).equals("企业支付宝")) {
                    account = userProfileBean.getAlipay_com();
                    type = "alipay";
                    bankInfo.setText("企业支付宝");
                    card_noText.setText("");
                } else {
                    // Offsets by alipayClount to index the cards: with one Alipay entry, picker
                    // index 2 maps to card 1.
                    int i = options1 - alipayClount;
                    account = bankCardListBean.getCards().get(i).getCard_no();
                    type = "card";
                    bankInfo.setText(bankCardListBean.getCards().get(i).getBank());
                    card_noText.setText(" (" + account.substring(account.length() - 4, account.length()) + ")");
                }
                isSubmit();
            }
        });
        window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the code screen started with request code 100 closes this screen.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
