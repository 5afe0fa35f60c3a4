/*
 * Shows one person's profile in a full-height bottom sheet and routes the user to chat, voice or
 * video calls, a group invite or editing their own info. When the view is created, four steps
 * start: a conversation-id lookup, a person-info request, a friend-list request through
 * ContactsPresenter, and a user-profile request. Each callback fills in views or shared fields.
 * The friend-list callback sets showType (1 self, 2 friend, 3 other), which picks the action
 * button text and builds the "more" popup. Placing a call is split in two: SipHttpClient is called
 * with audioOnly, and the RxBus event SIP_START_VIDEO_CONFERENCE later reads audioOnly,
 * conversationId and userinfoBean to launch the Jitsi call.
 */
package com.ixtevan.im.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.im.activity.InviteToGroupForOneActivity;
import com.ixtevan.im.activity.ModifyPersonInfoActivity;
import com.ixtevan.im.activity.company.utils.CpySharedPreferencesUtil;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.enumtype.MemberType;
import com.ixtevan.im.network.SipHttpClient;
import com.ixtevan.im.presenter.ContactsPresenter;
import com.ixtevan.im.presenter.view.IContactsListView;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.utils.IMUtils;
import com.ixtevan.im.utils.JitsiMeetHelper;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imsdk.bean.VideoUserInfoBean;
import com.ixtevan.imsdk.bean.WorkspaceOnOffCmd;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.network.http.IMHttpConversationIdCallback;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.AntchainBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IContactsListView so ContactsPresenter can deliver the friend list to
 * onMembersCompleted, which decides what actions this sheet offers.
 */
public class PersonInfoDetailFragment extends BottomSheetDialogFragment implements IContactsListView {

    private int topOffset = 0;

