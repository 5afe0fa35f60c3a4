/*
 * Sets up the chat screen of a ChatActivity and routes its clicks. The constructor registers with
 * RxBus and takes the activity's RxPermissions, and onDestroy unregisters. initView looks up the
 * title-bar and chat views under the root view and builds the message adapter, which uses a
 * Glide-backed image loader. It also hooks voice recording to IMManager and creates the @-mention
 * and new-message hosts. The getters hand these views to callers, so every field they return stays
 * null until initView has run.
 */
package com.ixtevan.im.activity.controller.chat;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.TipOff01Activity;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.activity.host.AtSuspensionHost;
import com.ixtevan.im.activity.host.NewMsgSuspensionHost;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.view.VideoConfrenceView;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.utils.DevicesUtils;
import com.ixtevan.imui.ChatView;
import com.ixtevan.imui.chatinput.listener.RecordVoiceListener;
import com.ixtevan.imui.commons.ImageLoader;
import com.ixtevan.imui.messages.MessageList;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.utils.KeyBoardUtils;
import com.ixtevan.imui.view.AvatarWithBoxView;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

import java.io.File;

/**
 * 功能描述
 *  聊天页面初始化
 */
public class ChatInitController extends BaseChatController implements View.OnClickListener {


    /**
     * 标题栏
     */
    private View mTitleView;
    /**
     * 聊天视图
     */
    private ChatView mChatView;
    /**
     * 标题栏左侧
     */
    private ImageView mBackView;
    /**
     * 标题栏右侧
     */
    private ImageView mMuteView;
    /**
     * 标题栏名字
     */
    private TextView mNameView;
    /**
     * Looked up from tv_tag_show in initView; this class only exposes it through getTagView and
     * sets no listener on it.
     */
    private TextView mTagView;

    /**
     * 中心标题栏名字
     */
    private TextView mCNameView;
    /**
     * 公司名
     */
    private TextView mCompanyNameView;
    private RelativeLayout mCNameMainView;
    /**
     * 状态小圆点
     */
    private ImageView mStatusView;
    /**
     * 头像
     */
    private AvatarWithBoxView mHeadView;

    /**
     * 消息适配器
     */
    private com.ixtevan.imui.messages.MsgListAdapter<Message> mAdapter;

    /**
     * Resolved with the imui module's R class, not the app's, so the id must exist in the layout
     * that module defines.
     */
    private LinearLayout mPopWindow;
    private ImageView mPhoneView;
    private ImageView mTitleTopArrow;
    private ImageView mTipoffView;
    private ImageView mProjectView;


    //权限
    protected RxPermissions rxPermissions;
    private VideoConfrenceView mVideoConfrenceView;

    /**
     * Root layout passed in by the activity; every findViewById in initView searches under it, so
     * it must already contain the chat layout before initView runs.
     */
    private View mRootView;


    public View getTitleView() {
        return mTitleView;
    }

    public ChatView getChatView() {
        return mChatView;
    }

    /**
     * Delegates to mChatView, so calling it before initView throws a NullPointerException.
     */
    public MessageList getMessageList() {
        return mChatView.getMessageListView();
    }

    public ImageView getBackView() {
        return  mBackView;
    }
    public ImageView getStatusView() {
        return mStatusView;
    }
    public ImageView getTitleBarTopArrow() {
        return mTitleTopArrow;
    }
    public ImageView getMuteView() {
        return mMuteView;
    }
    public ImageView getPhoneView() {
        return mPhoneView;
    }

    public ImageView getTipOffView(){
        return mTipoffView;
    }

    public ImageView getProjectView() {
        return mProjectView;
    }

    public TextView getNameView() {
        return mNameView;
    }
    public TextView getCNameView() {
        return mCNameView;
    }
    public TextView getCompanyNameView() {
        return mCompanyNameView;
    }
    public RelativeLayout getCNameMainView() {
        return mCNameMainView;
    }
    public AvatarWithBoxView getHeadView() {
        return mHeadView;
    }
    public LinearLayout getPopWindow() {
        return mPopWindow;
    }
    public TextView getTagView() {
        return mTagView;
    }
    public VideoConfrenceView getVideoConfrenceView() {
        return mVideoConfrenceView;
    }
    /**
     * Created at the end of initView with the rl_at container; null before that.
     */
    private AtSuspensionHost mAtSuspensionHost;
    public AtSuspensionHost getAtSuspensionHost() {
        return mAtSuspensionHost;
    }

