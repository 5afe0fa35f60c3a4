package com.ixtevan.zenbenix.view.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

/**
 * 联系我们: the service phone (tap to dial), e-mail and working hours.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.contact_us_title));
        findViewById(R.id.contact_us_phone_layout).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_us_phone)))));
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_contact_us;
    }
}
