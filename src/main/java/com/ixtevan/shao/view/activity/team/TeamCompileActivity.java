/*
 * Shows the editing hub for one team: a header with its avatar, name and description, plus its
 * project portfolio, both fetched from the server for the team_id intent extra. onCreate reads the
 * id and starts both requests, and onResume repeats them after a 500 ms delay so the screen
 * reflects edits made in the screens it opens. The edit button passes the loaded profile to
 * TeamBaseProfileActivity in edit mode. The portfolio section shows either an empty placeholder or
 * a list of projects, and its add and item clicks lead to TeamPortfolioActivity.
 */
package com.ixtevan.shao.view.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.activity.user.EducationActivity;
import com.ixtevan.shao.view.activity.user.MyScopeEditActivity;
import com.ixtevan.shao.view.activity.user.SelectSkillActivity;
import com.ixtevan.shao.view.activity.user.WorkUndergoActivity;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.model.clouderwoek.TeamProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.TeamProjectBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 团队编辑
 */

public class TeamCompileActivity extends BaseActivity {
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_intro)
    TextView tvUserIntro;
    @BindView(R.id.tv_user_state)
    TextView tvUserState;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.ll_layout_not_resume)
    LinearLayout llLayoutNotResume;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created in onCreate and used by onResume to post the delayed reload.
     */
    Handler handler;
    private String team_id;
    /**
     * Null until the profile request succeeds; the edit button does nothing before then.
     */
    private TeamProfileBean teamProfileBean;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_compile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        // initView must run first because both requests read team_id. Since onResume also runs
        // after onCreate, a first open fetches the profile and the portfolio twice.
        initView();
        setResumeData();
        getPortfolio();

    }

    private void setResumeData() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> params = new HashMap<>();
        params.put("session_token", session_token);
        params.put("team_id", team_id);
        ZenbeNixApi.get_team_profile(params, new DefaultObserver<TeamProfileBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(final TeamProfileBean mBean) {
                // Each success replaces the stored profile and registers the preview button again,
                // and that listener uses the team id from this response.
                teamProfileBean = mBean;
                GlideUtils.loadImageCacheStrategy(mBean.getProfile().getAvatar(), imgHeader);
                tvUserName.setText(mBean.getProfile().getName());
                tvUserIntro.setText(mBean.getProfile().getOverview());
                setRightText("预览", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartActivityUtil.gotoTeamInfo(TeamCompileActivity.this, mBean.getProfile().getId(), true);

                    }
                });
            }
        });
    }

    private void initView() {
        setTitle("团队编辑");
        team_id = getIntent().getStringExtra("team_id");
    }

    /**
     * The position selects both the texts shown (through setTextView) and the screen that the add
     * area opens (through OnDetailsClickListener). This screen uses only position 2, the project
     * section.
     */
    public View setNotResumeItem(int position) {
        View mView = ContextUtils.inflate(this, R.layout.layout_not_resume_item);
        TextView tvTitle = ButterKnife.findById(mView, R.id.tv_title);
        TextView tvState = ButterKnife.findById(mView, R.id.tv_state);
        TextView tvStateDescribe = ButterKnife.findById(mView, R.id.tv_state_describe);
        View llAddLayout = ButterKnife.findById(mView, R.id.ll_add_layout);
        llAddLayout.setOnClickListener(new OnDetailsClickListener(position));
        setTextView(position, tvTitle, tvState, tvStateDescribe);
        return mView;
    }

    /**
     * Positions 3 and 4 also clear the title's compound drawables; any position outside 0 to 4
     * leaves the layout's default texts.
     */
    private void setTextView(int position, TextView tvTitle, TextView tvState, TextView tvStateDescribe) {
        switch (position) {
            case 0:
                tvTitle.setText("角色领域");
                tvState.setText("添加角色领域");
                tvStateDescribe.setText("请选择擅长的角色及领域");
                break;
            case 1:
                tvTitle.setText("擅长技能");
                tvState.setText("添加擅长技能");
                tvStateDescribe.setText("最多可选择10项技能");
                break;
            case 2:
                tvTitle.setText("项目经验");
                tvState.setText("添加项目经验");
                tvStateDescribe.setText("请从最近的项目经验说起");
                break;
            case 3:
                tvTitle.setText("教育背景");
                tvState.setText("添加教育背景");
                tvStateDescribe.setText("请从最高学历说起");
                tvTitle.setCompoundDrawables(null, null, null, null);
                break;
            case 4:
                tvTitle.setText("工作经历");
                tvState.setText("添加工作经历");
                tvStateDescribe.setText("请从最近的工作经历说起");
                tvTitle.setCompoundDrawables(null, null, null, null);
                break;
        }
    }

    @OnClick(R.id.tv_compile)
    public void onClick(View view) {

        // Guards against a click before the profile has loaded, since every extra below except
        // team_id comes from it.
        if (teamProfileBean == null) {
            return;
        }
        Intent intent = new Intent(this, TeamBaseProfileActivity.class);
        // Setting is_haveData to true puts TeamBaseProfileActivity in edit mode, pre-filled with
        // these values.
        intent.putExtra("is_haveData", true);
        intent.putExtra("team_id", team_id);
        intent.putExtra("team_name", teamProfileBean.getProfile().getName());
        intent.putExtra("avatarUrl", teamProfileBean.getProfile().getAvatar());
        intent.putExtra("team_overview", teamProfileBean.getProfile().getOverview());
        startActivity(intent);
    }

    /**
     * Maps a section position to its editing screen; only the project case, 2, passes the team_id
     * along.
     */
    private class OnDetailsClickListener implements View.OnClickListener {
        private int position;

        public OnDetailsClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            Intent intent = null;
            switch (position) {
                case 0:
                    intent = new Intent(TeamCompileActivity.this, MyScopeEditActivity.class);
                    break;
                case 1:
                    intent = new Intent(TeamCompileActivity.this, SelectSkillActivity.class);
                    break;
                case 2:

                    intent = new Intent(TeamCompileActivity.this, TeamPortfolioActivity.class).putExtra("team_id", team_id);
                    break;
                case 3:
                    intent = new Intent(TeamCompileActivity.this, EducationActivity.class);
                    break;
                case 4:
                    intent = new Intent(TeamCompileActivity.this, WorkUndergoActivity.class);
                    break;
            }
            startActivity(intent);
        }
    }


    /**
     * Builds the project section. The add button opens the screen chosen by position, and one item
     * view is inflated per portfolio entry into the list container, which is cleared first.
     */
    public View setProjectLayout(int position, TeamProjectBean mTeamProjectBean) {
        View mProject = ContextUtils.inflate(this, R.layout.layout_resume_project);
        View tvAdd = ButterKnife.findById(mProject, R.id.tv_add);
        tvAdd.setOnClickListener(new OnDetailsClickListener(position));
        LinearLayout llLayoutProject = ButterKnife.findById(mProject, R.id.ll_layout_project);
        llLayoutProject.removeAllViews();
        for (int j = 0, size = mTeamProjectBean.getPfs().size(); j < size; j++) {

            View mProjectItem = ContextUtils.inflate(this, R.layout.layout_resume_project_item);
            TextView tvName = ButterKnife.findById(mProjectItem, R.id.tv_name);
            TextView tvTime = ButterKnife.findById(mProjectItem, R.id.tv_time);
            TextView tvProjectField = ButterKnife.findById(mProjectItem, R.id.tv_project_field);
            TextView tvRole = ButterKnife.findById(mProjectItem, R.id.tv_role);
            TextView tvProjectDescribe = ButterKnife.findById(mProjectItem, R.id.tv_project_describe);
            TextView tvLink = ButterKnife.findById(mProjectItem, R.id.tv_link);
            LinearLayout llLayoutRole = ButterKnife.findById(mProjectItem, R.id.ll_layout_role);

            RelativeLayout tvLinkLayout = ButterKnife.findById(mProjectItem, R.id.tv_link_layout);
            // The role row is hidden for every team project entry.
            llLayoutRole.setVisibility(View.GONE);

            final TeamProjectBean.PfsBean mPfs = mTeamProjectBean.getPfs().get(j);

            tvName.setText(mPfs.getName());
            // start_at and end_at are parsed as longs, formatted as year.month, and joined with a
            // dash into a range such as yyyy.MM - yyyy.MM.
            String startDate = DateUtil.getDateToString("yyyy.MM", Long.valueOf(mPfs.getStart_at()));
            String endDate = DateUtil.getDateToString("yyyy.MM", Long.valueOf(mPfs.getEnd_at()));
            tvTime.setText(startDate + " - " + endDate);
            tvProjectField.setText(mPfs.getPattern());
            tvProjectDescribe.setText(mPfs.getDetail());

            // The link row appears only when the entry has a non-empty link.
            if (TextUtils.isEmpty(mPfs.getLink())) {
                tvLinkLayout.setVisibility(View.GONE);
            } else {
                tvLinkLayout.setVisibility(View.VISIBLE);
                tvLink.setText(mPfs.getLink());
            }

            // Tapping an entry opens TeamPortfolioActivity with that entry in the UserPfsBean
            // extra, whereas the add path sends team_id instead.
            mProjectItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TeamCompileActivity.this, TeamPortfolioActivity.class);
                    intent.putExtra("UserPfsBean", mPfs);
                    startActivity(intent);
                }
            });
            llLayoutProject.addView(mProjectItem);
        }
        return mProject;
    }


    public void getPortfolio() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> params = new HashMap<>();
        params.put("session_token", session_token);
        params.put("team_id", team_id);
        ZenbeNixApi.get_team_portfolio(params, new DefaultObserver<TeamProjectBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(final TeamProjectBean mBean) {
                // Clearing first keeps repeated reloads from stacking sections. An empty portfolio
                // shows the add placeholder and a non-empty one shows the project list, both built
                // for position 2.
                llLayoutNotResume.removeAllViews();
                View mView;
                if (mBean.getPfs().size() == 0) {
                    mView = setNotResumeItem(2);
                } else {
                    mView = setProjectLayout(2, mBean);
                }
                llLayoutNotResume.addView(mView);
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // The 500 ms delay defers re-reading team_id and reloading the profile and portfolio, so
        // returning from an edit screen shows what it changed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initView();
                setResumeData();
                getPortfolio();

            }
        },500);

    }
}
