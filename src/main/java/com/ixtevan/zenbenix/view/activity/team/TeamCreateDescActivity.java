/*
 * Shows an explanation of team creation. When the launching intent sets isShowCreate, it also
 * shows a create button that opens TeamBaseProfileActivity and closes this screen.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

/**
 * 创建团队说明
 */
public class TeamCreateDescActivity extends BaseActivity {

    @BindView(R.id.team_create_desc_create)
    TextView createText;
    @BindView(R.id.team_create_desc_rightlayout)
    LinearLayout rightlayout;
    @BindView(R.id.team_create_desc_middlelayout)
    LinearLayout middlelayout;

    private boolean isShowCreate;//默认不显示创建按钮
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra counts as false. In that case the create button is invisible but still
        // takes up space, the right panel is gone and the middle panel is shown; true swaps the
        // two panels.
        isShowCreate = getIntent().getBooleanExtra("isShowCreate",false);
        if (isShowCreate){
            createText.setVisibility(View.VISIBLE);
            rightlayout.setVisibility(View.VISIBLE);
            middlelayout.setVisibility(View.GONE);
        }else {
            createText.setVisibility(View.INVISIBLE);
            rightlayout.setVisibility(View.GONE);
            middlelayout.setVisibility(View.VISIBLE);
        }
        setTitle("创建团队");


    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_create_desc;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick(R.id.team_create_desc_create)
    public void onClick() {
        startIntent(TeamBaseProfileActivity.class);
        // Finishing here removes this screen from the back stack, so pressing back in the profile
        // form does not return to it.
        this.finish();
    }
}
