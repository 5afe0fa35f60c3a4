/*
 * Shows a menu of shortcuts that opens the wallet, collection, personal QR or team screen and then
 * closes itself. A touch anywhere that no button handles also closes it.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.zenbenix.view.activity.team.TeamMyAcitvity;
import com.ixtevan.zenbenix.view.activity.wallet.MyWalletActivity;

public class MyYunwokeActivity extends BaseAppCompatActivityFixOBug {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yunwoke);
        ButterKnife.bind(this);

    }

    /**
     * Receives only touches not consumed by child views, so tapping outside the buttons dismisses
     * the menu.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    /**
     * Every bound button ends in finish(); my_dingdan and my_cancle start nothing, so tapping them
     * only closes the menu.
     */
    @OnClick({R.id.my_team, R.id.my_shoucang, R.id.my_qianbao, R.id.my_zxing, R.id.my_dingdan, R.id.my_cancle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_qianbao:
                startActivity(new Intent(this, MyWalletActivity.class));
                break;
            case R.id.my_dingdan:

                break;
            case R.id.my_shoucang:
                startActivity(new Intent(this, MyCollectActivity.class));
                break;
            case R.id.my_zxing:
                startActivity(new Intent(this, MyPersonZxActivity.class));
                break;
            case R.id.my_team:
                startActivity(new Intent(this, TeamMyAcitvity.class));
                break;
        }
        finish();
    }
}
