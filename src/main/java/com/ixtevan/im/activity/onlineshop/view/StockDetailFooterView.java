/*
 * Builds five label and value rows in code through StockDetailHeaderView's addRow and keeps the
 * value TextViews. Call setPageStyle before setData: setData reads pageStyle to choose between
 * total_pay and total_price, and setPageStyle hides the paid row for any style but 0.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevan.tt.retrofit.model.shop.StockDetailBean;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;

import static com.ixtevan.im.activity.onlineshop.view.StockDetailHeaderView.addRow;
import static com.ixtevan.im.activity.onlineshop.view.StockDetailHeaderView.dp;
import static com.ixtevan.im.activity.onlineshop.view.StockDetailHeaderView.text;

/**
 * Bottom of a stock order (page style 0 = stock-in, 1 = stock-out): counts, amounts (cents from
 * the server, shown in yuan) and remark.
 */
public class StockDetailFooterView extends LinearLayout {
    /**
     * Reads 0 until setPageStyle runs, so the stock-in layout and amount are the default.
     */
    private int pageStyle;
    private final TextView itemQuantity, totalQuantity, total, paid, remark;

    public StockDetailFooterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(context, 15);
        setPadding(pad, pad / 2, pad, pad / 2);
        itemQuantity = addRow(this, "商品种类");
        totalQuantity = addRow(this, "商品总数");
        total = addRow(this, "总金额");
        paid = addRow(this, "已付金额");
        remark = addRow(this, "备注");
    }

    /**
     * The paid value's parent is the row that addRow created, so hiding it removes the label and
     * the value together.
     */
    public void setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        ((LinearLayout) paid.getParent()).setVisibility(pageStyle == 0 ? VISIBLE : GONE);
    }

    public void setData(StockDetailBean.ResultBean bean) {
        itemQuantity.setText(num(bean.getItem_quantity()));
        totalQuantity.setText(num(bean.getTotal_quantity()));
        // Style 0 shows total_pay and any other style shows total_price; the paid row below is
        // still filled even while it is hidden.
        String amount = num(pageStyle == 0 ? bean.getTotal_pay() : bean.getTotal_price());
        total.setText("¥ " + DecimalFormatUtils.changeF2Y(amount, true));
        paid.setText("¥ " + DecimalFormatUtils.changeF2Y(num(bean.getPaid()), true));
        remark.setText(text(bean.getRemark()));
    }

    private static String num(Object value) {
        // Null becomes "0", so a missing count shows 0 and a missing amount is passed on as "0";
        // any other value goes through String.valueOf, for example Integer 12 becomes "12".
        return value == null ? "0" : String.valueOf(value);
    }
}
