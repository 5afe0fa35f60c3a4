/*
 * Shows a team's profile header and its portfolio for editing, loading both from the server by the
 * team id passed in the launching intent. initView reads that id first; setResumeData and
 * getPortfolio then send it with the stored session token. Their success callbacks fill the header
 * views and rebuild the portfolio container. The portfolio area becomes either one placeholder row
 * or a list of project items, and each of these opens another screen when tapped. The same three
 * calls run in onCreate and again half a second after each onResume, so the data is reloaded
 * whenever the screen returns to the front.
 */
package com.ixtevan.zenbenix.view.activity.team;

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
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.user.EducationActivity;
import com.ixtevan.zenbenix.view.activity.user.MyScopeEditActivity;
import com.ixtevan.zenbenix.view.activity.user.SelectSkillActivity;
import com.ixtevan.zenbenix.view.activity.user.WorkUndergoActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamProjectBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 团队资料和团队作品集的编辑
 */
public class TeamCompileActivity extends BaseActivity {

    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_state)
    TextView tvUserState;
    @BindView(R.id.tv_user_intro)
    TextView tvUserIntro;

    /**
     * Container rebuilt by getPortfolio; after each successful load it holds exactly one child,
     * either the placeholder or the project list.
     */
    @BindView(R.id.ll_layout_not_resume)
    LinearLayout llLayoutNotResume;
    /**
     * Created in onCreate, before onResume posts the delayed reload on it.
     */
    Handler handler;
    /**
     * Set from the intent extra in initView; if the extra is missing it is null, and it is then
     * put into both request maps as a null value.
     */
    private String team_id;
    /**
     * Last profile returned by the server; it stays null until the first profile load succeeds,
     * and the edit button checks it.
     */
    private TeamProfileBean teamProfileBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onResume runs, since onResume posts to it.
        handler = new Handler();
        // initView must run before the two requests because it sets team_id, which both requests
        // read.
        initView();
        setResumeData();
        getPortfolio();
    }

    /**
     * 设置团队资料数据
     */
    private void setResumeData() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> profileParams = new HashMap<>();
        profileParams.put("session_token", session_token);
        profileParams.put("team_id", team_id);
        // onFail is empty, so on failure the header keeps whatever it showed before.
        ZenbeNixApi.get_team_profile(profileParams,
                new DefaultObserver<TeamProfileBean>() {
                    @Override
                    public void onSuccess(final TeamProfileBean mBean) {
                        teamProfileBean = mBean;
                        GlideUtils.loadImageCacheStrategy(mBean.getProfile().getAvatar(), imgHeader);
                        tvUserName.setText(mBean.getProfile().getName());
                        tvUserIntro.setText(mBean.getProfile().getOverview());
                        // The preview action is installed only after a successful load, and it
                        // opens the id taken from this response's bean.
                        setRightText("预览", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StartActivityUtil.gotoTeamInfo(TeamCompileActivity.this, mBean.getProfile().getId(), true);
                            }
                        });
                    }

                    @Override
                    public void onFail(int code, String message) {

                    }
                });
    }

    private void initView() {
        setTitle("团队编辑");

        team_id = getIntent().getStringExtra("team_id");
    }

    /**
     * 未填写时的布局
     */
    public View setNotResumeItem(int type) {

        // Placeholder row shown when a section has no entries.
        View addView = ContextUtils.inflate(this, R.layout.layout_not_resume_item);
        TextView tvTitle = (TextView) addView.findViewById(R.id.tv_title);
        TextView tvState = (TextView) addView.findViewById(R.id.tv_state);
        TextView tvStateDescribe = (TextView) addView.findViewById(R.id.tv_state_describe);
        // The add area opens the screen chosen by the same type code that selects the texts below.
        addView.findViewById(R.id.ll_add_layout).setOnClickListener(new OnDetailsClickListener(type));

        setTextView(type, tvTitle, tvState, tvStateDescribe);
        return addView;
    }


    /**
     * 处理未填写时的显示规则
     */
    private void setTextView(int type, TextView tvTitle, TextView tvState, TextView tvStateDescribe) {
        // Codes 0 to 4 each set the title, action and hint; any other code leaves the inflated
        // layout's own text.
        switch (type) {
            case 0://角色和领域
                tvTitle.setText("角色领域");
                tvState.setText("添加角色领域");
                tvStateDescribe.setText("请选择擅长的角色及领域");
                break;
            case 1://熟悉的技能
                tvTitle.setText("擅长技能");
                tvState.setText("添加擅长技能");
                tvStateDescribe.setText("最多可选择10项技能");
                break;
            case 2://项目经验
                tvTitle.setText("项目经验");
                tvState.setText("添加项目经验");
                tvStateDescribe.setText("请从最近的项目经验说起");
                break;
            case 3://教育背景
                tvTitle.setText("教育背景");
                tvState.setText("添加教育背景");
                tvStateDescribe.setText("请从最高学历说起");
                // Education and work entries show the title with its compound drawables removed.
                tvTitle.setCompoundDrawables(null, null, null, null);
                break;
            case 4:// 工作经历
                tvTitle.setText("工作经历");
                tvState.setText("添加工作经历");
                tvStateDescribe.setText("请从最近的工作经历说起");
                tvTitle.setCompoundDrawables(null, null, null, null);

                break;
        }
    }


    /**
     * 带作品集的布局
     */
    public View setProjectLayout(int type, TeamProjectBean resumeProjectBean) {
        View projectLayout = ContextUtils.inflate(this, R.layout.layout_resume_project);
        // The add button stays active even when items exist, and it opens the same screen as the
        // placeholder for this type.
        projectLayout.findViewById(R.id.tv_add).setOnClickListener(new OnDetailsClickListener(type));
        LinearLayout llLayoutProject = (LinearLayout) projectLayout.findViewById(R.id.ll_layout_project);
        llLayoutProject.removeAllViews();
        int itemCount = resumeProjectBean.getPfs().size();
        for (int i = 0; i < itemCount; i++) {
            View projectItem = ContextUtils.inflate(this, R.layout.layout_resume_project_item);
            TextView tvName = (TextView) projectItem.findViewById(R.id.tv_name);
            TextView tvTime = (TextView) projectItem.findViewById(R.id.tv_time);
            TextView tvProjectField = (TextView) projectItem.findViewById(R.id.tv_project_field);
            TextView tvRole = (TextView) projectItem.findViewById(R.id.tv_role);
            TextView tvProjectDescribe = (TextView) projectItem.findViewById(R.id.tv_project_describe);
            TextView tvLink = (TextView) projectItem.findViewById(R.id.tv_link);
            LinearLayout llLayoutRole = (LinearLayout) projectItem.findViewById(R.id.ll_layout_role);
            RelativeLayout tvLinkLayout = (RelativeLayout) projectItem.findViewById(R.id.tv_link_layout);
            // The role row is hidden on every portfolio item.
            llLayoutRole.setVisibility(View.GONE);

            final TeamProjectBean.PfsBean mPfs = resumeProjectBean.getPfs().get(i);
            tvName.setText(mPfs.getName());
            // Both timestamps are scaled by 1000 before formatting as year.month. The 1000L keeps
            // the products in long arithmetic, so a value of 1,500,000,000 becomes
            // 1,500,000,000,000, which is beyond the int range.
            tvTime.setText(DateUtil.getDateToString("yyyy.MM", Long.valueOf(mPfs.getStart_at()) * 1000L)
                    + " - " + DateUtil.getDateToString("yyyy.MM", mPfs.getEnd_at() * 1000L));
            tvProjectField.setText(mPfs.getPattern());
            tvProjectDescribe.setText(mPfs.getDetail());

            // TextUtils.isEmpty is true for null as well as an empty string, so either one hides
            // the link row.
            if (TextUtils.isEmpty(mPfs.getLink())) {
                tvLinkLayout.setVisibility(View.GONE);
            } else {
                tvLinkLayout.setVisibility(View.VISIBLE);
                tvLink.setText(mPfs.getLink());
            }

            projectItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TeamCompileActivity.this, TeamPortfolioActivity.class);
                    // The entry is passed whole as an extra, so PfsBean must be Serializable or
                    // Parcelable for a putExtra overload to accept it. No team_id is sent here,
                    // unlike the add path.
                    intent.putExtra("UserPfsBean", mPfs);
                    startActivity(intent);
                }
            });
            llLayoutProject.addView(projectItem);
        }
        return projectLayout;
    }

    /**
     * 获取作品集信息
     */
    public void getPortfolio() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> resumeMap = new HashMap<>();
        resumeMap.put("session_token", session_token);
        resumeMap.put("team_id", team_id);

        ZenbeNixApi.get_team_portfolio(resumeMap,
                new DefaultObserver<TeamProjectBean>() {
                    @Override
                    public void onSuccess(TeamProjectBean resumeProjectBean) {
                        // Clearing first keeps the repeated loads from onResume from stacking
                        // layouts.
                        llLayoutNotResume.removeAllViews();
                        View view;

                        // An empty list shows the project-experience placeholder, type 2;
                        // otherwise the full list is shown with its add button.
                        if (resumeProjectBean.getPfs().size() == 0) {
                            view = setNotResumeItem(2);
                        } else {
                            view = setProjectLayout(2, resumeProjectBean);
                        }
                        llLayoutNotResume.addView(view);
                    }

                    @Override
                    public void onFail(int code, String message) {

                    }
                });
    }


    @Override
    protected int getViewId() {
        // Layout resource for this screen, returned to the base activity.
        return R.layout.activity_team_compile;
    }


    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    /**
     * Maps a section code to the screen it opens; only the project code 2 forwards team_id.
     */
    private class OnDetailsClickListener implements View.OnClickListener {
        private int type;

        public OnDetailsClickListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            Intent intent = null;
            switch (type) {
                case 0://角色和领域
                    intent = new Intent(TeamCompileActivity.this, MyScopeEditActivity.class);
                    break;
                case 1://熟悉的技能
                    intent = new Intent(TeamCompileActivity.this, SelectSkillActivity.class);
                    break;
                case 2://项目经验
                    intent = new Intent(TeamCompileActivity.this, TeamPortfolioActivity.class).putExtra("team_id", team_id);
                    break;
                case 3://教育背景
                    intent = new Intent(TeamCompileActivity.this, EducationActivity.class);
                    break;
                case 4:// 工作经历
                    intent = new Intent(TeamCompileActivity.this, WorkUndergoActivity.class);
                    break;
            }
            startActivity(intent);
        }
    }


    @OnClick(R.id.tv_compile)
    public void onClick(View v) {
        // Does nothing until a profile has loaded, since the extras below are read from it.
        if (teamProfileBean == null) {
            return;
        }
        Intent intent = new Intent(this, TeamBaseProfileActivity.class);
        // is_haveData is sent as true along with the team id and the current name, avatar and
        // overview from the loaded profile.
        intent.putExtra("is_haveData", true);
        intent.putExtra("team_id", team_id);
        intent.putExtra("team_name", teamProfileBean.getProfile().getName());
        intent.putExtra("avatarUrl", teamProfileBean.getProfile().getAvatar());
        intent.putExtra("team_overview", teamProfileBean.getProfile().getOverview());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload is posted 500 ms later on the handler created in onCreate instead of running
        // at once. It re-reads team_id and repeats both requests, so the views refresh each time
        // the activity resumes, including on return from screens launched here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initView();
                setResumeData();
                getPortfolio();
            }
        }, 500);
    }

}
