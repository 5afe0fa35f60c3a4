/*
 * Opens a screen that inflates its layout and shows the toolbar with a back button that closes it;
 * it is marked deprecated and adds no behaviour beyond that.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

@Deprecated
public class BarCodeScanActivity extends BaseActivity {
    /**
     * Starts the screen with no extras.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, BarCodeScanActivity.class));
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bar_code;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping the left toolbar icon finishes the activity.
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
