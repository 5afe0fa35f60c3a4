/*
 * Creates three tab TextViews in code and reports taps by index 0 to 2 through SupplierTitleClick.
 * Callers fill levels in order: setProvinceData, then setCityData, then setAreaData. Moving the
 * highlight needs a separate setSelect call, because the set*Data methods change only text and
 * visibility.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tabs over the area picker: province, city, area. A level shows "请选择" until chosen, and the
 * next level's tab appears once the one before it is chosen.
 */
public class SupplierAreaTitle extends LinearLayout {
    private static final String HINT = "请选择";
    private final TextView[] tabs = new TextView[3];
    private SupplierTitleClick supplierTitleClick;

    public SupplierAreaTitle(Context context) {
        this(context, null);
    }

    public SupplierAreaTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 12 dp in px, truncated by the cast; for example 36 at density 3.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each lambda keeps its own index.
            final int position = i;
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(v -> {
                if (supplierTitleClick != null) supplierTitleClick.click(position);
            });
            tabs[i] = tab;
            addView(tab);
        }
        // Start state: only tab 0 shows, it holds the hint, and it is highlighted.
        setTab(0, HINT);
        tabs[1].setVisibility(GONE);
        tabs[2].setVisibility(GONE);
        setSelect(0);
    }

    private void setTab(int index, String text) {
        tabs[index].setText(text);
        tabs[index].setVisibility(VISIBLE);
    }

    public void setProvinceData(String province) {
        setTab(0, province);
        setTab(1, HINT);
        // Hides the area tab, so a new province also drops any earlier area from view.
        tabs[2].setVisibility(GONE);
    }

    public void setCityData(String city) {
        setTab(1, city);
        // Leaves tab 0 untouched, so the province tab keeps whatever setProvinceData put there.
        setTab(2, HINT);
    }

    public void setAreaData(String area) {
        // Sets the text and shows tab 2 whatever state tab 1 is in.
        setTab(2, area);
    }

    public void setSelect(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // A position outside 0 to 2 leaves every tab in the normal style.
            tabs[i].setTextColor(Color.parseColor(i == position ? "#F46A00" : "#A6000000"));
            tabs[i].setTypeface(Typeface.defaultFromStyle(i == position ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    public void setSupplierTitleClick(SupplierTitleClick supplierTitleClick) {
        this.supplierTitleClick = supplierTitleClick;
    }

    public interface SupplierTitleClick {
        void click(int position);
    }
}
