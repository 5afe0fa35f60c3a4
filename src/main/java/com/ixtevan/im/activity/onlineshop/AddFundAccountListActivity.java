/*
 * Lists the user's existing fund accounts of one kind, chosen by the "type" extra, using
 * FundAccountListAdapter in list mode. onCreate registers on RxBus and reads the type in setTitle.
 * initView then attaches an empty adapter, and getDatas fills it from ShopApi.getAllFundAccounts.
 * The screen closes itself when an ACCOUNT_CREATE_DONE event arrives, and it unregisters from
 * RxBus in onDestroy.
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
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class AddFundAccountListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private FundAccountListAdapter mAdapter;
    private String mAccountType;

    public static void open(Context context, String accountType) {
        Intent intent = new Intent(context, AddFundAccountListActivity.class);
        intent.putExtra("type", accountType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);

        // setTitle must run before initView, because getDatas reads mAccountType to choose which
        // list to show.
        setTitle();
        initView();
    }

    public void setTitle() {
        if (getIntent() != null) {
            mAccountType = getIntent().getStringExtra("type");
        }
        setTitle("cash".equals(mAccountType) ? "添加现金账户" : "e-account".equals(mAccountType) ? "添加虚拟账户" : "添加账户");
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        List<FundAccountAllBean.ResultBean.CashBean> cashBeans = new ArrayList<>();
        // Starts with an empty list so the RecyclerView has an adapter before the network reply
        // arrives.
        mAdapter = new FundAccountListAdapter(this, cashBeans, FundAccountListAdapter.FundListItemType.list);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        getDatas();
    }

    private void getDatas() {
        ShopApi.getAllFundAccounts(new DefaultObserver<FundAccountAllBean>() {
            // Failures are ignored and the list stays empty.
            @Override
            public void onFail(int errorCode, String msgContent) {

            }

            @Override
            public void onSuccess(FundAccountAllBean result) {
                if (result.getResult() != null) {
                    List<FundAccountAllBean.ResultBean.CashBean> cashBeans = new ArrayList<>();

                    // Only "cash" selects the cash list; any other type, including null, shows the
                    // e-account list.
                    cashBeans = "cash".equals(mAccountType) ? result.getResult().getCash() : result.getResult().geteAccount();
                    mAdapter.setNewData(cashBeans);
                }
            }
        });
    }

    /**
     * RxBus delivers this while the activity is registered, so a successful add in
     * AddFundAccountActivity closes this list as well.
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
        // This unregister pairs with the register in onCreate, so the bus stops holding this
        // activity once it is destroyed.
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
}
