/*
 * Binds a month header row: convert shows the month, or 本月 for the current month, and a points
 * total whose label, number and unit get separate colors and weight.
 */
package com.ixtevan.zenbenix.view.adapter.integral.viewhodler;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.adapter.integral.adapter.IntegralRecordBean;

public class IntegralMonthViewHolder extends RecyclerView.ViewHolder {

    private TextView txt_month,txt_month_count;

    public IntegralMonthViewHolder(View itemView) {
        super(itemView);
        txt_month=itemView.findViewById(R.id.txt_month);
        txt_month_count=itemView.findViewById(R.id.txt_month_count);
        // True marks month header rows; every other holder in this package sets false.
        itemView.setTag(true);
    }

    public void convert(IntegralRecordBean bean, int position) {
        if (bean.isCurrentMonth())
            txt_month.setText("本月");
        else
            txt_month.setText(bean.getMonth());

        // The prefix "获得: " has four characters and the suffix " 积分" has three, so the spans below
        // use fixed offsets from both ends; for a total of 120 the text has length 10.
        SpannableStringBuilder builder=new SpannableStringBuilder("获得: "+bean.getTotal()+" 积分");
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#a6000000")),
                0,4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Spans index 3 to length-3, the space and the digits, e.g. 3 to 7 for " 120".
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffab9266")),
                3,builder.length()-3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD),
                3,builder.length()-3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers only the two unit characters, e.g. 8 to 10.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#a6000000")),
                builder.length()-2,builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        txt_month_count.setText(builder);
    }

}
