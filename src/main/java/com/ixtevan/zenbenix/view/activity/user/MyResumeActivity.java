/*
 * Displays and edits the signed-in user's digital resume: a header built from a profile bean, six
 * section rows, an expand/collapse toggle, a QR-scan entry and a web3 status row. onCreate takes
 * any sticky profile already on RxBus, and every onResume waits 1000 ms and then calls
 * getUserProfile, which replaces that sticky profile and runs initView, setResumeData and
 * refreshWeb3. setResumeData fetches the resume bean, and its success runs setLayoutItem, which
 * asks setLayoutView for each of the six rows. Each row is either an empty "add" placeholder or a
 * filled section, depending on the profile and resume data. The fields mUserProfileBean,
 * mUserResumeBean and isMoreLayout hold the state these steps share, and the rows can only be
 * built once both beans are set.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.taglistview.TagListView;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEdusBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEmpsBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserPfsBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.CertificatesBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserResumeBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyResumeActivity extends BaseActivity {
    /**
     * Profile shown in the header and used for the role and skill rows. It comes first from the
     * sticky RxBus event, is replaced after each successful profile fetch, and may be null until
     * one of these supplies it.
     */
    private UserProfileBean mUserProfileBean;
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_intro)
    TextView tvUserIntro;
    @BindView(R.id.tv_user_state)
    TextView tvUserState;
    @BindView(R.id.ll_layout_not_resume)
    LinearLayout llLayoutNotResume;
    @BindView(R.id.ll_springback)
    LinearLayout llSpringback;
    @BindView(R.id.tv_springback_more)
    TextView tvSpringbackMore;
    @BindView(R.id.tv_springback_name)
    TextView tvSpringbackName;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.top_bat_right_text)
    TextView topBatRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    // 展开更多模块boolean
    private boolean isMoreLayout = true;
    /**
     * Resume data (projects, education, employment, certificates) from the last successful
     * get_user_resume call. It stays null until then, and setLayoutView reads it directly.
     */
    private UserResumeBean mUserResumeBean;
    /**
     * Set from the "slide_project" intent extra in initView. When true, each rebuild of the rows
     * scrolls the page to the project row.
     */
    private boolean isSlideProjectLayout;
    @BindView(R.id.ll_web3)
    LinearLayout ll_web3;
    @BindView(R.id.tv_open_web3_hint)
    TextView tv_open_web3_hint;
    @BindView(R.id.tv_open_web3)
    TextView tv_open_web3;//开通云沃客web3.0

    @Override
    protected int getViewId() {
        return R.layout.activity_my_resume;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        setTitle("数字履历");
        // The preview action does nothing until a profile is present. It then opens the
        // person-detail page for the stored uuid and the profile's name.
        setRightText("预览", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mUserProfileBean) {
                    return;
                }
                StartActivityUtil.gotoPersonDetil(MyResumeActivity.this, SharedPreferencesUtil.instance().getUUid(),
                        mUserProfileBean.getName(), false,
                        false, "f");
            }
        });
        // Returns the last UserProfileBean posted as sticky, or null if none was posted. The
        // header stays empty until onResume's delayed fetch completes.
        mUserProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
    }

    /**
     * 设置数字履历布局
     */
    private void setResumeData() {
        // Without a profile there is no user_id to send, so no request is made and the rows keep
        // their previous content.
        if (null == mUserProfileBean) {
            return;
        }
        MyProgressUtil.showProgress(mContext);
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("session_token", session_token);
        hashMap.put("user_id", mUserProfileBean.getId());
        ZenbeNixApi.get_user_resume(hashMap, new DefaultObserver<UserResumeBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(UserResumeBean userResumeBean) {

                // Store the resume before rebuilding, because setLayoutView reads mUserResumeBean
                // for rows 2 to 5.
                mUserResumeBean = userResumeBean;
                setLayoutItem();
            }
        });
    }

    private void checkEnable() {
        if (null == mUserProfileBean) {
            return;
        }
        // A completeness below 70 disables both the expand/collapse row and the preview text and
        // greys the text. For example, 69 is disabled and 70 is enabled. A disabled view does not
        // deliver clicks, so the preview listener and the toggle in onClick never run.
        if (mUserProfileBean.getCompleteness() < 70) {
            llSpringback.setEnabled(false);
            topBatRightText.setEnabled(false);
            topBatRightText.setTextColor(getResources().getColor(R.color.hui5));
        } else {
            llSpringback.setEnabled(true);
            topBatRightText.setEnabled(true);
            topBatRightText.setTextColor(getResources().getColor(R.color.main));
        }
    }

    private void initView() {
        // Read on every call, so the scroll-to-project behaviour follows the launching intent for
        // the whole life of the screen.
        isSlideProjectLayout = getIntent().getBooleanExtra("slide_project", false);
        if (null == mUserProfileBean) {
            return;
        }
        GlideUtils.loadImageCacheStrategy(mUserProfileBean.getAvatar(), imgHeader);
        // If the view bindings are not set, the method stops after the avatar load, so the name,
        // intro, location, gender icon and checkEnable are all skipped.
        if (null == tvUserName) {
            return;
        }
        tvUserName.setText(mUserProfileBean.getName());
        // The star drawable on the title is shown only while the overview text is empty.
        if (TextUtils.isEmpty(mUserProfileBean.getOverview())) {
            Tools.setTextDrawable(this, R.drawable.me_icon_resume_star, tvTitle, 2);
        } else {
            tvTitle.setCompoundDrawables(null, null, null, null);
        }
        tvUserIntro.setText(mUserProfileBean.getOverview());
        // Shows "parent, name", for example "A, B". When the parent name is empty the location
        // text is left as it was. getLocation() must be non-null here.
        if (!TextUtils.isEmpty(mUserProfileBean.getLocation().getParent_name())) {
            tvUserState.setText(mUserProfileBean.getLocation().getParent_name() + ", " + mUserProfileBean.getLocation().getName());
        }
        // Gender 0 shows no icon, 1 the male icon and 2 the female icon. Any other value shows the
        // me_icon_resume_baomi drawable.
        if (mUserProfileBean.getGender() == 0) {
            tvUserName.setCompoundDrawables(null, null, null, null);
        } else if (mUserProfileBean.getGender() == 1) {
            Drawable icon = getResources().getDrawable(R.drawable.me_icon_resume_male);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first. Without this the icon would have empty bounds and would not
            // appear.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            tvUserName.setCompoundDrawables(null, null, icon, null);
        } else if (mUserProfileBean.getGender() == 2) {
            Drawable icon = getResources().getDrawable(R.drawable.me_icon_resume_female);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            tvUserName.setCompoundDrawables(null, null, icon, null);
        } else {
            Drawable icon = getResources().getDrawable(R.drawable.me_icon_resume_baomi);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            tvUserName.setCompoundDrawables(null, null, icon, null);
        }
        checkEnable();
    }

    private void setLayoutItem() {
        // Clearing first keeps exactly six children per rebuild. Child index i then always equals
        // section index i, which the collapse logic, the toggle in onClick and the project scroll
        // all rely on.
        llLayoutNotResume.removeAllViews();
        // 动态添加布局
        for (int i = 0; i < 6; i++) {
            View view = setLayoutView(i);
            llLayoutNotResume.addView(view);
        }
        // A true isMoreLayout means the collapsed state, so a rebuild while collapsed hides rows 3
        // to 5 again (education, work, certificates).
        if (isMoreLayout) {
            llLayoutNotResume.getChildAt(3).setVisibility(View.GONE);
            llLayoutNotResume.getChildAt(4).setVisibility(View.GONE);
            llLayoutNotResume.getChildAt(5).setVisibility(View.GONE);
        }
        // The listener removes itself after the first layout pass of the list and then scrolls
        // to the project row (child 2).
        if (isSlideProjectLayout) {
            // A new one-shot listener is added on each rebuild while the flag is set, so every
            // refresh of the rows scrolls to the project row again.
            llLayoutNotResume.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    mScrollView.smoothScrollTo(0, llLayoutNotResume.getChildAt(2).getTop());
                }
            });
        }
    }

    /**
     * Builds the empty-state row for a section. Its "add" area opens the same editor as that
     * section's filled layout, through OnDetailsClickListener with the same index.
     */
    public View setNotResumeItem(int index) {
        View notResumeView = ContextUtils.inflate(this, R.layout.layout_not_resume_item);
        TextView tvTitle = (TextView) notResumeView.findViewById(R.id.tv_title);
        TextView tvState = (TextView) notResumeView.findViewById(R.id.tv_state);
        TextView tvStateDescribe = (TextView) notResumeView.findViewById(R.id.tv_state_describe);
        View addView = notResumeView.findViewById(R.id.ll_add_layout);
        addView.setOnClickListener(new OnDetailsClickListener(index));
        setTextView(index, tvTitle, tvState, tvStateDescribe);
        return notResumeView;
    }

    /**
     * Indexes 0 to 5 match the section order used by setLayoutView and OnDetailsClickListener.
     * Rows 3 to 5 also clear the title's compound drawables, while rows 0 to 2 keep whatever the
     * item layout defines. Any other index leaves the layout's default texts.
     */
    private void setTextView(int index, TextView tvTitle, TextView tvState, TextView tvStateDescribe) {
        switch (index) {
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
            case 5:
                tvTitle.setText("优秀证书");
                tvState.setText("添加优秀证书");
                tvStateDescribe.setText("请从最优秀证书说起");
                tvTitle.setCompoundDrawables(null, null, null, null);
                break;
        }
    }

    /**
     * Chooses a placeholder or a filled section for each of the six indexes. The role row looks at
     * the first scope's name, the skill row at the profile's skill list, and rows 2 to 5 at the
     * resume's lists, so both beans must be non-null. An index outside 0 to 5 returns null.
     */
    private View setLayoutView(int index) {
        View view = null;
        switch (index) {
            case 0:
                // Only the first scope is checked, so the scopes list must hold at least one
                // entry.
                if (TextUtils.isEmpty(mUserProfileBean.getScopes().get(0).getName())) {
                    view = setNotResumeItem(0);
                } else {
                    view = setRolelayout(0);
                }
                break;
            case 1:
                if (mUserProfileBean.getSkills().size() == 0) {
                    view = setNotResumeItem(1);
                } else {
                    view = setSkillLayout(1);
                }
                break;
            case 2:
                if (mUserResumeBean.getPfs().size() == 0) {
                    view = setNotResumeItem(2);
                } else {
                    view = setProjectLayout(2);
                }
                break;
            case 3:
                if (mUserResumeBean.getEdus().size() == 0) {
                    view = setNotResumeItem(3);
                } else {
                    view = setEducationLayout(3);
                }
                break;
            case 4:
                if (mUserResumeBean.getEmps().size() == 0) {
                    view = setNotResumeItem(4);
                } else {
                    view = setWorkLayout(4);
                }
                break;
            case 5:
                if (mUserResumeBean.getCertificates().size() == 0) {
                    view = setNotResumeItem(5);
                } else {
                    view = setCertificatesLayout(5);
                }
                break;
        }
        return view;
    }

    /**
     * Builds one row per certificate under ll_cert_root. Each row's view and delete buttons
     * capture that row's bean, so a click acts on the certificate that was shown when the row was
     * built.
     */
    public View setCertificatesLayout(int index) {
        View view = ContextUtils.inflate(this, R.layout.layout_resume_cert);
        View addView = view.findViewById(R.id.tv_add);
        addView.setOnClickListener(new OnDetailsClickListener(index));
        LinearLayout ll_cert_root = view.findViewById(R.id.ll_cert_root);
        // 获取详情数据
        if (null == mUserResumeBean) {
            return view;
        }
        int size = mUserResumeBean.getCertificates().size();
        for (int i = 0; i < size; i++) {
            CertificatesBean certificatesBean = mUserResumeBean.getCertificates().get(i);
            View inflate = ContextUtils.inflate(MyResumeActivity.this, R.layout.layout_resume_cert_item);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            ImageView iv_look = inflate.findViewById(R.id.iv_look);
            ImageView iv_delete = inflate.findViewById(R.id.iv_delete);
            iv_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CertificateActivity.open(mContext, certificatesBean);
                }
            });
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyProgressUtil.showProgress(mContext);
                    // After a successful delete, setResumeData fetches the resume again and
                    // rebuilds all six rows, so the deleted certificate disappears from the fresh
                    // data, not by removing the row locally.
                    ZenbeNixApi.userDeleteResumeCertificate(certificatesBean.getId(), new DefaultObserver<BaseBean>() {
                        @Override
                        public void onFail(int code, String msg) {

                        }

                        @Override
                        public void onSuccess(BaseBean o) {
                            ToastUtils.showToast("删除成功");
                            setResumeData();
                        }
                    });
                }
            });
            tvTitle.setText(certificatesBean.getName());
            ll_cert_root.addView(inflate);
        }
        return view;
    }

    /**
     * The role and domain values come from the profile, but they are filled in only when the
     * resume bean is set. Otherwise the bare layout with its edit button is returned.
     */
    public View setRolelayout(int index) {
        View roleView = ContextUtils.inflate(this, R.layout.layout_resume_role);
        View compile = roleView.findViewById(R.id.tv_compile);
        compile.setOnClickListener(new OnDetailsClickListener(index));
        TextView tv_role = (TextView) roleView.findViewById(R.id.tv_role);
        TextView tv_territory = (TextView) roleView.findViewById(R.id.tv_territory);
        if (null == mUserResumeBean) {
            return roleView;
        }
        //获取角色
        UserProfileBean.ScopesBean scopesBean = mUserProfileBean.getScopes().get(0);
        tv_role.setText(scopesBean.getName());
        //获取角色领域
        String territory = "";
        // Joins the scope's values with commas and then trims the trailing one. For example,
        // ["A","B"] becomes "A,B," and then "A,B". An empty list gives "" and the trim is skipped.
        for (int j = 0; j < scopesBean.getValue().size(); j++) {
            territory += scopesBean.getValue().get(j) + ",";
        }
        if (territory.endsWith(",")) {
            territory = territory.substring(0, territory.length() - 1);
        }
        tv_territory.setText(territory);
        return roleView;
    }

    /**
     * Skills come from the profile and are rendered as tags with layout_resume_tag_skill. As with
     * the role row, they are filled in only once the resume bean is set.
     */
    public View setSkillLayout(int index) {
        View skillView = ContextUtils.inflate(this, R.layout.layout_resume_skill);
        View compile = skillView.findViewById(R.id.tv_compile);
        compile.setOnClickListener(new OnDetailsClickListener(index));
        TagListView tagListView = (TagListView) skillView.findViewById(R.id.tag_skill);
        if (null == mUserResumeBean) {
            return skillView;
        }
        tagListView.setTags(mUserProfileBean.getSkills(), R.layout.layout_resume_tag_skill);
        return skillView;
    }

    /**
     * The section's "add" button opens the portfolio editor with no extra, which starts a new
     * entry. Tapping an item opens the same editor with that item's UserPfsBean, which edits it.
     */
    public View setProjectLayout(int index) {
        View view = ContextUtils.inflate(this, R.layout.layout_resume_project);
        View addView = view.findViewById(R.id.tv_add);
        addView.setOnClickListener(new OnDetailsClickListener(index));
        LinearLayout ll_layout_project = (LinearLayout) view.findViewById(R.id.ll_layout_project);
        ll_layout_project.removeAllViews();
        if (null == mUserResumeBean) {
            return view;
        }

        int size = mUserResumeBean.getPfs().size();
        for (int i = 0; i < size; i++) {
            View inflate = ContextUtils.inflate(this, R.layout.layout_resume_project_item);
            TextView tvName = inflate.findViewById(R.id.tv_name);
            TextView tvTime = inflate.findViewById(R.id.tv_time);
            TextView tvFelid = inflate.findViewById(R.id.tv_project_field);
            TextView tvRole = inflate.findViewById(R.id.tv_role);
            TextView tvDescribe = inflate.findViewById(R.id.tv_project_describe);
            TextView tvLink = inflate.findViewById(R.id.tv_link);
            View tvLinkLayout = inflate.findViewById(R.id.tv_link_layout);
            UserPfsBean mPfs = mUserResumeBean.getPfs().get(i);
            tvName.setText(mPfs.getName());
            // Project times are multiplied by 1000 before formatting, so the stored start and end
            // are treated as seconds and formatted as "yyyy.MM - yyyy.MM". The long literal makes
            // the product long, so large second counts cannot overflow int arithmetic.
            tvTime.setText(DateUtil.getDateToString("yyyy.MM", mPfs.getStart_at() * 1000L) + " - " + DateUtil.getDateToString("yyyy.MM", mPfs.getEnd_at() * 1000L));
            tvFelid.setText(mPfs.getPattern());
            tvRole.setText(mPfs.getTitle());
            tvDescribe.setText(mPfs.getDetail());
            // The link block is hidden when the link is empty and shown with the text otherwise.
            // Both branches set visibility explicitly.
            if (TextUtils.isEmpty(mPfs.getLink())) {
                tvLinkLayout.setVisibility(View.GONE);
            } else {
                tvLinkLayout.setVisibility(View.VISIBLE);
                tvLink.setText(mPfs.getLink());
            }
            //点击 跳转编辑作品集
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(MyResumeActivity.this, MyPortfolioActivity.class);
                    mIntent.putExtra("UserPfsBean", mPfs);
                    startActivity(mIntent);
                }
            });
            ll_layout_project.addView(inflate);
        }
        return view;
    }

    /**
     * 教育经历
     */
    public View setEducationLayout(int index) {
        View view = ContextUtils.inflate(this, R.layout.layout_resume_education);
        View addView = view.findViewById(R.id.tv_add);
        addView.setOnClickListener(new OnDetailsClickListener(index));
        LinearLayout ll_layout_education = (LinearLayout) view.findViewById(R.id.ll_layout_education);
        ll_layout_education.removeAllViews();
        //获取详情
        if (null == mUserResumeBean) {
            return view;
        }
        int size = mUserResumeBean.getEdus().size();
        for (int i = 0; i < size; i++) {
            View inflate = ContextUtils.inflate(this, R.layout.layout_resume_education_item);
            TextView tvTime = inflate.findViewById(R.id.tv_time);
            TextView tvUniversity = inflate.findViewById(R.id.tv_university);
            TextView tvCollege = inflate.findViewById(R.id.tv_college);
            TextView tvMajor = inflate.findViewById(R.id.tv_major);
            UserEdusBean mEdus = mUserResumeBean.getEdus().get(i);
            tvTime.setText(DateUtil.getDateToString("yyyy.MM", mEdus.getStart_at()) + " - " + DateUtil.getDateToString("yyyy.MM", mEdus.getEnd_at()));
            tvUniversity.setText(mEdus.getSchool());
            tvCollege.setText(Tools.getConfigCommonsString("_degree", mEdus.getDegree()));
            tvMajor.setText(mEdus.getArea());
            //更新
            tvUniversity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyResumeActivity.this, EducationActivity.class);
                    intent.putExtra("UserEdusBean", mEdus);
                    startActivity(intent);
                }
            });
            ll_layout_education.addView(inflate);
        }
        return view;
    }

    /**
     * 工作背景
     */
    public View setWorkLayout(int index) {
        View view = ContextUtils.inflate(this, R.layout.layout_resume_work);
        View addView = view.findViewById(R.id.tv_add);
        addView.setOnClickListener(new OnDetailsClickListener(index));
        LinearLayout ll_layout_work = (LinearLayout) view.findViewById(R.id.ll_layout_work);
        ll_layout_work.removeAllViews();
        // 绑定布局
        if (null == mUserResumeBean) {
            return view;
        }
        int size = mUserResumeBean.getEmps().size();
        for (int i = 0; i < size; i++) {
            View inflate = ContextUtils.inflate(this, R.layout.layout_resume_work_item);
            TextView tvPosition = inflate.findViewById(R.id.tv_position);
            TextView tvFirmName = inflate.findViewById(R.id.tv_firm_name);
            TextView tvFirmDescribe = inflate.findViewById(R.id.tv_firm_describe);
            View view_line_bottom = inflate.findViewById(R.id.view_line_bottom);
            // 更新数据
            UserEmpsBean mEmps = mUserResumeBean.getEmps().get(i);
            String startTime = DateUtil.getDateToString("yyyy.MM", mEmps.getStart_at());
            String endTime = DateUtil.getDateToString("yyyy.MM", mEmps.getEnd_at() * 1000L);
            // When the entry is marked as current or its end is 0, the end shows as "至今" and
            // endTime is not used.
            if (mEmps.isWorking() || mEmps.getEnd_at() == 0) {
                tvPosition.setText(mEmps.getTitle() + " (" + startTime + " - " + "至今)");
            } else {
                tvPosition.setText(mEmps.getTitle() + " (" + startTime + " - " + endTime + ")");
            }
            tvFirmName.setText(mEmps.getCompany());
            tvFirmDescribe.setText(mEmps.getDetail());
            // Only the last entry hides its bottom divider. For example, with size 3 only i == 2
            // does so. INVISIBLE keeps the divider's space, so item heights stay equal.
            if (i == size - 1) {
                view_line_bottom.setVisibility(View.INVISIBLE);
            }
            //更新
            tvPosition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(MyResumeActivity.this, WorkUndergoActivity.class);
                    mIntent.putExtra("UserEmpsBean", mEmps);
                    startActivity(mIntent);
                }
            });
            ll_layout_work.addView(inflate);
        }
        return view;
    }

    /**
     * Maps a section index (0 to 5, the same order as setLayoutView) to the editor that adds or
     * edits that section. An unknown index leaves intent null and the click does nothing.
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
                    intent = new Intent(MyResumeActivity.this, MyScopeEditActivity.class);
                    break;
                case 1:
                    intent = new Intent(MyResumeActivity.this, SelectSkillActivity.class);
                    // The skill list is passed as a string ArrayList extra, so getSkills() must
                    // actually return an ArrayList or this cast fails.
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
                case 5:
                    intent = new Intent(MyResumeActivity.this, CertificateActivity.class);
                    break;
            }
            if (intent == null) {
                return;
            }
            startActivity(intent);
        }
    }

    Handler handler;

    @OnClick({R.id.ll_springback, R.id.tv_compile, R.id.text_computer_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_springback:
                // Before the resume has loaded, the list has fewer than the six rows, so the
                // toggle does nothing rather than reaching for children 3 to 5.
                if (llLayoutNotResume.getChildCount() < 4) {
                    return;
                }
                // When collapsed, this shows rows 3 to 5, hides the "more" hint and switches the
                // label and icon to the collapse form. The else branch does the reverse.
                // isMoreLayout is flipped last, so the next click takes the other branch and a
                // later rebuild keeps the current state.
                if (isMoreLayout) {
                    llLayoutNotResume.getChildAt(3).setVisibility(View.VISIBLE);
                    llLayoutNotResume.getChildAt(4).setVisibility(View.VISIBLE);
                    llLayoutNotResume.getChildAt(5).setVisibility(View.VISIBLE);
                    tvSpringbackMore.setVisibility(View.GONE);
                    tvSpringbackName.setText("收起更多模块");
                    Drawable drawable = getResources().getDrawable(R.drawable.me_icon_resume_shouqi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSpringbackName.setCompoundDrawables(drawable, null, null, null);
                    isMoreLayout = false;
                } else {
                    llLayoutNotResume.getChildAt(3).setVisibility(View.GONE);
                    llLayoutNotResume.getChildAt(4).setVisibility(View.GONE);
                    llLayoutNotResume.getChildAt(5).setVisibility(View.GONE);
                    tvSpringbackMore.setVisibility(View.VISIBLE);
                    tvSpringbackName.setText("展开更多模块");
                    Drawable drawable = getResources().getDrawable(R.drawable.me_icon_resume_zhankai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSpringbackName.setCompoundDrawables(drawable, null, null, null);
                    isMoreLayout = true;
                }
                break;
            case R.id.tv_compile:
                startActivity(new Intent(this, MyBaseEditActivity.class));
                break;
            case R.id.text_computer_edit:
                // requestEachCombined emits one combined Permission for the camera request. The
                // scanner opens only when that permission is granted.
                rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    Intent intent = new Intent();
                                    intent.setClass(MyResumeActivity.this, CaptureActivity.class);
                                    // The scanner configuration is built once, on the first
                                    // granted scan, and the same object is reused for later scans.
                                    // Its "resume" state value is passed to the scanner unchanged.
                                    if (mConfig == null) {
                                        mConfig = new ZxingConfig();
                                        mConfig.setShowbottomLayout(false);
                                        mConfig.setPlayBeep(true);//是否播放扫描声音
                                        mConfig.setShake(true);
                                        mConfig.setShowAlbum(false);
                                        mConfig.setShowFlashLight(false);
                                        mConfig.setState("resume");
                                    }
                                    intent.putExtra("zxingConfig", mConfig);
                                    // The result returns to onActivityResult under
                                    // REQUEST_CODE_SCAN.
                                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                                } else {
                                    // 权限被拒绝并不再接收请求,需去设置中打开权限
                                    if (!permission.shouldShowRequestPermissionRationale) {
                                        showPermissionDialog("相机权限被拒绝,请前往应用设置中开启");
                                    }
                                }
                            }
                        });

                break;
        }
    }

    private ZxingConfig mConfig;
    /**
     * Request code for the scanner, checked in onActivityResult. The settings screen uses 0, which
     * that method does not handle.
     */
    private final int REQUEST_CODE_SCAN = 9;

    /**
     * The dialog cannot be cancelled, so the user must choose one of the two buttons. The positive
     * button opens this app's details page in system settings through a "package" URI built from
     * getPackageName().
     */
    private void showPermissionDialog(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyResumeActivity.this);
        builder.setTitle(content);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("前往", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 0);
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs after a 1000 ms delay on the application handler. Every return to this
        // screen, including coming back from any editor it opened, therefore reloads the profile
        // and then the resume.
        MyProgressUtil.showProgress(mContext);
        AndroidApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getUserProfile();
            }
        }, 1000);
    }

    /**
     * Loads the current profile with the stored session token and then drives the rest of the
     * refresh. On success it replaces mUserProfileBean. On failure it rebuilds from whatever
     * profile is already held, and initView and setResumeData both return early when that is null.
     */
    void getUserProfile() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        ZenbeNixApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {
            @Override
            public void onFail(int code, String msg) {
                initView();
                setResumeData();
            }

            @Override
            public void onSuccess(UserProfileMsgBean userProfileMsgBean) {
                // The old sticky event is removed before the fresh profile is posted, so code that
                // reads the sticky UserProfileBean afterwards gets the new one.
                RxBus.getDefault().removeStickyEvent(UserProfileBean.class);
                mUserProfileBean = userProfileMsgBean.getProfile();
                RxBus.getDefault().postSticky(mUserProfileBean);
                // If the bound views are gone, the profile is still stored and posted, but none of
                // the UI refresh steps run.
                if (null == llSpringback) {
                    return;
                }
                initView();
                setResumeData();
                // Only the success path refreshes the web3 row, so after a failure that row keeps
                // its previous state.
                refreshWeb3();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the scanner with data continues. The scanned text goes to
        // ResumeQRActivity as "url", and the completeness is added only when a profile is present.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                String codedContent = data.getStringExtra("codedContent");
                Intent intent = new Intent(this, ResumeQRActivity.class);
                if (null != mUserProfileBean) {
                    intent.putExtra("user_completeness", mUserProfileBean.getCompleteness());
                }
                intent.putExtra("url", codedContent);
                startActivity(intent);
            }
        }
    }

    /**
     * Hides the row when there is no profile. Otherwise getAntchain().isHas_twc() chooses between
     * the joined message with no action and the not-joined message with an underlined link to
     * Web3Activity.
     */
    private void refreshWeb3() {
        if (null == mUserProfileBean) {
            ll_web3.setVisibility(View.GONE);

            return;
        }
        ll_web3.setVisibility(View.VISIBLE);
        if (mUserProfileBean.getAntchain().isHas_twc()) {
            tv_open_web3_hint.setText("已加入云沃客web3.0，信息共享可查询");
            tv_open_web3.setVisibility(View.GONE);
        } else {
            //未开通
            tv_open_web3_hint.setText("未加入云沃客web3.0，信息不可上链查询");
            tv_open_web3.setVisibility(View.VISIBLE);
            // The underline flag is OR-ed into the existing paint flags, so other flags are kept
            // and repeated refreshes leave the result unchanged. The click listener is simply
            // replaced on each call.
            tv_open_web3.getPaint().setFlags(tv_open_web3.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);//下划线
            tv_open_web3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Web3Activity.open(mContext);
                }
            });
        }
    }
}
