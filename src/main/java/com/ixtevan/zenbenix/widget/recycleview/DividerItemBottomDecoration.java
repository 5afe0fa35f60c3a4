package com.ixtevan.zenbenix.widget.recycleview;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A thin grey line below each item of a vertical list.
 */
public class DividerItemBottomDecoration extends DividerItemDecoration {

    public DividerItemBottomDecoration(Context context) {
        super(context, LinearLayoutManager.VERTICAL, Color.parseColor("#EEEEEE"),
                Math.max(1, (int) context.getResources().getDisplayMetrics().density));
    }
}
