/*
 * Binds a bank card for the current user: the holder name comes from a sticky profile event, and
 * the bank list is fetched once at creation. While the user types, the card number is regrouped
 * into blocks of four. Picking a bank from a bottom picker sets the bank code, and every edit or
 * pick calls isSubmit(), which enables submit only when both a card number and a code exist.
 * Submitting posts the number without spaces, the code and the session token; on success it shows
 * a toast, posts a close event on the bus and finishes. Leaving with a complete form asks for
 * confirmation first.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.BankUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BankBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.BankListBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑定银行卡
 */
public class AddBankActivity extends BaseActivity {
    @BindView(R.id.add_bank_name)
    TextView username;
    @BindView(R.id.add_bank_accountTag)
    TextView addBankAccountTag;
    @BindView(R.id.add_bank_account)
    EditText accountEdit;
    @BindView(R.id.add_bank_hang_right)
    TextView addBankHangRight;
    @BindView(R.id.add_bank_hang)
    TextView addBankHang;
    @BindView(R.id.add_bank_submit)
    TextView submitText;
    @BindView(R.id.add_bank_provide)
    TextView provideText;
    @BindView(R.id.add_bank_hang_rightImg)
    CircleImageView circleImageview;
    /**
     * Server bank list; it stays null until getBankInfo succeeds, and until then the bank picker
     * does not open.
     */
    BankListBean bankListBeans;
    /**
     * Result of the last isSubmit() check; it gates both the submit click and the leave
     * confirmation.
     */
    boolean isSubmit;
    /**
     * Code of the picked bank; it is null until a bank is chosen, which keeps submit disabled.
     */
    String code;

