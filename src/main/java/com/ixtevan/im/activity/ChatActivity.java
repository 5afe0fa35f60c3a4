/*
 * Runs the screen for a single chat conversation and hands almost all of its work to controller
 * objects, each built with this activity. onCreate reads the launch flags and creates the
 * controllers. It restores the pending camera path, has ChatInitController build the views and
 * ChatDataController read the intent, then registers the controllers' listeners. onDestroy tears
 * them down. Controllers reach the conversation data, the views, the adapter and each other only
 * through this activity's getters and pass-through methods, so the activity is their shared hub.
 * It also measures the window to report the soft keyboard state, and turns picker, camera and
 * member-chooser results into messages or @ mentions.
 */
package com.ixtevan.im.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.AppManager;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.im.activity.company.CompanyMainActivity;
import com.ixtevan.im.activity.controller.chat.AtController;
import com.ixtevan.im.activity.controller.chat.BottomMenuController;
import com.ixtevan.im.activity.controller.chat.ChatDataController;
import com.ixtevan.im.activity.controller.chat.ChatHeaderController;
import com.ixtevan.im.activity.controller.chat.ChatInitController;
import com.ixtevan.im.activity.controller.chat.ChatStatusController;
import com.ixtevan.im.activity.controller.chat.MsgController;
import com.ixtevan.im.activity.controller.chat.MsgDraftController;
import com.ixtevan.im.activity.controller.chat.MsgLocationController;
import com.ixtevan.im.activity.controller.chat.PowerController;
import com.ixtevan.im.activity.controller.chat.ReadStatusController;
import com.ixtevan.im.activity.controller.chat.VideoConferenceController;
import com.ixtevan.im.activity.controller.chat.VoiceHolderController;
import com.ixtevan.im.activity.host.AtSuspensionHost;
import com.ixtevan.im.activity.host.NewMsgSuspensionHost;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.view.VideoConfrenceView;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.ChatReceiveStatus;
import com.ixtevan.imsdk.enumdef.MsgSectionType;
import com.ixtevan.imsdk.manager.IMFileMessageService;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.network.http.IMHttpClient;
import com.ixtevan.imui.ChatView;
import com.ixtevan.imui.messages.MessageList;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.imui.utils.MediaUtils;
import com.ixtevan.imui.utils.ScreenUtil;
import com.ixtevan.imui.view.AudioPlayer;
import com.ixtevan.imui.view.AvatarWithBoxView;
import com.ixtevan.tt.base.BasePushUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProposalBean;
import com.ixtevan.tt.retrofit.model.im.ChooseAtUserInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.Workspace;
import com.ixtevan.tt.utils.NotificationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnGlobalLayoutListener so that, once initDecorView registers it, onGlobalLayout runs
 * on each layout pass of the window's decor view.
 */
