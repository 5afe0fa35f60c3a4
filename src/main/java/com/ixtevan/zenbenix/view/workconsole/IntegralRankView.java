/*
 * A rank label that shows the given rank with 名 appended. Tapping the label opens IntegralActivity
 * for the uuid in SharedPreferencesUtil, passing the extra argument 3.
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

public class IntegralRankView extends LinearLayout{
    private Context mContext;
    private TextView txt_rank;



    public IntegralRankView(Context context) {
        this(context,null);
    }

    public IntegralRankView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IntegralRankView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rank_integral,this);
        txt_rank = view.findViewById(R.id.txt_rank);
        // Only txt_rank is clickable, not the whole view; the uuid is read at tap time.
        txt_rank.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                IntegralActivity.open(mContext,SharedPreferencesUtil.instance().getUUid(),3);
            }
        });

    }

    /**
     * The string is shown as given with 名 added, so "5" becomes "5名"; the caller formats the
     * number.
     */
    public void setData(String rank) {
        txt_rank.setText(rank + "名");
    }
}