    /**
     * Bank names are built from bankListBeans the first time the picker opens and reused
     * afterwards, so index i matches getBanks().get(i).
     */
    List<String> bankList;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加银行卡");
        UserProfileBean userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            username.setText(userProfileBean.getReal_name());
        }
        provideText.setText(String.format(getString(R.string.benfuwuyou),"示例网络"));
        // Removing before adding keeps a single registration of the watcher on the field.
        accountEdit.removeTextChangedListener(textWatcher);
        accountEdit.addTextChangedListener(textWatcher);
        // Sets the initial disabled look, since no bank code is chosen yet.
        isSubmit();
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBack();
            }
        });
        // The request is asynchronous, and the bank picker depends on its result.
        getBankInfo();
    }

    void isBack() {
        // Confirmation is asked only when the form is complete; the last listener passed to the
        // dialog is the one that finishes.
        if (isSubmit) {
            Tools.showAlertDialog(AddBankActivity.this, "是否放弃绑定银行卡？", null, "否", "是", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    // 输入卡号时每四位插入一个空格
    TextWatcher textWatcher = new TextWatcher() {
        int beforeTextLength = 0;
        int onTextLength = 0;
        boolean isChanged = false;
        int location = 0;// 记录光标的位置
        private char[] tempChar;
        private StringBuffer buffer = new StringBuffer();
        int konggeNumberB = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Each edit starts from a cleared buffer, which onTextChanged then fills with the new
            // text.
            beforeTextLength = s.length();
            if (buffer.length() > 0) {
                buffer.delete(0, buffer.length());
            }
            konggeNumberB = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == ' ') {
                    konggeNumberB++;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            onTextLength = s.length();
            buffer.append(s.toString());
            // Regrouping is skipped in three cases: the length did not change; the text has at
            // most 3 characters, so no space is needed yet; or isChanged is already set, as on the
            // nested call caused by setText in afterTextChanged. This branch clears the flag, so
            // the nested afterTextChanged does nothing.
            if (onTextLength == beforeTextLength || onTextLength <= 3
                    || isChanged) {
                isChanged = false;
                isSubmit();
                return;
            }
            // Marks this edit for regrouping in afterTextChanged.
            isChanged = true;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isChanged) {
                // The cursor end is read from the new text, which equals the buffer, so
                // digitsBefore counts the digits left of the cursor and ignores the old spaces.
                location = accountEdit.getSelectionEnd();
                int digitsBefore = 0;
                for (int i = 0; i < location && i < buffer.length(); i++) {
                    if (buffer.charAt(i) != ' ') {
                        digitsBefore++;
                    }
                }
                int index = 0;
                // Strips all spaces; index advances only when no character was deleted, so
                // adjacent spaces are all removed.
                while (index < buffer.length()) {
                    if (buffer.charAt(index) == ' ') {
                        buffer.deleteCharAt(index);
                    } else {
                        index++;
                    }
                }

                index = 0;
                int konggeNumberC = 0;
                while (index < buffer.length()) {
                    // Positions are checked after earlier inserts have shifted the string, so a
                    // space lands after every fourth digit, up to four spaces. A 19-digit number
                    // becomes "1234 5678 9012 3456 789", with everything past the sixteenth digit
                    // left in one group.
                    if (index == 4 || index == 9 || index == 14 || index == 19) {
                        buffer.insert(index, ' ');
                        konggeNumberC++;
                    }
                    index++;
                }

                // The cursor keeps the same digits before it and moves past each space among them.
                // For example, typing the fifth digit of "1234" gives "1234 5", which adds 1 space
                // before it, so the cursor goes from 5 to 6.
                int spacesBefore = digitsBefore > 0 ? Math.min((digitsBefore - 1) / 4, konggeNumberC) : 0;
                // The cap by konggeNumberC covers cursors far past the last space: 21 digits
                // before the cursor give (21-1)/4 = 5, but only 4 spaces exist. Deleting the "5"
                // from "1234 5" leaves "1234 ", which regroups to "1234" with the cursor at 4.
                location = digitsBefore + spacesBefore;

                tempChar = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), tempChar, 0);
                String str = buffer.toString();
                // Keeps the cursor within the new text before it is placed.
                if (location > str.length()) {
                    location = str.length();
                } else if (location < 0) {
                    location = 0;
                }

                // Triggers the watcher again; isChanged is still true here, so that nested pass
                // returns early.
                accountEdit.setText(str);
                Editable etable = accountEdit.getText();
                Selection.setSelection(etable, location);
                isChanged = false;
                // Refreshes the submit state once the regrouped text is set.
                isSubmit();
            }
        }
    };

    @OnClick({R.id.add_bank_name_tag, R.id.add_bank_hang_rightLayout, R.id.add_bank_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_bank_hang_rightLayout:
                showSelectBank(view);
                break;
            case R.id.add_bank_name_tag:
                // Explains that only cards of the current holder may be bound.
                Tools.showAlertDialog(AddBankActivity.this, "持卡人说明", "为保证账户资金安全，只能绑定当前持卡\n人的银行卡", null, "知道了", null, null);
                break;
            case R.id.add_bank_submit:
                // Clicks while the form is incomplete are ignored.
                if (isSubmit) {
                    submitData();
                }
                break;
        }

    }

    void submitData() {
        String token = SharedPreferencesUtil.instance().getSession_token();
        // Without a session token nothing is sent and the screen stays open.
        if (token != null) {
            // Spaces added by the watcher are removed before sending.
            final String card_no = accountEdit.getText().toString().replaceAll(" ", "");
            Map<String, String> map = new HashMap<>();
            map.put("card_no", card_no);
            map.put("code", code);
            map.put("session_token", token);
            ZenbeNixApi.post_margin_card(map, new DefaultObserver<BaseBean>() {
                @Override
                public void onFail() {

                }

                @Override
                public void onSuccess(BaseBean entity) {
                    ToastUtils.showToast("添加银行卡成功");
                    // Broadcasts a close event with an empty argument on the default bus before
                    // this screen finishes.
                    RxBus.getDefault().post(new RxBusBean.CloseEvent(""));
                    finish();
                }
            });
        }
    }

    void getBankInfo() {
        String token = SharedPreferencesUtil.instance().getSession_token();
        if (token != null) {
            ZenbeNixApi.get_margin_bank(token, new DefaultObserver<BankListBean>() {
                @Override
                public void onFail() {

                }

                @Override
                public void onSuccess(BankListBean entity) {
                    // Kept for showSelectBank; a failed request leaves the field null.
                    bankListBeans = entity;
                }
            });
        }
    }

    void isSubmit() {
        String account = accountEdit.getText().toString().replaceAll(" ", "");
        // Both a card number (spaces ignored) and a bank code are required; the background
        // drawable swap is the visible sign of the state.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(code)) {
            submitText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            isSubmit = false;
        } else {
            submitText.setBackgroundResource(R.drawable.layout_login_lan);
            isSubmit = true;
        }
    }

    void showSelectBank(View view) {
        if (bankListBeans != null) {
            // The names list is built once, so later changes to bankListBeans do not rebuild it.
            if (bankList == null) {
                bankList = new ArrayList<>();
                for (int i = 0; i < bankListBeans.getBanks().size(); i++) {
                    BankBean bankBean = bankListBeans.getBanks().get(i);
                    bankList.add(i, bankBean.getName());
                }
            }
            final CharacterPickerWindow mOptions = new CharacterPickerWindow(this);
            mOptions.getPickerView().setPicker(bankList);
            // Starts the picker on the first bank.
            mOptions.setSelectOptions(0);
            mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int position1, int option2,
                                            int options3) {
                    // position1 indexes getBanks() directly, matching the order in which bankList
                    // was filled.
                    code = bankListBeans.getBanks().get(position1).getCode();
                    // The hint label is hidden, and the bank name and its icon are shown in its
                    // place.
                    addBankHang.setVisibility(View.GONE);
                    addBankHangRight.setText(bankListBeans.getBanks().get(position1).getName());
                    circleImageview.setVisibility(View.VISIBLE);
                    circleImageview.setImageResource(BankUtil.getBankBgAndIcon(bankListBeans.getBanks().get(position1).getName())[1]);
                    // A bank pick can complete the form, so the submit state is rechecked.
                    isSubmit();
                }
            });
            mOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same confirmation path as the toolbar button and is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
