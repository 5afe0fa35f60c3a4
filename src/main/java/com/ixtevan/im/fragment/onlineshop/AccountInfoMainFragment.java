/*
 * Shows a month's income and expenditure totals above a child AccountInfoListFragment that lists
 * that month's records. The chosen month is kept as a "start,end" date string. Swipe-to-refresh
 * and the month picker both pass it to the child's getNewDatas, and each onResume calls the
 * child's getResq. The child reports first-page results through onLoadDataListener, which writes
 * the totals and stops the refresh spinner, while the buttons open related activities or finish
 * the host.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.android.exoplayer2.util.ColorParser;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.view.fragment.BaseFragment;
import com.ixtevan.im.activity.onlineshop.FundAccountMainActivity;
import com.ixtevan.im.activity.onlineshop.InOutChartActivity;
import com.ixtevan.im.activity.onlineshop.InOutRecordActivity;
import com.ixtevan.imui.utils.DateUtil;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.AccountRecordsBean;

import java.util.Calendar;
import java.util.Date;

public class AccountInfoMainFragment extends BaseFragment {

    @BindView(R.id.account_month_tv)
    TextView mMothView;
    @BindView(R.id.account_year_tv)
    TextView mYearView;

    @BindView(R.id.account_income_val_tv)
    TextView mIncomeView;

    @BindView(R.id.account_expenditure_val_tv)
    TextView mExpenditureView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private AccountInfoListFragment accountInfoListFragment;
    /**
     * First and last day of the chosen month in yyyy-MM-dd, joined by a comma; the child sends it
     * as its date filter.
     */
    private String mSelectDate = "";

    /**
     * Receives null on failures and on clearData. The refresh spinner always stops, and "0.00" is
     * written only into blank fields, so earlier totals of the same month are kept.
     */
    AccountInfoListFragment.OnLoadDataListener onLoadDataListener = new AccountInfoListFragment.OnLoadDataListener() {
        @Override
        public void onLoadDone(AccountRecordsBean accountRecordsBean) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            if (accountRecordsBean == null || accountRecordsBean.getResult() == null) {
                if (TextUtils.isEmpty(mIncomeView.getText())) {
                    mIncomeView.setText("0.00");
                }
                if (TextUtils.isEmpty(mExpenditureView.getText())) {
                    mExpenditureView.setText("0.00");
                }
                return;
            }
            AccountRecordsBean.ResultBean resultBean = accountRecordsBean.getResult();
            mIncomeView.setText(DecimalFormatUtils.changeF2Y(String.valueOf(resultBean.getIncome()), true));
            // Expenditure goes through Math.abs, so a negative amount such as -12 is formatted as
            // 12.
            mExpenditureView.setText(DecimalFormatUtils.changeF2Y(String.valueOf(Math.abs(resultBean.getExpenditure())), true));
        }
    } ;

    @Override
    protected void bindView(Bundle view) {
        initView();
    }

    private void initView() {

        Date date = new Date();
        // Starts on the current month; the same string goes into the child's arguments so its
        // loads use it.
        mSelectDate = buildDateString(date);
        mMothView.setText(buildMonthString(date));
        mYearView.setText(buildYearString(date));
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction() ;
        accountInfoListFragment = new AccountInfoListFragment() ;
        Bundle mBundle = new Bundle() ;
        mBundle.putString("date", mSelectDate);
        accountInfoListFragment.setArguments(mBundle);
        accountInfoListFragment.setListener(onLoadDataListener) ;
        fragmentTransaction.replace(R.id.account_info_list_fl, accountInfoListFragment) ;
        // commitAllowingStateLoss lets the commit proceed even after state has been saved, at the
        // cost of it not being restored.
        fragmentTransaction.commitAllowingStateLoss() ;
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main);
        // initView starts no request itself; the first load is made by onResume calling getResq.
        MyProgressUtil.showProgress(getContext());
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDatas();
            }
        });
    }

    private String buildDateString(Date date) {
        // Any day of a month yields that month's first day, a comma, then its last day, as
        // DateUtil formats them.
        return DateUtil.getMonthStart(date, "yyyy-MM-dd") + "," + DateUtil.getMonthEnd(date, "yyyy-MM-dd") ;
    }

    private String buildMonthString(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, so January's 0 becomes "1月".
        return (calendar.get(Calendar.MONTH) + 1) + "月";
    }

    private String buildYearString(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) + "年";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the shop check and a page-1 load on every resume, so returning from
        // BindShopActivity or the other opened activities refreshes the list and totals.
        if (accountInfoListFragment != null) {
            accountInfoListFragment.getResq() ;
        }
    }

    //刷新数据
    private void getDatas() {
        if (accountInfoListFragment != null) {
            // getNewDatas(String) replaces only the date and re-checks shop binding before loading
            // page 1.
            accountInfoListFragment.getNewDatas(mSelectDate);
        }
    }

    // 选择月份
    private void showTimer() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the constant is used to start in January. Time
        // fields otherwise keep their current values.
        startDate.set(2000, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        // Month index 1 is February in Calendar, so the picker's range ends in February of that
        // year.
        endDate.set(2099, 1, 1);
        // 时间选择器
        new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mMothView.setText(buildMonthString(date));
                mYearView.setText(buildYearString(date));
                mSelectDate = buildDateString(date) ;
                // The totals shown are the old month's: blank, they read "0.00" if this load brings none.
                mIncomeView.setText("");
                mExpenditureView.setText("");
                getDatas();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(Color.parseColor("#73000000"))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(Color.parseColor("#FF6710"))//确定按钮文字颜色
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .setTitleText("选择月份")
                .setTitleColor(Color.parseColor("#d9000000"))
                .setTitleBgColor(ColorParser.parseCssColor("#ffffff"))//标题背景颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(Calendar.getInstance())//选中时间
                .build()
                .show();
    }

    @OnClick({R.id.back_iv, R.id.date_ll, R.id.fund_account_ll, R.id.chart_ll, R.id.record_in_ll, R.id.record_out_ll})
    public void onClick(View view) {
        // back_iv has no branch of its own; it and any unmatched id reach the last branch, which
        // finishes the host activity when one is attached.
        if (view.getId() == R.id.date_ll) {
            showTimer();
        } else if (view.getId() == R.id.fund_account_ll) {
            // 资金账户
            FundAccountMainActivity.open(getContext());
        } else if (view.getId() == R.id.chart_ll) {
            InOutChartActivity.open(getContext());
        } else if (view.getId() == R.id.record_in_ll) {
            InOutRecordActivity.open(getContext(), InOutRecordActivity.FEE_TYPR_IN);
        }  else if (view.getId() == R.id.record_out_ll) {
            InOutRecordActivity.open(getContext(), InOutRecordActivity.FEE_TYPR_OUT);
        } else if (getActivity() != null){
            getActivity().finish() ;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_account_main;
    }

}
