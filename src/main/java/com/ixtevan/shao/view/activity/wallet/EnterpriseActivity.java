/*
 * Lets the user pick one of two company verification kinds, and opens EntenrpriseConmmonActivity
 * with the received client_verify value and a state of 1 or 2. It waits for that screen's result,
 * and when the result code is 10 it closes as well.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity;

/*公司认证*/
public class EnterpriseActivity extends BaseActivity {

    /**
     * Comes from the launching intent and is passed on unchanged to the next screen.
     */
    private String client_verify;

    @Override
    protected int getViewId() {
        return R.layout.activity_enterprise;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        client_verify = getIntent().getStringExtra("client_verify");
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.card_common, R.id.card_syncretic})
    public void onClick(View view) {
        // The intent is built before the switch, so both cards share the same target and extras
        // and differ only in state: 1 for card_common and 2 for card_syncretic.
        Intent intent = new Intent(this, EntenrpriseConmmonActivity.class);
        intent.putExtra("client_verify", client_verify);
        switch (view.getId()) {
            case R.id.card_common:
                intent.putExtra("state", 1);
                break;
            case R.id.card_syncretic:
                intent.putExtra("state", 2);
                break;
        }
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result code must be 10; any other result, such as a back press, keeps
        // this chooser open.
        if (requestCode == 10 && resultCode == 10) {
            finish();
        }
    }
}
