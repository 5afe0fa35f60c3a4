/*
 * Shows a role screen with one on/off switch and a link onward. The switch state lives only in
 * isSwitch and is mirrored into the view's selected state. Tapping the arrow opens
 * ShopPermissionTypeActivity.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

public class ShopPermissionEditActivity extends BaseActivity {

    @BindView(R.id.tv_switch)
    ImageView mTvSwitch;
    /**
     * Starts off and is not saved, so a recreated activity shows the switch off again.
     */
    private Boolean isSwitch = false;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_permission_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("管理角色");
        // Syncs the view with the starting state before any tap.
        mTvSwitch.setSelected(isSwitch);
    }

    @OnClick({R.id.tv_switch, R.id.tv_permission_arrow})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_switch:
                // Flips the field and then mirrors it, keeping the field and the view in step.
                isSwitch = !isSwitch;
                mTvSwitch.setSelected(isSwitch);
                break;
            case R.id.tv_permission_arrow:
                startActivity(new Intent(this,ShopPermissionTypeActivity.class));
                break;
            default:
        }
    }
}
