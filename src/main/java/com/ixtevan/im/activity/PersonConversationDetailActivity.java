/*
 * Shows the detail screen of a one-to-one conversation: the other user's id and the conversation
 * id come from the launching Intent, and the user's profile is loaded from the server to fill the
 * header, online marker, isjingYin switch and the isGuanZhu toolbar button. Button taps start
 * voice or video conferences after a runtime permission check, change the receive status on the
 * server and then locally, delete the conversation, or open the pin and tip-off screens. RxBus
 * subscribers keep the screen in step with outside changes between registration in onCreate and
 * unregistration in onDestroy. A SIP_START_VIDEO_CONFERENCE event launches the Jitsi call using
 * the loaded profile and the last chosen audioOnly value.
 */
package com.ixtevan.im.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.network.SipHttpClient;
import com.ixtevan.im.presenter.AttentionPresenter;
import com.ixtevan.im.presenter.view.KeepAttentionView;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.im.utils.JitsiMeetHelper;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imsdk.bean.ReceiveStatusChangedCmd;
import com.ixtevan.imsdk.bean.VideoUserInfoBean;
import com.ixtevan.imsdk.bean.WorkspaceOnOffCmd;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.enumdef.ChatReceiveStatus;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamEditBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the KeepAttentionView of its own AttentionPresenter, but both attention callbacks are
 * empty, so the toolbar icon changes only when an ATTENTION_OR_CANCEL event reaches onAttention.
 */
public class PersonConversationDetailActivity extends BaseActivity implements KeepAttentionView {


    @BindView(R.id.per_image)
    CircleImageView perImage;
    @BindView(R.id.per_online_state)
    ImageView perOnlineState;
    @BindView(R.id.per_name)
    TextView perName;
    @BindView(R.id.per_nikename)
    TextView perNikename;
    @BindView(R.id.jingyin_control)
    ImageView jingyinControl;
    @BindView(R.id.per_jingyin)
    TextView perJingyin;
    @BindView(R.id.per_tonghua)
    TextView perTonghua;
    @BindView(R.id.per_shiping)
    TextView perShiping;
    @BindView(R.id.per_jiankong)
    TextView perJiankong;
    @BindView(R.id.per_close_conver)
    TextView perCloseConver;
    @BindView(R.id.per_des)
    TextView per_des;
    @BindView(R.id.jingyin_rl)
    RelativeLayout jingyin_rl;
    @BindView(R.id.pin_rl)
    RelativeLayout pinRl;
    /**
     * Compared with the IMToken UUID to detect that the screen shows the signed-in user, and with
     * WorkspaceOnOffCmd creator ids to filter online-state events.
     */
    private String userId;
    /**
     * Mirrors the server receive_status, where 1 means true; it is flipped before the request is
     * sent and flipped back on failure.
     */
    private boolean isjingYin = false;
    private String avatar = "";
    /**
     * Chooses whether the right toolbar button asks the presenter to add or to remove the star.
     */
    private boolean isGuanZhu = false;
    /**
     * Set only for a profile outside the staff type 1001 branch; startCall returns early while it
     * is null.
     */
    private PersonInfoBean.DataBean.UserinfoBean userinfoBean;
    private Context context;
    private String conversationId;
    private Conversation mConversation;
    @BindView(R.id.iv_red)
    ImageView mPinRed;
    private AttentionPresenter attentionPresenter;
    /**
     * 1 for a voice-only call, 0 for video; written by the call buttons before the conference
     * request and read again in startCall.
     */
    private int audioOnly;


