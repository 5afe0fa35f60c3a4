/*
 * Collects a bank card number and a bank choice and binds the card through the server. onCreate
 * reads the holder name from a sticky UserProfileBean, attaches a watcher that groups the typed
 * number into blocks of four, and starts loading the bank list. Picking a bank from that list sets
 * code. isSubmit enables the submit button only when both the number and code are filled, and the
 * same flag decides whether leaving the screen asks for confirmation first. A successful submit
 * posts a CloseEvent on RxBus and finishes.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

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

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.BankUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BankBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.BankListBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加银行卡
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
    /**
     * True only when the number has a non-space character and a bank code is chosen; it is
     * recomputed by isSubmit.
     */
    boolean isSubmit;
    @BindView(R.id.add_bank_hang_rightImg)
    CircleImageView circleImageview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加银行卡");
        UserProfileBean userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            username.setText(userProfileBean.getReal_name());
        }
        provideText.setText(String.format(getString(R.string.benfuwuyou), "示例科技"));
        accountEdit.removeTextChangedListener(textWatcher);
        accountEdit.addTextChangedListener(textWatcher);
        isSubmit();
        // The toolbar back button and the hardware back key (onKeyDown) both route through isBack.
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBack();
            }
        });
        // Started once here. Until it succeeds, bankListBeans stays null and tapping the bank row
        // does nothing.
        getBankInfo();
    }

    void isBack() {
        if (isSubmit) {
            // Asks only when the form is complete. The listener passed last calls finish, and the
            // other button has no listener.
            Tools.showAlertDialog(this, "是否放弃绑定银行卡？",
                    null,
                    "否",
                    "是",
                    null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }

    void isSubmit() {
        // code is set only by a selection in the bank picker, so a typed number alone leaves the
        // button grey.
        if (TextUtils.isEmpty(accountEdit.getText().toString().replaceAll(" ", "")) || TextUtils.isEmpty(code)) {
            submitText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            isSubmit = false;
        } else {
            submitText.setBackgroundResource(R.drawable.layout_login_lan);
            isSubmit = true;
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        // Watcher state shared across one edit: the lengths before and during the change, a flag
        // marking that reformatting is pending, the cursor target, and a copy of the new text.
        int beforeTextLength = 0;
        int onTextLength = 0;
        boolean isChanged = false;
        int location = 0;
        private char[] tempChar;
        private StringBuffer buffer = new StringBuffer();

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            // Length is taken before the edit.
            beforeTextLength = s.length();
            if (buffer.length() > 0) {
                // The buffer is emptied at each edit so it holds only the latest text appended in
                // onTextChanged.
                buffer.delete(0, buffer.length());
            }

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            onTextLength = s.length();
            buffer.append(s.toString());
            // Reformatting is skipped when the length did not change or is 3 or less, since the
            // first space belongs at index 4. If isChanged is already true, this call comes from
            // the setText in afterTextChanged. Clearing the flag here makes the nested
            // afterTextChanged do nothing, so the formatting does not recurse.
            if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                isChanged = false;
                isSubmit();
                return;
            }
            isChanged = true;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isChanged) {
                location = accountEdit.getSelectionEnd();
                // Counts the digits left of the cursor in the edited text, ignoring spaces, so the
                // cursor can be placed after the same digits once the spaces move.
                int digitsBefore = 0;
                for (int i = 0; i < location && i < buffer.length(); i++) {
                    if (buffer.charAt(i) != ' ') {
                        digitsBefore++;
                    }
                }
                int index = 0;
                // Strips every space. index only advances when no character was removed, so
                // adjacent spaces are all deleted.
                while (index < buffer.length()) {
                    if (buffer.charAt(index) == ' ') {
                        buffer.deleteCharAt(index);
                    } else {
                        index++;
                    }
                }

                index = 0;
                int konggeNumberC = 0;
                // Spaces go at indexes 4, 9, 14 and 19 of the growing buffer. Sixteen digits
                // become "1234 5678 9012 3456". The loop stops at length 19 before checking index
                // 19, so a fifth space appears only with a 20th digit.
                while (index < buffer.length()) {
                    if (index == 4 || index == 9 || index == 14 || index == 19) {
                        buffer.insert(index, ' ');
                        konggeNumberC++;
                    }
                    index++;
                }

                // The cursor keeps the same digits before it and moves past each space among them.
                // Typing a fifth digit after "1234" makes "1234 5", so the cursor moves from 5 to 6.
                int spacesBefore = digitsBefore > 0 ? Math.min((digitsBefore - 1) / 4, konggeNumberC) : 0;
                // With digitsBefore 4 the space count is 0, so the cursor stays before the space
                // at index 4. With 8 it lands at 9, just before the second space.
                location = digitsBefore + spacesBefore;

                tempChar = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), tempChar, 0);
                String str = buffer.toString();
                // Keeps the cursor within the new text so setSelection never gets an out-of-range
                // index.
                if (location > str.length()) {
                    location = str.length();
                } else if (location < 0) {
                    location = 0;
                }

                // setText re-enters this watcher while isChanged is still true, which
                // onTextChanged treats as the nested call.
                accountEdit.setText(str);
                Selection.setSelection(accountEdit.getText(), location);
                // Reset after the nested callbacks so the next user edit starts clean.
                isChanged = false;
                isSubmit();
            }
        }
    };

    String code;

    @OnClick({R.id.add_bank_hang_rightLayout, R.id.add_bank_name_tag, R.id.add_bank_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_bank_hang_rightLayout:
                showSelectBank(view);
                break;
            case R.id.add_bank_name_tag:
                Tools.showAlertDialog(this, "持卡人说明",
                        "为保证账户资金安全，只能绑定当前持卡\n人的银行卡",
                        null,
                        "知道了",
                        null,
                        null);

                break;
            case R.id.add_bank_submit:
                if (isSubmit)
                    submitData();

                break;
            default:
                break;
        }
    }

    void submitData() {
        String token = SharedPreferencesUtil.instance().getSession_token();
        if (token == null)
            return;
        // Spaces added by the watcher are removed before sending, so "1234 5678" goes as
        // "12345678".
        String accountNumber = accountEdit.getText().toString().replaceAll(" ", "");
        Map<String, String> map = new HashMap<>();
        map.put("card_no", accountNumber);
        map.put("code", code);
        map.put("session_token", token);
        ZenbeNixApi.post_margin_card(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.showToast("添加银行卡成功");
                // Posted before finish with an empty payload; any subscriber to CloseEvent on
                // RxBus receives it.
                RxBus.getDefault().post(new RxBusBean.CloseEvent(""));
                finish();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    BankListBean bankListBeans;

    void getBankInfo() {
        String token = SharedPreferencesUtil.instance().getSession_token();
        if (token == null)
            return;
        ZenbeNixApi.get_margin_bank(token, new DefaultObserver<BankListBean>() {
            @Override
            public void onSuccess(BankListBean bean) {
                bankListBeans = bean;

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    List<String> bankList;

    void showSelectBank(View view) {
        if (bankListBeans == null)
            return;
        // The name list is built once and reused. Names keep the order of getBanks, so the picker
        // index options1 maps back to the same BankBean.
        if (bankList == null) {
            bankList = new ArrayList<>();
            for (int i = 0; i < bankListBeans.getBanks().size(); i++) {
                BankBean bankBean = bankListBeans.getBanks().get(i);
                bankList.add(i, bankBean.getName());
            }
        }
        final CharacterPickerWindow pickerWindow = new CharacterPickerWindow(this);
        //设置可选的银行名称列表
        pickerWindow.getPickerView().setPicker(bankList);
        //设置初始化时显示的数据
        pickerWindow.setSelectOptions(0);
        //监听确定选择按钮
        pickerWindow.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Stores the chosen bank's code, hides addBankHang and shows the bank name in
                // addBankHangRight. It then shows element 1 of the array BankUtil returns for that
                // name as the icon, and rechecks the button.
                code = bankListBeans.getBanks().get(options1).getCode();
                addBankHang.setVisibility(View.GONE);
                addBankHangRight.setText(bankListBeans.getBanks().get(options1).getName());
                circleImageview.setVisibility(View.VISIBLE);
                circleImageview.setImageResource(BankUtil.getBankBgAndIcon(bankListBeans.getBanks().get(options1).getName())[1]);
                isSubmit();
            }
        });

        pickerWindow.showAtLocation(view, Gravity.BOTTOM, 0,
                0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so isBack can confirm; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
