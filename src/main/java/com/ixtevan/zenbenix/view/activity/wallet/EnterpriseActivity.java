/*
 * Offers two cards, and either one opens EntenrpriseConmmonActivity with the incoming
 * client_verify extra. The common card sends a state of 1 and the syncretic card sends a state of
 * 2. A result code of 10 from that screen closes this one too, and the close image simply finishes
 * it.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

public class EnterpriseActivity extends BaseActivity {
    /**
     * Read from the launching intent and forwarded unchanged. It is null if the extra is absent.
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


    @OnClick({R.id.card_common, R.id.card_syncretic})
    public void onClick(View view) {
        Intent intent = new Intent(this, EntenrpriseConmmonActivity.class);
        intent.putExtra("client_verify",client_verify);
        switch (view.getId()) {
            case R.id.card_common:
                intent.putExtra("state", 1);
                break;
            case R.id.card_syncretic:
                intent.putExtra("state", 2);
                break;
            default:
                break;
        }
        startActivityForResult(intent, 10);
    }

    @OnClick(R.id.img_close)
    public void onClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 10. Any other result, such as a back
        // press, leaves this screen open.
        if (requestCode == 10 && resultCode == 10) {
            finish();
        }
    }
}
