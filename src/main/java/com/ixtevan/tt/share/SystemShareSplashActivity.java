/*
 * Passes the launching intent through ShareIntentDataController.initIntent, opens
 * SystemShareActivity with the result and finishes at once, so this activity only shows the splash
 * layout briefly.
 */
package com.ixtevan.tt.share;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtevan.zenbenix.R;

public class SystemShareSplashActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        SystemShareActivity.open(this, new ShareIntentDataController(this).initIntent(getIntent()));

        finish();
    }
}
