/*
 * Title bar for a company workspace, showing the company name, an arrow icon and a settings icon.
 * Tapping settings starts PlateEditActivity from the view's context, and tapping the name is
 * forwarded to an optional WorkTitleClick listener. The host sets the name text, the arrow image
 * and the name's drawable through the setters, and can show or hide the settings icon.
 */
package com.ixtevan.zenbenix.view.workconsole;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.PlateEditActivity;
import com.ixtevan.imui.utils.TextViewUtils;

public class WorkLineTitleView extends LinearLayout {

    private ImageView company_setting;
    private TextView company_name;
    private ImageView company_jiantou;
    private Context mContext;
    private WorkTitleClick workTitleClick;

    public void setWorkTitleClick(WorkTitleClick workTitleClick) {
        this.workTitleClick = workTitleClick;
    }

    public WorkLineTitleView(Context context) {
        this(context, null);
    }

    public WorkLineTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkLineTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_workline_title, this);
        company_setting = view.findViewById(R.id.company_setting);
        company_name = view.findViewById(R.id.company_name);
        company_jiantou = view.findViewById(R.id.company_jiantou);
        company_setting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the context the view was built with, the same one used to inflate
                // the layout.
                Intent intent = new Intent(mContext, PlateEditActivity.class);
                mContext.startActivity(intent);
            }
        });

        company_name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the name do nothing.
                if (workTitleClick != null) {
                    workTitleClick.onCompanyClick();
                }
            }
        });
    }

    public void setCompanyName(String name) {
        company_name.setText(name);
    }

    /**
     * Only values above 1 pass 0 to TextViewUtils; every other value passes View.INVISIBLE. For
     * example, View.GONE (8) gives 0, while View.VISIBLE (0) gives View.INVISIBLE.
     */
    public void setTextDraw(int drawable, int visibility) {
        if (visibility >1) {
            TextViewUtils.setTextDrawable(getContext(), drawable, company_name, 0);
        } else {
            TextViewUtils.setTextDrawable(getContext(), drawable, company_name, View.INVISIBLE);
        }
    }

    /**
     * img is a drawable resource id handed straight to setImageResource.
     */
    public void setCompanyJianTou(int img) {
        company_jiantou.setImageResource(img);
    }

    public void showCompanySettingView() {
        if (company_setting != null) {
            company_setting.setVisibility(VISIBLE);
        }
    }

    public void hideCompanySettingView() {
        if (company_setting != null) {
            company_setting.setVisibility(GONE);
        }
    }

    public interface WorkTitleClick {
        void onCompanyClick();
    }

}
