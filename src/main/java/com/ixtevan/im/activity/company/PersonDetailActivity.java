/*
 * Shows one company member's profile and offers chat, voice and video calls to them. The user id
 * and company id come from the launching Intent, and a presenter is asked for three independent
 * results: membership detail, common user info and a points profile. Each result fills its own
 * part of the screen. The membership result compares the viewer's stored member type with the
 * viewed member's type to decide three things: whether call options appear, whether the phone
 * number is masked, and whether the bottom button edits the viewer's own info or starts a voice
 * call. A call first needs a conversation id. A permission grant then sends
 * SipHttpClient.startVideoconference, and an RxBus event tagged SIP_START_VIDEO_CONFERENCE brings
 * back a number that startCall uses to open the meeting.
 */
package com.ixtevan.im.activity.company;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.integral.IntegralActivity;
import com.ixtevan.zenbenix.widget.IntegralProgressView;
import com.ixtevan.im.activity.InviteToGroupForOneActivity;
import com.ixtevan.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.ixtevan.im.activity.company.org.adapter.PersonDetailAdapter;
import com.ixtevan.im.activity.company.org.bean.PersonDetailTypeBean;
import com.ixtevan.im.activity.company.org.enums.PersonDetailType;
import com.ixtevan.im.activity.company.present.PersionDetailPresenter;
import com.ixtevan.im.activity.company.present.view.IPersonDetailActivityView;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;
import com.ixtevan.im.activity.company.utils.CpySharedPreferencesUtil;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.enumtype.MemberType;
import com.ixtevan.im.network.SipHttpClient;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.utils.DialogUtils;
import com.ixtevan.im.utils.IMUtils;
import com.ixtevan.im.utils.JitsiMeetHelper;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imsdk.bean.VideoUserInfoBean;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.network.http.IMHttpConversationIdCallback;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.PerIntegralPreviewBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the adapter's item-click listener. The presenter is built
 * with this activity, so its callbacks arrive here.
 */
public class PersonDetailActivity extends BaseActivity implements IPersonDetailActivityView, OnOrgItemClickListener {
    /**
     * The bottom action button. Its label and behaviour follow showType: on the viewer's own
     * profile it opens info editing, and on anyone else's it starts a voice call.
     */
    @BindView(R.id.modify_per_info)
    TextView mAddGrooup;
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;
    private PopupWindow popupWindow;
    private PersonDetailAdapter mAdapter;
    private List<PersonDetailTypeBean> mPersonDetailTypeBeanList;
    private PersionDetailPresenter mPresenter;
    private String mUuid;
    private String mEntityUuid;
    private RecyclerViewLinearLayoutManager mLinearLayoutManager;
    /**
     * Set to 1 when the viewed member is the signed-in user and 2 otherwise, in
     * onPersonDetailSuccess. Because it starts at 1, a tap before details arrive takes the edit
     * branch, which does nothing while mPersonDetailBean is null.
     */
    private int showType = 1;
    /**
     * The contact and call area. It is shown or hidden by the member-type checks and hidden for
     * members who have left.
     */
    @BindView(R.id.txt_is_my_friend)
    LinearLayout mLinearLayout;
    @BindView(R.id.avatar)
    ImageView mAvatar;
    @BindView(R.id.per_name)
    TextView mName;
    @BindView(R.id.per_gender)
    ImageView mgender;
    @BindView(R.id.txt_company_name)
    TextView txtCompanyName;
    private RxPermissions rxPermissions;
    /**
     * Chat id of the private conversation with mUuid, filled asynchronously by getConversationId.
     * It stays empty until then, and every call path checks it and shows a failure toast when it
     * is empty.
     */
    private String conversationId;
    /**
     * Holds 0 for video and 1 for voice. It is set just before startVideoconference and read later
     * in startCall when the bus event arrives, so it carries the chosen mode across that
     * asynchronous gap.
     */
    private int audioOnly;
    @BindView(R.id.per_info_more)
    ImageView perInfoMore;
    /**
     * Stays null until onPersonDetailSuccess runs; startCall and the integral click check it
     * before use.
     */
    private UserInfoInCompanyBean.ContentBean mPersonDatailContent;     //用户详情
    private UserInfoInCompanyBean mPersonDetailBean;     //用户详情
    @BindView(R.id.integral_progress_view)
    IntegralProgressView integralProgressView;
    @BindView(R.id.integral_lin)
    LinearLayout integral_lin;