    /**
     * Built from two containers, rl_new_msg and rl_new_msg_bottom, and likewise null until
     * initView finishes.
     */
    private NewMsgSuspensionHost mNewMsgSuspensionHost;
    public NewMsgSuspensionHost getNewMsgSuspensionHost() {
        return mNewMsgSuspensionHost;
    }

    public MsgListAdapter<Message> getAdapter() {
        return mAdapter;
    }

    /**
     * Registering with RxBus here must be paired with onDestroy, or the bus keeps a reference to
     * this controller. The permission helper is read from the activity at construction, so the
     * activity must create it first.
     */
    public ChatInitController(ChatActivity context, View mRootView) {
        RxBus.get().register(this);
        this.context = context;
        this.mRootView=mRootView;
        this.rxPermissions = context.getRxPermissions();
    }

    /**
     * 初始化view
     */
    public void initView() {
        // Mixes app ids with ids from the imsdk and imui R classes; a missing id yields null, and
        // the setOnClickListener calls below would then fail.
        mTitleView = mRootView.findViewById(R.id.rl_title);
        mChatView = mRootView.findViewById(R.id.chat_view);
        mNameView = mRootView.findViewById(com.ixtevan.imsdk.R.id.tv_name);
        mCNameView = mRootView.findViewById(R.id.tv_name_c);
        mCNameMainView = mRootView.findViewById(R.id.rl_name_center);
        mCompanyNameView = mRootView.findViewById(R.id.tv_company_name);
        mHeadView = mRootView.findViewById(R.id.iv_head);
        mBackView = mRootView.findViewById(R.id.iv_back);
        mStatusView = mRootView.findViewById(R.id.iv_status);
        mTitleTopArrow = mRootView.findViewById(R.id.iv_pop);
        mMuteView = mRootView.findViewById(R.id.iv_right);
        mPopWindow = mRootView.findViewById(com.ixtevan.imui.R.id.ll_pop);
        mPhoneView = mRootView.findViewById(R.id.iv_phone);
        mTipoffView = mRootView.findViewById(R.id.iv_tipoff);
        mProjectView = mRootView.findViewById(R.id.iv_project);
        mTagView = mRootView.findViewById(R.id.tv_tag_show);
        mVideoConfrenceView = mRootView.findViewById(R.id.video_conference_view);
        // Tip-off, phone and project clicks all go to onClick, which dispatches on the view id.
        mTipoffView.setOnClickListener(this);
        mPhoneView.setOnClickListener(this);
        mProjectView.setOnClickListener(this);
        //聊天内容的视图适配器
        initMsgAdapter();
        //聊天输入框发送事件绑定
        mChatView.setBindView();
        //处理底部输入框的显示与键盘的监听事件的联动
        context.initDecorView();

        // The title bar itself is clickable, and onClick uses it to open conversation details.
        mBackView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        //设置标题栏的视图
        mCNameMainView.setVisibility(View.GONE);
        // Only the left-aligned title bar is shown at start; the centered name block stays hidden
        // until a caller shows it.
        mTitleView.setVisibility(View.VISIBLE);
        //下拉刷新的监听
        mChatView.getPtrLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down asks the activity to load messages, which is the only refresh path
                // wired here.
                context.getMessages();
            }
        });

        // The hosts are built after the view lookups because they are given sub-views of the same
        // root.
        mAtSuspensionHost = new AtSuspensionHost(context, mRootView.findViewById(R.id.rl_at));
        mNewMsgSuspensionHost = new NewMsgSuspensionHost(context, mRootView.findViewById(R.id.rl_new_msg), mRootView.findViewById(R.id.rl_new_msg_bottom));

    }


    /**
     * 设置消息适配器和语音录制的依赖
     */
    private void initMsgAdapter() {
        // Uses a default holder configuration, so the adapter's own view holders are used for
        // every message type.
        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        mAdapter = new MsgListAdapter<Message>("0", holdersConfig, new ImageLoader() {
            @Override
            public void loadAvatarImage(ImageView avatarImageView, String path) {
                GlideUtils.loadImage(path, avatarImageView);
            }

            @Override
            public void loadImage(ImageView imageView, String path, int width, int height) {
                // A zero size is replaced by 200 before Glide is called. For example, width 0 and
                // height 150 are sent as 200 by 150, and a nonzero size passes through unchanged.
                width = width == 0 ? 200 : width;
                height = height == 0 ? 200 : height;
                GlideUtils.loadImage(context, imageView, path, width, height);

            }

            @Override
            public void loadVideo(ImageView imageCover, String uri) {
            }

            @Override
            public void loadImage1(ImageView imageView, String path, int width, int height) {
                // Same zero-to-200 defaulting as loadImage, but routed to GlideUtils.loadImage1.
                width = width == 0 ? 200 : width;
                height = height == 0 ? 200 : height;
                GlideUtils.loadImage1(context, imageView, path, width, height);
            }

            @Override
            public void loadImage1(ImageView imageView, String path, int width, int height, int radius) {
                // Adds a corner radius on top of the same size defaulting; the radius itself is
                // passed as given.
                width = width == 0 ? 200 : width;
                height = height == 0 ? 200 : height;
                GlideUtils.loadImage1(context, imageView, path, width, height, radius);
            }

            @Override
            public void loadAvatarImage(ImageView avatarImageView, String path, RequestOptions options) {
                // Caller-supplied RequestOptions are handed straight to GlideUtils along with the
                // path.
                GlideUtils.loadImage(path, avatarImageView, options);
            }

            @Override
            public void loadAvatarImage(ImageView avatarImageView, String path, RoundedCorners roundedCorners) {

            }
        });
        //设置消息内容的适配器
        mChatView.setAdapter(mAdapter);

        // The chat view calls these hooks around a voice recording: a permission check, then
        // start, then finish or cancel.
        mChatView.setRecordVoiceListener(new RecordVoiceListener() {
            @Override
            public boolean hasVoicePermission() {
                // Only checks the RECORD_AUDIO grant and never requests it, so returning false
                // leaves it to the caller to react.
                if (!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onStartRecord() {
                // Recordings go into a voice folder at the root of external storage, which is
                // created with its parents when it does not exist.
                String audioPath = Environment.getExternalStorageDirectory().getPath() + "/voice";
                File audioDirFile = new File(audioPath);
                if (!audioDirFile.exists()) {
                    audioDirFile.mkdirs();
                }
                // Each recording is named with DevicesUtils.getUUID(), so the file name is
                // whatever that call returns.
                mChatView.setRecordVoiceFile(audioDirFile.getPath(), DevicesUtils.getUUID());
            }

            @Override
            public void onFinishRecord(File voiceFile, int duration) {
                // Sends the finished file to the activity's current conversation, passing its
                // name, path and duration in the units the recorder reports.
                IMManager.sendAudioMessage(context.getConversation(), voiceFile.getName(), voiceFile.getPath(), duration);
            }

            @Override
            public void onCancelRecord() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Undoes the RxBus registration made in the constructor.
        RxBus.get().unregister(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            // While the soft keyboard is open, the back arrow only closes it, so a second tap is
            // needed to leave the screen.
            if (isSoftShowing()) {
                KeyBoardUtils.closeKeybord(context);
            } else {
                context.onBackPressed();
            }
        } else if (view.getId() == R.id.rl_title) {
            //用户点击了title 跳转会话详情
            Conversation conversation = context.getConversation();
            String targetUserId = context.getTargetUserId();
            String conversationId = context.getConversationId();
            // Without a loaded conversation, a title tap does nothing.
            if (null == conversation) {
                return;
            }
            // For the unsport type, the target is the logged-in token's UUID rather than
            // targetUserId. Private and assistant chats use targetUserId, inform and
            // exmailAssistant open nothing, and any other type opens the team detail page.
            if (ChatType.unsport.value() == conversation.getType()) {
                IMRouter.startConversationDetail(context, IMToken.init().getUUID(), conversationId);
            } else if (ChatType.privat.value() == conversation.getType()) {
                IMRouter.startConversationDetail(context, targetUserId, conversationId);
            } else if (ChatType.assistant.value() == conversation.getType()) {
                IMRouter.startConversationDetail(context, targetUserId, conversationId);
            } else if (ChatType.inform.value() == conversation.getType() ||
                    ChatType.exmailAssistant.value() == conversation.getType()

            ) {

            } else {
                IMRouter.startTeamConversationDetail(context, conversationId);
            }
        }else if (view.getId()==R.id.iv_phone) {
            context.showPhoneDialog();
        } else if (view.getId() == R.id.iv_project) {//项目详情
            // The project page URL comes from formatting WebUrl.project_detail with the activity's
            // project id.
            IMRouter.startWorkLineWebActivity(context,String.format(WebUrl.project_detail,context.getProjectId()));
        } else if (view.getId() == R.id.iv_tipoff) {
            // Opens the tip-off screen with this activity as the context.
            TipOff01Activity.open(context);
        }
    }

    /**
     * 软键盘是否显示
     */
    public boolean isSoftShowing(){
        // Delegates to KeyBoardUtils with the activity; the back arrow uses it to decide between
        // hiding the keyboard and going back.
        return KeyBoardUtils.isSoftShowing(context);
    }
}