public class ChatActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set only by initDecorView; onGlobalLayout reads it, and onDestroy removes the layout
     * listener from it.
     */
    private View mDecorView;
    /**
     * Status bar height in pixels; onGlobalLayout subtracts it so the status bar is not counted as
     * keyboard height.
     */
    private int mStatusHeight;
    /**
     * True from onCreate until onDestroy begins; exposed through isAlive().
     */
    private boolean isAlive;
    /**
     * -1 means idle; setClickImageId(0) makes the next onResume scroll to the bottom once, after
     * which the value goes back to -1.
     */
    private int mClickImageId = -1;
    /**
     * Set true in onPause and false in onResume; read through isActivityBackground().
     */
    private boolean isActivityBackground;


    private MsgController mMsgController;
    private ChatStatusController mChatStatusController;
    private ChatDataController mChatDataController;
    private ChatInitController mChatInitController;
    private AtController mAtController;
    private MsgDraftController mMsgDraftController;
    private ChatHeaderController mChatHeaderController;
    private MsgLocationController mMsgLocationController;
    private BottomMenuController mBottomMenuController;
    private VideoConferenceController mVideoConferenceController;
    private ReadStatusController mReadStatusController;
    private PowerController mPowerController;
    /**
     * Read from the "fromClickNotify" intent extra; setFromNotify can change it later.
     */
    private boolean fromNotify;
    /**
     * Read from the "fromClickShare" intent extra; only onBackPressed uses it.
     */
    private boolean fromSystemShare;


    @Override
    protected int getViewId() {
        return R.layout.activity_chat;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        RxBus.get().register(this);
        isAlive = true;
        // The launch flags are read before any controller exists.
        initIntentData();
        initController();
        if (savedInstanceState != null) {
            // The controllers must already exist here, because the camera output path is restored
            // straight into mMsgController. If the activity was recreated while the camera was
            // open, request 200 in onActivityResult can still find the photo; a missing key gives
            // "".
            mMsgController.pathUrl = savedInstanceState.getString("pathUrl", "");
        }
        // Views are built first, then the intent data is loaded, then listeners are registered;
        // the later steps read views and the adapter through this activity's getters.
        mChatInitController.initView();
        mChatDataController.initIntentData();
        registControllerListener();
        // Runs last, so ChatDataController already holds the conversation id used as the
        // notification key.
        cleanNotification();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending camera path that onCreate restores.
        outState.putString("pathUrl", mMsgController.pathUrl);
    }

    /**
     * 查看后清除通知栏的通知
     */
    private void cleanNotification() {
        // The notification id is looked up by conversation id in a shared static map. A null map,
        // an empty conversation id, a missing entry or a non-positive id clears nothing.
        HashMap<String, Integer> notificationIdMap = BasePushUtils.notificationIdMap;
        if (notificationIdMap!=null){
            String conversationId = mChatDataController.getConversationId();
            if (!TextUtils.isEmpty(conversationId)){
                Integer notifcationId = notificationIdMap.get(mChatDataController.getConversationId());
                if (notifcationId != null && notifcationId >0){
                    NotificationUtils.clearNotification(mContext,notifcationId,conversationId);

                }
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        //点击图片跳转后滚动到底部
        if (mClickImageId == 0) {
            mMsgController.scrollToBottom();
            mClickImageId = -1;
        }

        //获取聊天接收状态
        mChatStatusController.initRevStatus();

        isActivityBackground = false;
        // The adapter can be null or empty here; when it has items they are redrawn, since they
        // may have changed while the screen was paused.
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            getAdapter().notifyDataSetChanged();
        }
        // onPause destroys the previous VoiceHolderController, so each foreground period gets a
        // new one; before the first resume the field is null.
        voiceHolderController = new VoiceHolderController(this);
        mVideoConferenceController.getVideoConferenceMembers();
    }

    private void initIntentData() {
        fromNotify = getIntent().getBooleanExtra("fromClickNotify", false);
        fromSystemShare = getIntent().getBooleanExtra("fromClickShare", false);
    }

    /**
     * Builds every controller before any of them registers a listener. ChatDataController also
     * receives the launch intent, and ChatInitController receives currView from the base class.
     */
    private void initController() {
        mAtController = new AtController(this);
        mBottomMenuController = new BottomMenuController(this);
        mChatDataController = new ChatDataController(this, getIntent());
        mChatHeaderController = new ChatHeaderController(this);
        mChatInitController = new ChatInitController(this, currView);
        mChatStatusController = new ChatStatusController(this);
        mMsgController = new MsgController(this);
        mMsgDraftController = new MsgDraftController(this);
        mMsgLocationController = new MsgLocationController(this);
        mReadStatusController = new ReadStatusController(this);
        mVideoConferenceController = new VideoConferenceController(this);


    }

    /**
     * Called after initView and initIntentData.
     */
    private void registControllerListener() {
        mAtController.registListener();
        mChatHeaderController.registListener();
        mChatStatusController.registListener();
        mMsgController.registListener();
        mMsgDraftController.registListener();
        mReadStatusController.registListener();
        mChatDataController.registListener();
    }

    /**
     * Called from onDestroy inside its try block, so an exception here skips the rest of that
     * block.
     */
    private void destroyController() {
        mAtController.onDestroy();
        mBottomMenuController.onDestroy();
        mChatDataController.onDestroy();
        mChatHeaderController.onDestroy();
        mChatInitController.onDestroy();
        mChatStatusController.onDestroy();
        mMsgController.onDestroy();
        mMsgDraftController.onDestroy();
        mMsgLocationController.onDestroy();
        mReadStatusController.onDestroy();
        mVideoConferenceController.onDestroy();
    }

    /**
     * Must run before onGlobalLayout can fire; it caches the status bar height and registers this
     * activity as the decor view's layout listener.
     */
    public void initDecorView() {
        mStatusHeight = ScreenUtil.getStatusBarHeight(this);
        mDecorView = getWindow().getDecorView();
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public boolean isFromNotify() {
        return fromNotify;
    }

    public void setFromNotify(boolean fromNotify) {
        this.fromNotify = fromNotify;
    }

    public boolean isAlive() {
        return isAlive;
    }

    /**
     * 点击图片跳转的Activity
     *
     * @param mClickImageId
     */
    public void setClickImageId(int mClickImageId) {
        this.mClickImageId = mClickImageId;
    }

    public boolean isActivityBackground() {
        return isActivityBackground;
    }


    //*************************************
    //以下是get set 方法
    //*************************************
    public String getHeadMsgId() {
        // The id of the message shown in the header, as held by ChatHeaderController.
        return mChatHeaderController.getHEADER_VIEW_MSG_ID();
    }

    public String getConversationId() {
        return mChatDataController.getConversationId();
    }

    public Conversation getConversation() {
        return mChatDataController.getConversation();
    }

    public String getConversationName() {
        return mChatDataController.getConversationName();
    }

    public void setConversationName(String conversationName) {
        mChatDataController.setConversationName(conversationName);
    }

    public long getSearchMsgId() {
        return mChatDataController.getSearchMsgId();
    }

    public void setSearchMsgId(long mSearchMsgId) {
        mChatDataController.setSearchMsgId(mSearchMsgId);
    }

    public boolean isSearchStatus() {
        return mMsgLocationController.isSearchStatus();
    }

    public void setSearchStatus(boolean searchStatus) {
        mMsgLocationController.setSearchStatus(searchStatus);
    }


    //*************************************
    //以下是拿ChatDataController的参数
    //*************************************
    public String getTargetUserId() {
        return mChatDataController.getTargetUserId();
    }

    public long getStartSid() {
        return mChatDataController.getStartSid();
    }

    public long getStartTime() {
        return mChatDataController.getStartTime();
    }

    public void setStartSid(long sid) {
        mChatDataController.setStartSid(sid);
    }

    public void setStartTime(long startTime) {
        mChatDataController.setStartTime(startTime);
    }

    //*************************************
    //以下是拿ChatInitController的参数
    //*************************************
    public MsgListAdapter<Message> getAdapter() {
        return mChatInitController.getAdapter();
    }

    public MessageList getMessageList() {
        return mChatInitController.getMessageList();
    }

    public ChatView getChatView() {
        return mChatInitController.getChatView();
    }

    public TextView getTagView() {
        return mChatInitController.getTagView();
    }

    public AtSuspensionHost getAtSuspensionHost() {
        return mChatInitController.getAtSuspensionHost();
    }

    public NewMsgSuspensionHost getNewMsgSuspensionHost() {
        return mChatInitController.getNewMsgSuspensionHost();
    }

    /**
     * Created in onResume and destroyed in onPause, so it is null before the first resume and can
     * be replaced at any time through the setter.
     */
    private VoiceHolderController voiceHolderController;
    public VoiceHolderController getVoiceHolderController() {
        return voiceHolderController;
    }
    public void setVoiceHolderController(VoiceHolderController voiceHolderController) {
        this.voiceHolderController = voiceHolderController;
    }

    //*************************************
    //以下是拿ChatInitController的控件
    //*************************************

    public View getTitleView() {
        return mChatInitController.getTitleView();
    }
    public ImageView getStatusView() {
        return mChatInitController.getStatusView();
    }

    public ImageView getTitleBarTopArrow() {
        return mChatInitController.getTitleBarTopArrow();
    }

    public TextView getNameView() {
        return mChatInitController.getNameView();
    }

    public TextView getCNameView() {
        return mChatInitController.getCNameView();
    }

    public TextView getCompanyNameView() {
        return mChatInitController.getCompanyNameView();
    }

    public RelativeLayout getCNameMainView() {
        return mChatInitController.getCNameMainView();
    }

    public AvatarWithBoxView getHeadView() {
        return mChatInitController.getHeadView();
    }

    public ImageView getPhoneView() {
        return mChatInitController.getPhoneView();
    }

    public ImageView getTipoffView() {
        return mChatInitController.getTipOffView();
    }

    public ImageView getProjectView() {
        return mChatInitController.getProjectView();
    }

    public LinearLayout getPopWindow() {
        return mChatInitController.getPopWindow();
    }

    public ImageView getMuteView() {
        return mChatInitController.getMuteView();
    }


    //*************************************
    //以下方法使外部调用时可以直接调用对应Controller内部的方法
    //*************************************
    public void showPhoneDialog() {
        mBottomMenuController.showPhoneDialog();
    }

    public void joinVideoconference() {
        mVideoConferenceController.joinVideoconference();
    }

    public VideoConfrenceView getVideoConfrenceView() {
        return mChatInitController.getVideoConfrenceView();
    }

    public void showAuthView(int type) {
        getChatView().showAuthView(type);
    }

    public void showLeaveView(String headName, int type) {
        getChatView().showLeaveView(headName, type);
    }

    public void checkBelong(int conversationType, String targetId) {
        mChatStatusController.checkBelong(conversationType, targetId);
    }

    public void checkBelongView(int conversationType, String targetId) {
        mChatStatusController.checkBelongView(conversationType, targetId);
    }

    public void getTargetLeaveStatus() {
        mChatStatusController.getTargetLeaveStatus();
    }

    /**
     * Loads messages for the current conversation, starting from the sid and time cursor held by
     * ChatDataController; setStartSid and setStartTime move where the next load begins.
     */
    public void getMessages() {
        Conversation conversation = mChatDataController.getConversation();
        long mStartSid = mChatDataController.getStartSid();
        long mStartTime = mChatDataController.getStartTime();
        mChatDataController.getMessages(conversation, mStartSid, mStartTime);
    }

    public void getGroupInfo() {
        String conversationId = mChatDataController.getConversationId();
        mChatHeaderController.getGroupInfo(conversationId);
    }

    /**
     * Builds the Message shown in the header from the team info and the current conversation.
     */
    public Message headerViewData(TeamInfoBean teamInfoBean) {
        Conversation mConversation = mChatDataController.getConversation();
        return mChatHeaderController.headerViewData(teamInfoBean, mConversation);
    }

    /**
     * Long press on an avatar. A message whose sender id equals the logged-in UUID from IMToken is
     * ignored. For conversation types 1 through 5 the sender goes in as a one-entry list, the same
     * path used by the member chooser result (request 10086). A message of type 3 from someone
     * else adds an @ for that sender, while type 0 or 6 does nothing.
     */
    public void onAvatarLoneClick(Message message) {
        if (message.getSenderUserId().equals(IMToken.init().getUUID())) {
            return;
        }
        if (message.getConversationType() <= 5
                && message.getConversationType() > 0) {
            ArrayList<ChooseAtUserInfoBean> data = new ArrayList<>();
            data.add(new ChooseAtUserInfoBean(message.getSenderUserId(), message.getSenderName()));
            mAtController.atSelectListResult(data);
        }
    }

    public void setAtSuspHostData() {
        mAtController.setAtSuspHostData();
    }

    public void setNewMsgSusHostData() {
        mAtController.setNewMsgSuspHostData();
    }

    public void setReadStatus(int readStatus) {
        mReadStatusController.sendReadStatus(readStatus);
    }

    public void initArchivedStatus() {
        mChatStatusController.initArchivedStatus();
    }
    public void initAtIcon(){
        mChatStatusController.initAtIcon();
    }

    public void initVideoConferenceMembers() {
        mVideoConferenceController.initConversation(mChatDataController.getConversation());
    }

    /**
     * Only acts when the conversation's receive status is notify and it has unread messages. The
     * stored total unread count minus this conversation's count is clamped at zero and passed to
     * IMHttpClient.unreadup. Stored 7 with 3 here gives 4; stored 2 with 5 here gives -3, which
     * becomes 0.
     */
    public void unReadNumUp() {
        int conversationRevStatus = IMSPUtil.instance()
                .getConversationRevStatus(mChatDataController.getConversation().getChatId());
        if (conversationRevStatus == ChatReceiveStatus.notify.value()) {
            int unreadCount = mChatDataController.getConversation().getUnreadCount();

            if (unreadCount > 0) {
                int unreadNum = IMSPUtil.instance().getUnreadNum() - unreadCount;
                unreadNum = unreadNum < 0 ? 0 : unreadNum;
                IMHttpClient.unreadup(unreadNum);

            }
        }
    }

    public void loadConversationInfo() {
        String conversationId = mChatDataController.getConversationId();
        mChatStatusController.loadConversationInfo(conversationId);
    }

    /**
     * Records the sid as the search message id before locating it; locationDownMsg locates without
     * recording and passes 1 as the second argument.
     */
    public void locationUpMsg(long msgSid) {
        mChatDataController.setSearchMsgId(msgSid);
        mMsgLocationController.locationMessage(msgSid);

    }

    public void locationDownMsg(long msgSid) {
        mMsgLocationController.locationMessage(msgSid, 1);
    }

    public void locationSearchMsg(boolean isDown) {
        mMsgLocationController.locationSearchMsg(isDown);
    }

    public boolean isPrivateChat() {
        return mMsgController.isPrivateChat();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    public void setConversationInfo(Conversation mConversationInfo) {
        mChatDataController.setConversationInfo(mConversationInfo);
    }

    public void share(Message message) {
        mBottomMenuController.share(message);
    }

    public void showPop(View buffer_popView) {
        mAtController.showPop(buffer_popView);
    }

    public void setCmd() {
        mAtController.setCmd();
    }

    public void updateAtCmd(String[] asArray) {
        mAtController.updateCmd(asArray);

    }

    public void updatenNewMsgPop(String[] asArray) {
        mAtController.updateNewMsgSusp(asArray);
    }

    public void showBottomNewMsgSusp(boolean isShow) {
        mAtController.showBottomNewMsgSusp(isShow);
    }

    public void setVisibleStatus() {
        mReadStatusController.setVisibleStatus();
    }

    public void showBubbleDialog(View vi, Message msg, int p) {
        mBottomMenuController.showBubbleDialog(vi, msg, p);
    }

    public void replyInfoClick(Message message) {
        mBottomMenuController.onReplyMsg(message,0);
    }
    public void initBackBottom(int trend) {
        mChatStatusController.initBackBottom(trend);
    }

    public void messageListScrollFinished(int firstPosition, int lastPos) {
        mMsgController.onMessageListScrollFinished(firstPosition, lastPos);
    }

    public boolean hasScrollBottom() {
        return mMsgController.isHasScrollBottom();
    }

    /**
     * Returns whatever the new-message suspension host reports for the top message id it was
     * given.
     */
    public boolean  setNewMsgId(String messageText) {
       return getNewMsgSuspensionHost().setTopMsgId(messageText);
    }

    public void setNewBottomMsgId(long msgSid) {
        getNewMsgSuspensionHost().setBottomMsgSid(msgSid);
    }

    public void goBottom(boolean isAnim) {
        getChatView().goBottom(isAnim);
    }

    public ProposalBean getProposalBean() {
        return mChatDataController.getProposalBean();
    }

    public void setProposalBean(ProposalBean bean) {
        mChatDataController.setProposalBean(bean);
    }

    public List<Message> getUnPlayVoiceMsgs(long sid) {
       return mChatDataController.getUnPlayVoiceMsgIds(sid);
    }

    public void setUnPlayVoiceMsgs(List<Message> datas) {
        mChatDataController.setUnPlayVoiceMsgs(datas);
    }
    /**
     * Never returns null; a null or empty project id from ChatDataController becomes "".
     */
    public String getProjectId(){
      return   TextUtils.isEmpty(mChatDataController.getProjectId()) ? "" : mChatDataController.getProjectId();
    }

    /**
     * Dropped silently while voiceHolderController is null, i.e. before the first onResume or
     * after a setter cleared it.
     */
    public void addNewVoiceMsg(Message msg) {
        if (voiceHolderController != null)
        voiceHolderController.addVoiceData(msg);
    }


    @Override
    public void onGlobalLayout() {
        // The keyboard is treated as open when the visible frame is under 80% of the decor height.
        // With a decor height of 2000, a status height of 80 and a visible frame from 80 to 1200,
        // height is 1120 and the ratio is 0.56, so the keyboard is open at 2000 - 1120 - 80 = 800.
        // With a frame from 80 to 2000 the ratio is 0.96, so it is closed and the height is 0.
        Rect r = new Rect();
        mDecorView.getWindowVisibleDisplayFrame(r);
        int height = r.bottom - r.top;
        int screenHeight = mDecorView.getHeight();
        boolean isOpen = ((double) height / screenHeight) < 0.8;
        int keyboardHeight = screenHeight - height - mStatusHeight;
        getChatView().getChatInputView().kbStateChange(isOpen, keyboardHeight);

    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish path, including back presses that reach super, and clears this
        // conversation's unread count after the activity is marked finishing.
        IMManager.clearUnreadNum(getConversationId());
    }

    @Override
    protected void onPause() {
        // Stops the voice holder, pauses shared audio playback and closes the keyboard, so none of
        // these continue while the screen is hidden; onResume rebuilds the voice holder.
        super.onPause();
        if (voiceHolderController != null) {
            voiceHolderController.onDestroy();
        }
        AudioPlayer.getInstance().contextPause();
        getChatView().getChatInputView().closeKeyBoard();
        isActivityBackground = true;
    }

    @Override
    public void onDestroy() {
        // Teardown runs inside try so that super.onDestroy is still reached when a step throws.
        // The first exception skips the remaining steps in the block.
        try{
            AudioPlayer.getInstance().contextStop();
            isAlive = false;
            destroyController();
            RxBus.get().unregister(this);
            // removeOnGlobalLayoutListener exists only from API 16 (Jelly Bean), hence the version
            // guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // The result code is not checked; any returned data with a "uri" path list is sent as a
        // file request to this conversation.
        if (requestCode == 100 && data != null) {
            //发送选择的文件
            ArrayList<String> pathList = data.getStringArrayListExtra("uri");
            IMFileMessageService.getInstance().sendFileReq(getConversation().getChatId(), getConversation().getType(), pathList,"");
        } else if (requestCode == 200) {//消息发送-拍照
            // The photo is sent only if the path saved in MsgController is non-empty and the file
            // exists, e.g. the camera actually wrote it. Clearing the path afterwards stops a
            // later result from sending the same photo again.
            FileUtils.syncPicToSystemAlbum(mContext, mMsgController.pathUrl);
            if (TextUtils.isEmpty(mMsgController.pathUrl)) {
                return;
            }
            if (!new File(mMsgController.pathUrl).exists()) {
                return;
            }
            FileUtils.syncPicToSystemAlbum(mContext, mMsgController.pathUrl);
            List<String> list = new ArrayList<>();
            list.add(mMsgController.pathUrl);
            IMFileMessageService.getInstance().sendFileReq(getConversation().getChatId(), getConversation().getType(), list,"");
            mMsgController.pathUrl = "";
        }else if (requestCode == 300) {
            // Each chosen entry is either an online file (file id set), which is normalized in
            // place, or a local file, which gets a new bean built from disk.
            if(resultCode==200){
                ArrayList<Msg.MultiFileBean> fileBeans = new ArrayList<>();

                if (data != null) {
                    //此处要重新设值
                    List<Msg.MultiFileBean> result = (ArrayList<Msg.MultiFileBean>) data.getSerializableExtra("filebean");
                    // A missing or empty "filebean" list shows a toast and sends nothing.
                    if (result == null || result.isEmpty()) {
                        ToastUtils.showToast("当前文件类型不支持");
                        return;
                    }
                    for (Msg.MultiFileBean localFileBean : result) {
                        Msg.MultiFileBean bean = new Msg.MultiFileBean();
                        if (!TextUtils.isEmpty(localFileBean.getFile_id())) { //在线文件
                            // For an online file, the file_h, file_w, file_size and thumbnail
                            // values are copied onto the generic fields. The type is then taken
                            // from the file_type suffix as image, video or, for anything else,
                            // file. The original bean is added; the fresh bean created above goes
                            // unused on this path.
                            localFileBean.setHeight(localFileBean.getFile_h());
                            localFileBean.setWidth(localFileBean.getFile_w());
                            localFileBean.setSize(localFileBean.getFile_size());
                            localFileBean.setThumbnail_url(localFileBean.getThumbnail());
                            if (MsgSectionType.image.value().equals(FileUtils.getFileTypeBySuffix(localFileBean.getFile_type()).value())) {
                                localFileBean.setType(MsgSectionType.image.value());
                            } else if (MsgSectionType.video.value().equals(FileUtils.getFileTypeBySuffix(localFileBean.getFile_type()).value())) {
                                localFileBean.setType(MsgSectionType.video.value());
                            } else {
                                localFileBean.setType(MsgSectionType.file.value());
                            }
                            fileBeans.add(localFileBean);
                        } else {// 本地文件
                            // For a local file, the bean gets an upload name, the file name, its
                            // size (the long length cast to int) and its path. The type comes from
                            // the file name.
                            File file = new File(localFileBean.getFilePath());
                            String suffix = FileUtils.getFileSuffix(file.getName());
                            // The upload name is a millisecond time plus the original
                            // suffix, for example "<millis>.jpg", never the same twice.
                            bean.setOss_name(IMFileMessageService.newOssName(suffix));
                            bean.setFile_name(file.getName());
                            bean.setSize((int) file.length());
                            bean.setFile_size((int) file.length());
                            bean.setFilePath(localFileBean.getFilePath());
                            if (FileUtils.getFileEnumType(file.getName()) == FileUtils.FileEnumType.image) {
                                bean.setType(MsgSectionType.image.value());
                            } else if (FileUtils.getFileEnumType(file.getName()) == FileUtils.FileEnumType.video) {
                                bean.setType(MsgSectionType.video.value());
                                // A video's width, height and duration are read from the local
                                // file.
                                MediaUtils.VideoInfoBean videoInfo = MediaUtils.getLocalVideoInfo(file.getAbsolutePath());
                                bean.setWidth(videoInfo.width);
                                bean.setFile_w(videoInfo.width);
                                bean.setHeight(videoInfo.height);
                                bean.setFile_h(videoInfo.height);
                                bean.setDuration(videoInfo.duration);
                            } else {
                                bean.setType(MsgSectionType.file.value());
                            }
                            // BitmapFactory.decodeFile returns null when the file cannot be
                            // decoded as an image, so the dimensions are overwritten only for
                            // decodable files; other files keep any values set above.
                            Bitmap bitmap = BitmapFactory.decodeFile(localFileBean.getFilePath());
                            if (bitmap != null) {
                                bean.setWidth(bitmap.getWidth());
                                bean.setFile_w(bitmap.getWidth());
                                bean.setHeight(bitmap.getHeight());
                                bean.setFile_h(bitmap.getHeight());
                            }

                            fileBeans.add(bean);
                        }
                    }
                    // All prepared beans go to MsgController in one call, in the order the chooser
                    // returned them.
                    mMsgController.sendFileHandle(fileBeans);
                }
            }else if (resultCode == 400) {
                // With result 400 the beans arrive ready to send and are passed on unchanged; a
                // missing or empty list is ignored without a toast.
                if (data != null) {
                    ArrayList<Msg.MultiFileBean> result = (ArrayList<Msg.MultiFileBean>) data.getSerializableExtra("filebean");
                    if (result == null || result.isEmpty()) {
                        return;
                    }
                    mMsgController.sendFileHandle(result);
                }
            }
        }else if (requestCode == 10086 && resultCode == RESULT_OK && data != null) {
            // The chosen members from the chooser go through the same @ handling as an avatar long
            // press.
            ArrayList<ChooseAtUserInfoBean> beans = (ArrayList<ChooseAtUserInfoBean>) data.getSerializableExtra("ChooseUserResult");
            mAtController.atSelectListResult(beans);
        }
    }

    @Override
    public void onBackPressed() {
        // Only when the screen was opened from a system share and no main activity exists does
        // back open a home screen instead of finishing. Company users get CompanyMainActivity in
        // the user workspace, others MainActivity, and super is not called in that case.
        if (fromSystemShare) {
            if (AppManager.getAppManager().isMainActivityExist(mContext)) {
                super.onBackPressed();
            } else {
                if (UserProvider.isCompany()) {
                    CompanyMainActivity.open(mContext, Workspace.WORKSPACE_USER);
                } else {
                    MainActivity.open(mContext);
                }
            }

        } else {
            super.onBackPressed();
        }

    }


}
