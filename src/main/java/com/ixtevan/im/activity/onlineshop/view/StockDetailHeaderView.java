/*
 * Builds five label and value rows in code and hosts the static helpers text, dp and addRow that
 * StockDetailFooterView also imports. The same value views are filled differently by page style,
 * so setPageStyle should come before setData here as in the footer.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevan.tt.retrofit.model.shop.StockDetailBean;

/**
 * Top of a stock order (page style 0 = stock-in, 1 = stock-out): number, type, supplier,
 * operator and time.
 */
public class StockDetailHeaderView extends LinearLayout {
    private int pageStyle;
    private final TextView number, type, supplier, operator, time;

    public StockDetailHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(context, 15);
        setPadding(pad, pad / 2, pad, pad / 2);
        number = addRow(this, "单号");
        type = addRow(this, "类型");
        supplier = addRow(this, "供应商");
        operator = addRow(this, "经办人");
        time = addRow(this, "时间");
    }

    /**
     * The supplier row is shown only for style 0; the row is the value view's parent, so the label
     * hides with it.
     */
    public void setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        ((LinearLayout) supplier.getParent()).setVisibility(pageStyle == 0 ? VISIBLE : GONE);
    }

    public void setData(StockDetailBean.ResultBean bean) {
        number.setText(text(bean.getSerial_number()));
        // Style 0 reads in_type, supplier_name and oper_time; any other style reads out_type and
        // create_at and leaves supplier untouched, which is hidden then anyway.
        if (pageStyle == 0) {
            // in_type 1 picks the first label, and any other value, including 0, picks the second.
            type.setText(bean.getIn_type() == 1 ? "采购入库" : "其他入库");
            supplier.setText(text(bean.getSupplier_name()));
            time.setText(text(bean.getOper_time()));
        } else {
            // out_type is shown as the text it arrives with, not mapped to a label.
            type.setText(text(bean.getOut_type()));
            time.setText(text(bean.getCreate_at()));
        }
        operator.setText(text(bean.getOperator()));
    }

    static String text(String s) {
        // Maps null to empty, so a missing field shows a blank value.
        return s == null ? "" : s;
    }

    static int dp(Context context, int dp) {
        // For example, 15 dp at density 2 gives 30 px; the cast drops fractions, so 15 dp at
        // density 1.5 gives 22, not 22.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Adds a "label   value" line and returns the value view. */
    static TextView addRow(LinearLayout parent, String label) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setPadding(0, dp(context, 6), 0, dp(context, 6));
        TextView left = new TextView(context);
        left.setText(label);
        left.setTextColor(Color.parseColor("#999999"));
        // The minimum width keeps value columns aligned across rows whose labels differ in length.
        left.setMinWidth(dp(context, 80));
        TextView right = new TextView(context);
        right.setTextColor(Color.parseColor("#333333"));
        row.addView(left);
        // Zero width with weight 1 makes the value take the rest of the row.
        row.addView(right, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        parent.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return right;
    }
}
