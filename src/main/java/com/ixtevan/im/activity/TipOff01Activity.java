/*
 * Lists four report reasons. Tapping one opens TipOff02Activity with that item's left-hand label
 * text as the reason and closes this screen, so going back skips it.
 */
package com.ixtevan.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.SettingItemView;

/**
 * 举报
 */

public class TipOff01Activity extends BaseActivity{

    @BindView(R.id.item_01)
    SettingItemView item_01;
    @BindView(R.id.item_02)
    SettingItemView item_02;
    @BindView(R.id.item_03)
    SettingItemView item_03;
    @BindView(R.id.item_04)
    SettingItemView item_04;

    @Override
    protected int getViewId() {
        return R.layout.activity_tip_off;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("举报");
    }

    /**
     * Starts this screen from any Context; no extras are passed.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, TipOff01Activity.class);
        context.startActivity(intent);
    }

    /**
     * All four ids share this handler, and the cases differ only in which item's tv_left text is
     * passed on. Calling finish after opening keeps this list out of the back stack.
     */
    @OnClick({R.id.item_01, R.id.item_02, R.id.item_03, R.id.item_04})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_01:
                TipOff02Activity.open(mContext,item_01.tv_left.getText().toString());
                finish();
                break;
            case R.id.item_02:
                TipOff02Activity.open(mContext,item_02.tv_left.getText().toString());
                finish();
                break;
            case R.id.item_03:
                TipOff02Activity.open(mContext,item_03.tv_left.getText().toString());
                finish();
                break;
            case R.id.item_04:
                TipOff02Activity.open(mContext,item_04.tv_left.getText().toString());
                finish();
                break;
        }
    }
}
