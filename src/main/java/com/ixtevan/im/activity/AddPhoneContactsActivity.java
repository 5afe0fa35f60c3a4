/*
 * Shows a screen whose main area holds a ContactsListFragment, placed into the ll_main container
 * of the layout from getViewId, under a titled toolbar whose left back icon closes the screen.
 */
package com.ixtevan.im.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.fragment.ContactsListFragment;

/**
 * 添加通讯录联系人
 */
public class AddPhoneContactsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replace rather than add removes any fragment already in ll_main, such as one restored
        // after recreation, so the container holds one list; commitAllowingStateLoss does not
        // throw if state was already saved.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.ll_main, new ContactsListFragment());
        ft.commitAllowingStateLoss();
        initView();
    }

    private void initView() {
        setTitle(getString(R.string.contacts_phone_add_title));
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_im_contacts_add_phone;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
