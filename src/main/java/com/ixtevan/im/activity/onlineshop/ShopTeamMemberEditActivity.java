/*
 * Shows the member add/edit layout under a toolbar with the add-account title; it loads no data
 * and wires no views.
 */
package com.ixtevan.im.activity.onlineshop;

import android.os.Bundle;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

/**
 * 描述：添加或编辑成员
 */
public class ShopTeamMemberEditActivity extends BaseActivity{
    @Override
    protected int getViewId() {
        return R.layout.activity_shop_team_member_edit;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加账号");
    }
}
