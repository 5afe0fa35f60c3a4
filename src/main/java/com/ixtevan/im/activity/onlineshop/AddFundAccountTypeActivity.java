/*
 * Offers the two kinds of fund account a user can add, cash and e-account, as a fixed list drawn
 * by FundAccountListAdapter in type mode. buildAccountData creates one CashBean per kind from the
 * AccountType constants, so this screen makes no network call. Like the list screen, it registers
 * on RxBus in onCreate, finishes on ACCOUNT_CREATE_DONE and unregisters in onDestroy. As a result,
 * this screen also closes after a successful save.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.adapter.FundAccountListAdapter;
import com.ixtevan.tt.retrofit.model.shop.FundAccountAllBean;

import java.util.ArrayList;
import java.util.List;

public class AddFundAccountTypeActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private FundAccountListAdapter mAdapter;


    public static void open(Context context) {
        Intent intent = new Intent(context, AddFundAccountTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);

        setTitle("添加账户");
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        List<FundAccountAllBean.ResultBean.CashBean> allAccountTypes = buildAccountData();
        mAdapter = new FundAccountListAdapter(this, allAccountTypes, FundAccountListAdapter.FundListItemType.type);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The order of the adds is the display order: cash first, then e-account. Each bean's logo is
     * a local drawable resource id.
     */
    private List<FundAccountAllBean.ResultBean.CashBean> buildAccountData() {
        List<FundAccountAllBean.ResultBean.CashBean> allAccountTypes = new ArrayList<>();

        FundAccountAllBean.ResultBean.CashBean cashAccount = new FundAccountAllBean.ResultBean.CashBean();
        cashAccount.setName(AccountType.CASH_NAME);
        cashAccount.setDesc(AccountType.CASH_DESC);
        cashAccount.setLogoRes(AccountType.CASH_LOGO);
        cashAccount.setAccount_type(AccountType.CASH_TYPE);
        allAccountTypes.add(cashAccount);

        FundAccountAllBean.ResultBean.CashBean eAccount = new FundAccountAllBean.ResultBean.CashBean();
        eAccount.setName(AccountType.VIRTUAL_NAME);
        eAccount.setDesc(AccountType.VIRTUAL_DESC);
        eAccount.setLogoRes(AccountType.VIRTUAL_LOGO);
        eAccount.setAccount_type(AccountType.VIRTUAL_TYPE);
        allAccountTypes.add(eAccount);

        return allAccountTypes;
    }

    /**
     * This is the same tag AddFundAccountActivity posts on success; receiving it closes this
     * picker.
     */
    @Subscribe(tags = {
            @Tag("ACCOUNT_CREATE_DONE")
    })
    public void accountCreateDone(String result) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register in onCreate.
        RxBus.get().unregister(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_fund_type_list;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Constants for the two fixed entries. The TYPE strings "cash" and "e-account" are the values
     * that the title and filter checks in AddFundAccountActivity and AddFundAccountListActivity
     * compare against, so changing one here means changing those checks too.
     */
    public class AccountType {
        public static final String CASH_NAME = "现金账户";
        public static final String CASH_DESC = "银行卡/对公账户等";
        public static final int CASH_LOGO = R.drawable.icon_account_bank_default;
        public static final String CASH_TYPE = "cash";

        public static final String VIRTUAL_NAME = "虚拟账户";
        public static final String VIRTUAL_DESC = "微信/支付宝账户";
        public static final int VIRTUAL_LOGO = R.drawable.icon_account_virtual_default;
        public static final String VIRTUAL_TYPE = "e-account";
    }
}
