/*
 * Shows the notification settings screen: it sets the title, gives BaseActivity the
 * activity_setting_sys_notify layout and asks for the toolbar, with no other logic.
 */
package com.ixtevan.shao.view.activity.setting;

import android.os.Bundle;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity;

public class SettingSysNotifyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("通知设置");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_setting_sys_notify;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
