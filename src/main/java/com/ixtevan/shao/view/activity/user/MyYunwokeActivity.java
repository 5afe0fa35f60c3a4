/*
 * Shows a menu of entries that each open another screen, and closes itself after any bound click
 * or any touch not taken by a child view. ButterKnife routes the six ids in the annotation to one
 * click handler.
 */
package com.ixtevan.shao.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.team.TeamMyAcitvity;
import com.ixtevan.shao.view.activity.wallet.MyWalletActivity;

public class MyYunwokeActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yunwoke);
        // bind must follow setContentView so the annotated ids are found in the inflated layout.
        ButterKnife.bind(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumes arrive here, so the first such event, for
        // example an ACTION_DOWN outside the entries, dismisses the screen.
        finish();
        return true;
    }

    @OnClick({R.id.my_qianbao, R.id.my_shoucang, R.id.my_zxing, R.id.my_team,R.id.rl_gift,R.id.rl_presesssfile})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.my_qianbao:
                startActivity(new Intent(this, MyWalletActivity.class));
                break;
            case R.id.my_shoucang:
                startActivity(new Intent(MyYunwokeActivity.this, MyCollectActivity.class));
                break;
            case R.id.my_zxing:
                startActivity(new Intent(MyYunwokeActivity.this, MyPersonZxActivity.class));
                break;
            case R.id.my_team:
                startActivity(new Intent(MyYunwokeActivity.this, TeamMyAcitvity.class));
                break;
            default:
                break;
        }

        // Runs after the switch for every bound click, so this screen leaves the back stack once
        // the chosen screen is started.
        finish();
    }
}