    /**
     * Always sends the signed-in user's current company id from UserProvider as entityUuid, so the
     * member is looked up inside that company.
     */
    public static void startPersonDetailActivity(Context context, String uuid) {
        Intent intent = new Intent(context, PersonDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        bundle.putString("entityUuid", UserProvider.getCompanyId());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_personinfo_detail;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        bindPresenter();
        initView();
        initData();
    }

    @Override
    public void statusBar() {
        // Treats the back button view as the title bar, so ImmersionBar pads it below the status
        // bar.
        ImmersionBar.with(this).titleBar(R.id.iv_back).init();

    }

    private void bindPresenter() {
        mPresenter = new PersionDetailPresenter(this);
    }


    /**
     * Missing extras fall back to empty ids rather than null. The send-message click then skips
     * opening a chat, and the requests go out with empty ids. The adapter receives the same list
     * object that onPersonDetailSuccess later appends rows to.
     */
    private void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mUuid = extras.getString("uuid");
            mEntityUuid = extras.getString("entityUuid");
        } else {
            mUuid = "";
            mEntityUuid = "";
        }
        mPersonDetailTypeBeanList = new ArrayList<>();
        // This manager returns false from canScrollVertically, so the list never scrolls by itself
        // and its rows sit inside the page layout.
        mLinearLayoutManager = new RecyclerViewLinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new PersonDetailAdapter(AndroidApplication.getContext(), mPersonDetailTypeBeanList);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        rxPermissions = new RxPermissions(this);
    }

    /**
     * Sends three separate requests whose results come back through onPersonDetailSuccess,
     * onPersonDetailCommonSuccess and onPersonIntegralDetail. Each callback writes to its own
     * views, so the order of arrival does not matter.
     */
    private void initData() {
        mPresenter.getPersionDetail(this, mUuid, mEntityUuid);
        mPresenter.getPersonDetailCommon(this, mUuid);
        mPresenter.getPerIntegralDetail(this, mUuid);

    }


    /**
     * Builds the "more" menu: file and detail entries are hidden, while video call and
     * invite-to-group are shown. It is only called from onPersonDetailSuccess for matching member
     * types; until then popupWindow is null and tapping the more icon does nothing.
     */
    private void initPopwindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_personinfo_lookmore, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.findViewById(R.id.txt_watch_file).setVisibility(View.GONE);
        contentView.findViewById(R.id.txt_watch_detail).setVisibility(View.GONE);

        contentView.findViewById(R.id.txt_video_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the camera permission at tap time. When it is granted, the conference
                // request goes out only if the conversation id has already arrived. audioOnly 0
                // makes startCall later pass false for audio-only.
                rxPermissions.requestEachCombined(
                        Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    if (TextUtils.isEmpty(conversationId)) {
                                        ToastUtils.showToast("发起通话失败");
                                        return;
                                    }
                                    audioOnly = 0;
                                    SipHttpClient.startVideoconference(conversationId, new String[]{mUuid}, audioOnly, null);
                                } else {
                                    PermissionDialog.showPermissionDialog(PersonDetailActivity.this, "拍照权限被拒绝,请前往应用设置中开启");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            // Errors from the permission stream are swallowed, so nothing is shown
                            // to the user.
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
            }
        });

        contentView.findViewById(R.id.txt_invite_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the menu before leaving for the invite screen, passing the viewed
                // member's id as userId.
                popupWindow.dismiss();
                Intent intent = new Intent(PersonDetailActivity.this, InviteToGroupForOneActivity.class);
                intent.putExtra("userId", mUuid);
                startActivity(intent);
            }
        });
        contentView.findViewById(R.id.txt_video_call).setVisibility(View.VISIBLE);

        contentView.findViewById(R.id.txt_invite_group).setVisibility(View.VISIBLE);


        // Focusable, outside-touchable and a non-null background together let a tap outside the
        // popup or the back key close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    @OnClick({R.id.send_messeage, R.id.iv_back, R.id.modify_per_info, R.id.per_info_more, R.id.integral_lin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_messeage:
                // When the activity started without extras, mUuid is empty and no chat is opened.
                if (!StringUtils.isEmpty(mUuid)) {
                    IMRouter.startChatByUserId(this, mUuid, IMRouter.WOKEXIN_FROM, ChatType.privat.value());
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.modify_per_info:
                // On the viewer's own profile, editing opens only after the membership detail has
                // loaded.
                if (showType == 1) {
                    if (mPersonDetailBean != null)
                        startIntent(CompanyModifyPersonInfoActivity.class);
                }else{
                    // On another member's profile, a voice call needs a conversation id that is
                    // already fetched. The RECORD_AUDIO grant then sets audioOnly to 1 and sends
                    // the conference request, checking the id a second time in case it changed
                    // meanwhile.
                    if (!TextUtils.isEmpty(conversationId)) {
                        rxPermissions.requestEachCombined(
                                Manifest.permission.RECORD_AUDIO)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) {
                                        if (permission.granted) {
                                            if (TextUtils.isEmpty(conversationId)) {
                                                ToastUtils.showToast("发起通话失败");
                                                return;
                                            }
                                            audioOnly = 1;
                                            SipHttpClient.startVideoconference(conversationId, new String[]{mUuid}, audioOnly, null);
                                        } else {
                                            PermissionDialog.showPermissionDialog(PersonDetailActivity.this, "录音权限被拒绝,请前往应用设置中开启");
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });
                    }
                }
                break;
            case R.id.per_info_more:
                if (popupWindow != null) {
                    // Drops the menu below the more icon, shifted 10dp left and 3dp down; dip2px
                    // converts those dp values to pixels.
                    popupWindow.showAsDropDown(perInfoMore, -CommonUtil.dip2px(this, 10), CommonUtil.dip2px(this, 3));
                }
                break;
            case R.id.integral_lin:
                // Opens the points screen for the uuid from the loaded membership detail; before
                // that loads, the tap is ignored.
                if (mPersonDatailContent != null) {
                    IntegralActivity.open(mContext, mPersonDatailContent.getUuid());
                }
            default:
                break;
        }
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void showNoNet() {

    }


    @Override
    public void showSuccess() {

    }

    @Override
    public void showError(String msg) {
    }

    /**
     * Used for members who have left. It hides the points row, the detail list and the contact
     * area, then shows a prompt naming the member from their nickname and name. Confirming the
     * prompt closes the screen.
     */
    private void setMemberLeaveStyle() {
        integral_lin.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mLinearLayout.setVisibility(View.GONE);
        DialogUtils.showDialog(mContext, getResources().getString(R.string.member_leave_prompt, Utils.getName(mPersonDatailContent.getMemberNickname(), mPersonDatailContent.getMemberName())), new DialogUtils.DialogOnClick() {
            @Override
            public void onEnsure() {
                finish();
            }
        }, false);
    }

    @Override
    public void onPersonDetailSuccess(Object content) {
        // The cast expects the presenter to pass a UserInfoInCompanyBean; a null content returns
        // before any view changes.
        mPersonDetailBean = (UserInfoInCompanyBean) content;
        mPersonDatailContent = mPersonDetailBean.getContent();
        if (mPersonDatailContent == null)
            return;
        // Member status 3 marks someone who has left. The avatar is loaded before the early
        // return, so it still shows behind the leave prompt.
        boolean isLevelUser = mPersonDatailContent.getMemberStatus() == 3;//离开成员
        GlideUtils.loadImageCacheStrategy(mPersonDetailBean.getContent().getMemberHeadUrl(), mAvatar);

        if (isLevelUser) {
            setMemberLeaveStyle();
            return;
        }

        // memberType is the viewed member's type; the viewer's own type comes from
        // CpySharedPreferencesUtil.
        int memberType = mPersonDatailContent.getMemberType();
        // When the viewer is an inside or student employee, the popup, conversation fetch and
        // contact area appear only if the viewed member is also one of those two types. For
        // example, an inside employee viewing a student employee gets the menu, an early
        // conversation id and a visible call area.
        if (CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.insideEmployee.value() || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.studentEmployee.value()) {
            if (memberType == MemberType.insideEmployee.value() || memberType == MemberType.studentEmployee.value() ) {//找的是商家员工或者学生员工
                initPopwindow();
               if (!isLevelUser) getConversationId();
                mLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mLinearLayout.setVisibility(View.GONE);
            }
        } else if (CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.employEmployee.value() || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.labourEmployee.value() || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.counselorEmployee.value()) { //合伙人员工
            if (memberType == MemberType.employEmployee.value() || memberType == MemberType.labourEmployee.value() || memberType == MemberType.counselorEmployee.value()) {//找的是合伙人员工

                initPopwindow();
                if (!isLevelUser) {
                    if (mPersonDatailContent.getUuid().equals(SharedPreferencesUtil.instance().getUUid())) {
                        getConversationId();
                        mLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        mLinearLayout.setVisibility(View.GONE);
                    }
                }

            } else {
                mLinearLayout.setVisibility(View.GONE);
            }
        } else {
            mLinearLayout.setVisibility(View.GONE);
        }
        // Decides between the own-profile mode (label "edit my info", more icon hidden) and the
        // other-member mode (label "voice call", more icon shown).
        if (mPersonDatailContent.getUuid().equals(SharedPreferencesUtil.instance().getUUid())) {
            showType = 1;
            mAddGrooup.setText("编辑我的信息");
            perInfoMore.setVisibility(View.GONE);
        } else {
            showType = 2;
            mAddGrooup.setText("语音通话");
            perInfoMore.setVisibility(View.VISIBLE);
        }
        //设置列表显示部分


        if (CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.insideEmployee.value() || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.studentEmployee.value()) {
            if (memberType == MemberType.insideEmployee.value() || memberType == MemberType.studentEmployee.value() ) {//找的是商家员工
                PersonDetailTypeBean tempBean = new PersonDetailTypeBean();
                tempBean.setType(PersonDetailType.PHONE.value());
                tempBean.setTitle("电话");
                tempBean.setDes(TextUtils.isEmpty(mPersonDatailContent.getMemberPhone()) ? "未设置" : mPersonDatailContent.getMemberPhone());
                mPersonDetailTypeBeanList.add(tempBean);//电话
            } else {
                PersonDetailTypeBean tempBean = new PersonDetailTypeBean();
                tempBean.setType(PersonDetailType.PHONE.value());
                tempBean.setTitle("电话");
                tempBean.setDes(TextUtils.isEmpty(mPersonDatailContent.getMemberPhone()) ? "未设置" : StringUtils.buildPhone(mPersonDatailContent.getMemberPhone()));
                mPersonDetailTypeBeanList.add(tempBean);//电话
            }
        } else if (CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.employEmployee.value() || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.labourEmployee.value() || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.counselorEmployee.value()) { //合伙人员工
            if (memberType == MemberType.employEmployee.value() || memberType == MemberType.labourEmployee.value() || memberType == MemberType.counselorEmployee.value()) {
                PersonDetailTypeBean tempBean = new PersonDetailTypeBean();
                tempBean.setType(PersonDetailType.PHONE.value());
                tempBean.setTitle("电话");
                boolean isMe = mPersonDatailContent.getUuid().equals(SharedPreferencesUtil.instance().getUUid());
                if (isMe) {
                    tempBean.setDes(TextUtils.isEmpty(mPersonDatailContent.getMemberPhone()) ? "未设置" : mPersonDatailContent.getMemberPhone());
                } else {
                    tempBean.setDes(TextUtils.isEmpty(mPersonDatailContent.getMemberPhone()) ? "未设置" : StringUtils.buildPhone(mPersonDatailContent.getMemberPhone()));
                }
                mPersonDetailTypeBeanList.add(tempBean);//电话
            } else {
                PersonDetailTypeBean tempBean = new PersonDetailTypeBean();
                tempBean.setType(PersonDetailType.PHONE.value());
                tempBean.setTitle("电话");
                tempBean.setDes(TextUtils.isEmpty(mPersonDatailContent.getMemberPhone()) ? "未设置" : StringUtils.buildPhone(mPersonDatailContent.getMemberPhone()));
                mPersonDetailTypeBeanList.add(tempBean);//电话
            }
        } else {
            PersonDetailTypeBean tempBean = new PersonDetailTypeBean();
            tempBean.setType(PersonDetailType.PHONE.value());
            tempBean.setTitle("电话");
            tempBean.setDes(TextUtils.isEmpty(mPersonDatailContent.getMemberPhone()) ? "未设置" : StringUtils.buildPhone(mPersonDatailContent.getMemberPhone()));
            mPersonDetailTypeBeanList.add(tempBean);//电话
        }


        // The company email row shows "未设置" when the email is empty.
        PersonDetailTypeBean tempBean1 = new PersonDetailTypeBean();
        tempBean1.setType(PersonDetailType.EMAIL.value());
        tempBean1.setTitle("企业邮箱");
        tempBean1.setDes(TextUtils.isEmpty(mPersonDatailContent.getEmail()) ? "未设置" : mPersonDatailContent.getEmail());
        mPersonDetailTypeBeanList.add(tempBean1);//电子邮箱

        // Adds one department row per group, in the order returned; an empty group list adds no
        // department row.
        for (int i = 0; i < mPersonDatailContent.getGroups().size(); i++) {
            UserInfoInCompanyBean.ContentBean.GroupsBean groupsBeanItem = mPersonDatailContent.getGroups().get(i);
            PersonDetailTypeBean tempBean2 = new PersonDetailTypeBean();
            tempBean2.setType(PersonDetailType.DEPARTMENT.value());
            tempBean2.setTitle("部门");
            tempBean2.setDes(TextUtils.isEmpty(groupsBeanItem.getGroupName()) ? "未设置" : groupsBeanItem.getGroupName());
            mPersonDetailTypeBeanList.add(tempBean2);//部门
        }
        PersonDetailTypeBean tempBean3 = new PersonDetailTypeBean();
        tempBean3.setType(PersonDetailType.POSITION.value());
        tempBean3.setTitle("职位");
        // The job position name is used first, and the positions field is the fallback when it is
        // empty.
        String position = mPersonDatailContent.getJobPositionName();
        if (TextUtils.isEmpty(position)) {
            position = mPersonDatailContent.getPositions();
        }
        tempBean3.setDes(TextUtils.isEmpty(position) ? "未设置" : position);
        mPersonDetailTypeBeanList.add(tempBean3);//职位

        // The rows end up in the order phone, email, each department, position, and the adapter is
        // refreshed with the list it already holds.
        mAdapter.updateList(mPersonDetailTypeBeanList);

    }

    @Override
    public void onPersonDetailCommonSuccess(Object content) {
        // Fills the name and company header from the common user info; the cast expects the
        // presenter to pass a PersonInfoBean.
        PersonInfoBean personInfoBean = (PersonInfoBean) content;
        PersonInfoBean.DataBean.UserinfoBean userinfo = personInfoBean.getData().getUserinfo();
        mName.setText(Utils.getName(userinfo.getNickname(), userinfo.getName()));
        // Gender 1 shows the male icon and 2 the female icon; any other value leaves the icon
        // unchanged.
        if (userinfo.getGender() == 1) {
            mgender.setBackground(getResources().getDrawable(R.drawable.member_icon_renyuan_male));
        } else if (userinfo.getGender() == 2) {
            mgender.setBackground(getResources().getDrawable(R.drawable.member_icon_renyuan_female));
        }
        txtCompanyName.setText(personInfoBean.getData().getUserinfo().getUsergroup_name());
    }

    @Override
    public void onPersonIntegralDetail(Object content) {
        // Passes current score, next-level score, level and level name to the progress view.
        PerIntegralPreviewBean bean = (PerIntegralPreviewBean) content;
        PerIntegralPreviewBean.ResultBean.ProfileBean profile = bean.getResult().getProfile();
        integralProgressView.initData(profile.getScore(), profile.getNext_score(), profile.getLevel(), profile.getLevel_name());

    }

    /**
     * Runs when the bus event arrives after startVideoconference, receiving the number to join. It
     * turns the stored audioOnly int into a boolean and builds the callee avatar URL from the
     * member uuid. It refuses with a toast if the conversation id or the member detail is missing;
     * otherwise it hands own identity from IMToken and callee identity to JitsiMeetHelper, then
     * closes the menu.
     */
    @Subscribe(tags = {@Tag("SIP_START_VIDEO_CONFERENCE")})
    public void startCall(String number) {
        boolean audioOnly = this.audioOnly == 1;
        String avatarURL = "";
        if (mPersonDatailContent != null) {
            avatarURL = "https://api.example/api/v2/user/avatar/" + mPersonDatailContent.getUuid();
        }
        if (TextUtils.isEmpty(conversationId)) {
            ToastUtils.showToast("发起通话失败");
            return;
        }
        if (mPersonDatailContent == null) {
            ToastUtils.showToast("发起通话失败");
            return;
        }
        JitsiMeetHelper.startCall(this, conversationId, number,
                IMToken.init().getDEVICE(), mUuid, IMToken.init().getUserAvatar(),
                IMToken.init().getUserName(),
                audioOnly, new VideoUserInfoBean(mPersonDatailContent.getUuid(), mPersonDatailContent.getMemberName(), mPersonDetailBean.getContent().getMemberHeadUrl()));
        popupWindow.dismiss();
    }

    /**
     * Fetches only when no id is cached, so repeated calls do not re-request, and it shows a
     * progress dialog meanwhile. A failure, or a success with a null conversation, hides the
     * progress and leaves the id empty, so later call taps toast failure.
     */
    public void getConversationId() {
        if (TextUtils.isEmpty(conversationId)) {
            MyProgressUtil.showProgress(this, false);
            IMUtils.getConversationId(IMRouter.WOKEXIN_FROM, mUuid, ChatType.privat.value(), new IMHttpConversationIdCallback() {
                @Override
                public void onFail(int status, String msg) {
                    MyProgressUtil.hideProgress();
                }

                @Override
                public void onSuccess(Conversation conversation) {
                    if (conversation != null) {
                        conversationId = conversation.getChatId();
                    }
                    MyProgressUtil.hideProgress();
                }
            });
        }
    }

    /**
     * Uses the dial action, which opens the dialer with the number filled in and does not place
     * the call itself.
     */
    public void callPhone(String phone) {
        Intent phoneIntent = new Intent(
                "android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + phone));
        startActivity(phoneIntent);
    }

    /**
     * Partner-type viewers get no action on rows. For other viewers, only a viewed member of
     * inside or student type reacts, and only when the tapped position equals the PHONE type
     * value. That tap shows a confirm dialog with the row text, and "是" (yes) dials it.
     */
    @Override
    public void onItemClick(Object o, int position) {

        if (CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.employEmployee.value() || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.labourEmployee.value() || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.counselorEmployee.value()) {
            //合伙人员工
        } else {
            // Rows exist only after onPersonDetailSuccess has set mPersonDatailContent, so it is
            // loaded whenever a row can be tapped.
            int memberType = mPersonDatailContent.getMemberType();
            if (memberType == MemberType.insideEmployee.value() || memberType == MemberType.studentEmployee.value()) {//找的是商家员工
                final PersonDetailTypeBean personDetailTypeBean = (PersonDetailTypeBean) o;
                if (position == PersonDetailType.PHONE.value()) {
                    Tools.showAlertDialog(this, "拨打电话", personDetailTypeBean.getDes(), "否", "是", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callPhone(personDetailTypeBean.getDes());
                        }
                    });

                }
            }

        }
    }

    @Override
    public void onItemChildClick(View childView) {

    }

    @Override
    public void onItemNexClick(Object o, int position) {

    }

    /**
     * Unregisters from RxBus so startCall no longer receives call events after the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * A linear layout manager whose only change is turning off vertical scrolling; this screen
     * only uses the context-only constructor.
     */
    public class RecyclerViewLinearLayoutManager extends LinearLayoutManager {

        public RecyclerViewLinearLayoutManager(Context context) {
            super(context);
        }

        public RecyclerViewLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public RecyclerViewLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }
}
