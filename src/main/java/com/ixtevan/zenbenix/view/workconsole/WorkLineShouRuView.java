/*
 * Shows a month and year with income and expense totals, and reports taps on the month, income or
 * expense area to a listener as a type code. The host passes preformatted strings to setDate and
 * setShouru, which are displayed as given. The listener must be set through setOnClick before the
 * user can tap, because the click handlers call it without a null check.
 */
package com.ixtevan.zenbenix.view.workconsole;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;

public class WorkLineShouRuView extends LinearLayout {

    private LinearLayout lin_month;
    private TextView txt_month, txt_year, txt_shouru, txt_zhichu;
    private LinearLayout lin_shouru, lin_zhichu;

    private Context mContext;
    /**
     * Receives type 0 from lin_month, 1 from lin_shouru and 2 from lin_zhichu.
     */
    private OnClick onClick;

    public OnClick getOnClick() {
        return onClick;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public WorkLineShouRuView(Context context) {
        this(context, null);
    }

    public WorkLineShouRuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkLineShouRuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_workline_shouru, this);
        lin_month = view.findViewById(R.id.lin_month);
        txt_month = view.findViewById(R.id.txt_month);
        txt_year = view.findViewById(R.id.txt_year);
        txt_shouru = view.findViewById(R.id.txt_shouru);
        txt_zhichu = view.findViewById(R.id.txt_zhichu);
        lin_shouru = view.findViewById(R.id.lin_shouru);
        lin_zhichu = view.findViewById(R.id.lin_zhichu);

        lin_month.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // onClick is read at tap time rather than captured during setup, so a listener set
                // after the constructor still takes effect.
                onClick.onMonthClick(0);
            }
        });
        lin_shouru.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.onMonthClick(1);
            }
        });
        lin_zhichu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.onMonthClick(2);
            }
        });
    }

    /**
     * Values are shown exactly as passed; no formatting or checking is done here.
     */
    public void setDate(String year, String month) {
        txt_month.setText(month);
        txt_year.setText(year);
    }

    public void setShouru(String shouru, String zhichu) {
        txt_shouru.setText(shouru);
        txt_zhichu.setText(zhichu);
    }

    public interface OnClick {
        void onMonthClick(int type); //0 月份 1 收入 2 支出
    }
}
