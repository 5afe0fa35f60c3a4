/*
 * Displays three text values in a clickable panel. setData writes its three strings straight into
 * the views. Tapping anywhere on the lin_parent container opens IntegralActivity for the uuid
 * stored in SharedPreferencesUtil.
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
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.integral.IntegralActivity;

public class IntegralPreviewView extends LinearLayout{
    private Context mContext;
    private LinearLayout linParent;
    private TextView monitor_jifen;
    private TextView task_jifen;
    private TextView okr_jifen;

    public IntegralPreviewView(Context context) {
        this(context,null);
    }

    public IntegralPreviewView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IntegralPreviewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_preview_integral,this);
        monitor_jifen = view.findViewById(R.id.monitor_jifen);
        task_jifen = view.findViewById(R.id.task_jifen);
        okr_jifen = view.findViewById(R.id.okr_jifen);
        linParent = view.findViewById(R.id.lin_parent);

        // The listener is on the parent layout, so taps on any of the three child texts reach it
        // unless a child consumes clicks itself.
        linParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                IntegralActivity.open(mContext, SharedPreferencesUtil.instance().getUUid());
            }
        });
    }

    /**
     * The arguments are shown exactly as given, in order, in monitor_jifen, task_jifen and
     * okr_jifen. No formatting or null check is done here.
     */
    public void setData(String sUrl,String sName,String task) {
        monitor_jifen.setText(sUrl);
        task_jifen.setText(sName);
        okr_jifen.setText(task);
    }
}
