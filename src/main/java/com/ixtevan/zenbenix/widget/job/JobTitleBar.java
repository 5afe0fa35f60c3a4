/*
 * Title bar layout that, once inflated, keeps a reference to its tv_search child; its constructors
 * only pass through to RelativeLayout.
 */
package com.ixtevan.zenbenix.widget.job;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;

public class JobTitleBar extends RelativeLayout {
    private TextView mSearchView;

    public JobTitleBar(Context context) {
        super(context);
    }

    public JobTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JobTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child exists only after inflation completes, so the field stays null until this
        // runs.
        mSearchView=findViewById(R.id.tv_search);
    }
}
