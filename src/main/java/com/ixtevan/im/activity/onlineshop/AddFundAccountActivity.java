/*
 * Screen for adding a fund account of a type chosen by the caller. open starts it with a CashBean
 * extra under "account". onCreate reads that extra into accountName and accountType, picks the
 * title and shows the name. Tapping save builds a parameter map from those fields and the two
 * inputs, checks the balance, and sends the map through ShopApi.addFundAccount. A reply with error
 * code 0 posts ACCOUNT_CREATE_DONE on RxBus and closes the screen.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.FundAccountAllBean;
import com.ixtevan.tt.retrofit.model.shop.FundAccountBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class AddFundAccountActivity extends BaseActivity {
    @BindView(R.id.account_type_ll)
    View mAccountTypeView;
    @BindView(R.id.account_type_tv)
    TextView mAccountTypeTv;
    @BindView(R.id.account_no_tv)
    EditText mAccountNoTv;
    @BindView(R.id.account_money_tv)
    EditText mAccountMoneyTv;

    /**
     * Both fields stay null when the intent has no "account" extra, which leaves the title generic
     * and drops them from the save request.
     */
    private String accountName;
    private String accountType;//账户类型

    /**
     * The "account" key must match the one setTitle reads back with getSerializableExtra.
     */
    public static void open(Context context, FundAccountAllBean.ResultBean.CashBean cashBean) {
        Intent intent = new Intent(context, AddFundAccountActivity.class);
        intent.putExtra("account", cashBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void setTitle() {
        if (getIntent() != null) {
            FundAccountAllBean.ResultBean.CashBean cashBean = (FundAccountAllBean.ResultBean.CashBean) getIntent().getSerializableExtra("account");
            if (cashBean != null) {
                accountName = cashBean.getName();
                accountType = cashBean.getAccount_type();
            }
        }
        // Picks the title from accountType: "cash" and "e-account" get their own titles, and any
        // other value, including null, falls through to the generic title.
        setTitle("cash".equals(accountType) ? "添加现金账户" : "e-account".equals(accountType) ? "添加虚拟账户" : "添加账户");
    }

    private void initView() {
        // Must run before setText, because it is what fills accountName.
        setTitle();
        mAccountTypeTv.setText(accountName);
    }

    @OnClick(R.id.save_tv)
    public void onClick(View view) {
        Editable cardNoEdt = mAccountNoTv.getText();
        Editable cardMoneyEdt = mAccountMoneyTv.getText();

        Map<String, Object> params = new HashMap<>();
        // Each parameter is added only when non-empty, so blank inputs are left out of the request
        // rather than sent as empty strings.
        if (!TextUtils.isEmpty(accountType)) {
            params.put("account_type", accountType);
        }
        if (!TextUtils.isEmpty(accountName)) {
            params.put("bank", accountName);
        }
        if (!TextUtils.isEmpty(cardNoEdt)) {
            params.put("card_num", cardNoEdt.toString());
        }
        if (!TextUtils.isEmpty(cardMoneyEdt)) {
            String balance = cardMoneyEdt.toString();
            int dotIndex = balance.indexOf(".");
            // Limits the part before the dot to 9 characters: "1234567890" (no dot, length 10) is
            // rejected, while "123456789.5" (dot at index 9) passes.
            if (dotIndex > 9 || (dotIndex == -1 && balance.length() > 9)) {
                ToastUtils.showToast("余额最大为9位");
                return;
            }
            double balanceValue;
            try {
                balanceValue = Double.parseDouble(balance);
            } catch (NumberFormatException e) {
                ToastUtils.showToast("余额格式不正确");
                return;
            }
            // The parsed value is sent as a long after DecimalFormatUtils.changeY2FRounding
            // converts it.
            params.put("balance", DecimalFormatUtils.changeY2FRounding(balanceValue).longValue());
        }
        MyProgressUtil.showProgress(this);
        ShopApi.addFundAccount(params, new DefaultObserver<FundAccountBean>() {
            @Override
            public void onFail(int errorCode, String msgContent) {
                ToastUtils.showToast("添加失败");
            }

            @Override
            public void onSuccess(FundAccountBean accountBean) {
                // A null bean or a non-zero error code shows nothing and keeps the screen open.
                if (accountBean != null) {
                    if (0 == accountBean.getError_code()) {
                        ToastUtils.showToast("添加成功");
                        // Posted under the ACCOUNT_CREATE_DONE tag with an empty payload before
                        // the screen closes.
                        RxBus.get().post("ACCOUNT_CREATE_DONE", "");
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_fund_add;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
