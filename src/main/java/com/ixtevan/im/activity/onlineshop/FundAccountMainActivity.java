/*
 * Lists the user's fund accounts and shows their summed balance. onCreate styles the title bar and
 * sets up the RecyclerView with an empty adapter, and then every onResume calls getDatas, which
 * fetches the accounts through ShopApi. On success, the list gets one blank ResultBean appended
 * before it goes to the adapter, and the same list is summed for the total.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.adapter.FundAccountAdapter;
import com.ixtevan.tt.retrofit.model.shop.FundAccountBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class FundAccountMainActivity extends BaseActivity {
    @BindView(R.id.fund_total_val_tv)
    TextView mFundTotalTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private FundAccountAdapter mAdapter;

    public static void open(Context context) {
        Intent intent = new Intent(context, FundAccountMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_fund_account_main;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStyle();//设置通用标题
        initView();
    }

    /**
     * Colors the status bar to match the title background set in setTitleStyle, and lets
     * ImmersionBar switch the status bar text color on its own.
     */
    @Override
    public void statusBar() {
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.add_shop_my_status_bar)//设置颜色
                .autoDarkModeEnable(true)//自动状态栏字体变色
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume instead of onCreate reloads the list and the total every time the
        // screen comes back into view, for example after returning from an account's detail
        // screen.
        getDatas();
    }

    private void setTitleStyle() {
        setTitle("资金账户");
        setTitleCor(com.ixtevan.tt.R.color.white);
        setTitleBg(R.color.add_shop_my_status_bar);
        setTopLineVisible(View.GONE);
        setleftButton(R.drawable.nav_white_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new FundAccountAdapter(FundAccountMainActivity.this, new ArrayList<>());
        // The whole account list arrives in one response, so paging is turned off.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getDatas() {
        ShopApi.getFundAccounts("", new DefaultObserver<FundAccountBean>() {
            @Override
            public void onSuccess(FundAccountBean fundAccountBean) {
                // On a null response or a null result nothing changes, and the adapter keeps its
                // previous data.
                if (fundAccountBean != null && fundAccountBean.getResult() != null) {
                    List<FundAccountBean.ResultBean> list = fundAccountBean.getResult();
                    //末尾追加一条空数据
                    list.add(new FundAccountBean.ResultBean());
                    mAdapter.setNewData(list);
                    setTotalAmount(list);
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {

            }
        });
    }

    /**
     * Sums the raw balances as a long before formatting; for example, balances 150 and 250 give
     * 400, and that total is passed as "400" to changeF2Y.
     */
    private void setTotalAmount(List<FundAccountBean.ResultBean> list) {
        long amount = 0;
        for(int i = 0;i < list.size();i++){
            amount += list.get(i).getBalance();
        }
        mFundTotalTv.setText(DecimalFormatUtils.changeF2Y(String.valueOf(amount), true));
    }
}
