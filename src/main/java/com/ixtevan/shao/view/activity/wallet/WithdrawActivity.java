/*
 * Lets the user withdraw their wallet balance to a bank card or an Alipay account. Each resume
 * reloads the saved cards and the balance, and the first card becomes the selected account. A
 * TextWatcher on the amount field works out the fee and the net amount, then calls isSubmit, which
 * sets the submit button's look and the isSubmit flag. Submitting either sends a verification code
 * or reuses one sent less than 60 s ago, then opens WithdrawVcodeActivity with the amount,
 * account, fee and net amount. When that screen returns RESULT_OK, this screen closes.
 */
package com.ixtevan.shao.view.activity.wallet;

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

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.Md5Util;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.shao.widget.inputfilter.EditInputFilter;
import com.ixtevan.tt.retrofit.base.clouderwoek.BankCardInfoBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.MyBankBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.WalletBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.withdraw_bank_info_img)
    CircleImageView bankInfoImg;
    @BindView(R.id.withdraw_bank_info)
    TextView bankInfo;
    @BindView(R.id.withdraw_bank_cardno)
    TextView card_noText;
    @BindView(R.id.withdraw_amountEdit)
    EditText amountEdit;
    @BindView(R.id.withdraw_margin)
    TextView withdrawMargin;
    @BindView(R.id.withdraw_submit)
    TextView withdrawSubmit;
    @BindView(R.id.withdraw_margin_layout)
    View marginLayout;
    @BindView(R.id.withdraw_change_layout)
    View changeLayout;
    @BindView(R.id.withdraw_change)
    TextView changeText;

    /**
     * Written only by isSubmit(); the submit click reads it, so a tap on a greyed button does
     * nothing.
     */
    boolean isSubmit;
    /**
     * Holds a card number or an Alipay account; type is "card" or "alipay" to match, and both are
     * forwarded to the verification screen.
     */
    String account;
    String type;
    /**
     * Picker labels, built on the first picker open and reused after that: the Alipay entries come
     * first, then one "bank(last4)" entry per card.
     */
    List<String> bankCard;
    WalletBean walletBeans;
    MyBankBean bankCardListBean;
    UserProfileBean userProfileBean;
    /**
     * Number of Alipay entries (0 to 2) at the head of bankCard; the picker index minus this value
     * gives the card index.
     */
    int alipayClount;
    /**
     * Fee (shouxufei) and net amount (shiji) as formatted strings set by the TextWatcher; the fee
     * is an empty string for a month-first withdrawal.
     */
    String shouxufei;
    String shiji;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sticky profile may be null; it supplies the personal and company Alipay accounts
        // offered in the picker.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        setTitle("提现");
        // Removing the listener before adding it keeps it registered exactly once.
        amountEdit.removeTextChangedListener(textWatcher);
        amountEdit.addTextChangedListener(textWatcher);
        InputFilter[] filters = {new EditInputFilter()};
        amountEdit.setFilters(filters);
        // account is still null here, so the button starts grey and disabled.
        isSubmit();
        marginLayout.setVisibility(View.VISIBLE);
        changeLayout.setVisibility(View.GONE);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onResume() {
        // Both requests run on every resume, so a successful card load resets the selection to the
        // first card.
        getBankCard();
        getMargin();
        super.onResume();
    }

    @OnClick({R.id.withdraw_bank_layout, R.id.withdraw_margin_all,
            R.id.withdraw_submit, R.id.withdraw_change_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdraw_bank_layout:
                showSelectAccount(view);
                break;
            case R.id.withdraw_margin_all:
                // Fills in the whole balance with two decimals; setText fires the TextWatcher,
                // which computes the fee.
                if (walletBeans != null)
                    amountEdit.setText(new DecimalFormat("#0.00").format(walletBeans.getMargin()));
                isSubmit();
                break;
            case R.id.withdraw_change_img:
                Tools.showAlertDialogCommon(this, "提现说明",
                        "1. 提现需要扣除手续费0.15%，单笔提现手续费最低2元，最高25元。（手续费由银行或支付宝收取）\n\n" +
                                "2. 每个用户每月的第一笔提现享受免手续费优惠。\n\n" +
                                "3. 首次提现门槛需>=50元。", null, "知道了", null, null);
                break;
            case R.id.withdraw_submit:
                if (isSubmit) {
                    sendVcode();
                }
                break;
        }
    }

    /**
     * The button is disabled when the amount or account is empty, when the amount is above the
     * balance, when it is a month-first withdrawal under 50, or when it is any other withdrawal
     * under 2. For example, with a balance of 100, 30 on a month-first withdrawal is rejected, and
     * so is 1.5 otherwise. If the wallet has not loaded, only the two emptiness checks apply.
     */
    void isSubmit() {
        // Spaces are removed before the Double.valueOf parse below.
        String amount = amountEdit.getText().toString().replaceAll(" ", "");
        if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(account)) {
            if (walletBeans != null) {
                if (Double.valueOf(amount) > walletBeans.getMargin()) {
                    withdrawSubmit.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                    isSubmit = false;
                    return;
                } else if (walletBeans.isIs_month_first() && Double.valueOf(amount) < 50) {
                    withdrawSubmit.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                    isSubmit = false;
                    return;
                } else if (!walletBeans.isIs_month_first() && Double.valueOf(amount) < 2) {
                    withdrawSubmit.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                    isSubmit = false;
                    return;
                }
            }
            withdrawSubmit.setBackgroundResource(R.drawable.layout_login_lan);
            isSubmit = true;
        } else {
            withdrawSubmit.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            isSubmit = false;
        }
    }

    void getBankCard() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (session_token != null) {
            ZenbeNixApi.get_margin_card(session_token, new DefaultObserver<MyBankBean>() {

                @Override
                public void onFail() {
                }

                @Override
                public void onSuccess(MyBankBean bankListBean) {
                    bankCardListBean = bankListBean;
                    // Only the first card is preselected; the label shows the bank and the last
                    // four digits, so card_no must have at least four characters.
                    if (bankListBean.getCards().size() > 0) {
                        account = bankCardListBean.getCards().get(0).getCard_no();
                        type = "card";
                        BankCardInfoBean bankCardInfoBean = bankListBean.getCards().get(0);
                        String card_no = bankCardInfoBean.getCard_no();
                        bankInfo.setText(bankCardInfoBean.getBank());
                        card_noText.setText(" (" + card_no.substring(card_no.length() - 4, card_no.length()) + ")");
                        isSubmit();
                    }
                }
            });
        }
    }

    void getMargin() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (session_token != null) {
            Map<String, String> map = new HashMap<>();
            map.put("session_token", session_token);
            // 获取钱包数据
            ZenbeNixApi.get_margin_basic(map, new DefaultObserver<WalletBean>() {
                @Override
                public void onFail() {
                }

                @Override
                public void onSuccess(WalletBean walletBean) {
                    walletBeans = walletBean;
                    // Thousands separators are removed from the balance string before it is put
                    // into the formatted label.
                    withdrawMargin.setText(String.format(getString(R.string.zhanghuyuewei), walletBean.getMargin_str().replaceAll(",", "")));
                }
            });
        }
    }

    /**
     * 发送验证码
     */
    void sendVcode() {
        // Tools.vcodeSendTime is shared static state, and 0 means no code has been sent. Within
        // 60000 ms of the last send, no new code is requested and the user goes straight to the
        // entry screen.
        if (Tools.vcodeSendTime != 0) {
            long currTime = System.currentTimeMillis();
            if (currTime - Tools.vcodeSendTime < 60000L) {
                gotoVcode();
                return;
            }
        }
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (session_token != null) {
            Map<String, String> map = new HashMap<>();
            map.put("session_token", session_token);
            map.put("vtype", "withdraw");
            // The same ts value is sent as "ts" and fed into sign, so both come from a single
            // clock read.
            long ts = System.currentTimeMillis();
            map.put("ts", String.valueOf(ts));
            // sign is the MD5 of the ts millis concatenated with the stored nonce.
            map.put("sign", Md5Util.md5(ts + SharedPreferencesUtil.instance().getNonce()));
            ZenbeNixApi.get_verifycode(map,
                    new DefaultObserver<BaseBean>() {

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            // The send time is recorded only on success, so a failed request does
                            // not start the 60 s wait.
                            Tools.vcodeSendTime = System.currentTimeMillis();
                            gotoVcode();
                        }
                    });
        }
    }

    /**
     * 跳转到输入验证码界面
     */
    void gotoVcode() {
        Intent intent = new Intent(this, WithdrawVcodeActivity.class);
        // The amount is passed as the raw field text; account_info is the label shown, either the
        // bank name or the Alipay label.
        intent.putExtra("amount", amountEdit.getText().toString());
        intent.putExtra("account", account);
        intent.putExtra("account_info", bankInfo.getText().toString());
        intent.putExtra("type", type);
        intent.putExtra("shouxufei", shouxufei);
        intent.putExtra("shiji", shiji);
        // Request code 100 is matched in onActivityResult.
        startActivityForResult(intent, 100);
    }

    /**
     * 选择账户
     */
    void showSelectAccount(View view) {

        // Does nothing until the card list has loaded.
        if (bankCardListBean != null) {
            if (bankCard == null) {
                bankCard = new ArrayList<>();
                alipayClount = 0;
                // The personal Alipay entry is added before the company one, and each only when
                // the profile has a non-empty value for it; alipayClount counts them.
                if (userProfileBean != null && !TextUtils.isEmpty(userProfileBean.getAlipay())) {
                    bankCard.add("个人支付宝");
                    alipayClount = 1;
                }
                if (userProfileBean != null && !TextUtils.isEmpty(userProfileBean.getAlipay_com())) {
                    bankCard.add("企业支付宝");
                    alipayClount++;
                }
                for (int i = 0; i < bankCardListBean.getCards().size(); i++) {
                    BankCardInfoBean infoBean = bankCardListBean.getCards().get(i);
                    bankCard.add(infoBean.getBank() + "(" + infoBean.getCard_no().substring(infoBean.getCard_no().length() - 4,
                            infoBean.getCard_no().length()) + ")");
                }
            }
            // A new picker is created on each tap, with the first entry preselected.
            CharacterPickerWindow mOptions = new CharacterPickerWindow(this);
            mOptions.getPickerView().setPicker(bankCard);
            mOptions.setSelectOptions(0);
            mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Alipay entries are recognised by their label text; any other index is
                    // treated as a card.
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
                        // Example: with both Alipay entries, alipayClount is 2, so picker index 3
                        // maps to card index 1.
                        int index = options1 - alipayClount;
                        account = bankCardListBean.getCards().get(index).getCard_no();
                        type = "card";
                        bankInfo.setText(bankCardListBean.getCards().get(index).getBank());
                        card_noText.setText(" (" + account.substring(account.length() - 4, account.length()) + ")");
                    }
                    isSubmit();
                }
            });
            mOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result from the verification screen closes this screen too.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // A leading zero is dropped when more digits follow and there is no decimal point, so
            // "05" becomes "5" while "0.5" stays. Editing s inside afterTextChanged calls the
            // watcher again, and that inner pass does the fee work on the new text.
            if (s.toString().startsWith("0")
                    && s.toString().length() > 1) {

                if (!s.toString().contains(".")) {
                    s.replace(0, 1, "");
                }
            }
            // A lone "." is cleared, so the parse below never sees it; the emptied field then
            // takes the else branch.
            if (s.toString().equals(".")) {
                s.replace(0, 1, "");
            }

            // 判断是否是月首提现
            if (s.length() > 0) {
                // A month-first withdrawal has no fee: the net amount equals the amount, and the
                // empty shouxufei makes WithdrawSuccessActivity hide its fee row.
                if (walletBeans != null && walletBeans.isIs_month_first()) {
                    String amount = amountEdit.getText().toString().replaceAll(" ", "");
                    double money = Double.valueOf(amount);
                    shiji = new DecimalFormat("#0.00").format(money);
                    shouxufei = "";
                    marginLayout.setVisibility(View.GONE);
                    changeLayout.setVisibility(View.VISIBLE);
                    changeText.setText(String.format(getString(R.string.shouxufei), "0"));
                } else {
                    marginLayout.setVisibility(View.GONE);
                    changeLayout.setVisibility(View.VISIBLE);
                    String amount = amountEdit.getText().toString().replaceAll(" ", "");
                    // Locale.US keeps "." as the decimal separator, so Double.valueOf can parse
                    // the formatted fee.
                    DecimalFormat de = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    double money = Double.valueOf(amount);
                    // The fee is 0.15% rounded down to the cent, then held between 2 and 25. For
                    // 1000: floor(150)/100 = 1.50, raised to 2, net 998.00. For 10000 the fee is
                    // 15.00. For 20000 it is 30.00, capped to 25, net 19975.00.
                    double shouxu = Double.valueOf(de.format(Math.floor(money * 0.15) / 100)); // 0.15%手续费
                    if (shouxu < 2)
                        shouxu = 2;
                    else if (shouxu > 25)
                        shouxu = 25;
                    // An amount of exactly 2 gives a net of 0.00; smaller amounts are rejected by
                    // isSubmit on this branch.
                    shiji = de.format(money - shouxu);
                    shouxufei = de.format(shouxu);
                    changeText.setText(String.format(getString(R.string.shouxufei), shouxufei));
                }
            } else {
                // An empty field switches back from the fee row to the balance row.
                marginLayout.setVisibility(View.VISIBLE);
                changeLayout.setVisibility(View.GONE);
            }
            // The button state is recomputed after every edit, using the new amount.
            isSubmit();
        }
    };

}
