/*
 * Shows one message thread: the main message sits in a list header, its replies fill a paged
 * RecyclerView below it, and an input bar sends new replies. onCreate reads the intent, builds the
 * header and the reply controllers, then either fetches the thread details (getThreadInfo) or goes
 * straight to the first reply page (getNewDatas). Both paths end in resetViews, which turns the
 * reply count, the group join or archive state and the deleted or withdrawn state of the main
 * message into view visibility. The fields mMessage, mDatas, reply_count, isMsgDelete and
 * isMsgWithdraw are written by network callbacks and RxBus subscribers, and the public ones are
 * also visible to the controllers built with this activity. onActivityResult forwards picked
 * images, camera photos, chosen files and @-selections to those controllers.
 */
package com.ixtevan.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.CompanyShareActivity;
import com.ixtevan.im.activity.controller.chat.VoiceHolderController;
import com.ixtevan.im.activity.controller.reply.ReplyAtController;
import com.ixtevan.im.activity.controller.reply.ReplyBottomMenuController;
import com.ixtevan.im.activity.controller.reply.ReplyInputViewController;
import com.ixtevan.im.activity.controller.reply.ReplyMsgUnreadResetUtils;
import com.ixtevan.im.activity.controller.reply.ReplySendMsgController;
import com.ixtevan.im.adapter.ReplyMessageAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.common.MsgParentViewClickDefault;
import com.ixtevan.im.presenter.GroupPresenter;
import com.ixtevan.im.presenter.view.GroupInfoView;
import com.ixtevan.im.presenter.view.JoinToGroupView;
import com.ixtevan.im.widget.OrgLoadMoreView;
import com.ixtevan.imsdk.R;
import com.ixtevan.imsdk.bean.UpdateChatCmd;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.ChatArchiveStatus;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.enumdef.MsgSectionType;
import com.ixtevan.imsdk.enumdef.MsgSendStatus;
import com.ixtevan.imsdk.manager.IMFileMessageService;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.network.http.IMHttpClient;
import com.ixtevan.imui.chatinput.ChatInputView;
import com.ixtevan.imui.messages.msgview.FileMsgView;
import com.ixtevan.imui.messages.msgview.MsgViewParent;
import com.ixtevan.imui.messages.msgview.PhotoMsgView;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.imui.utils.KeyBoardUtils;
import com.ixtevan.imui.utils.MediaUtils;
import com.ixtevan.imui.utils.ScreenUtil;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.imui.view.AudioPlayer;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.im.FilePreBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.ChatInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.MsgListBean;
import com.ixtevan.tt.retrofit.model.im.bean.OneMsgThreadsBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.ThreadFollowBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Chat;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for the header views, as a global-layout listener that detects the
 * soft keyboard, and as the view receiving GroupPresenter's group-info and join callbacks.
 */
public class ReplyMessageActivity extends BaseActivity implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, GroupInfoView, JoinToGroupView {

    /**
     * Intent extra keys written by open() and read back by initIntent(); the two sides must use
     * the same constants or the values are silently lost.
     */
    private static final String INTENTKEY_CONVERSATIONID = "conversationid";
    private static final String INTENTKEY_MESSAGE = "message";
    private static final String INTENTKEY_LOCATIONMESSAGE_ID = "locationmessageid";
    private static final String INTENTKEY_POSITION = "position";
    private static final String INTENTKEY_SHOWKEYBOARD = "showkeyboard";

    /**
     * Sent as the limit of both the first-page request and every load-more request.
     */
    private static final int pageSize = 30;

    @BindView(R.id.chat_input)
    ChatInputView mChatInputView;
    /**
     * Header views cached by getHeadView; they stay null until initViews has run, so
     * initMessageInfo and resetViews depend on initViews being called first in onCreate.
     */
    private LinearLayout ll_head_root;
    private TextView tv_msg_type_single;
    private LinearLayout ll_msg_type_group;
    private TextView tv_group_name;
    private LinearLayout ll_msg_show;
    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_pin;
    private TextView tv_time;
    private ImageView iv_msg_collect;
    private LinearLayout ll_delete_show;
    private android.widget.TextView tv_delete_show;
    private android.widget.ImageView iv_msg_more;
    private android.widget.ImageView iv_msg_share;
    private android.widget.LinearLayout btn_start_reply;
    private android.widget.TextView tv_reply_count;

    /**
     * Renders the main message inside the header; it is initialised again whenever the main
     * message or its voice played flag changes.
     */
    private MsgViewParent msg_view_parent;
    /**
     * Kept for onGlobalLayout, which measures the visible window against the decor view and
     * subtracts the status bar height to get the keyboard height.
     */
    private View mDecorView;
    private int mStatusHeight;