    @BindView(R.id.per_name)
    TextView perName;
    @BindView(R.id.per_des)
    TextView perDes;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.per_nike_name)
    TextView perNikeName;
    @BindView(R.id.modify_per_info)
    TextView modifyPerInfo;
    @BindView(R.id.per_birdthday)
    TextView perBirdthday;
    @BindView(R.id.per_info_more)
    ImageView perInfoMore;
    @BindView(R.id.send_messeage)
    TextView sendMesseage;
    /**
     * Hidden for staff type 1001 and for company members with an employee member type.
     */
    @BindView(R.id.txt_is_my_friend)
    LinearLayout txt_is_my_friend;
    @BindView(R.id.ll_auth_status)
    LinearLayout ll_auth_status;

    @BindView(R.id.per_auth_status)
    TextView per_auth_status;

    @BindView(R.id.btn_mayi_auth_status)
    Button btn_mayi_auth_status;

    /**
     * Set in onCreateView and released in onDestroy, after which the bound view fields are null.
     */
    private Unbinder unbinder;

    /**
     * Assigned only in onStart, and only when the bottom sheet container is found.
     */
    private BottomSheetBehavior<FrameLayout> behavior;

    /**
     * Stays null until onMembersCompleted runs, so taps on the "more" icon do nothing before the
     * friend list arrives.
     */
    private PopupWindow popupWindow;

    private String personId;
    /**
     * Either given by the caller or resolved asynchronously in initView. While it is empty, calls
     * show a failure toast and "send message" falls back to the user id.
     */
    private String conversationId;

    /**
     * 1 means the viewed person is the current user, 2 a friend, 3 anyone else. It is recomputed
     * in onMembersCompleted and drives the button text and popup entries.
     */
    private int showType = 1;
    /**
     * Filled by the person-info response. startCall refuses to start while it is null, and send
     * message needs it when there is no conversationId.
     */
    PersonInfoBean.DataBean.UserinfoBean userinfoBean;
    private ContactsPresenter contactsPresenter;
    private UserProfileBean userProfileBean;

    /**
     * The id is set before show() so it is in place when onCreateView fires its requests.
     */
    public static void showPersonInfo(FragmentManager fragmentManager, String personId) {
        PersonInfoDetailFragment personInfoDetailFragment = new PersonInfoDetailFragment();
        personInfoDetailFragment.setPerOrGrouId(personId);
        personInfoDetailFragment.show(fragmentManager, "perOrGroup");
    }

    /**
     * Must be called before the view is created, since onCreateView sends personId in every
     * request.
     */
    public void setPerOrGrouId(String id) {
        personId = id;
    }

    /**
     * Set before the view is created to skip the conversation lookup in initView.
     */
    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context the styled BottomSheetDialog cannot be built, so the default dialog is
        // used.
        if (getContext() == null)
            return super.onCreateDialog(savedInstanceState);
        return new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the @Subscribe methods below receive events while the fragment
        // lives. onDestroy unregisters it.
        RxBus.get().register(this);
        rxPermissions = new RxPermissions(this);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personinfo_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The four calls only start asynchronous work, and each response updates views on its own,
        // so they may finish in any order.
        initView();
        getPersonInfo();

        bindPresenter();
        getUserPrefile();
        return view;
    }

    private void initView() {
        // Looks up the private conversation only when the caller gave no id.
        if (TextUtils.isEmpty(conversationId)) {
            // The progress dialog is hidden in both callbacks, so a failed lookup does not leave
            // it showing.
            MyProgressUtil.showProgress(getContext(), false);
            IMUtils.getConversationId(IMRouter.WOKEXIN_FROM, personId, ChatType.privat.value(), new IMHttpConversationIdCallback() {
                @Override
                public void onFail(int error, String msg) {
                    MyProgressUtil.hideProgress();

                }

                @Override
                public void onSuccess(Conversation conversation) {
                    // A null result leaves conversationId empty, which later makes calls fail with
                    // a toast.
                    if (conversation != null) {
                        conversationId = conversation.getChatId();
                    }
                    MyProgressUtil.hideProgress();

                }


            });

        }
    }

    @Override
    public void onStart() {
        super.onStart();

        //设置全屏展开状态
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Finds the sheet container, gives it the full screen height and forces the expanded state
        // so the sheet opens completely instead of peeking.
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) getDialog()).getDelegate().findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = getHeight();
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Builds the "more" popup menu. The file and detail entries are always hidden, and the
     * visibility of the other two follows showType.
     */
    private void initPopwindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_personinfo_lookmore, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.txt_watch_file).setVisibility(View.GONE);
        view.findViewById(R.id.txt_watch_detail).setVisibility(View.GONE);
        view.findViewById(R.id.txt_video_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestEachCombined emits one Permission covering every requested permission, so
                // granted is true only if the camera was allowed.
                rxPermissions.requestEachCombined(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            if (TextUtils.isEmpty(conversationId)) {
                                ToastUtils.showToast("发起通话失败");
                                return;
                            }
                            // Stored in a field because the launch happens later in startCall,
                            // which reads it to choose a video call (0) or audio-only (1).
                            audioOnly = 0;
                            SipHttpClient.startVideoconference(conversationId, new String[]{personId}, audioOnly, null);
                        } else {
                            PermissionDialog.showPermissionDialog(getActivity(), "拍照权限被拒绝,请前往应用设置中开启");
                        }
                    }
                });


            }
        });
        view.findViewById(R.id.txt_invite_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(getContext(), InviteToGroupForOneActivity.class);
                intent.putExtra("userId", personId);
                startActivity(intent);
            }
        });
        // Type 1 hides both entries and type 2 shows both. Type 3 hides only the invite entry, so
        // video call keeps its layout visibility.
        switch (showType) {
            case 1:
                view.findViewById(R.id.txt_video_call).setVisibility(View.GONE);
                view.findViewById(R.id.txt_invite_group).setVisibility(View.GONE);
                break;
            case 2:
                view.findViewById(R.id.txt_video_call).setVisibility(View.VISIBLE);
                view.findViewById(R.id.txt_invite_group).setVisibility(View.VISIBLE);
                break;
            case 3:
                view.findViewById(R.id.txt_invite_group).setVisibility(View.GONE);
                break;
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }


    /**
     * Returns the default display's height in pixels, for example 2340 on a 1080x2340 screen. It
     * falls back to 1920 when there is no context or WindowManager.
     */
    private int getHeight() {
        int height = 1920;
        if (getContext() != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (wm != null) {
                wm.getDefaultDisplay().getSize(point);
                return point.y;
            }
        }
        return height;
    }


    public void setTopOffset(int topOffset) {

        this.topOffset = topOffset;
    }


    /**
     * One handler for all four bound buttons, dispatched by view id.
     */
    @OnClick({R.id.btn_mayi_auth_status, R.id.modify_per_info, R.id.send_messeage, R.id.per_info_more})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_mayi_auth_status:
                // The button is shown only when the profile response reports an antchain verify
                // status of "success", so a non-null profile is expected here.
                AntchainBean antchain = userProfileBean.getAntchain();
                if (antchain != null) {
                    IMRouter.startMayiDetailsActivity(getContext(), antchain.getChain_url());
                }
                break;
            case R.id.modify_per_info:
                // For the current user this button opens the editor and closes the sheet. For
                // anyone else it acts as the voice-call button below.
                if (showType == 1) {
                    startActivity(new Intent(getContext(), ModifyPersonInfoActivity.class));
                    dismiss();
                    return;
                }
                // Microphone permission is requested before an audio-only call. If it is denied, a
                // dialog points the user to the app settings.
                rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            if (TextUtils.isEmpty(conversationId)) {
                                ToastUtils.showToast("发起通话失败");
                                return;
                            }
                            // 1 marks the pending call as audio-only for startCall.
                            audioOnly = 1;
                            SipHttpClient.startVideoconference(conversationId, new String[]{personId}, audioOnly, null);
                        } else {

                            PermissionDialog.showPermissionDialog(getActivity(), "录音权限被拒绝,请前往应用设置中开启");
                        }
                    }
                });
                break;
            case R.id.per_info_more:
                if (popupWindow == null)
                    return;
                // Drops the popup below the icon, shifted 10 dp left and 3 dp down, converted to
                // pixels for the current density.
                popupWindow.showAsDropDown(perInfoMore, -CommonUtil.dip2px(getContext(), 10), CommonUtil.dip2px(getContext(), 3));
                break;
            case R.id.send_messeage:
                // Prefers the known conversation and otherwise opens the chat by user id once
                // person info is loaded. The sheet is dismissed either way.
                if (!TextUtils.isEmpty(conversationId)) {
                    IMRouter.startChat(getContext(), conversationId);
                } else if (userinfoBean != null) {
                    IMRouter.startChatByUserId(getContext(), userinfoBean.getUser_id(), IMRouter.WOKEXIN_FROM, ChatType.privat.value());
                }
                dismiss();
                break;
        }
    }

    private int type;
    /**
     * 0 for video, 1 for audio-only. Written just before a call is started and read in startCall.
     */
    private int audioOnly;
    RxPermissions rxPermissions;

    /**
     * Loads verification data and turns it into the auth badge and the antchain button.
     */
    private void getUserPrefile() {
        MyProgressUtil.showProgress(getContext());
        Map<String, String> map = new HashMap<>();
        map.put("user_id", personId);
        ZenbeNixApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {
            @Override
            public void onSuccess(UserProfileMsgBean bean) {
                MyProgressUtil.hideProgress();
                // Posted as a sticky event on the separate zenbenix RxBus, so subscribers that
                // register later still get the latest profile.
                com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().postSticky(bean.getProfile());
                userProfileBean = bean.getProfile();
                boolean isPersonAuth = userProfileBean.isId_verify();
                boolean isCompanyAuth = "success".equals(userProfileBean.getClient_verify());
                AntchainBean antchain = bean.getProfile().getAntchain();
                boolean isMayiAuth = antchain != null && "success".equals(antchain.getVerify_status());
                // A null field means the views were unbound after onDestroy, so a late response
                // stops here but keeps userProfileBean.
                if (btn_mayi_auth_status == null) {
                    return;
                }

                if (isMayiAuth) {
                    btn_mayi_auth_status.setVisibility(View.VISIBLE);
                } else {
                    btn_mayi_auth_status.setVisibility(View.GONE);
                }

                //是否显示认证信息
                ll_auth_status.setVisibility(View.VISIBLE);
                // Each combination gets its own text. Any other mix hides the row: no verification
                // at all, antchain without personal auth, or company auth without personal auth
                // but with antchain. For example, person=false, company=true, antchain=true hides
                // the row.
                if (isPersonAuth && !isCompanyAuth && !isMayiAuth) {
                    per_auth_status.setText("已通过个人认证");
                } else if (isPersonAuth && isCompanyAuth && !isMayiAuth) {
                    per_auth_status.setText("已通过个人认证及企业认证");
                } else if (isPersonAuth && !isCompanyAuth && isMayiAuth) {
                    per_auth_status.setText("已通过蚂蚁链个人认证");
                } else if (isPersonAuth && isCompanyAuth && isMayiAuth) {
                    per_auth_status.setText("已通过蚂蚁链个人认证及企业认证");
                } else if (!isPersonAuth && isCompanyAuth && !isMayiAuth) {
                    per_auth_status.setText("已通过企业认证");
                } else {
                    ll_auth_status.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int error, String msg) {
                MyProgressUtil.hideProgress();
            }
        });
    }

    /**
     * Fetches the basic user info and fills the name, description, avatar, presence icon and
     * gender/birthday views. It is also called again after the current user edits their own info.
     */
    private void getPersonInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", personId);
        IMApiBase.getPersonInfo(getContext(), map, new DefaultObserver<PersonInfoBean>() {
            @Override
            public void onFail(int error, String msg) {
                Log.d("person", "onFail: ");
            }

            @Override
            public void onSuccess(PersonInfoBean bean) {
                // Views are null after unbind, so a response arriving after destroy is ignored.
                if (perName == null) {
                    return;
                }
                // Staff type 1001 gets a reduced layout: the real name (or the nickname when the
                // name is empty), a fixed icon, no friend row and a placeholder birthday.
                if (bean.getData().getUserinfo().getStaff_type() == 1001) {
                    userinfoBean = bean.getData().getUserinfo();
                    perName.setText(TextUtils.isEmpty(userinfoBean.getName()) ? userinfoBean.getNickname() : userinfoBean.getName());
                    Tools.setTextDrawable(getContext(), R.drawable.yunliao_xinxin, perName, 2);
                    if (!TextUtils.isEmpty(userinfoBean.getDesc())) {
                        perDes.setVisibility(View.VISIBLE);
                        perDes.setText(userinfoBean.getDesc());
                    } else {
                        perDes.setVisibility(View.GONE);
                    }
                    Glide.with(getContext()).load(userinfoBean.getAvatar()).into(avatar);
                    perNikeName.setText(userinfoBean.getNickname());
                    txt_is_my_friend.setVisibility(View.GONE);
                    perBirdthday.setText("未设置");
                } else {
                    Log.d("person", "onSuccess: " + bean.toString());
                    userinfoBean = bean.getData().getUserinfo();
                    perName.setText(Utils.getName(userinfoBean.getNickname(), userinfoBean.getName()));
                    if (!TextUtils.isEmpty(userinfoBean.getDesc())) {
                        perDes.setVisibility(View.VISIBLE);
                        perDes.setText(userinfoBean.getDesc());
                    } else {
                        perDes.setVisibility(View.GONE);
                    }
                    Glide.with(getContext()).load(userinfoBean.getAvatar()).into(avatar);
                    perNikeName.setText(Utils.getName(userinfoBean.getNickname(), userinfoBean.getName()));
                    // A workonline value of 1 shows the online icon. Any other value shows the
                    // offline icon, matching onlinOrOff.
                    if (1 == userinfoBean.getWorkonline()) {
                        Tools.setTextDrawable(getContext(), R.drawable.msg_icon_renyuan_zaixian, perName, 2);
                    } else {
                        Tools.setTextDrawable(getContext(), R.drawable.msg_icon_renyuan_lixian, perName, 2);
                    }
                    String birthday = userinfoBean.getBirthday();
                    // Gender 0 shows the birthday or a placeholder. Genders 1 and 2 prefix a
                    // gender label and icon, so an empty birthday shows just the label. Other
                    // values leave the birthday view unchanged.
                    switch (userinfoBean.getGender()) {
                        case 0:
                            if (!TextUtils.isEmpty(birthday)) {
                                perBirdthday.setText(userinfoBean.getBirthday());
                            } else {
                                perBirdthday.setText("未设置");
                            }
                            break;
                        case 1:
                            birthday = " 男 " + birthday;
                            Tools.setTextDrawable(getContext(), R.drawable.msg_icon_renyuan_male, perBirdthday, 0);
                            perBirdthday.setText(birthday);
                            break;
                        case 2:
                            birthday = " 女 " + birthday;
                            Tools.setTextDrawable(getContext(), R.drawable.msg_icon_renyuan_female, perBirdthday, 0);
                            perBirdthday.setText(birthday);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Runs when the SIP layer reports the conference started, with id as the event payload. It
     * launches the call with whatever audioOnly the last button press stored.
     */
    @Subscribe(tags = {@Tag("SIP_START_VIDEO_CONFERENCE")})
    public void startCall(String id) {
        boolean audioOnin = false;
        if (audioOnly == 1) {
            audioOnin = true;
        }
        String avatar = "";
        if (userinfoBean != null) {
            avatar = userinfoBean.getAvatar();
        }
        if (TextUtils.isEmpty(conversationId)) {
            ToastUtils.showToast("发起通话失败");
            return;
        }
        if (userinfoBean == null) {
            ToastUtils.showToast("发起通话失败");
            return;
        }
        JitsiMeetHelper.startCall(getContext(), conversationId, id, IMToken.init().getDEVICE(), personId, IMToken.init().getUserAvatar(), IMToken.init().getUserName(), audioOnin, new VideoUserInfoBean(userinfoBean.getUser_id(), userinfoBean.getName(), userinfoBean.getAvatar()));
        // dismiss() can throw once the fragment state is saved, so the fallback closes the sheet
        // without committing state.
        try {
            dismiss();
        } catch (Exception e) {
            dismissAllowingStateLoss();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("modify_user_info_success")
            }
    )
    public void rxbusEvent(String data) {
        // Only a profile edit by the current user affects this sheet, so info is reloaded only
        // when the viewed person is the current user.
        if (IMToken.init().getUUID().equals(personId)) {
            getPersonInfo();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("WORKSPACE_ONOFF")
            }
    )
    public void onlinOrOff(WorkspaceOnOffCmd workspaceOnOffCmd) {
        // Presence updates for other users are ignored. A status of 1 means online, anything else
        // offline.
        if (workspaceOnOffCmd.getCreator_id().equals(personId)) {
            if (1 == workspaceOnOffCmd.getStatus()) {
                Tools.setTextDrawable(getContext(), R.drawable.msg_icon_renyuan_zaixian, perName, 2);
            } else {
                Tools.setTextDrawable(getContext(), R.drawable.msg_icon_renyuan_lixian, perName, 2);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, which the response callbacks check for before touching
        // them.
        unbinder.unbind();
        RxBus.get().unregister(this);
        unbindPresenter();
    }


    @Override
    public void onJoinedConversationCompleted(List<TeamAndFriendBean> teamAndFriendBeans) {

    }

    @Override
    public void onMembersCompleted(List<TeamAndFriendBean> teamAndFriendBeans) {
        // The current user gets type 1. Otherwise the type starts at 3 and is raised to 2 if
        // personId appears in the friend list. A null list stays at 3.
        if (personId.equals(IMToken.init().getUUID())) {
            showType = 1;
            perInfoMore.setVisibility(View.GONE);
        } else {
            showType = 3;
            if (teamAndFriendBeans != null) {
                for (TeamAndFriendBean teamAndFriendBean : teamAndFriendBeans) {
                    if (teamAndFriendBean.getUser_id().equals(personId)) {
                        showType = 2;
                        break;
                    }
                }
            }
        }
        switch (showType) {
            case 1:
                modifyPerInfo.setText("编辑我的信息");
                break;
            case 2:
            case 3:
                modifyPerInfo.setText("语音通话");
                break;
        }
        // For a company account whose member type is one of the three employee types, the friend
        // row is hidden whatever showType is.
        if (UserProvider.isCompany() && (CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.employEmployee.value()
                || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.labourEmployee.value()
                || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.counselorEmployee.value())) {
            txt_is_my_friend.setVisibility(View.GONE);
        }
        // The popup is built only now because its entries depend on showType.
        initPopwindow();
    }

    @Override
    public void bindPresenter() {
        // Creating the presenter and requesting friends here is what eventually calls
        // onMembersCompleted.
        contactsPresenter = new ContactsPresenter();
        contactsPresenter.setContactsListView(this);
        contactsPresenter.getFriendsList(getContext());
    }

    @Override
    public void unbindPresenter() {
        // Guards against a destroy that happens before bindPresenter ran in onCreateView.
        if (contactsPresenter != null) {
            contactsPresenter.onDestory();
        }
    }
}
