/*
 * Shows account overview figures: today's income and spending as plain text, and yesterday, week,
 * month and year as income and spending pairs in custom views. Tapping a row first asks a helper
 * to check the service status for the app entry set through setAppContentBean. The fund account
 * screen opens only from the helper's callback.
 */
package com.ixtevan.im.fragment.onlineshop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.onlineshop.FundAccountMainActivity;
import com.ixtevan.im.activity.onlineshop.view.SaleDatasNormalView;
import com.ixtevan.im.fragment.company.utils.WorkLineProx;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;
import com.ixtevan.tt.retrofit.model.shop.AcountOverviewDeatilBean;

import java.util.List;

public class MoneyOverviewAdapter extends BaseQuickAdapter<AcountOverviewDeatilBean.ResultBean, BaseViewHolder> {

    /**
     * Created on the first bind from the adapter's context, then reused by every row.
     */
    private WorkLineProx workLineProx;

    public void setAppContentBean(AppListAllBean.ContentBean appContentBean) {
        this.contentBean = appContentBean;
    }

    /**
     * Read when a row is tapped, not when it is bound, so setting it later still affects rows
     * already on screen.
     */
    AppListAllBean.ContentBean contentBean;

    public MoneyOverviewAdapter(@Nullable List<AcountOverviewDeatilBean.ResultBean> data) {
        super(R.layout.adapter_money_overview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AcountOverviewDeatilBean.ResultBean item) {
        if (workLineProx == null) {
            workLineProx = new WorkLineProx(mContext);
        }
        TextView txttoday_in = helper.getView(R.id.txt_today_shouru);
        TextView txttoday_out = helper.getView(R.id.txt_today_zhifu);
        SaleDatasNormalView txtYesterday = helper.getView(R.id.txt_money_yesterday);
        SaleDatasNormalView txtWeek = helper.getView(R.id.txt_money_week);
        SaleDatasNormalView txtMonth = helper.getView(R.id.txt_money_month);
        SaleDatasNormalView txtyear = helper.getView(R.id.txt_money_year);
        txttoday_in.setText(item.getTodayEarning());
        txttoday_out.setText(item.getTodayExpense());
        // Each period view takes the income figure first and the spending figure second.
        txtYesterday.setData(item.getYesterdayEarning(), item.getYesterdayExpense());
        txtWeek.setData(item.getWeekEarning(), item.getWeekExpense());
        txtMonth.setData(item.getMonthEarning(), item.getMonthExpense());
        txtyear.setData(item.getYearEarning(), item.getYearExpense());
        LinearLayout lin = helper.getView(R.id.rl_parent);
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fund account screen opens only if the helper invokes this callback. The
                // check uses whatever app entry is set at the moment of the tap.
                workLineProx.chargeStatustWithAppServiceType(new WorkLineProx.ChargeStatusCallBack() {
                    @Override
                    public void callBack() {
                        FundAccountMainActivity.open(mContext);
                    }
                }, contentBean);
            }
        });

    }
}
