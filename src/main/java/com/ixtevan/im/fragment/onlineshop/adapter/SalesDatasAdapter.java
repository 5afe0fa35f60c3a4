/*
 * Fills each adapter_sale_data row from one sales overview result: today's sales amount, order
 * count and item count, each with its rate and an up or down caret, plus yesterday, week, month
 * and year summaries. One WorkLineProx is built lazily on the first bind and shared by every row.
 * Clicking a row passes the content bean from setAppContentBean to that helper's charge status
 * check, whose callback opens the shop statistics screen.
 */
package com.ixtevan.im.fragment.onlineshop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.im.activity.onlineshop.view.SaleDatasNormalView;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.fragment.company.utils.WorkLineProx;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;
import com.ixtevan.tt.retrofit.model.shop.SalesOverviewBean;

import java.util.List;

public class SalesDatasAdapter extends BaseQuickAdapter<SalesOverviewBean.ResultBean, BaseViewHolder> {
    /**
     * Built from mContext the first time convert runs, then reused by every row's click handler.
     */
    private WorkLineProx workLineProx;
    /**
     * Read when a row is clicked, not when it is bound, so calling setAppContentBean later changes
     * what rows already on screen send to the charge check.
     */
    AppListAllBean.ContentBean contentBean;

    public void setAppContentBean(AppListAllBean.ContentBean contentBean) {
        this.contentBean = contentBean;
    }

    /**
     * The row layout is fixed to adapter_sale_data, and the list is handed to BaseQuickAdapter as
     * given.
     */
    public SalesDatasAdapter(@Nullable List<SalesOverviewBean.ResultBean> data) {
        super(R.layout.adapter_sale_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesOverviewBean.ResultBean item) {
        // The null check keeps a single helper for the adapter, so it is not rebuilt for every
        // row.
        if (workLineProx == null) {
            workLineProx = new WorkLineProx(mContext);
        }
        TextView txt_count_money = helper.getView(R.id.txt_count_money);
        TextView txt_fudong = helper.getView(R.id.txt_fudong);
        TextView txt_today_orders = helper.getView(R.id.txt_today_orders);
        TextView txt_orders_fudong = helper.getView(R.id.txt_orders_fudong);
        TextView txt_sales_count = helper.getView(R.id.txt_sales_count);
        TextView txt_sales_fudong = helper.getView(R.id.txt_sales_fudong);
        SaleDatasNormalView txt_sales_yesterday = helper.getView(R.id.txt_sales_yesterday);
        SaleDatasNormalView txt_sales_week = helper.getView(R.id.txt_sales_week);
        SaleDatasNormalView txt_sales_month = helper.getView(R.id.txt_sales_month);
        SaleDatasNormalView txt_sales_year = helper.getView(R.id.txt_sales_year);

        // The sales amount goes through DecimalFormatUtils.changeF2Y with the true flag, and so
        // does each period total below.
        txt_count_money.setText(DecimalFormatUtils.changeF2Y(item.getSales().getToday(), true));
        txt_fudong.setText(item.getSales().getToday_rate() + "%");
        // The rate is a string and only its leading minus picks the caret: "-3.5" shows "-3.5%"
        // with caret_up_for_dowm, while "0" or "2" shows caret_up.
        if (item.getSales().getToday_rate().startsWith("-")) {
            TextViewUtils.setTextDrawable(mContext, R.drawable.caret_up_for_dowm, txt_fudong, 0);
        } else {
            TextViewUtils.setTextDrawable(mContext, R.drawable.caret_up, txt_fudong, 0);
        }
        txt_today_orders.setText(item.getOrders().getToday());
        txt_orders_fudong.setText(item.getOrders().getToday_rate() + "%");
        // Orders use the same sign test as sales, applied to their own rate.
        if (item.getOrders().getToday_rate().startsWith("-")) {
            TextViewUtils.setTextDrawable(mContext, R.drawable.caret_up_for_dowm, txt_orders_fudong, 0);
        } else {
            TextViewUtils.setTextDrawable(mContext, R.drawable.caret_up, txt_orders_fudong, 0);
        }
        txt_sales_count.setText(item.getCounts().getToday());
        txt_sales_fudong.setText(item.getCounts().getToday_rate() + "%");
        // Item counts follow the same rule.
        if (item.getCounts().getToday_rate().startsWith("-")) {
            TextViewUtils.setTextDrawable(mContext, R.drawable.caret_up_for_dowm, txt_sales_fudong, 0);
        } else {
            TextViewUtils.setTextDrawable(mContext, R.drawable.caret_up, txt_sales_fudong, 0);
        }
        // Each period view takes the formatted sales amount first and the unformatted order count
        // second.
        txt_sales_yesterday.setData(DecimalFormatUtils.changeF2Y(item.getSales().getYesterday(), true), item.getOrders().getYesterday());
        txt_sales_week.setData(DecimalFormatUtils.changeF2Y(item.getSales().getWeek(), true), item.getOrders().getWeek());
        txt_sales_month.setData(DecimalFormatUtils.changeF2Y(item.getSales().getMonth(), true), item.getOrders().getMonth());
        txt_sales_year.setData(DecimalFormatUtils.changeF2Y(item.getSales().getYear(), true), item.getOrders().getYear());
        LinearLayout rl_parent = helper.getView(R.id.rl_parent);
        // The listener is set again on every bind, so a recycled row view always acts on the
        // current adapter state.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the statistics page only once the app's charge status check passes
                workLineProx.chargeStatustWithAppServiceType(new WorkLineProx.ChargeStatusCallBack() {
                    @Override
                    public void callBack() {
                        // Reached only if the charge status check calls back; otherwise the click
                        // does nothing further here.
                        IMRouter.startShopDataStatisticsActivity(mContext);
                    }
                }, contentBean);

            }
        });
    }
}