    @Override
    protected int getViewId() {
        return R.layout.activity_perconversation_detail;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Subscribers can fire before the profile request returns, which is why startCall checks
        // userinfoBean for null.
        RxBus.get().register(this);
        // The listener only calls the presenter; isGuanZhu itself is changed later by onAttention.
        setRightButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGuanZhu) {
                    attentionPresenter.conversatinoStarsRemove(mContext, conversationId);
                } else {
                    attentionPresenter.conversatinoStarsAdd(mContext, conversationId);
                }
            }
        });

        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        conversationId = intent.getStringExtra("conversationId");
        // Defaults to 0, meaning video, when the extra is absent.
        audioOnly = intent.getIntExtra("audioOnly", 0);
        context = this;
        // Used only on avatar clicks, to skip the person detail for assistant-type conversations.
        mConversation = IMManager.getConversationByChatId(conversationId);

        // For the signed-in user's own profile, the receive-status row and both call buttons are
        // hidden; the null check keeps a missing extra out of the comparison.
        if (userId != null && userId.equals(IMToken.init().getUUID())) {

            jingyin_rl.setVisibility(View.GONE);
            perTonghua.setVisibility(View.GONE);
            perShiping.setVisibility(View.GONE);
            per_des.setVisibility(View.VISIBLE);

        } else {

            per_des.setVisibility(View.GONE);
        }

        bindPresenter();
        getPersonData();
    }

    @Subscribe(tags = {
            @Tag("SIP_START_VIDEO_CONFERENCE")
    })
    public void startCall(String roomName) {
        if (userinfoBean == null) {
            return;
        }
        // For example, audioOnly 1 gives true, which asks JitsiMeetHelper for a voice-only call;
        // any other value gives a video call.
        boolean type = audioOnly == 1;

        // The caller side comes from IMToken (device, avatar, name); the remote side is wrapped
        // from the loaded profile.
        JitsiMeetHelper.startCall(this, conversationId, roomName, IMToken.init().getDEVICE(), userId, IMToken.init().getUserAvatar(), IMToken.init().getUserName(), type, new VideoUserInfoBean(userinfoBean.getUser_id(), userinfoBean.getName(), userinfoBean.getAvatar()));

    }

    @Subscribe(tags = {
            @Tag("CLOSE_CONVERSATION_DETAIL")
    })
    public void close(String conversationId) {
        // The incoming id is not compared, so any event on this tag closes the screen after
        // forwarding close_conversation with an empty payload.
        RxBus.get().post("close_conversation", "");
        finish();
    }


    @OnClick({R.id.per_image, R.id.jingyin_control, R.id.per_tonghua, R.id.per_shiping, R.id.per_close_conver, R.id.pin_rl, R.id.group_tipoff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.per_image:

                if (mConversation.getType() == ChatType.assistant.value()) {
                    return;
                }

                IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), userId);
                break;
            case R.id.jingyin_control:
                // The switch is disabled until the request answers, so a second tap cannot send an
                // overlapping request; both callbacks enable it again.
                isjingYin = !isjingYin;
                jingyinControl.setEnabled(false);
                setJingYinControl();
                break;
            case R.id.per_tonghua:

                //检查录音权限
                rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // audioOnly must be set before the request, because startCall
                                // reads it when the conference event arrives.
                                if (permission.granted) {
                                    audioOnly = 1;
                                    SipHttpClient.startVideoconference(conversationId, new String[]{userId}, audioOnly, null);
                                } else {
                                    // On denial, a dialog asks the user to turn the permission on
                                    // in the app settings.
                                    PermissionDialog.showPermissionDialog(PersonConversationDetailActivity.this, "录音权限被拒绝,请前往应用设置中开启");
                                }
                            }
                        });


                break;
            case R.id.per_shiping:
                //检查拍照权限
                rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // Same flow as the voice button but with audioOnly 0, gated on
                                    // the camera permission only.
                                    audioOnly = 0;
                                    SipHttpClient.startVideoconference(conversationId, new String[]{userId}, audioOnly, null);
                                } else {
                                    PermissionDialog.showPermissionDialog(PersonConversationDetailActivity.this, "拍照权限被拒绝,请前往应用设置中开启");
                                }
                            }
                        });


                break;

            case R.id.per_close_conver:

                // The screen is not finished here; it closes only when a CLOSE_CONVERSATION_DETAIL
                // event reaches close().
                IMManager.deleteConversation(conversationId, true);
                break;

            case R.id.pin_rl:
                PinListActivity.start(mContext, conversationId);
                // The new-pin marker is hidden locally as soon as the pin list opens.
                mPinRed.setVisibility(View.GONE);
                break;

            case R.id.group_tipoff:
                TipOff01Activity.open(mContext);
                break;

            default:
                break;
        }
    }

    /**
     * Only redraws the switch icon and the row's text drawable from isjingYin; nothing is sent.
     */
    private void setJingyinStatus() {
        if (isjingYin) {
            jingyinControl.setImageResource(R.drawable.msg_icon_kai);
            Tools.setTextDrawable(this, R.drawable.msg_icon_xiangqing_jingyin_s, perJingyin, 0);
        } else {
            jingyinControl.setImageResource(R.drawable.msg_icon_guan);
            Tools.setTextDrawable(this, R.drawable.msg_icon_xiangqing_jingyin, perJingyin, 0);
        }
    }


    /**
     * Sends the already flipped flag: if isjingYin is now true, receive_status 1 is posted, and on
     * success the local conversation is set to quiet.
     */
    private void setJingYinControl() {
        Map<String, Object> map = new HashMap<>();
        map.put("receive_status", isjingYin ? 1 : 0);
        map.put("conversation_id", conversationId);
        IMApiBase.postTeamReceiveset(this, map, new DefaultObserver<TeamEditBean>() {
            @Override
            public void onSuccess(TeamEditBean t) {
                jingyinControl.setEnabled(true);
                // Icons are redrawn only after the server accepts, so a failed request leaves the
                // old icons matching the reverted flag.
                setJingyinStatus();
                IMManager.muteConversation(conversationId, isjingYin ? ChatReceiveStatus.quiet : ChatReceiveStatus.notify);
            }

            @Override
            public void onFail(int code, String msg) {
                jingyinControl.setEnabled(true);
                // Undoes the flip from the click handler; no redraw is needed because the icons
                // were never changed.
                isjingYin = !isjingYin;
            }
        });
    }

    @Subscribe(tags = {@Tag("RECEIVE_STATUS_CHANGED_TAG")})
    public void receiveStatusChanged(ReceiveStatusChangedCmd receiveStatusChangedCmd) {
        // Events for other conversations are ignored; conversationId comes from the Intent.
        if (!conversationId.equals(receiveStatusChangedCmd.getConversation_id())) {
            return;
        }
        // receive_status 1 gives true, any other value false, and the icons are redrawn at once.
        isjingYin = receiveStatusChangedCmd.getReceive_status() == 1;
        setJingyinStatus();
    }

    /**
     * Requests the profile of userId and fills the screen in onSuccess; a failure only logs,
     * leaving the layout defaults.
     */
    private void getPersonData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);

        IMApiBase.getPersonInfo(context, map, new DefaultObserver<PersonInfoBean>() {
            @Override
            public void onFail(int code, String msg) {
                Log.d("person", "onFail: ");
            }

            @Override
            public void onSuccess(PersonInfoBean t) {
                //云助手 如果是云助手更改UI
                if (t.getData().getUserinfo().getStaff_type() == 1001) {

                    // Staff type 1001 takes a fixed branch: local avatar and texts, receive-status
                    // and pin rows hidden, and userinfoBean left null so calls do nothing.
                    perImage.setImageResource(com.ixtevan.imsdk.R.drawable.yunzhushou);
                    perOnlineState.setImageResource(R.drawable.yunliao_xinxin);
                    topBatTitle.setText("沃客信小助手");
                    perName.setText("沃客信小助手");
                    perNikename.setVisibility(View.GONE);
                    per_des.setVisibility(View.VISIBLE);
                    per_des.setText("友好的智能机器人，功能在不断完善，愿为你提供更多贴心的服务");
                    jingyin_rl.setVisibility(View.GONE);

                    // starat 0 shows the unstarred icon; any other value counts as starred.
                    if (t.getData().getDirect().getStarat() == 0) {
                        setRightButton(R.drawable.nav_icon_weiguanzhu);
                        isGuanZhu = false;
                    } else {
                        isGuanZhu = true;
                        setRightButton(R.drawable.nav_icon_guanzhu);
                    }
                    pinRl.setVisibility(View.GONE);
                } else {
                    Log.d("person", "onSuccess: " + t.toString());
                    userinfoBean = t.getData().getUserinfo();
                    avatar = userinfoBean.getAvatar();
                    // The default avatar serves as both placeholder and error image.
                    Glide.with(context).load(userinfoBean.getAvatar()).apply(new RequestOptions().error(R.drawable.msg_img_touxiang).placeholder(R.drawable.msg_img_touxiang)).into(perImage);
                    SpannableStringBuilder name = new SpannableStringBuilder();
                    name.append(Utils.getName(userinfoBean.getNickname(), userinfoBean.getName()));

                    // The own-profile suffix is grey via a span covering only the suffix: for a
                    // name "abc" the builder grows from 3 to 6 characters and the span covers 3 to
                    // 6.
                    if (t.getData().getUserinfo().getUser_id().equals(IMToken.init().getUUID())) {
                        name.append("(我)");
                        name.setSpan(new ForegroundColorSpan(Color.parseColor("#73000000")), name.length() - "(我)".length(),
                                name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    topBatTitle.setText(name);
                    // An empty or null name hides the row instead of showing a blank line.
                    if (TextUtils.isEmpty(userinfoBean.getName())) {
                        perName.setVisibility(View.GONE);
                    } else {
                        perName.setVisibility(View.VISIBLE);
                        perName.setText(userinfoBean.getName());

                    }
                    // For company accounts the nickname row is hidden.
                    if (UserProvider.isCompany()) {
                        perNikename.setVisibility(View.GONE);
                    } else {
                        perNikename.setVisibility(View.VISIBLE);
                        perNikename.setText(userinfoBean.getNickname());
                    }
                    // workonline 1 shows the online icon; any other value shows offline.
                    perOnlineState.setImageResource(t.getData().getUserinfo().getWorkonline() == 1 ? R.drawable.user_online_icon : R.drawable.user_offline_icon);
                    isjingYin = t.getData().getDirect().getReceive_status() == 1;
                    if (t.getData().getDirect().getStarat() == 0) {
                        setRightButton(R.drawable.nav_icon_weiguanzhu);
                        isGuanZhu = false;
                    } else {
                        isGuanZhu = true;
                        setRightButton(R.drawable.nav_icon_guanzhu);
                    }
                    // Draws the switch from the server's receive_status read just above.
                    setJingyinStatus();
                    pinRl.setVisibility(View.VISIBLE);
                    // is_new_pin 1 shows the red marker on the pin row; any other value hides it.
                    if (t.getData().getIs_new_pin() == 1) {
                        mPinRed.setVisibility(View.VISIBLE);
                    } else {
                        mPinRed.setVisibility(View.GONE);
                    }
                }
            }


        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, RxBus events no longer reach the subscriber methods of this screen.
        unbindPresenter();
        RxBus.get().unregister(this);
    }


    @Subscribe(tags = {@Tag("ATTENTION_OR_CANCEL")})
    public void onAttention(String msg){
        // The flag is flipped on every event, whatever msg holds, so the icon stays right only
        // while each add or remove produces exactly one event.
        isGuanZhu = !isGuanZhu;
        if (isGuanZhu) {
            setRightButton(R.drawable.nav_icon_guanzhu);
        } else {
            setRightButton(R.drawable.nav_icon_weiguanzhu);
        }
    }

    @Subscribe(tags = {@Tag("WORKSPACE_ONOFF")})
    public void onlinOrOff(WorkspaceOnOffCmd workspaceOnOffCmd) {
        // Only events whose creator is this screen's user change the marker; status 1 means
        // online.
        if (workspaceOnOffCmd.getCreator_id().equals(userId)) {
            perOnlineState.setImageResource(workspaceOnOffCmd.getStatus() == 1 ? R.drawable.user_online_icon : R.drawable.user_offline_icon);
        }
    }

    @Override
    public void bindPresenter() {
        // The presenter is built before the first possible toolbar click, since the right-button
        // listener uses it.
        attentionPresenter = new AttentionPresenter();
        attentionPresenter.setContactsAddView(this);
    }

    @Override
    public void unbindPresenter() {
        // Unbinds only while a view is still attached to the presenter.
        if (attentionPresenter.getAttentionView() != null) {
            attentionPresenter.unbindView();
        }
    }


    /**
     * Empty: the star state follows the ATTENTION_OR_CANCEL event instead.
     */
    @Override
    public void addAttentionSuccess(String conversationId, int position) {

    }

    @Override
    public void removeAttentionSuccess(String conversationId, int position) {

    }
}
