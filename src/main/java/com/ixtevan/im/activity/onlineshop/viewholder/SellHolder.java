/*
 * Binds one sales-statistics card in a list to its data. The constructor looks up every TextView
 * and ImageView once and keeps them in fields, so convert only sets text and backgrounds each time
 * the holder is bound or reused. convert reads the sales, orders and counts sections of the bean's
 * result and shows today's value and change rate for each, with an up or down arrow. It then fills
 * the yesterday, week, month and year totals for sales and orders.
 */
package com.ixtevan.im.activity.onlineshop.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.tt.retrofit.model.shop.SellDataStatisticBean;
import com.ixtevan.tt.retrofit.model.shop.ShopDataStatisticBean;

/**
 * Extends BaseViewHolder and implements IDataViewHolder, so a list adapter can pass it a
 * ShopDataStatisticBean through convert.
 */
public class SellHolder extends BaseViewHolder implements IDataViewHolder {


    /**
     * Today's row for sales uses a value, an arrow icon and a rate text; the next three fields do
     * the same for orders, and the three after those for counts.
     */
    private TextView mToday;
    private ImageView mIvrate;
    private TextView mTvrate;
    private TextView mOrderToday;
    private ImageView mIvOrderRate;
    private TextView mTvOrderRate;

    private TextView mTvSellCount;
    private ImageView mIvSellRate;
    private TextView mTvSellRate;


    /**
     * Period totals: each Sell view shows a sales value and each Order view an orders value.
     */
    private TextView mTvYesterdaySell;
    private TextView mTvYesterdayOrder;
    private TextView mTvWeekSell;
    private TextView mTvWeekOrder;
    private TextView mTvMonthSell;
    private TextView mTvMonthOrder;
    private TextView mTvYearSell;
    private TextView mTvYearOrder;

    /**
     * Each view is resolved by id once; an id missing from the inflated layout leaves its field
     * null, and convert would then fail on it.
     */
    public SellHolder(View view) {
        super(view);
        mToday = view.findViewById(R.id.tv_today);
        mIvrate = view.findViewById(R.id.iv_rate);
        mTvrate = view.findViewById(R.id.tv_rate);
        mOrderToday = view.findViewById(R.id.tv_order_today);
        mIvOrderRate = view.findViewById(R.id.iv_order_rate);
        mTvOrderRate = view.findViewById(R.id.tv_order_rate);
        mTvSellCount = view.findViewById(R.id.tv_sell_count);
        mIvSellRate = view.findViewById(R.id.iv_sell_rate);
        mTvSellRate = view.findViewById(R.id.tv_sell_rate);

        mTvYesterdaySell = view.findViewById(R.id.tv_yesterday_sell);
        mTvYesterdayOrder = view.findViewById(R.id.tv_yesterday_order);
        mTvWeekSell = view.findViewById(R.id.tv_week_sell);
        mTvWeekOrder = view.findViewById(R.id.tv_week_order);
        mTvMonthSell = view.findViewById(R.id.tv_month_sell);
        mTvMonthOrder = view.findViewById(R.id.tv_month_order);
        mTvYearSell = view.findViewById(R.id.tv_year_sell);
        mTvYearOrder = view.findViewById(R.id.tv_year_order);
    }

    @Override
    public void convert(ShopDataStatisticBean item, int postion) {
        // A null bean or result throws here, before any view is changed.
        SellDataStatisticBean sellDataStatisticBean = item.getSellDataStatisticBean();
        SellDataStatisticBean.SellDataStatisticResult.Sales sales = sellDataStatisticBean.getResult().getSales();
        // orders reuses the Sales type, so it has the same today, rate and period getters as
        // sales.
        SellDataStatisticBean.SellDataStatisticResult.Sales orders = sellDataStatisticBean.getResult().getOrders();
        SellDataStatisticBean.SellDataStatisticResult.Counts counts = sellDataStatisticBean.getResult().getCounts();
        //销售额
        mToday.setText(DecimalFormatUtils.changeF2Y(sales.getToday(), true));
        // The rate string is shown with a percent sign and its sign picks the arrow: "-12.5" gives
        // "-12.5%" with the down icon, while "0" or "8" gives the up icon. A null rate would throw
        // at startsWith.
        String today_rate = sales.getToday_rate();
        mTvrate.setText(today_rate + "%");
        if (today_rate.startsWith("-")) {
            mIvrate.setBackgroundResource(R.drawable.data_statistics_down);
        } else {
            mIvrate.setBackgroundResource(R.drawable.data_statistics_up);
        }
        //订单量
        mOrderToday.setText(orders.getToday());
        String order_today_rate = orders.getToday_rate();
        mTvOrderRate.setText(order_today_rate + "%");
        if (order_today_rate.startsWith("-")) {
            mIvOrderRate.setBackgroundResource(R.drawable.data_statistics_down);
        } else {
            mIvOrderRate.setBackgroundResource(R.drawable.data_statistics_up);
        }
        //销售量
        String count_today_rate = counts.getToday_rate();
        // Counts fill only today's value and rate; they have no period totals.
        mTvSellCount.setText(counts.getToday());
        mTvSellRate.setText(count_today_rate + "%");
        if (count_today_rate.startsWith("-")) {
            mIvSellRate.setBackgroundResource(R.drawable.data_statistics_down);
        } else {
            mIvSellRate.setBackgroundResource(R.drawable.data_statistics_up);
        }

        // Sales totals go through the same changeF2Y call as today's sales, while order totals are
        // set exactly as returned.
        mTvYesterdaySell.setText(DecimalFormatUtils.changeF2Y(sales.getYesterday(),true));
        mTvYesterdayOrder.setText(orders.getYesterday());
        mTvWeekSell.setText(DecimalFormatUtils.changeF2Y(sales.getWeek(),true));
        mTvWeekOrder.setText(orders.getWeek());
        mTvMonthSell.setText(DecimalFormatUtils.changeF2Y(sales.getMonth(),true));
        mTvMonthOrder.setText(orders.getMonth());
        mTvYearSell.setText(DecimalFormatUtils.changeF2Y(sales.getYear(),true));
        mTvYearOrder.setText(orders.getYear());
    }
}
