/*
 * Shows one fund account handed over by open() and hosts AccountInfoListFragment for that
 * account's records. open() stores the bean under the "fundAccountBean" extra, and initView reads
 * it back to fill the bank name, the shop name or card number, the balance and the logo. The
 * account id goes to the fragment both as an argument and through the pull-to-refresh listener,
 * which calls getNewDatas on it. The fragment reports back through onLoadDataListener, which stops
 * the refresh spinner.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.adapter.AccountFlowAdapter;
import com.ixtevan.im.fragment.onlineshop.AccountInfoListFragment;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.AccountRecordsBean;
import com.ixtevan.tt.retrofit.model.shop.FundAccountBean;

public class FundAccountDetailActivity extends BaseActivity {

    @BindView(R.id.card_icon_iv)
    ImageView mLogoIv;//卡logo
    @BindView(R.id.card_name_tv)
    TextView mCardNameTv;//银行名称
    @BindView(R.id.card_no_tv)
    TextView mCardNoTv;//银行卡号或店铺名称
    @BindView(R.id.fund_total_val_tv)
    TextView mTotalTv;//总金额
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Read from the intent in initView; it stays null when the extra is missing, and then the
     * header views are left untouched.
     */
    private FundAccountBean.ResultBean resultBean;
    private PowerfulStickyDecoration decoration;
    private AccountFlowAdapter mAccountFlowAdapter;


    /**
     * The key "fundAccountBean" must match the one initView reads, and the bean comes back through
     * getSerializableExtra, so it has to travel as a Serializable.
     */
    public static void open(Context context, FundAccountBean.ResultBean dataBean) {
        Intent intent = new Intent(context, FundAccountDetailActivity.class);
        intent.putExtra("fundAccountBean", dataBean);
        context.startActivity(intent);
    }

    /**
     * Handed to the fragment so that a finished load ends any running pull-to-refresh; the loaded
     * bean itself is not used here.
     */
    AccountInfoListFragment.OnLoadDataListener onLoadDataListener = new AccountInfoListFragment.OnLoadDataListener() {
        @Override
        public void onLoadDone(AccountRecordsBean bean) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_fund_account_detail;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账户详情");
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            resultBean = (FundAccountBean.ResultBean) getIntent().getSerializableExtra("fundAccountBean");
        }
        // Stays 0 when no bean arrived, so the fragment and the refresh listener then both work
        // with account id 0.
        int accountId = 0;
        if (resultBean != null) {
            mCardNameTv.setText(TextUtils.isEmpty(resultBean.getBank()) ? "" : resultBean.getBank());
            StringBuilder tail = new StringBuilder();
            // Accounts of type "default" show the shop name, and any other type shows the card
            // number; for example, a "default" account named "A" shows "A" even if it has a card
            // number, and an empty value leaves the line blank.
            if ("default".equals(resultBean.getAccount_type())) {
                if (!TextUtils.isEmpty(resultBean.getShop_name())) {
                    tail.append(resultBean.getShop_name());
                }
            } else {
                if (!TextUtils.isEmpty(resultBean.getCard_num())) {
                    tail.append(resultBean.getCard_num());
                }
            }
            mCardNoTv.setText(tail.toString());
            // The balance is turned into a String and formatted by changeF2Y with the flag true;
            // the same call formats the total on the main screen.
            mTotalTv.setText(DecimalFormatUtils.changeF2Y(String.valueOf(resultBean.getBalance()), true));
            // icon_account_default is passed alongside the logo URL, so the image view has a
            // drawable to show for this account.
            GlideUtils.loadImage(resultBean.getLogo(), R.drawable.icon_account_default, mLogoIv);
            accountId = resultBean.getId();
        }
        //记录列表
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        AccountInfoListFragment accountInfoListFragment = new AccountInfoListFragment();
        Bundle bundle = new Bundle();
        // The fragment reads the account under the "accountId" argument key.
        bundle.putInt("accountId", accountId);
        accountInfoListFragment.setArguments(bundle);
        accountInfoListFragment.setListener(onLoadDataListener);
        mFragmentTransaction.replace(R.id.account_info_list_fl, accountInfoListFragment);
        // commitAllowingStateLoss lets the commit run even after the activity state has been
        // saved, at the cost that this transaction can be lost if the state is restored.
        mFragmentTransaction.commitAllowingStateLoss();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.main);
        MyProgressUtil.showProgress(this);
        // accountId is reassigned above, so a separate effectively final copy is needed for the
        // anonymous listener to capture it.
        int finalAccountId = accountId;
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared as soon as a refresh starts, and the reload then goes
                // through the same fragment instance with the same account id.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                accountInfoListFragment.getNewDatas(finalAccountId);
            }
        });
    }
}
