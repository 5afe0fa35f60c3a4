/*
 * Shows the account-info screen by placing an AccountInfoMainFragment straight into the window's
 * content container, and styles the status bar through ImmersionBar. The static open method is the
 * entry point. onCreate swaps in the fragment after super.onCreate, and the statusBar hook sets
 * the bar color, dark-mode text and window fitting.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.im.fragment.onlineshop.AccountInfoMainFragment;

public class AccountInfoMainActivity extends BaseAppCompatActivityFixOBug {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Replace runs on every onCreate, including after recreation, so any fragment restored
        // into android.R.id.content is swapped for a new one.
        ft.replace(android.R.id.content, new AccountInfoMainFragment());
        ft.commitAllowingStateLoss();
    }

    @Override
    public void statusBar() {
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.add_shop_my_status_bar)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, AccountInfoMainActivity.class);
        context.startActivity(intent);
    }
}
