/*
 * Fills a finance summary row from a ShopDataStatisticBean, reading only its finance result. Ten
 * text views hold earning and expense for today, yesterday, week, month and year. The constructor
 * looks up every view once, and convert then copies each getter's value straight into its view
 * with no formatting.
 */
package com.ixtevan.im.activity.onlineshop.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.model.shop.FinanceDataStatisticBean;
import com.ixtevan.tt.retrofit.model.shop.ShopDataStatisticBean;

public class FinanceHolder extends BaseViewHolder implements IDataViewHolder {


    /**
     * Each period has an In view for earning and an Out view for expense.
     */
    private TextView mTvTodayIn;
    private TextView mTvTodayOut;
    private TextView mTvYesterdayIn;
    private TextView mTvYesterdayOut;
    private TextView mTvWeekIn;
    private TextView mTvWeekOut;
    private TextView mTvMonthIn;
    private TextView mTvMonthOut;
    private TextView mTvYearIn;
    private TextView mTvYearOut;

    public FinanceHolder(View view) {
        super(view);
        mTvTodayIn = view.findViewById(R.id.tv_today_in);
        mTvTodayOut = view.findViewById(R.id.tv_today_out);
        mTvYesterdayIn = view.findViewById(R.id.tv_yesterday_in);
        mTvYesterdayOut = view.findViewById(R.id.tv_yesterday_out);
        mTvWeekIn = view.findViewById(R.id.tv_week_in);
        mTvWeekOut = view.findViewById(R.id.tv_week_out);
        mTvMonthIn = view.findViewById(R.id.tv_month_in);
        mTvMonthOut = view.findViewById(R.id.tv_month_out);
        mTvYearIn = view.findViewById(R.id.tv_year_in);
        mTvYearOut = view.findViewById(R.id.tv_year_out);
    }

    @Override
    public void convert(ShopDataStatisticBean item, int postion) {
        // Both getFinanceDataStatisticBean() and its result must be non-null, since the chain is
        // dereferenced without checks before any text is set.
        FinanceDataStatisticBean.FinanceDataStatisticResult result = item.getFinanceDataStatisticBean().getResult();
        // Values go in unformatted, unlike SellHolder, which passes sales amounts through
        // DecimalFormatUtils.changeF2Y.
        mTvTodayIn.setText(result.getTodayEarning());
        mTvTodayOut.setText(result.getTodayExpense());
        mTvYesterdayIn.setText(result.getYesterdayEarning());
        mTvYesterdayOut.setText(result.getYesterdayExpense());
        mTvWeekIn.setText(result.getWeekEarning());
        mTvWeekOut.setText(result.getWeekExpense());
        mTvMonthIn.setText(result.getMonthEarning());
        mTvMonthOut.setText(result.getMonthExpense());
        mTvYearIn.setText(result.getYearEarning());
        mTvYearOut.setText(result.getYearExpense());
    }
}
