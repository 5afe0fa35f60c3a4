/*
 * Shows the confirmation screen that TipOff02Activity opens after a submission, with a toolbar
 * titled "举报提交" and the activity_tip_off03 layout.
 */
package com.ixtevan.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

public class TipOff03Activity extends BaseActivity {

    /**
     * Takes no extras; any Context that can start an activity will do.
     */
    public static void open(Context context) {
        Intent starter = new Intent(context, TipOff03Activity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("举报提交");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_tip_off03;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