    @BindView(com.ixtevan.imui.R.id.ll_pop)
    LinearLayout mPopWindow;
    @BindView(com.ixtevan.zenbenix.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * A new instance is made on every onResume and torn down in onPause, so it is null before the
     * first resume.
     */
    private VoiceHolderController mVoiceHolderController;

    @BindView(com.ixtevan.zenbenix.R.id.rl_need_join_group_hint)
    RelativeLayout rlNeedJoinGroupHint;
    @BindView(com.ixtevan.zenbenix.R.id.tv_join_group)
    TextView tvJoinGroup;
    @BindView(com.ixtevan.zenbenix.R.id.rl_archive_group_hint)
    RelativeLayout rlArchiveGroupHint;

    /**
     * Created lazily by getGroupPresenter; tv_join_group only acts once it exists, which happens
     * when a group conversation is bound or group info is fetched.
     */
    private GroupPresenter groupPresenter;

    /**
     * Backed by mDatas; because getNewDatas rebinds that field to a new list, every change is
     * pushed to the adapter with replaceData.
     */
    public ReplyMessageAdapter mReplyMessageAdapter;

    /**
     * Main-thread handler used for delayed scrolling and exposed to the controllers; its pending
     * callbacks are dropped in onDestroy.
     */
    private Handler UIHandler = new Handler(Looper.getMainLooper());
    /**
     * Main message of the thread; null when the intent carried none or the thread came back
     * without a topic, and then thread_id is used as its id by getThreadId and getMainMessageId.
     */
    public Message mMessage;
    /**
     * Null until loadConversationInfo succeeds when the chat id is not found in the local store,
     * so conversation-dependent code checks it or runs after that callback.
     */
    private Conversation mConversation;
    /**
     * Reply to scroll to after the first page loads; getNewDatas clears it once found so a later
     * refresh does not scroll again.
     */
    public String mLocationMessageId;
    /**
     * Position of the main message in the caller's list, defaulting to -1; onFileDelete passes it
     * to the bottom menu controller when the main message is deleted.
     */
    public int mPosition;
    /**
     * When true, the first successful page load clicks the start-reply button to open the
     * keyboard.
     */
    public boolean mShowKeyboard;

    private ReplyBottomMenuController mReplyBottomMenuController;
    private ReplyAtController mReplyAtController;
    private ReplyInputViewController mReplyInputViewController;
    private ReplySendMsgController mReplySendMsgController;

    /**
     * Sid of the main message taken from the intent, used to open the conversation at that message
     * from the header.
     */
    public long mMainMessageSid;
    public String thread_id;
    /**
     * Set when there is no main message; with isMsgWithdraw it makes initDeleteView replace the
     * header body with a notice.
     */
    public boolean isMsgDelete = false;
    public boolean isMsgWithdraw = false;
    /**
     * Mirrors the follow state 1 of the thread; written from the intent, the thread info and
     * updateFollowThreadStatus.
     */
    public boolean isFollowThread = false;
    /**
     * Blocks overlapping load-more requests in getMoreDatas; cleared only in overLoadmore, on
     * success or failure.
     */
    private boolean isLoading = false;
    /**
     * Replies shown in the list, in server order; getNewDatas replaces it, getMoreDatas appends to
     * it, and deletes and voice or pin updates patch it in place.
     */
    public ArrayList<Msg> mDatas
            = new ArrayList<>();

    /**
     * Latest page response; its next flag, read by checkNext, decides whether load-more stays
     * enabled.
     */
    private MsgListBean mMsgListBean;
    /**
     * Reply total shown in the header; it starts from the thread info, is raised to mDatas.size()
     * when fewer, and is changed locally by one on each send and delete.
     */
    public int reply_count = 0;
    private LinearLayoutManager linearLayoutManager;

    /**
     * 打开  回复
     *
     * @param context
     * @param conversationId
     * @param message
     */
    public static void open(Context context, String conversationId, Message message) {
        // Opens the thread with no reply to locate, no list position, keyboard closed and default
        // launch flags.
        open(context, conversationId, message, null, -1, false, false);
    }

    /**
     * Keeps the caller's list position of the main message so that deleting it from this screen
     * can report that position.
     */
    public static void open(Context context, String conversationId, Message message, int position) {
        open(context, conversationId, message, null, position, false, false);
    }

    /**
     * Used from a notification: the thread scrolls to locationMessageId after loading, and the
     * activity starts with new-task and clear-top flags.
     */
    public static void openFormNotify(Context context, String conversationId, Message message, String locationMessageId) {
        open(context, conversationId, message, locationMessageId, -1, false, true);
    }

    /**
     * Scrolls to locationMessageId once the first reply page arrives.
     */
    public static void open(Context context, String conversationId, Message message, String locationMessageId) {
        open(context, conversationId, message, locationMessageId, -1, false, false);
    }

    /**
     * Every open variant ends here; the conversation is passed only as its id and is looked up
     * again in initIntent, while the message travels as a Serializable extra.
     */
    public static void open(Context context, String conversationId, Message message, String locationMessageId, int position, boolean showKeyBorad, boolean isNotify) {
        Intent intent = new Intent(context, ReplyMessageActivity.class);
        intent.putExtra(INTENTKEY_CONVERSATIONID, conversationId);
        intent.putExtra(INTENTKEY_MESSAGE, message);
        intent.putExtra(INTENTKEY_LOCATIONMESSAGE_ID, locationMessageId);
        intent.putExtra(INTENTKEY_POSITION, position);
        intent.putExtra(INTENTKEY_SHOWKEYBOARD, showKeyBorad);
        // NEW_TASK lets a context that is not an activity start this screen, and CLEAR_TOP drops
        // activities above an existing instance in its task.
        if (isNotify) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }

    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_reply_message;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void bindPresenter() {

    }

    @Override
    public void unbindPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initViews, which uses the bound recyclerView,
        // swipeRefreshLayout and input view.
        ButterKnife.bind(this);
        // Activates the @Subscribe handlers below; the matching unregister is in onDestroy.
        RxBus.get().register(this);
        // May start an asynchronous conversation fetch whose callback later repeats
        // initConversationInfo and resetViews.
        initIntent();
        //初始化状态栏高度用
        initDecorView();
        // Builds the list and its header; the header fields must exist before the info methods
        // below touch them.
        initViews();
        // The controllers are built before the saved camera path is restored into
        // mReplyInputViewController.
        initController();
        // Restores the camera output path so a photo taken while the activity was recreated can
        // still be sent by the request-200 branch of onActivityResult.
        if (savedInstanceState != null) {
            mReplyInputViewController.pathUrl = savedInstanceState.getString("pathUrl", "");
        }
        //先初始化会话
        initConversationInfo();
        // Renders whatever main message the intent gave, so the header is filled before any
        // network answer.
        initMessageInfo();
        // A main message with a thread id loads the thread details first; otherwise the reply list
        // is fetched directly, keyed by the main message id.
        if (mMessage != null && !TextUtils.isEmpty(mMessage.getThreadId())) {
            getThreadInfo();
        } else {
            getNewDatas();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera path set by the input controller; onCreate reads it back under the same
        // key.
        outState.putString("pathUrl", mReplyInputViewController.pathUrl);
    }

    /**
     * Fallback fetch of the conversation from the server, with parent info requested. On success
     * mConversation is rebuilt from the returned Chat and the conversation labels and status views
     * are applied again; on failure it stays null and only a toast appears.
     */
    public void loadConversationInfo(String chatId) {
        MyProgressUtil.showProgress(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("conversation_id", chatId);
        params.put("has_parent", true);
        IMApiBase.getConversationInfo(mContext, params,
                new DefaultObserver<ChatInfoBean>() {
                    @Override
                    public void onFail(int code, String msg) {
                        MyProgressUtil.hideProgress();
                        ToastUtils.showToast("未查询到会话");
                    }

                    @Override
                    public void onSuccess(ChatInfoBean chat) {
                        MyProgressUtil.hideProgress();
                        // An empty response leaves mConversation unchanged, yet the views are
                        // still refreshed.
                        if (chat != null && chat.getData() != null) {
                            Chat chatData = chat.getData();
                            mConversation = new Conversation(chatData);
                        }
                        initConversationInfo();
                        resetViews();
                    }
                });
    }

    /**
     * Creates the presenter on first use so callers never see null.
     */
    private GroupPresenter getGroupPresenter() {
        if (null == groupPresenter)
            groupPresenter = new GroupPresenter();
        return groupPresenter;
    }

    /**
     * Registers this activity for both the group-info and join callbacks; initConversationInfo
     * does this only for group conversations.
     */
    private void bindGroupPresenter() {
        getGroupPresenter().setmGroupInfoView(this);
        getGroupPresenter().setmJoinToGroupView(this);
    }

    /**
     * 获取当前帖子关注状态
     */
    private void getThreadFollowStatus() {
        // Asks the server for the follow state keyed by the main message id, or thread_id when
        // there is no main message, and stores it through updateFollowThreadStatus.
        final Map<String, String> params = new HashMap<>();
        params.put("msg_id", getMainMessageId());
        IMApiBase.getThreadFollowStatus(mContext, params, new DefaultObserver<ThreadFollowBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(ThreadFollowBean data) {
                if (data != null && data.getData() != null) {
                    updateFollowThreadStatus(data.getData().getStatus());
                }
            }
        });
    }


    /**
     * 初始化Intent
     */
    private void initIntent() {
        // The conversation is looked up locally first; only a miss triggers the network fetch in
        // loadConversationInfo.
        String conversationId = getIntent().getStringExtra(INTENTKEY_CONVERSATIONID);
        mConversation = IMManager.getConversationByChatId(conversationId);
        //避免会话信息为空的情况，数据异常，兜底处理
        if(mConversation==null){
            loadConversationInfo(conversationId);
        }
        // The rest of the extras are read regardless of whether the conversation was found.
        mMessage = (Message) getIntent().getSerializableExtra(INTENTKEY_MESSAGE);
        mLocationMessageId = getIntent().getStringExtra(INTENTKEY_LOCATIONMESSAGE_ID);
        // Position -1 and keyboard false are the defaults when the extras are absent.
        mPosition = getIntent().getIntExtra(INTENTKEY_POSITION, -1);
        mShowKeyboard = getIntent().getBooleanExtra(INTENTKEY_SHOWKEYBOARD, false);

        // Seeds the follow flag, sid, thread id and withdraw flag from the passed message;
        // getThreadInfo may later overwrite them with server values.
        if (mMessage != null) {
            isFollowThread = mMessage.getFollowThreadStatus() == 1;
            mMainMessageSid = mMessage.getSid();
            thread_id = mMessage.getThreadId();
            isMsgWithdraw = mMessage.getWithdraw() == 1;
        } else {
            // A missing message is treated as deleted, so the header shows the deleted notice.
            isMsgDelete = true;
        }

    }

    private void initViews() {
        setTitle("回复");

        // The same layout manager is later cast back in openImageBrower and scrollToPosition to
        // find visible rows.
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter starts on the current mDatas list and also gets the id of the reply to
        // locate.
        mReplyMessageAdapter = new ReplyMessageAdapter(this, mDatas, mLocationMessageId);
        mReplyMessageAdapter.bindToRecyclerView(recyclerView);
        // Load-more stays off until overRefresh reads the server's next flag.
        mReplyMessageAdapter.setEnableLoadMore(false);
        mReplyMessageAdapter.setLoadMoreView(new OrgLoadMoreView());

        //数据总量不超过一页时，不会触发加载更多监听事件
        mReplyMessageAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        // Paging is driven by the adapter reaching the list end, which calls getMoreDatas.
        mReplyMessageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMoreDatas();
            }
        }, recyclerView);
        // Pull-to-refresh reloads the thread exactly as onCreate chose to.
        swipeRefreshLayout.setColorSchemeResources(com.ixtevan.zenbenix.R.color.main);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onStartRefresh();
            }
        });
        // The header takes adapter position 0, which is why the reply at index i is scrolled to as
        // position i + 1.
        mReplyMessageAdapter.addHeaderView(getHeadView());
        // A long-pressed reply is stamped with the conversation type before the bottom menu is
        // shown for it and its position.
        mReplyMessageAdapter.setOnMessageLongClickListener(new ReplyMessageAdapter.OnMessageLongClickListener() {
            @Override
            public void onLongClick(View view, Message message, int position) {
                message.setConversationType(getConversationType());
                mReplyBottomMenuController.showDialog(2, message, position);
            }
        });
        // Any touch on the list closes the input menu and keyboard; returning false leaves
        // scrolling and item clicks to the RecyclerView.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // 按下
                        mChatInputView.dismissMenuLayout();
                        KeyBoardUtils.closeKeybord(ReplyMessageActivity.this);
                        break;
                    case MotionEvent.ACTION_UP: // 抬起
                        // Reports the click so accessibility services see the touch as handled.
                        v.performClick();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        //输入框
        mChatInputView.setInputValue("", "", getConversationName());

    }

    /**
     * Same choice as onCreate: thread details first when the main message has a thread id, else
     * the reply list directly.
     */
    private void onStartRefresh() {
        if (mMessage != null && !TextUtils.isEmpty(mMessage.getThreadId())) {
            getThreadInfo();
        } else {
            getNewDatas();
        }
    }

    /**
     * Inflates the header and caches its views in fields; every section starts hidden and is
     * revealed by initMessageInfo, initConversationInfo, initTotalReplySize and initDeleteView.
     * Header buttons and the avatar route to onClick.
     */
    private View getHeadView() {

        // Inflated without a parent because the adapter attaches it as a header view.
        View headView = LayoutInflater.from(mContext).inflate(com.ixtevan.zenbenix.R.layout.layout_reply_message_head, null, false);

        ll_head_root = headView.findViewById(com.ixtevan.zenbenix.R.id.ll_head_root);
        tv_msg_type_single = headView.findViewById(com.ixtevan.zenbenix.R.id.tv_msg_type_single);

        ll_msg_type_group = headView.findViewById(com.ixtevan.zenbenix.R.id.ll_msg_type_group);
        tv_group_name = headView.findViewById(com.ixtevan.zenbenix.R.id.tv_group_name);

        ll_msg_show = headView.findViewById(com.ixtevan.zenbenix.R.id.ll_msg_show);
        iv_avatar = headView.findViewById(R.id.iv_avatar);
        tv_name = headView.findViewById(R.id.tv_name);
        tv_time = headView.findViewById(com.ixtevan.zenbenix.R.id.tv_time);
        iv_msg_collect = headView.findViewById(com.ixtevan.zenbenix.R.id.iv_msg_collect);

        ll_delete_show = headView.findViewById(com.ixtevan.zenbenix.R.id.ll_delete_show);
        tv_delete_show = headView.findViewById(com.ixtevan.zenbenix.R.id.tv_delete_show);
        iv_msg_more = headView.findViewById(com.ixtevan.zenbenix.R.id.iv_msg_more);
        iv_msg_share = headView.findViewById(com.ixtevan.zenbenix.R.id.iv_msg_share);

        btn_start_reply = headView.findViewById(com.ixtevan.zenbenix.R.id.btn_start_reply);
        tv_reply_count = headView.findViewById(com.ixtevan.zenbenix.R.id.tv_reply_count);

        msg_view_parent = headView.findViewById(com.ixtevan.zenbenix.R.id.msg_view_parent);

        tv_pin = headView.findViewById(R.id.tv_pin);
        // The pin line stays hidden until setPinText finds the main message pinned.
        tv_pin.setVisibility(View.GONE);

        // Starting hidden avoids showing empty rows before the main message and conversation are
        // known.
        ll_head_root.setVisibility(View.GONE);
        tv_msg_type_single.setVisibility(View.GONE);
        ll_msg_type_group.setVisibility(View.GONE);
        ll_msg_show.setVisibility(View.GONE);
        ll_delete_show.setVisibility(View.GONE);
        btn_start_reply.setVisibility(View.GONE);
        tv_reply_count.setVisibility(View.GONE);

        // These clicks are all handled by this activity's onClick switch.
        iv_msg_more.setOnClickListener(this);
        iv_msg_share.setOnClickListener(this);
        btn_start_reply.setOnClickListener(this);
        iv_msg_collect.setOnClickListener(this);

        tv_msg_type_single.setOnClickListener(this);
        ll_msg_type_group.setOnClickListener(this);
        iv_avatar.setOnClickListener(this);

        return headView;
    }

    /**
     * 初始化状态栏高度用
     */
    public void initDecorView() {
        // Status bar height is subtracted from the covered height in onGlobalLayout.
        mStatusHeight = ScreenUtil.getStatusBarHeight(this);
        mDecorView = this.getWindow().getDecorView();
        // The listener fires on every layout pass until onDestroy removes it.
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Compares the visible window frame to the full decor height to tell whether the keyboard
        // is up.
        Rect visibleFrame = new Rect();
        mDecorView.getWindowVisibleDisplayFrame(visibleFrame);
        int height = visibleFrame.bottom - visibleFrame.top;
        int rootHeight = mDecorView.getHeight();
        // Under 80% visible counts as keyboard open. Example: decor height 2000, visible 1100
        // gives 0.55, so open, and the reported keyboard height is 2000 - 1100 - status bar (say
        // 60) = 840.
        boolean isSizeChanged = (double) height / rootHeight < 0.8;
        mChatInputView.kbStateChange(isSizeChanged, rootHeight - height - mStatusHeight);
    }

    /***
     * 初始化各种Controller
     */
    private void initController() {
        // Each controller is built with this activity and must exist before any click, save or
        // result callback uses it.
        mReplyAtController = new ReplyAtController(this);
        mReplyBottomMenuController = new ReplyBottomMenuController(this);
        mReplyInputViewController = new ReplyInputViewController(this);
        mReplySendMsgController = new ReplySendMsgController(this);
    }

    private void getThreadInfo() {
        // The progress dialog is shown with a false argument here, unlike the other loads.
        MyProgressUtil.showProgress(mContext, false);
        // Fetches the thread for getThreadId() with offset 0 and, on success, replaces the main
        // message, thread id, follow flag and reply count with server values before rendering the
        // header and loading the first reply page.
        IMApiBase.oneMsgThreadInfos(mContext, 0, getThreadId(), new DefaultObserver<OneMsgThreadsBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                MyProgressUtil.hideProgress();
                overRefresh();
                // Error 90039 shows the server text, or a fixed withdrawn text when it is empty,
                // and closes the screen.
                if (errorCode == 90039) {
                    ToastUtils.showToast(TextUtils.isEmpty(msg) ? "该条消息已被撤回" : msg);
                    finish();
                } else if (errorCode == 90047) {
                    if (mMessage != null) {
                        if (TextUtils.isEmpty(mMessage.getMsgId())) {
                            ToastUtils.showToast("该条消息已被撤回");
                            finish();
                        } else {
                            //获取不到帖子时，请求帖子中的消息列表
                            getNewDatas();
                        }
                    } else {
                        getNewDatas();
                    }

                } else {
                    // Any other error only shows a toast; neither the header nor the replies are
                    // reloaded.
                    ToastUtils.showToast(msg);
                }

            }

            @Override
            public void onSuccess(OneMsgThreadsBean data) {
                MyProgressUtil.hideProgress();
                overRefresh();
                // A response without a thread keeps the current main message and still loads the
                // first reply page.
                if (data != null && data.getData() != null && data.getData().getThread() != null) {
                    OneMsgThreadsBean.DataEntityXX.ThreadEntity thread = data.getData().getThread();
                    Msg msg = thread.getTopic();
                    // The server's thread id and follow state override those taken from the
                    // intent.
                    thread_id = thread.getThread_id();
                    isFollowThread = thread.getFollow_thread_status() == 1;
                    if (thread.getReply_info() != null) {
                        reply_count = thread.getReply_info().getReply_count();
                    }
                    // The topic rebuilds mMessage, so header rendering and all id getters use the
                    // server copy from here on.
                    if (msg != null) {
                        //更新主消息
                        mMessage = new Message(msg);
                        // The rebuilt topic gets the success send status, since it came back from
                        // the server.
                        mMessage.setStatus(MsgSendStatus.success.value());

                        isMsgDelete = false;
                        isMsgWithdraw = mMessage.getWithdraw() == 1;
                    } else {
                        // A thread without a topic makes the main message count as deleted; ids
                        // then fall back to thread_id.
                        mMessage = null;
                        isMsgDelete = true;
                    }
                }
                // The header is rendered again before the replies load, so the deleted or updated
                // state shows at once.
                initMessageInfo();
                getNewDatas();
            }
        });


    }

    /**
     * 刷新回复数、群状态和删除提示
     */
    private void resetViews() {
        // Order matters: initTotalReplySize may show the input bar, checkGroupStatus can then hide
        // it for a group not joined or archived, and initDeleteView last hides reply controls for
        // a missing or withdrawn message.
        initTotalReplySize();
        checkGroupStatus();
        initDeleteView();
    }


    /**
     * Shows the reply count and decides between the count plus the input bar, and the start-reply
     * button.
     */
    private void initTotalReplySize() {
        //回复数不少于已加载的数据量
        if(mDatas.size()>reply_count){
            // The count never shows fewer than the loaded replies; e.g. a server count of 3 with 5
            // replies loaded shows 5.
            reply_count = mDatas.size();
        }
        tv_reply_count.setText(reply_count + "条回复");
        // Any reply at all makes the input bar visible and hides the start-reply button.
        if (reply_count > 0) {
            btn_start_reply.setVisibility(View.GONE);
            tv_reply_count.setVisibility(View.VISIBLE);
            mChatInputView.setVisibility(View.VISIBLE);
        } else {
            tv_reply_count.setVisibility(View.GONE);
            // With no replies, the start-reply button appears only while the input bar is hidden,
            // so once the bar is open the button stays away.
            if(mChatInputView.getVisibility()==View.GONE){
                btn_start_reply.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Only group conversations can be archived; needs a loaded conversation.
     */
    public boolean isArchived() {
        if (!getConversation().isGroup()) {
            return false;
        }
        // The status comes from the value cached per chat id in IMSPUtil, which
        // getGroupInfoSuccess writes.
        boolean archived = ChatArchiveStatus.archived.value() == IMSPUtil.instance().getConversationArchivedStatus(getConversation().getChatId());
        return archived;
    }

    /***
     * 获取回复列表第一页
     */
    private void getNewDatas() {
        // Loads page one with offset 0, pageSize items and direct 1 for the main message id,
        // replacing mDatas wholesale. It also fires, without waiting, the unread reset, the follow
        // status fetch and, for groups, the group info fetch.
        int offeset = 0;
        final String threadId = getMainMessageId();
        MyProgressUtil.showProgress(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("thread_id", getMainMessageId());
        params.put("offset", String.valueOf(offeset));
        params.put("limit", String.valueOf(pageSize));
        params.put("direct", String.valueOf(1));
        IMApiBase.getConversationMsgList(mContext, params, new DefaultObserver<MsgListBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                MyProgressUtil.hideProgress();
                overRefresh();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(MsgListBean data) {
                // Stored before the null checks so checkNext reads this response even when its
                // data is empty.
                mMsgListBean = data;
                if (data != null && data.getData() != null) {
                    // mDatas is rebound to the server's list, or a new empty one, before the
                    // adapter receives it.
                    mDatas = (ArrayList<Msg>) data.getData().getMessages();
                    if (mDatas == null) {
                        mDatas = new ArrayList<>();
                    }
                    // The first page replaces any earlier replies, including a locally added sent
                    // reply.
                    mReplyMessageAdapter.replaceData(mDatas);
                } else {
                    ToastUtils.showToast("数据异常");
                }
                // Runs on every response, so a bad response still reconciles the views.
                resetViews();

                // Looks for the reply to locate; position is i + 1 because the header takes
                // position 0, so a target at index 2 scrolls to position 3. Clearing the id makes
                // this happen once.
                if (!TextUtils.isEmpty(mLocationMessageId)) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        Msg msg = mDatas.get(i);
                        Message message = new Message(msg);
                        if (message.getMsgId().equals(mLocationMessageId)) {
                            mLocationMessageId = null;
                            scrollToPosition(i + 1);
                            break;
                        }
                    }
                }

                // The progress and refresh indicators are cleared only after views and scrolling
                // are set up.
                MyProgressUtil.hideProgress();
                overRefresh();

                //需要弹起键盘
                if (mShowKeyboard && isFirst) {
                    // isFirst limits the automatic keyboard to the first successful load; clicking
                    // the button runs the same join and archive checks as a user tap.
                    isFirst = false;
                    btn_start_reply.performClick();
                }

            }
        });

        //已读状态处理
        ReplyMsgUnreadResetUtils.messageOneThreadUnreadReset(mContext, mMessage != null ? mMessage.getMsgId() : thread_id);
        //获取帖子关注状态
        getThreadFollowStatus();
        // The conversation may still be loading (loadConversationInfo); group info is then
        // skipped.
        if (getConversation() != null && getConversation().isGroup()) {
            //获取群信息
            getGroupPresenter().getGroupInfo(mContext, getConversationId());
        }
    }

    /**
     * True until the first successful page load has handled mShowKeyboard.
     */
    private boolean isFirst = true;

    /**
     * Requests the next page using the last loaded reply's sid as offset, e.g. last sid 1520 sends
     * offset 1520; it needs mDatas to be non-empty, which sendMsgComplete checks before calling
     * it.
     */
    private void getMoreDatas() {
        // A request already in flight makes further calls return at once.
        if (isLoading) {
            return;
        }
        isLoading = true;
        Map<String, String> params = new HashMap<>();
        params.put("thread_id", getMainMessageId());
        // The offset comes from the list order, so the last item must be the newest loaded reply.
        params.put("offset", String.valueOf(mDatas.get(mDatas.size() - 1).getSid()));
        params.put("limit", String.valueOf(pageSize));
        params.put("direct", String.valueOf(1));
        IMApiBase.getConversationMsgList(mContext, params, new DefaultObserver<MsgListBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(msg);
                overLoadmore();
            }

            @Override
            public void onSuccess(MsgListBean data) {
                if (data != null && data.getData() != null) {
                    mMsgListBean = data;
                    List<Msg> newDatas = data.getData().getMessages();
                    if (newDatas != null) {
                        // New replies are appended; the reply count is adjusted afterwards by
                        // resetViews.
                        mDatas.addAll(newDatas);
                    }
                    // The whole list is sent to the adapter again rather than appended item by
                    // item.
                    mReplyMessageAdapter.replaceData(mDatas);
                }
                MyProgressUtil.hideProgress();
                overLoadmore();
                resetViews();
            }
        });

    }

    /**
     * Stops the refresh spinner and turns load-more on only if the latest response says more
     * remain; the destroyed check keeps late callbacks from touching views.
     */
    private void overRefresh() {
        if (isDestroyed())
            return;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (checkNext()) {
            mReplyMessageAdapter.setEnableLoadMore(true);
        } else {
            mReplyMessageAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * Clears isLoading, then either marks this page complete or ends paging when the server
     * reports no next page.
     */
    private void overLoadmore() {
        if (isDestroyed())
            return;
        isLoading = false;
        // loadMoreComplete keeps the footer ready for another request, while loadMoreEnd shows the
        // no-more state.
        if (checkNext()) {
            mReplyMessageAdapter.loadMoreComplete();
            mReplyMessageAdapter.setEnableLoadMore(true);
        } else {
            mReplyMessageAdapter.loadMoreEnd();
            mReplyMessageAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * With no response or no data yet it answers true, so paging is assumed to be possible.
     */
    private boolean checkNext() {
        if (mMsgListBean != null && mMsgListBean.getData() != null) {
            return mMsgListBean.getData().isNext();
        }
        return true;
    }

    /**
     * Fills the header from the main message (avatar, name, pin line, time, star icon, share
     * button and message body) and then runs resetViews; with no main message only resetViews
     * runs, which leaves the deleted notice.
     */
    public void initMessageInfo() {
        if (mMessage != null) {
            ll_head_root.setVisibility(View.VISIBLE);
            ll_msg_show.setVisibility(View.VISIBLE);
            ll_delete_show.setVisibility(View.GONE);
            String name = mMessage.getSenderName();
            String avatarUrl = mMessage.getSenderHeadImg();
            Glide.with(mContext).load(avatarUrl).into(iv_avatar);
            tv_name.setText(name);
            setPinText(mMessage, tv_pin);
            // Message time is in seconds; the 1000L factor turns it into long milliseconds for
            // formatting.
            tv_time.setText(TimeUtils.getTime(4, mMessage.getTime() * 1000L));
            initCollectInfo();
            // Share is offered only for image, file, share and text messages, sent or received.
            int viewtype = mMessage.getRealType();
            if (IMessage.MessageType.SEND_IMAGE.ordinal() == viewtype
                    || IMessage.MessageType.RECEIVE_IMAGE.ordinal() == viewtype
                    || IMessage.MessageType.SEND_FILE.ordinal() == viewtype
                    || IMessage.MessageType.RECEIVE_FILE.ordinal() == viewtype
                    || IMessage.MessageType.SEND_SHARE.ordinal() == viewtype
                    || IMessage.MessageType.RECEIVE_SHARE.ordinal() == viewtype
                    || IMessage.MessageType.SEND_TEXT.ordinal() == viewtype
                    || IMessage.MessageType.RECEIVE_TEXT.ordinal() == viewtype) {
                iv_msg_share.setVisibility(View.VISIBLE);
            } else {
                iv_msg_share.setVisibility(View.GONE);
            }
            // The header body uses the same message view as chat rows, initialised with the main
            // message.
            msg_view_parent.init(mMessage);
            // Header clicks: links open in the in-app web page, and image taps go through
            // fileMsgClick into onFileClick with the header's own message view.
            msg_view_parent.setMsgViewParentClick(new MsgParentViewClickDefault(mContext) {
                @Override
                public void onLinkClick(String url, int position) {
                    IMRouter.startWorkLineWebActivity(mContext, url);
                }

                @Override
                public void photoMsgSingleClick(IMessage msgResult, View photoMsgView) {
                    fileMsgClick(msgResult);
                }

                @Override
                public void fileMsgClick(IMessage msgResult) {
                    onFileClick((Message) msgResult, msg_view_parent);
                }
            });

        }
        resetViews();
    }


    /**
     * Shows who pinned the message; an unpinned message hides the line.
     */
    private void setPinText(Message message, TextView tvPin) {
        if (!message.isPin()) {
            tvPin.setVisibility(View.GONE);
            return;
        }
        tvPin.setVisibility(View.VISIBLE);
        String pinByName = "";
        // The pinner's name is used unless the pinner is the current user or no current user id is
        // known, in which case the literal self-reference text is used.
        if (!TextUtils.isEmpty(IMToken.init().getUUID()) && !IMToken.init().getUUID().equals(message.getPinUserId()))
            pinByName = message.getPinUserName();
        else
            pinByName = "我";
        // An empty pinner name hides the line even for a pinned message.
        if (!TextUtils.isEmpty(pinByName)) {
            tvPin.setVisibility(View.VISIBLE);
            tvPin.setText(mContext.getString(R.string.pin_txt, pinByName));
        } else {
            tvPin.setVisibility(View.GONE);
        }
    }

    /**
     * Pin changes posted elsewhere: a main message matching this thread updates the header,
     * otherwise the matching reply in mDatas is patched and the adapter refreshed. synchronized
     * keeps it from interleaving with the other synchronized handlers.
     */
    @Subscribe(tags = {@Tag("UPDATE_MESSAGE_INFO_PIN")})
    public synchronized void onUpdateMsg(Message msg) {
        if (msg.isMainMsg()) {
            if (msg.getMsgId().equals(getMainMessageId())) {
                getMessage().setPinUserId(msg.getPinUserId());
                getMessage().setPinUserName(msg.getPinUserName());
                initMessageInfo();
            }
        } else {
            // Only the first reply with the same msg id is patched.
            int position = -1;
            for (int i = 0; i < mDatas.size(); i++) {
                Msg item = mDatas.get(i);
                if (item.getMsg_id().equals(msg.getMsgId())) {
                    position = i;
                    break;
                }
            }
            if (position >= 0) {
                mDatas.get(position).setPin_user_id(msg.getPinUserId());
                mDatas.get(position).setPin_user_name(msg.getPinUserName());
                mReplyMessageAdapter.replaceData(mDatas);
            }
        }
    }

    /**
     * Turns the real type into an enum constant through values()[...]; images and image-section
     * files open the image browser, other files open the file details page, and other types do
     * nothing.
     */
    public void onFileClick(final Message msgResult, MsgViewParent file_view_parent) {

        switch (IMessage.MessageType.values()[msgResult.getRealType()]) {
            case SEND_IMAGE:
            case RECEIVE_IMAGE:
                openImageBrower(msgResult, file_view_parent);
                break;
            case RECEIVE_FILE:
            case SEND_FILE:
                //只有图片需要，并创建浏览图片列表
                if (MsgSectionType.image.value().equals(msgResult.getSectionType())) {
                    openImageBrower(msgResult, file_view_parent);
                } else {//文件点击，跳转文件详情
                    IMRouter.starFileDetailForSearch(mContext, msgResult.getFileId(), msgResult.getFileName(), msgResult.getChatId(), msgResult.getMsgId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Gathers the adapter's image entries for this file and, for each entry currently on screen,
     * finds its image view so the viewer can start from it. Entries off screen get no view; the
     * clicked view is passed on separately.
     */
    public void openImageBrower(final Message msgResult, MsgViewParent file_view_parent) {
        FilePreBean filePreBean = mReplyMessageAdapter.getItemImages(msgResult.getFileId());
        HashMap<Integer, View> viewMap = new HashMap<>();
        //遍历所有的预览图需要找到view和position的对应关系
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Only rows between the first and last visible positions have views to look up.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        ArrayList<FilePreBean.PreBean> preBeans = filePreBean.getPreBeanList();
        for (int i = 0; i < preBeans.size(); i++) {
            int position = preBeans.get(i).getPosition();
            int msgType = preBeans.get(i).getMsgType();
            String msgSectionType = preBeans.get(i).getMsgSectionType();
            // The view map is keyed by the index in the preview list, not by the adapter position.
            if (position >= firstVisibleItem && position <= lastVisibleItem) {
                View itemView = layoutManager.findViewByPosition(position);
                if (itemView != null) {
                    MsgViewParent msg_view_parent = itemView.findViewById(com.ixtevan.zenbenix.R.id.msg_view_parent);
                    if (msg_view_parent != null) {
                        View positionImageView = getPositionImageView(msgType, msgSectionType, msg_view_parent);
                        if (positionImageView != null)
                            viewMap.put(i, positionImageView);
                    }
                }
            }
        }
        // The clicked view is found in the view that was clicked, which may be the header rather
        // than a list row.
        View changeView = getPositionImageView(msgResult.getRealType(), msgResult.getSectionType(), file_view_parent);
        IMRouter.starFileDetailForSearch(mContext, changeView, viewMap, filePreBean);
    }

    /**
     * Returns the photo view for image messages or the thumbnail for files whose section type is
     * image; any other type yields null.
     */
    private View getPositionImageView(int msgType, String msgSectionType, MsgViewParent filemsgView) {
        View curerntView = null;
        if (msgType == IMessage.MessageType.RECEIVE_IMAGE.ordinal() || msgType == IMessage.MessageType.SEND_IMAGE.ordinal()) {
            PhotoMsgView photoMsgView = filemsgView.findViewById(R.id.photo_item);
            if (photoMsgView != null) {
                curerntView = photoMsgView.findViewById(R.id.photo);
            }
        } else if (msgType == IMessage.MessageType.RECEIVE_FILE.ordinal() || msgType == IMessage.MessageType.SEND_FILE.ordinal()) {
            if (MsgSectionType.image.value().equals(msgSectionType)) {
                FileMsgView filemsgItem = filemsgView.findViewById(R.id.file_item);
                if (filemsgItem != null) {
                    curerntView = filemsgView.findViewById(R.id.file_content_image);
                }
            }
        }
        return curerntView;
    }

    /**
     * Returns the main message only when it is present, not withdrawn, a voice message and not yet
     * played (isPlayed 0); every other case gives null.
     */
    public Message getMainVocieMsg() {
        Message searchMessage = getMessage();
        if (searchMessage == null) {
            return null;
        }
        if (!isMsgDelete && !isMsgWithdraw && (searchMessage.getRealType() == IMessage.MessageType.SEND_VOICE.ordinal() || searchMessage.getRealType() == IMessage.MessageType.RECEIVE_VOICE.ordinal())) {
            return searchMessage.getIsPlayed() == 0 ? searchMessage : null;
        }
        return null;
    }

    /**
     * Builds a preview entry at position 0 for the main message when it is present, not withdrawn,
     * and an image or a file whose specific section type is image.
     */
    public FilePreBean.PreBean getMainMsgFileImageInfo() {
        Message searchMessage = getMessage();
        if (searchMessage == null) {
            return null;
        }

        if (!isMsgDelete && !isMsgWithdraw) {
            if (searchMessage.getRealType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal() || searchMessage.getRealType() == IMessage.MessageType.SEND_IMAGE.ordinal()
                    || searchMessage.getSpecificSectionType().equals("image")) {
                String filePath = "";
                // Received images use the receive path; sent images and image files use the send
                // path.
                if (searchMessage.getRealType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal()) {
                    filePath = searchMessage.getReceiveFilePath();
                } else if (searchMessage.getRealType() == IMessage.MessageType.SEND_IMAGE.ordinal()) {
                    filePath = searchMessage.getSendFilePath();
                } else if (searchMessage.getSpecificSectionType().equals("image")) {
                    filePath = searchMessage.getSendFilePath();
                }
                FilePreBean.PreBean item = new FilePreBean.PreBean();
                item.setMsgId(searchMessage.getMsgId());
                item.setFileId(searchMessage.getFileId());
                item.setFileUrl(filePath);
                item.setThumbUrl(searchMessage.getFileImageThumbUrl());
                item.setChatId(searchMessage.getChatId());
                item.setPosition(0);
                item.setMsgType(searchMessage.getRealType());
                item.setMsgSectionType(searchMessage.getSectionType());
                return item;
            }
            return null;
        }

        return null;

    }

    /**
     * Runs last in resetViews and overrides earlier visibility, but only when the main message is
     * missing, deleted or withdrawn.
     */
    private void initDeleteView() {
        if (mMessage == null || isMsgDelete || isMsgWithdraw) {
            ll_head_root.setVisibility(View.VISIBLE);
            ll_msg_show.setVisibility(View.GONE);
            ll_delete_show.setVisibility(View.VISIBLE);
            iv_msg_share.setVisibility(View.GONE);
            btn_start_reply.setVisibility(View.GONE);
            // A missing or deleted message shows the deleted text; only a withdrawn one shows the
            // withdrawn text.
            tv_delete_show.setText((mMessage == null || isMsgDelete) ? "该条消息已被删除" : "该条消息已被撤回");
            // A withdrawn message also hides the input bar and the more menu; a deleted one keeps
            // the menu.
            if (isMsgWithdraw) {
                mChatInputView.setVisibility(View.GONE);
                iv_msg_more.setVisibility(View.GONE);
            } else {
                iv_msg_more.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A star value of 1 shows the followed icon; any other value shows the plain collect icon.
     */
    public void initCollectInfo() {
        if (mMessage == null)
            return;
        if (1 == mMessage.getStarred()) {
            iv_msg_collect.setImageResource(com.ixtevan.zenbenix.R.drawable.nav_icon_guanzhu);
        } else {
            iv_msg_collect.setImageResource(com.ixtevan.zenbenix.R.drawable.msg_icon_huifu_collect);
        }
    }

    public Conversation getConversation() {
        return mConversation;
    }

    /**
     * Labels the header and the input's send-to-all hint by conversation kind: public groups get a
     * '#' prefix, other groups a private-group icon, single chats the single hint. Does nothing
     * while the conversation is unknown.
     */
    private void initConversationInfo() {
        if (getConversation() != null) {
            if (getConversation().isGroup()) {
                ll_msg_type_group.setVisibility(View.VISIBLE);
                mChatInputView.getLlSendAllGroupHint().setVisibility(View.VISIBLE);
                mChatInputView.getLlSendAllSingleHint().setVisibility(View.GONE);
                if (getConversation().isPublicGroup()) {
                    String groupName = "#" + getConversation().getName();
                    tv_group_name.setText(groupName);
                    mChatInputView.getTvSendAllGroupName().setText(groupName);
                } else {
                    tv_group_name.setText(getConversation().getName());
                    mChatInputView.getTvSendAllGroupName().setText(getConversation().getName());
                    TextViewUtils.setTextDrawable(mContext, com.ixtevan.zenbenix.R.drawable.msg_icon_siyou, tv_group_name, 0);
                    TextViewUtils.setTextDrawable(mContext, com.ixtevan.zenbenix.R.drawable.msg_icon_siyou, mChatInputView.getTvSendAllGroupName(), 0);
                }
                //绑定群信息回调
                bindGroupPresenter();
                // Groups also get the join and archive hints applied immediately from the locally
                // known state.
                checkGroupStatus();
            } else {
                tv_msg_type_single.setVisibility(View.VISIBLE);
                mChatInputView.getLlSendAllGroupHint().setVisibility(View.GONE);
                mChatInputView.getLlSendAllSingleHint().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Empty string while the conversation is unknown, so requests built from it carry no id.
     */
    public String getConversationId() {
        if (mConversation == null)
            return "";
        return mConversation.getChatId();
    }

    /**
     * With no main message the thread_id field is returned.
     */
    public String getThreadId() {
        return mMessage == null ? thread_id : mMessage.getThreadId();
    }

    /**
     * With no main message thread_id is used as the id for list, follow and unread requests.
     */
    public String getMainMessageId() {
        return mMessage == null ? thread_id : mMessage.getMsgId();
    }

    /**
     * -1 when the conversation is not known yet.
     */
    public int getConversationType() {
        return mConversation == null ? -1 : mConversation.getType();
    }


    public String getConversationName() {
        return mConversation == null ? "" : mConversation.getName();
    }

    /**
     * 是否已加入群
     *
     * @return
     */
    public boolean isJoinGroup() {
        // Belong value 1 is what joinToGroupSuccess stores after joining; this needs a loaded
        // conversation.
        return 1 == getConversation().getBelong();
    }

    /***
     * 检查会话状态
     */
    private void checkGroupStatus() {
        // Single chats hide both hints and show the input once replies exist. Groups not joined
        // show the join hint and hide all reply controls; archived groups show the archive hint
        // likewise; otherwise both hints hide and reply controls show when replies exist.
        if (getConversation() == null) {
            return;
        }
        //不是群聊
        if (!getConversation().isGroup()) {
            rlNeedJoinGroupHint.setVisibility(View.GONE);
            rlArchiveGroupHint.setVisibility(View.GONE);
            if (reply_count > 0) {
                mChatInputView.setVisibility(View.VISIBLE);
            }
            return;
        }
        //会话没加入
        if (!isJoinGroup()) {
            rlNeedJoinGroupHint.setVisibility(View.VISIBLE);
            rlArchiveGroupHint.setVisibility(View.GONE);
            mChatInputView.setVisibility(View.GONE);
            btn_start_reply.setVisibility(View.GONE);
            tv_reply_count.setVisibility(View.GONE);
        } else if (isArchived()) {//已归档
            rlArchiveGroupHint.setVisibility(View.VISIBLE);
            rlNeedJoinGroupHint.setVisibility(View.GONE);
            mChatInputView.setVisibility(View.GONE);
            btn_start_reply.setVisibility(View.GONE);
            tv_reply_count.setVisibility(View.GONE);
        } else {
            rlArchiveGroupHint.setVisibility(View.GONE);
            rlNeedJoinGroupHint.setVisibility(View.GONE);
            if (reply_count > 0) {
                tv_reply_count.setVisibility(View.VISIBLE);
                mChatInputView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Refreshes the views only for events about this conversation; the archived state itself is
     * read again from the cache by isArchived.
     */
    @Subscribe(tags = {@Tag("UPDATE_CONVERSATION_STATUS")})
    public void onConversationStatusChange(UpdateChatCmd updateChatCmd) {
        if (updateChatCmd == null) {
            return;
        }
        String currentChatId = getConversationId();
        updateChatCmd.getConversation_status();
        String chatId = updateChatCmd.getConversation_id();
        // Events without a chat id, or for another chat, are ignored.
        if (TextUtils.isEmpty(chatId) || !chatId.equals(currentChatId)) {
            return;
        }
        resetViews();
    }

    /**
     * A renamed file that is this thread's main message and has no thread id replaces the header
     * message; the thread is reloaded in every case.
     */
    @Subscribe(tags = {@Tag("FILE_RENAME")})
    public void FILE_RENAME(Message message) {
        if (mMessage != null && TextUtils.isEmpty(mMessage.getThreadId()) &&
                mMessage.getMsgId().equals(message.getMsgId())) {
            mMessage = message;
            initMessageInfo();
        }
        onStartRefresh();
    }

    /**
     * Joining needs a conversation id and the presenter, which exists once a group conversation
     * was bound.
     */
    @OnClick(com.ixtevan.zenbenix.R.id.tv_join_group)
    public void tv_join_group() {
        if (TextUtils.isEmpty(getConversationId())) {
            ToastUtils.showToast("会话Id为空，数据异常");
            return;
        }
        if (null != groupPresenter) {
            groupPresenter.joinToGroup(mContext, getConversationId());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The more button opens the bottom menu for the main message.
            case com.ixtevan.zenbenix.R.id.iv_msg_more:
                mReplyBottomMenuController.showDialog();
                break;
            case com.ixtevan.zenbenix.R.id.iv_msg_share:
                share(mMessage);
                break;
            case com.ixtevan.zenbenix.R.id.btn_start_reply:
                // Starting a reply is ignored when isJoinGroup is false or the conversation is
                // archived.
                if (!isJoinGroup()) {
                    break;
                }
                if (isArchived()) {
                    break;
                }
                // Opening the input bar for the first time swaps it in for the start-reply button.
                if (mChatInputView.getVisibility() == View.GONE) {
                    mChatInputView.setVisibility(View.VISIBLE);
                    btn_start_reply.setVisibility(View.GONE);
                }
                mChatInputView.openKeyBoard();
                mChatInputView.requestFocusInputTxt();
                break;
            case com.ixtevan.zenbenix.R.id.iv_msg_collect:
                // Toggles the star: 0 becomes 1, anything else becomes 0.
                mReplyBottomMenuController.onCollect(mMessage, mMessage.getStarred() == 0 ? 1 : 0);
                break;
            // Both conversation labels open the conversation positioned at the main message's sid.
            case com.ixtevan.zenbenix.R.id.tv_msg_type_single:
            case com.ixtevan.zenbenix.R.id.ll_msg_type_group:
                if (mConversation != null) {
                    IMRouter.startChat(mContext, mConversation.getChatId(), mMainMessageSid);
                }
                break;
            // The avatar opens the sender of the main message.
            case R.id.iv_avatar:
                IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), getMessage().getSenderId());
                break;
            default:
                break;
        }
    }

    /**
     * Stamps the message with the conversation name and type, adds the chat id to replies lacking
     * one, then sends public or team-org groups to the company share screen and everything else to
     * the general share route. Needs a loaded conversation.
     */
    public void share(Message message) {
        if (message == null) {
            return;
        }
        message.setConversationName(getConversation().getName());
        message.setConversationType(getConversation().getType());
        // Main messages keep their own chat id; only replies without one get this conversation's
        // id.
        if (!message.isMainMsg() && TextUtils.isEmpty(message.getChatId())) {
            message.setChatId(getConversationId());
        }

        if (getConversation().getType() == ChatType.groupPulic.value() || getConversation().getType() == ChatType.groupTeamOrg.value()) {
            Intent intent = new Intent(mContext, CompanyShareActivity.class);
            intent.putExtra("msg", message);
            intent.putExtra("isStartShareActivity", true);
            intent.putExtra("conversationId", getConversationId());
            mContext.startActivity(intent);
        } else {
            IMRouter.startShareActivity(mContext, message);
        }
    }

    /**
     * Collect requests posted on the bus go straight to the HTTP client.
     */
    @Subscribe(tags = {@Tag("COLLECT_FILE_INFO")})
    public void onCollectFileInfo(Message msg) {
        IMHttpClient.collectMsg(msg);
    }

    /**
     * 撤回后更新消息列表
     */
    @Subscribe(tags = {@Tag("WITHDRAW_UPDATE_MESSAGE_LIST_TAG")})
    public synchronized void onWithdrawUpdate(Message withdrawMsg) {
        // A withdrawn main message of this thread closes the screen; a withdrawn reply is removed
        // the same way as a deletion.
        if (withdrawMsg == null) return;
        // 主消息撤回
        if (withdrawMsg.isMainMsg()) {
            //假如当前activity是主消息，通知主消息为撤回,关闭展示列表
            if (mMessage != null && withdrawMsg.getMsgId().equals(mMessage.getMsgId())) {
                finish();
            }
        } else {// 子消息撤回
            //列表减一
            deleteOneMsg(withdrawMsg);
        }
    }

    /**
     * Removes the first reply with the same msg id and lowers reply_count by one; e.g. 4 replies
     * with one removed shows 3. An unknown id leaves the count unchanged, but the views are still
     * refreshed.
     */
    public void deleteOneMsg(Message searchMessage) {
        //更新列表
        int position = -1;
        for (int i = 0; i < mDatas.size(); i++) {
            Msg item = mDatas.get(i);
            if (item.getMsg_id().equals(searchMessage.getMsgId())) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            mDatas.remove(position);
            mReplyMessageAdapter.replaceData(mDatas);
            reply_count -= 1;
        }
        resetViews();
    }

    /**
     * Deleting the main message hands it and mPosition to the bottom menu controller; otherwise
     * the first matching reply is handed over with its index.
     */
    @Subscribe(tags = {@Tag("FILE_DELETE")})
    public void onFileDelete(String msgId) {
        //删除回复底部主消息
        if (getMessage() != null && msgId.equals(getMessage().getMsgId())) {
            mReplyBottomMenuController.deleteMessgae(getMessage(), mPosition);
            return;
        }

        for (int i = 0; i < mDatas.size(); i++) {
            Msg item = mDatas.get(i);
            Message searchMessage = new Message(item);
            if (searchMessage.getMsgId().equals(msgId)) {
                mReplyBottomMenuController.deleteMessgae(searchMessage, i);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh voice controller each resume pairs with the teardown in onPause.
        mVoiceHolderController = new VoiceHolderController(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses any audio tied to this context before the voice controller is torn down.
        AudioPlayer.getInstance().contextPause();
        if (mVoiceHolderController != null) {
            mVoiceHolderController.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops audio, then unregisters from RxBus so no bus events reach the destroyed activity.
        AudioPlayer.getInstance().contextStop();
        RxBus.get().unregister(this);
        // removeOnGlobalLayoutListener exists from API 16 on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (mDecorView != null) {
                mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
        // Drops pending delayed scrolls so they cannot touch the list after destruction.
        if (UIHandler != null) {
            UIHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Routes results by request code: 100 sends picked image uris, 200 sends the photo at the
     * saved camera path, 300 with result 200 normalises chosen files before sending, 300 with 400
     * sends the file beans as they are, and 10086 passes an OK @-selection to the at controller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && data != null) {
            ArrayList<String> uris = data.getStringArrayListExtra("uri");
            mReplySendMsgController.sendMessage(uris);
        } else if (requestCode == 200) {
            // Nothing is sent when no camera path was saved or no file exists there.
            if (TextUtils.isEmpty(mReplyInputViewController.pathUrl)) {
                return;
            }
            if (!new File(mReplyInputViewController.pathUrl).exists())
                return;
            // The photo is added to the system album before it is sent.
            FileUtils.syncPicToSystemAlbum(mContext, mReplyInputViewController.pathUrl);
            List<String> cameraFiles = new ArrayList<>();
            cameraFiles.add(mReplyInputViewController.pathUrl);
            // The photo goes into the thread through the reply send controller, as a picked photo does.
            mReplySendMsgController.sendMessage(cameraFiles);
            // The path is cleared so a later result cannot send the same photo again.
            mReplyInputViewController.pathUrl = "";
        } else if (requestCode == 300 && resultCode == 200) {
            // Collects the beans to send; remote files are reused as they are, local files get new
            // beans.
            ArrayList<Msg.MultiFileBean> selectResult = new ArrayList<>();
            if (data != null) {
                List<Msg.MultiFileBean> fileEntityes = (ArrayList<Msg.MultiFileBean>) data.getSerializableExtra("filebean");
                // An empty or missing selection shows an unsupported-type toast and sends nothing.
                if (fileEntityes == null || fileEntityes.isEmpty()) {
                    ToastUtils.showToast("当前文件类型不支持");
                    return;
                }
                for (Msg.MultiFileBean fileBean : fileEntityes) {
                    Msg.MultiFileBean filebeanSend = new Msg.MultiFileBean();
                    //已经上传成功到云端的文件,或者网络文件
                    if (!TextUtils.isEmpty(fileBean.getFile_id())) {
                        // Files that already have a file id copy width, height and thumbnail from
                        // their file_* fields, and take their section type from the suffix in
                        // file_type.
                        fileBean.setHeight(fileBean.getFile_h());
                        fileBean.setWidth(fileBean.getFile_w());
                        fileBean.setThumbnail_url(fileBean.getThumbnail());
                        if ((MsgSectionType.image.value()).equals(FileUtils.getFileTypeBySuffix(fileBean.getFile_type()).value())) {
                            fileBean.setType(MsgSectionType.image.value());
                        } else if (MsgSectionType.video.value().equals(FileUtils.getFileTypeBySuffix(fileBean.getFile_type()).value())) {
                            fileBean.setType(MsgSectionType.video.value());
                        } else {
                            fileBean.setType(MsgSectionType.file.value());
                        }

                        selectResult.add(fileBean);
                    } else {
                        //本地文件
                        File curFile = new File(fileBean.getFilePath());
                        // Local files get a new bean with an upload name built from the original
                        // suffix, plus name, size and path.
                        String fileEndName = FileUtils.getFileSuffix(curFile.getName());//文件后缀
                        // Local files get a timestamp-based upload name that keeps the suffix, so
                        // a.pdf becomes something like 1234567890123.pdf, never the same twice.
                        String fileNewName = IMFileMessageService.newOssName(fileEndName);//新文件名字
                        filebeanSend.setOss_name(fileNewName);
                        filebeanSend.setFile_name(curFile.getName());
                        filebeanSend.setSize((int) curFile.length());
                        filebeanSend.setFile_size((int) curFile.length());
                        filebeanSend.setFilePath(fileBean.getFilePath());
                        // The section type comes from the file name; videos also read their width
                        // and height from the local file.
                        if (FileUtils.getFileEnumType(curFile.getName()) == FileUtils.FileEnumType.image) {
                            filebeanSend.setType(MsgSectionType.image.value());
                        } else if (FileUtils.getFileEnumType(curFile.getName()) == FileUtils.FileEnumType.video) {
                            filebeanSend.setType(MsgSectionType.video.value());
                            //视频的宽高
                            MediaUtils.VideoInfoBean localVideoInfo = MediaUtils.getLocalVideoInfo(curFile.getAbsolutePath());
                            filebeanSend.setWidth(localVideoInfo.width);
                            filebeanSend.setFile_w(localVideoInfo.width);
                            filebeanSend.setHeight(localVideoInfo.height);
                            filebeanSend.setFile_h(localVideoInfo.height);
                        } else {
                            filebeanSend.setType(MsgSectionType.file.value());
                        }

                        // When the file decodes as a bitmap its width and height replace any
                        // earlier values; decodeFile returns null otherwise and the earlier values
                        // stay.
                        Bitmap attachBmp = BitmapFactory.decodeFile(fileBean.getFilePath());
                        if (attachBmp != null) {
                            filebeanSend.setWidth(attachBmp.getWidth());
                            filebeanSend.setFile_w(attachBmp.getWidth());
                            filebeanSend.setHeight(attachBmp.getHeight());
                            filebeanSend.setFile_h(attachBmp.getHeight());
                        }

                        selectResult.add(filebeanSend);
                    }
                }
                // Both remote and local beans go to the input controller in one list.
                mReplyInputViewController.sendFileHandle(selectResult);
            }
        } else if (requestCode == 300 && resultCode == 400) {
            if (data != null) {
                ArrayList<Msg.MultiFileBean> filebeanSelects = (ArrayList<Msg.MultiFileBean>) data.getSerializableExtra("filebean");
                if (filebeanSelects == null || filebeanSelects.isEmpty()) {
                    return;
                }
                mReplyInputViewController.sendFileHandle(filebeanSelects);
            }
        } else if (requestCode == 10086) {
            // The @-selection is used only on an OK result.
            if (resultCode == Activity.RESULT_OK) {
                mReplyAtController.atSelectListResult(data);
            }
        }
    }


    /**
     * Waits 500 ms so the replaced data can be laid out, then scrolls: at or above the first
     * visible row it jumps, inside the visible range it scrolls by that row's top so it reaches
     * the top, below the last row it jumps. E.g. first visible 2, target 5 uses child 3 and
     * scrolls by its top.
     */
    public void scrollToPosition(final int position) {
        UIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                int lastItem = layoutManager.findLastVisibleItemPosition();
                if (position <= firstItem) {
                    recyclerView.scrollToPosition(position);
                } else if (position <= lastItem) {
                    View view = recyclerView.getChildAt(position - firstItem);
                    int top = view.getTop();
                    recyclerView.scrollBy(0, top);
                } else {
                    recyclerView.scrollToPosition(position);
                }
            }
        }, 500);
    }

    /**
     * Shared with the controllers so their delayed work is also cleared in onDestroy.
     */
    public Handler getUIHandler() {
        return UIHandler;
    }


    public ReplySendMsgController getSenMessageController() {
        return mReplySendMsgController;
    }

    public ChatInputView getChatInputView() {
        return mChatInputView;
    }

    public ReplyAtController getReplyAtController() {
        return mReplyAtController;
    }

    /**
     * May be null; callers check it or rely on thread_id instead.
     */
    public Message getMessage() {
        return mMessage;
    }

    /**
     * 更新 数据库 & POJO 的关注状态
     *
     * @param status
     */
    public void updateFollowThreadStatus(int status) {
        // Updates the in-memory message and flag, then persists the follow state through IMManager
        // using the current main message.
        if (mMessage != null) {
            mMessage.setFollowThreadStatus(status);
        }
        isFollowThread = status == 1;
        IMManager.updateFollowStatus(getMessage());
    }


    public void sendMsgFail(final String msg) {
        // Posts to the UI thread, so it can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(msg);
                MyProgressUtil.hideProgress();
            }
        });
    }

    /**
     * After a reply is sent: with replies loaded it fetches the next page to pick up the new one;
     * with none it shows the sent reply at once and reloads page one. It then counts the reply,
     * marks the thread followed and binds the message with the file service.
     */
    @Subscribe(tags = {@Tag("SEND_REPLY_HREF_MSG_COMPLETE")})
    public void sendMsgComplete(final Msg msgResult) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyProgressUtil.hideProgress();
                // A null result means the send failed; nothing else changes.
                if (msgResult == null) {
                    ToastUtils.showToast("发送失败，请稍后再试");
                    return;
                }

                // Tells the input bar the send succeeded.
                mChatInputView.sendMsgCompleted(true);
                //本地已有回复时加载后续数据
                if (mDatas != null && mDatas.size() > 0) {
                    // Skipped silently when another load-more is still in flight.
                    getMoreDatas();
                    //本地无回复信息 或者 回复 被删光后 本地数据为0
                } else {
                    // A new list is used so the adapter shows the sent reply before page one comes
                    // back.
                    mDatas = new ArrayList<>();
                    mDatas.add(msgResult);
                    mReplyMessageAdapter.replaceData(mDatas);
                    getNewDatas();
                }
                // Counted locally before the server confirms, so the header updates at once.
                reply_count += 1;
                resetViews();
                Message message = new Message(msgResult);
                IMFileMessageService.getInstance().bingMsg(message);
                //发送消息后，一定是关注的，默认本地关注
                updateFollowThreadStatus(1);

                // Without a main message there is no reply info to update.
                if (mMessage == null) {
                    return;
                }
                //更新主消息的回复数量
                if (mMessage.getReplyInfoBean() == null) {
                    // With no reply info yet, a fresh one holding the count is stored as JSON;
                    // otherwise the existing one is updated.
                    Msg.ReplyInfo replyInfo = new Msg.ReplyInfo();
                    replyInfo.setReply_count(reply_count);
                    mMessage.setReplyInfo(GsonUtils.toJson(replyInfo));
                } else {
                    mMessage.getReplyInfoBean().setReply_count(reply_count);
                }
                // Posts the updated main message on the bus with its new reply count.
                RxBus.get().post("UPDATE_REPLY_MSG_INFO", mMessage);
            }
        });

    }

    public View getPopWindow() {
        return mPopWindow;
    }

    /**
     * The pop-up is handled by the @ controller.
     */
    public void showPop(View v) {
        mReplyAtController.showPop(v);
    }


    /**
     * Stores membership and status on the conversation, in IMManager and in the archived-status
     * cache read by isArchived, then refreshes the views.
     */
    @Override
    public void getGroupInfoSuccess(TeamInfoBean teamInfoBean) {
        if (teamInfoBean != null && teamInfoBean.getData() != null) {
            TeamInfoBean.DataBean dataBean = teamInfoBean.getData();
            int belong = dataBean.getBelong();
            int status = dataBean.getStatus();
            getConversation().setBelong(belong);
            getConversation().setStatus(status);
            IMManager.joinConversation(getConversationId(), belong);
            IMSPUtil.instance().saveConversationArchivedStatus(getConversationId(), status);
            resetViews();
        }
    }

    /**
     * Marks membership with belong 1 locally and in IMManager, which isJoinGroup checks, then
     * refreshes so the reply controls can appear.
     */
    @Override
    public void joinToGroupSuccess(Object o) {
        ToastUtils.showToast("加入成功");
        if (getConversation() == null) {
            return;
        }
        getConversation().setBelong(1);
        IMManager.joinConversation(getConversationId(), 1);
        resetViews();
    }

    /**
     * Hands the adapter's voice messages for the sid in the event to the voice controller; any
     * exception raised here is swallowed.
     */
    @Subscribe(tags = {@Tag("AUDIO_CONTINUE_PLAY_DATA")})
    public void setVoiceData(HashMap<String, Object> setVoice) {
        try {
            Log.e("VoiceHolderController", "-Reply-setVoiceData");
            if (mReplyMessageAdapter != null) {
                mVoiceHolderController.setNoPlayVoiceData(mReplyMessageAdapter.getVoiceMsgList((Long) setVoice.get("sid")));
            }
        } catch (Exception e) {
        }
    }


    /**
     * Marks the started voice message as played and re-renders; any exception is swallowed.
     */
    @Subscribe(tags = {@Tag("AUDIO_START")})
    public void audioStart(HashMap<String, Object> setVoice) {
        try {
            IMessage msgResult = (IMessage) setVoice.get("msg");
            String msgId = msgResult.getMsgId();
            Log.e("VoiceHolderController", "-Reply-audioStart语音Id:" + msgId);
            updateVideoAnimStatus(msgId, true);
        } catch (Exception e) {
        }
    }

    /**
     * Only re-renders, so playing indicators clear; the played flag is left as it is.
     */
    @Subscribe(tags = {@Tag("AUDIO_FINISH")})
    public void audioFinish(HashMap<String, Object> setVoice) {
        try {
            IMessage msgResult = (IMessage) setVoice.get("msg");
            String msgId = msgResult.getMsgId();
            Log.e("VoiceHolderController", "-Reply-audioFinish语音Id:" + msgId);
            updateVideoAnimStatus(msgId, false);
        } catch (Exception e) {
        }
    }

    /**
     * Start marks the message played first; both start and finish initialise the header view again
     * and resend mDatas so indicators refresh.
     */
    private void updateVideoAnimStatus(String msgId, boolean isStartPlay) {
        if (isStartPlay) {
            updateVoiceMsgStatus(msgId);
        }
        msg_view_parent.init(getMessage());
        if (mReplyMessageAdapter != null) {
            mReplyMessageAdapter.replaceData(mDatas);
        }
    }

    /**
     * Takes comma-separated msg ids, e.g. "a,b" marks both played, then refreshes the list once.
     */
    @Subscribe(tags = {@Tag("UPDATE_REPLY_VOICE_PLAY")})
    public synchronized void update_reply_voice_play(String msgIds) {
        if (TextUtils.isEmpty(msgIds)) {
            return;
        }
        Log.e(">>>>>>>", "EventTagDef.UPDATE_REPLY_VOICE_PLAY--msgIds:" + msgIds);
        String[] splitIds = msgIds.split(",");
        for (String msgId : splitIds) {
            updateVoiceMsgStatus(msgId);
        }

        if (null != mReplyMessageAdapter) {
            mReplyMessageAdapter.replaceData(mDatas);
        }
    }

    /**
     * Sets the played flag on the main message when it is a present voice message with this id,
     * and on the first matching voice reply in mDatas.
     */
    private void updateVoiceMsgStatus(String msgId) {
        Message searchMessage = getMessage();
        if (searchMessage != null && !isMsgDelete && !isMsgWithdraw
                && (searchMessage.getRealType() == IMessage.MessageType.SEND_VOICE.ordinal()
                || searchMessage.getRealType() == IMessage.MessageType.RECEIVE_VOICE.ordinal())) {
            //更新主消息
            if (searchMessage.getMsgId().equals(msgId)) {
                getMessage().setIsPlayed(1);
            }
            // The header is re-rendered whenever the main message is a playable voice message,
            // whether or not its id matched.
            msg_view_parent.init(getMessage());
        }


        for (int i = 0; i < mDatas.size(); i++) {
            Msg item = mDatas.get(i);
            Message replyMessage = new Message(item);
            if (replyMessage.getRealType() == IMessage.MessageType.SEND_VOICE.ordinal()
                    || replyMessage.getRealType() == IMessage.MessageType.RECEIVE_VOICE.ordinal()) {
                if (replyMessage.getMsgId().equals(msgId)) {
                    // The played flag is written on the Msg in mDatas, since the Message built
                    // from it is only used for matching.
                    mDatas.get(i).setIs_played(1);
                    break;
                }
            }
        }
    }

}
