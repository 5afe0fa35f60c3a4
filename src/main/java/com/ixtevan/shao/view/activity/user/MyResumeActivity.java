/*
 * Renders the signed-in user's resume screen: a header with avatar, name, gender icon, overview
 * and location, then five stacked sections (role and field, skills, projects, education, work)
 * that each show either filled content or an "add" placeholder. The profile comes first from a
 * sticky RxBus event; its id then drives the resume request, and the resume callback rebuilds all
 * sections. Each onResume schedules the same initView, setResumeData, getUserProfile sequence
 * after 500 ms, and onPause cancels it. A successful profile fetch replaces the field and the
 * sticky event, so the next reload renders the fresh profile. Tapping a section opens its editor,
 * keyed by section index 0 to 4.
 */
package com.ixtevan.shao.view.activity.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.shao.widget.taglistview.TagListView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEdusBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEmpsBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserPfsBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.UserResumeBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyResumeActivity extends BaseActivity {
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_intro)
    TextView tvUserIntro;
    @BindView(R.id.tv_user_state)
    TextView tvUserState;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.ll_layout_not_resume)
    LinearLayout llLayoutNotResume;
    @BindView(R.id.ll_springback)
    LinearLayout llSpringback;
    @BindView(R.id.tv_springback_name)
    TextView tvSpringbackName;
    @BindView(R.id.tv_springback_more)
    TextView tvSpringbackMore;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.top_bat_right_text)
    TextView topBatRightText;
    /**
     * True while sections 3 and 4 (education, work) are collapsed. It starts true, is flipped by
     * the ll_springback toggle, and is reapplied by setLayoutItem on every rebuild, so the user's
     * choice survives reloads.
     */
    private boolean isMoreLayout = true;
    /**
     * Starts as the sticky event value, which is null when none was posted, and is replaced on
     * each successful getUserProfile. The preview click, initView, setResumeData and
     * onActivityResult all check it for null first.
     */
    private UserProfileBean mUserProfileBean;
    /**
     * Assigned only in the resume success callback, right before setLayoutItem, so sections 2 to
     * 4, which read it, see the response that triggered the rebuild.
     */
    private UserResumeBean mUserResumeBean;
    /**
     * Read from the "slide_project" intent extra on every initView call. When true, each section
     * rebuild scrolls to the project section.
     */
    private boolean isSlideProjectLayout;
    /**
     * Created in onCreate and used only to delay the reload in onResume; onPause clears everything
     * posted to it.
     */
    Handler handler;
    /**
     * Built lazily on the first scan click and reused for later scans.
     */
    private ZxingConfig mConfig;

    public MyResumeActivity() {
        super();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_resume;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onResume posts to this handler and always runs after onCreate, so it must exist before
        // then.
        handler = new Handler();
        setTitle("我的简历");
        // Preview needs a loaded profile for its name and returns silently without one. The same
        // button is also disabled while completeness is below 70.
        setRightText("预览", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserProfileBean == null) {
                    return;
                }
                StartActivityUtil.gotoPersonDetil(MyResumeActivity.this, SharedPreferencesUtil.instance().getUUid(),
                        mUserProfileBean.getName(), false, false, "f");
            }
        });
        // Read before initView and setResumeData, because both do nothing while the profile is
        // null.
        mUserProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        initView();
        setResumeData();
        // Its result only updates the enabled state right away; the rest of the refreshed profile
        // appears on the next delayed reload.
        getUserProfile();
    }

    /**
     * Requests the resume with the stored session token and the profile id. Success stores the
     * bean and rebuilds every section. Failure is ignored, so sections already on screen stay as
     * they were. With no profile, nothing is requested and no sections are built.
     */
    private void setResumeData() {
        if (mUserProfileBean != null) {
            String session_token = SharedPreferencesUtil.instance().getSession_token();
            Map<String, String> map = new HashMap<>();
            map.put("session_token", session_token);
            map.put("user_id", mUserProfileBean.getId());
            ZenbeNixApi.get_user_resume(map, new DefaultObserver<UserResumeBean>() {
                @Override
                public void onSuccess(UserResumeBean mBean) {
                    mUserResumeBean = mBean;
                    setLayoutItem();
                }

                @Override
                public void onFail() {

                }
            });
        }
    }


    /**
     * Fills the header from the current profile. It runs in onCreate and again on every delayed
     * reload, so each branch below explicitly sets or clears its drawable rather than relying on
     * earlier state.
     */
    private void initView() {
        isSlideProjectLayout = getIntent().getBooleanExtra("slide_project", false);
        if (mUserProfileBean != null) {
            GlideUtils.loadImageCacheStrategy(mUserProfileBean.getAvatar(), imgHeader);
            tvUserName.setText(mUserProfileBean.getName());
            String overView = mUserProfileBean.getOverview();
            // The star icon marks a missing overview. It is cleared when an overview exists, so
            // after the user adds one, the next reload drops the icon.
            if (TextUtils.isEmpty(overView)) {
                Tools.setTextDrawable(this, R.drawable.me_icon_resume_star, tvTitle, 2);
            } else {
                tvTitle.setCompoundDrawables(null, null, null, null);
            }
            tvUserIntro.setText(mUserProfileBean.getOverview());
            // Shown as "parent, name", for example parent "Guangdong" and name "Shenzhen" give
            // "Guangdong, Shenzhen". When the parent name is empty, the field keeps whatever text
            // it had before.
            if (!TextUtils.isEmpty(mUserProfileBean.getLocation().getParent_name())) {
                tvUserState.setText(mUserProfileBean.getLocation().getParent_name() + ", " + mUserProfileBean.getLocation().getName());
            }
            // Completeness 69 disables the expand toggle and preview; 70 or more enables both.
            // getUserProfile applies the same rule after each fetch.
            if (mUserProfileBean.getCompleteness() < 70) {
                llSpringback.setEnabled(false);
                topBatRightText.setEnabled(false);
            } else {
                llSpringback.setEnabled(true);
                topBatRightText.setEnabled(true);
            }
            // Gender 0 shows no icon, 1 the male icon, 2 the female icon, and any other value a
            // third icon. setBounds is needed because setCompoundDrawables draws with the
            // drawable's existing bounds; without it the icon would have zero size.
            if (mUserProfileBean.getGender() == 0) {
                tvUserName.setCompoundDrawables(null, null, null, null);
            } else if (mUserProfileBean.getGender() == 1) {
                Drawable drawable = getResources().getDrawable(R.drawable.me_icon_resume_male);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvUserName.setCompoundDrawables(null, null, drawable, null);
            } else if (mUserProfileBean.getGender() == 2) {
                Drawable drawable = getResources().getDrawable(R.drawable.me_icon_resume_female);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvUserName.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.me_icon_resume_baomi);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvUserName.setCompoundDrawables(null, null, drawable, null);
            }

        }
    }

    /**
     * Rebuilds the section container from scratch. removeAllViews keeps repeated reloads from
     * stacking duplicates. Exactly five children are added in order 0 to 4, so child index equals
     * section index, which getChildAt(2), (3) and (4) here and in onClick rely on.
     */
    private void setLayoutItem() {
        llLayoutNotResume.removeAllViews();
        for (int i = 0; i < 5; i++) {
            llLayoutNotResume.addView(setLayoutView(i));
        }
        // New views start visible, so the collapsed state has to be reapplied after each rebuild.
        if (isMoreLayout) {
            llLayoutNotResume.getChildAt(3).setVisibility(View.GONE);
            llLayoutNotResume.getChildAt(4).setVisibility(View.GONE);
        }
        // A fresh listener is added on each rebuild while the flag is set, so every reload with
        // "slide_project" scrolls again.
        if (isSlideProjectLayout) {
            llLayoutNotResume.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Child 2 is the project section. This listener removes itself after the
                    // first layout change of the container.
                    v.removeOnLayoutChangeListener(this);
                    // getTop only holds the real position after layout, which is why the scroll
                    // waits for a layout change instead of running right after addView.
                    mScrollView.smoothScrollTo(0, llLayoutNotResume.getChildAt(2).getTop());
                }
            });

        }

    }

    /**
     * Builds the empty placeholder for section i. The whole add area opens that section's editor
     * through OnDetailsClickListener.
     */
    public View setNotResumeItem(int i) {
        View mView = ContextUtils.inflate(this, R.layout.layout_not_resume_item);
        TextView tvTitle = (TextView) ButterKnife.findById(mView, R.id.tv_title);
        TextView tvState = (TextView) ButterKnife.findById(mView, R.id.tv_state);
        TextView tvStateDescribe = (TextView) ButterKnife.findById(mView, R.id.tv_state_describe);
        ButterKnife.findById(mView, R.id.ll_add_layout).setOnClickListener(new OnDetailsClickListener(i));
        setTextView(i, tvTitle, tvState, tvStateDescribe);
        return mView;
    }

    /**
     * Sets placeholder texts per section index. Only sections 3 and 4 clear the title drawable;
     * sections 0 to 2 keep whatever the item layout defines.
     */
    private void setTextView(int i, TextView tvTitle, TextView tvState, TextView tvStateDescribe) {
        switch (i) {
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

    /**
     * Chooses filled content or a placeholder for each section. Sections 0 and 1 read the profile
     * and 2 to 4 read the resume, so both must be loaded. That holds because setLayoutItem is only
     * reached from the resume callback inside setResumeData's null check. An index outside 0 to 4
     * returns null.
     */
    private View setLayoutView(int i) {
        View mView = null;
        switch (i) {
            case 0:
                // Only the first scope counts: the role section is treated as empty when its name
                // is empty, whatever later scopes hold.
                if (TextUtils.isEmpty((mUserProfileBean.getScopes().get(0)).getName())) {
                    mView = setNotResumeItem(i);
                } else {
                    mView = setRolelayout(i);
                }
                break;
            case 1:
                if (mUserProfileBean.getSkills().size() == 0) {
                    mView = setNotResumeItem(i);
                } else {
                    mView = setSkillLayout(i);
                }
                break;
            case 2:
                if (mUserResumeBean.getPfs().size() == 0) {
                    mView = setNotResumeItem(i);
                } else {
                    mView = setProjectLayout(i);
                }

                break;
            case 3:
                if (mUserResumeBean.getEdus().size() == 0) {
                    mView = setNotResumeItem(i);

                } else {
                    mView = setEducationLayout(i);
                }
                break;
            case 4:
                if (mUserResumeBean.getEmps().size() == 0) {
                    mView = setNotResumeItem(i);
                } else {
                    mView = setWorkLayout(i);
                }
                break;
        }
        return mView;
    }

    /**
     * Shows the first scope's name and its values joined by commas. For example ["UI", "Web"]
     * builds "UI,Web," and the trailing comma is cut, giving "UI,Web"; an empty list leaves "".
     * The edit link reopens the scope editor.
     */
    public View setRolelayout(int i) {
        View mRole = ContextUtils.inflate(this, R.layout.layout_resume_role);
        ButterKnife.findById(mRole, R.id.tv_compile).setOnClickListener(new OnDetailsClickListener(i));
        TextView tvRole = (TextView) ButterKnife.findById(mRole, R.id.tv_role);
        TextView tvTerritory = (TextView) ButterKnife.findById(mRole, R.id.tv_territory);
        UserProfileBean.ScopesBean mScopes = mUserProfileBean.getScopes().get(0);
        tvRole.setText(mScopes.getName());
        int size = mScopes.getValue().size();
        String mValue = "";
        for (int j = 0; j < size; j++) {
            mValue += mScopes.getValue().get(j) + ",";
        }
        if (mValue.endsWith(",")) {
            mValue = mValue.substring(0, mValue.length() - 1);
        }
        tvTerritory.setText(mValue);
        return mRole;
    }

    /**
     * Renders the profile's skill strings as tags using the tag item layout. The edit link opens
     * the skill picker with the current list.
     */
    public View setSkillLayout(int i) {
        View mSkill = ContextUtils.inflate(this, R.layout.layout_resume_skill);
        ButterKnife.findById(mSkill, R.id.tv_compile).setOnClickListener(new OnDetailsClickListener(i));
        TagListView tagSkill = (TagListView) ButterKnife.findById(mSkill, R.id.tag_skill);
        tagSkill.setTags(mUserProfileBean.getSkills(), R.layout.layout_resume_tag_skill);
        return mSkill;
    }

    /**
     * Adds one row per project. Start and end are parsed as longs and formatted as year.month,
     * giving a range such as "2019.03 - 2020.01". The link row is hidden when the link is empty.
     * Tapping a row opens the portfolio editor with that project; the header add button opens it
     * with no project.
     */
    public View setProjectLayout(int i) {
        View mProject = ContextUtils.inflate(this, R.layout.layout_resume_project);
        ButterKnife.findById(mProject, R.id.tv_add).setOnClickListener(new OnDetailsClickListener(i));
        LinearLayout llLayoutProject = (LinearLayout) ButterKnife.findById(mProject, R.id.ll_layout_project);
        llLayoutProject.removeAllViews();
        int size = mUserResumeBean.getPfs().size();

        for (int j = 0; j < size; j++) {
            View mProjectItem = ContextUtils.inflate(this, R.layout.layout_resume_project_item);
            TextView tvName = (TextView) ButterKnife.findById(mProjectItem, R.id.tv_name);
            TextView tvTime = (TextView) ButterKnife.findById(mProjectItem, R.id.tv_time);
            TextView tvProjectField = (TextView) ButterKnife.findById(mProjectItem, R.id.tv_project_field);
            TextView tvRole = (TextView) ButterKnife.findById(mProjectItem, R.id.tv_role);
            TextView tvProjectDescribe = (TextView) ButterKnife.findById(mProjectItem, R.id.tv_project_describe);
            TextView tvLink = (TextView) ButterKnife.findById(mProjectItem, R.id.tv_link);
            View tvLinkLayout = ButterKnife.findById(mProjectItem, R.id.tv_link_layout);
            // Declared final so each row's click listener keeps its own project and not the last
            // one in the loop.
            final UserPfsBean mPfs = mUserResumeBean.getPfs().get(j);
            tvName.setText(mPfs.getName());
            String startAt = DateUtil.getDateToString("yyyy.MM", Long.valueOf(mPfs.getStart_at()));
            String endAt = DateUtil.getDateToString("yyyy.MM", Long.valueOf(mPfs.getEnd_at()));
            tvTime.setText(startAt + " - " + endAt);
            tvProjectField.setText(mPfs.getPattern());
            tvRole.setText(mPfs.getTitle());
            tvProjectDescribe.setText(mPfs.getDetail());

            if (TextUtils.isEmpty(mPfs.getLink())) {
                tvLinkLayout.setVisibility(View.GONE);
            } else {
                tvLinkLayout.setVisibility(View.VISIBLE);
                tvLink.setText(mPfs.getLink());
            }

            mProjectItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyResumeActivity.this, MyPortfolioActivity.class);
                    intent.putExtra("UserPfsBean", mPfs);
                    startActivity(intent);
                }
            });
            llLayoutProject.addView(mProjectItem);
        }

        return mProject;
    }

    /**
     * Adds one row per education entry, with the degree text looked up through
     * Tools.getConfigCommonsString under the "_degree" key. Only the university text opens the
     * education editor with that entry; the add button opens it empty.
     */
    public View setEducationLayout(int i) {
        View mEducation = ContextUtils.inflate(this, R.layout.layout_resume_education);
        ButterKnife.findById(mEducation, R.id.tv_add).setOnClickListener(new OnDetailsClickListener(i));
        LinearLayout llLayoutEducation = (LinearLayout) ButterKnife.findById(mEducation, R.id.ll_layout_education);
        llLayoutEducation.removeAllViews();
        int size = mUserResumeBean.getEdus().size();
        for (int j = 0; j < size; j++) {
            View mEducationItem = ContextUtils.inflate(this, R.layout.layout_resume_education_item);
            TextView tvTime = (TextView) ButterKnife.findById(mEducationItem, R.id.tv_time);
            TextView tvUniversity = (TextView) ButterKnife.findById(mEducationItem, R.id.tv_university);
            TextView tvCollege = (TextView) ButterKnife.findById(mEducationItem, R.id.tv_college);
            TextView tvMajor = (TextView) ButterKnife.findById(mEducationItem, R.id.tv_major);
            final UserEdusBean mEdus = mUserResumeBean.getEdus().get(j);

            String startAt = DateUtil.getDateToString("yyyy.MM", Long.valueOf(mEdus.getStart_at()));
            String endAt = DateUtil.getDateToString("yyyy.MM", Long.valueOf(mEdus.getEnd_at()));
            tvTime.setText(startAt + " - " + endAt);
            tvUniversity.setText(mEdus.getSchool());
            tvCollege.setText( Tools.getConfigCommonsString("_degree", mEdus.getDegree()));
            tvMajor.setText(mEdus.getArea());
            tvUniversity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyResumeActivity.this, EducationActivity.class);
                    intent.putExtra("UserEdusBean", mEdus);
                    startActivity(intent);
                }
            });
            llLayoutEducation.addView(mEducationItem);
        }

        return mEducation;
    }

    /**
     * Adds one row per job. A current job shows "至今" (present) in place of the end date, for
     * example "Designer (2018.05 - 至今)"; otherwise both dates appear. Only the position text opens
     * the work editor with that job; the add button opens it empty.
     */
    public View setWorkLayout(int i) {
        View mWork = ContextUtils.inflate(this, R.layout.layout_resume_work);
        ButterKnife.findById(mWork, R.id.tv_add).setOnClickListener(new OnDetailsClickListener(i));
        LinearLayout llLayoutWork = (LinearLayout) ButterKnife.findById(mWork, R.id.ll_layout_work);
        llLayoutWork.removeAllViews();
        int size = mUserResumeBean.getEmps().size();
        for (int j = 0; j < size; j++) {
            View mWorkItem = ContextUtils.inflate(this, R.layout.layout_resume_work_item);
            TextView tvPosition = (TextView) ButterKnife.findById(mWorkItem, R.id.tv_position);
            TextView tvFirmName = (TextView) ButterKnife.findById(mWorkItem, R.id.tv_firm_name);
            TextView tvFirmDescribe = (TextView) ButterKnife.findById(mWorkItem, R.id.tv_firm_describe);
            View viewLineBottom = ButterKnife.findById(mWorkItem, R.id.view_line_bottom);
            final UserEmpsBean mEmps = mUserResumeBean.getEmps().get(j);
            String startAt = DateUtil.getDateToString("yyyy.MM", Long.valueOf(mEmps.getStart_at()));
            String endAt = DateUtil.getDateToString("yyyy.MM", Long.valueOf(mEmps.getEnd_at()));
            if (mEmps.isWorking()) {
                tvPosition.setText(mEmps.getTitle() + " (" + startAt + " - " + "至今" + ")");
            } else {
                tvPosition.setText(mEmps.getTitle() + " (" + startAt + " - " + endAt + ")");
            }

            tvFirmName.setText(mEmps.getCompany());
            tvFirmDescribe.setText(mEmps.getDetail());
            // The last row's divider is made INVISIBLE, not GONE, so it still takes up its space.
            // Rows are freshly inflated, so earlier rows need no reset.
            if (j == size - 1) {
                viewLineBottom.setVisibility(View.INVISIBLE);
            }
            tvPosition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyResumeActivity.this, WorkUndergoActivity.class);
                    intent.putExtra("UserEmpsBean", mEmps);
                    startActivity(intent);
                }
            });
            llLayoutWork.addView(mWorkItem);
        }
        return mWork;
    }

    /**
     * Maps a section index to its editor screen and starts it. The same index drives both the
     * placeholders and the filled sections, so both open the same editor.
     */
    private class OnDetailsClickListener implements View.OnClickListener {
        private int i;

        public OnDetailsClickListener(int i) {
            this.i = i;
        }

        @Override
        public void onClick(View v) {
            Intent intent = null;
            switch (i) {
                case 0:
                    intent = new Intent(MyResumeActivity.this, MyScopeEditActivity.class);
                    break;
                case 1:
                    intent = new Intent(MyResumeActivity.this, SelectSkillActivity.class);
                    // The skill picker gets the current skills under "skill" so it can start with
                    // them selected.
                    intent.putStringArrayListExtra("skill", (ArrayList<String>) mUserProfileBean.getSkills());
                    break;
                case 2:
                    intent = new Intent(MyResumeActivity.this, MyPortfolioActivity.class);
                    break;
                case 3:
                    intent = new Intent(MyResumeActivity.this, EducationActivity.class);
                    break;
                case 4:
                    intent = new Intent(MyResumeActivity.this, WorkUndergoActivity.class);
                    break;


            }
            startActivity(intent);
        }
    }

    /**
     * Handles the header edit button, the expand or collapse toggle, and the scan entry bound by
     * ButterKnife.
     */
    @OnClick({R.id.tv_compile, R.id.ll_springback, R.id.text_computer_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_compile:
                Intent intent = new Intent(this, MyBaseEditActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_springback:
                // The container is empty until the resume loads, so the toggle does nothing before
                // then. After a rebuild it always holds five children.
                if (llLayoutNotResume.getChildCount() >= 4) {
                    // Each branch swaps visibility, text and icon together, then flips
                    // isMoreLayout so the next rebuild uses the same state.
                    if (isMoreLayout) {
                        llLayoutNotResume.getChildAt(3).setVisibility(View.VISIBLE);
                        llLayoutNotResume.getChildAt(4).setVisibility(View.VISIBLE);
                        tvSpringbackMore.setVisibility(View.GONE);
                        tvSpringbackName.setText("收起更多模块");
                        Drawable drawable = getResources().getDrawable(R.drawable.me_icon_resume_shouqi);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvSpringbackName.setCompoundDrawables(drawable, null, null, null);
                        isMoreLayout = false;
                    } else {
                        llLayoutNotResume.getChildAt(3).setVisibility(View.GONE);
                        llLayoutNotResume.getChildAt(4).setVisibility(View.GONE);
                        tvSpringbackMore.setVisibility(View.VISIBLE);
                        tvSpringbackName.setText("展开更多模块");
                        Drawable drawable = getResources().getDrawable(R.drawable.me_icon_resume_zhankai);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvSpringbackName.setCompoundDrawables(drawable, null, null, null);
                        isMoreLayout = true;
                    }
                }
                break;
            case R.id.text_computer_edit:
                // This reuses the local declared in the first case; all cases of a switch share
                // one scope, so it is assigned here without being declared again.
                intent = new Intent(this, CaptureActivity.class);
                if (mConfig == null) {
                    // 扫码界面配置：隐藏底部布局、相册和闪光灯，开启提示音和震动
                    mConfig = new ZxingConfig();
                    mConfig.setShowbottomLayout(false);
                    mConfig.setPlayBeep(true);
                    mConfig.setShake(true);
                    mConfig.setShowAlbum(false);
                    mConfig.setShowFlashLight(false);
                    mConfig.setState("resume");
                }
                intent.putExtra("zxingConfig", mConfig);
                // The scanned text comes back in onActivityResult under this request code.
                startActivityForResult(intent, REQUEST_CODE_SCAN);
                break;
        }
    }

    /**
     * Compared against the request code in onActivityResult to pick out scan results.
     */
    private final int REQUEST_CODE_SCAN = 9;

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume posts a new reload after 500 ms. The first resume follows onCreate's own
        // load, so data is fetched twice on launch.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initView();
                setResumeData();
                getUserProfile();
            }
        },500);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing null removes every pending callback on this handler, so a reload never runs
        // after the activity leaves the foreground.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Fetches the profile only when a session token is stored. Success updates the field, the
     * sticky event and the completeness-based enabled state. Failure is ignored, which keeps the
     * previous profile.
     */
    void getUserProfile() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (!TextUtils.isEmpty(session_token)) {
            Map<String, String> params = new HashMap();
            params.put("session_token", session_token);
            ZenbeNixApi.get_user_profile(params, new DefaultObserver<UserProfileMsgBean>() {
                @Override
                public void onSuccess(UserProfileMsgBean userProfilesBeanss) {
                    // The old sticky event is removed before the new one is posted, so later
                    // getStickyEvent readers get the fresh profile.
                    RxBus.getDefault().removeStickyEvent(UserProfileBean.class);
                    mUserProfileBean = userProfilesBeanss.getProfile();
                    RxBus.getDefault().postSticky(mUserProfileBean);
                    if (mUserProfileBean.getCompleteness() < 70) {
                        llSpringback.setEnabled(false);
                        topBatRightText.setEnabled(false);
                    } else {
                        llSpringback.setEnabled(true);
                        topBatRightText.setEnabled(true);
                    }
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    /**
     * Only successful scans with data are handled; a cancel or null data does nothing. The scanned
     * content, read under "codedContent", is forwarded as "url", and completeness is added only
     * when a profile is loaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (data == null)
                    return;
                String codeContent = data.getStringExtra("codedContent");
                Intent intent = new Intent(this, ResumeQRActivity.class);
                if(mUserProfileBean!=null) {
                    intent.putExtra("user_completeness", mUserProfileBean.getCompleteness());
                }
                intent.putExtra("url", codeContent);
                startActivity(intent);
            }
        }
    }
}
