/*
 * Shows a titled company-authentication notice screen with a back button that simply closes it.
 */
package com.ixtevan.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

public class CompanyUnAuthActivity extends BaseActivity {


    /**
     * Needs no extras; the screen shows fixed content from its layout.
     */
    public static void startCompanyUnAuth(Context context) {
        context.startActivity(new Intent(context, CompanyUnAuthActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("企业认证");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_company_unauth;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * The back button finishes the activity directly, with no result passed back.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        finish();
    }
}
