/*
 * Shows the introductory screen for creating a team, with two layouts chosen by the "isShowCreate"
 * intent flag. When the flag is true, the create button and the right layout are shown and the
 * middle layout is removed; when it is false, the reverse applies. Tapping the create button opens
 * TeamBaseProfileActivity and closes this screen.
 */
package com.ixtevan.shao.view.activity.team;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity;

public class TeamCreateDescActivity extends BaseActivity {

    @BindView(R.id.team_create_desc_create)
    TextView createText;
    @BindView(R.id.team_create_desc_rightlayout)
    LinearLayout rightlayout;
    @BindView(R.id.team_create_desc_middlelayout)
    LinearLayout middlelayout;

    private boolean isShowCreate;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_create_desc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra defaults to false, so a caller that omits it gets the layout without the
        // create button.
        isShowCreate = getIntent().getBooleanExtra("isShowCreate", false);
        if (isShowCreate) {
            createText.setVisibility(View.VISIBLE);
            rightlayout.setVisibility(View.VISIBLE);
            middlelayout.setVisibility(View.GONE);
        } else {
            // INVISIBLE hides the button but keeps its space in the layout, unlike the GONE used
            // for the right layout.
            createText.setVisibility(View.INVISIBLE);
            rightlayout.setVisibility(View.GONE);
            middlelayout.setVisibility(View.VISIBLE);
        }
        setTitle("创建团队");
    }

    @OnClick(R.id.team_create_desc_create)
    public void onClick() {
        startIntent(TeamBaseProfileActivity.class);
        // Finishing here removes this screen from the back stack, so pressing back on the profile
        // screen does not return to it.
        finish();
    }
}
