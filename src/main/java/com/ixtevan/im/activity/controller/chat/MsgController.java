/*
 * Runs the message list and input bar of a chat screen. The constructor registers on RxBus, and
 * each tagged event carrying messages loaded from the local database or the network is merged into
 * the ChatActivity's adapter, which also moves the paging anchors (start sid and start time) held
 * on the activity. registListener makes this object the listener for the chat view's and the
 * adapter's callbacks. Taps on messages, files, links, avatars and cards become previews, web
 * pages or other screens, and taps on a failed message's status view resend it. Shared state is
 * the pending file list, the loading and scroll flags, and a main-looper Handler. Construct it,
 * call registListener once the activity's chat view and adapter exist, and call onDestroy when the
 * screen closes so the bus registration and pending posts are dropped.
 */
package com.ixtevan.im.activity.controller.chat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.activity.user.Web3Activity;
import com.ixtevan.zenbenix.view.activity.zone.SelectPhotosActivity;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.ExmailActivity;
import com.ixtevan.im.activity.HistoryFileActivity;
import com.ixtevan.im.activity.attendance.AttendanceActivity;
import com.ixtevan.im.activity.company.CompanyUnAuthActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.ixtevan.im.activity.company.utils.CpySharedPreferencesUtil;
import com.ixtevan.im.activity.exmail.ExmailEngine;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.common.PersonInfoHelper;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.imsdk.R;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.enumdef.MsgContentType;
import com.ixtevan.imsdk.enumdef.MsgDirection;
import com.ixtevan.imsdk.enumdef.MsgSectionType;
import com.ixtevan.imsdk.manager.IMDBService;
import com.ixtevan.imsdk.manager.IMFileMessageService;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.manager.IMMessageService;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;
import com.ixtevan.imsdk.network.http.IMHttpClient;
import com.ixtevan.imui.ChatView;
import com.ixtevan.imui.chatinput.ChatInputView;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.imui.utils.KeyBoardUtils;
import com.ixtevan.imui.view.AudioPlayer;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProposalBean;
import com.ixtevan.tt.retrofit.base.im.FilePreBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.enummodel.ApplyContactStatusType;
import com.ixtevan.tt.retrofit.model.im.bean.ApplyContactBean;
import com.ixtevan.tt.retrofit.model.im.bean.ChatInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;
import com.ixtevan.tt.retrofit.utils.Workspace;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * One object serves every listener interface listed below, so each callback reaches the same
 * shared fields; registListener is what actually hands this object to the chat view, its input
 * view and the adapter.
 */
public class MsgController extends BaseChatController implements
        MsgListAdapter.OnAtInfoClickListener<Message>,  //@人点击事件
        ChatInputView.OnChatInputListener,
        MsgListAdapter.OnMsgClickListener,
        MsgListAdapter.OnMsgStatusViewClickListener<Message>,
        MsgListAdapter.OnAvatarClickListener<Message>,
        MsgListAdapter.OnAvatarLoneClickListener<Message>,
        MsgListAdapter.OnMsgLongClickListener<Message>,
        ChatView.OnMessageListScrollListener,
        MsgListAdapter.OnFileClickListener<Message>,
        MsgListAdapter.OnLinkClickListener,
        View.OnTouchListener,
        MsgListAdapter.OnApplyForContactClickListener<Message>,
        MsgListAdapter.OnReplyInfoClickListener,
        MsgListAdapter.OnCommonCardButtonsClickListener,
        MsgListAdapter.OnBotWwwNotifyLinkClickListener,
        MsgListAdapter.OnCommonNoticeLinkClickListener {

    private ArrayList<String> mPathList = new ArrayList<>();
    /**
     * Files waiting to be sent together. sendFileHandle stores the caller's list as is,
     * onCloseFilePre swaps in a new empty list, and onSendingMsg clears it after a sent text,
     * section, files or href message. While it is non-empty, sendFileMessage sends this list
     * instead of a single path.
     */
    private ArrayList<Msg.MultiFileBean> fileListBean = new ArrayList<>();
    /**
     * Bound to the main looper in the constructor, so the delayed scroll and post-load refresh
     * runnables touch views on the UI thread; onDestroy removes anything still queued.
     */
    private Handler mHandler;
    /**
     * Last non-empty batch handed to the adapter by the three-argument updateAdapter.
     */
    private List<Message> mData;
    /**
     * Released in onDestroy when it is non-null.
     */
    private AudioPlayer mAudioPlayer;
    /**
     * Guards loadMoreMsg against a second request. It is set just before a page is requested and
     * reset only when onLoadMoreMsg receives the result.
     */
    private boolean isLoading;
    /**
     * Chooses where loadMoreMsg fetches the next page: the local database when true, the network
     * when false. onLoadMoreMsg sets it by comparing the conversation's stored sid with the first
     * message of the page it just received.
     */
    private boolean loadFormDb;
    /**
     * Whether the list is at position 0. It is set from scroll callbacks and read when a single
     * message arrives, to decide whether the list follows it.
     */
    private boolean hasScrollBottom;
    private InputMethodManager mImm;
    private Window mWindow;
    /**
     * Ids the adapter returns after marking visible rows as read; passed on to the reminder and
     * new-message indicators.
     */
    private String[] visibleMsgId;
    /**
     * File path the camera was told to write to. openCamera sets it just before starting the
     * capture with request code 200.
     */
    public String pathUrl;

    public MsgController(ChatActivity context) {
        RxBus.get().register(this);
        this.context = context;
        mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mWindow = context.getWindow();
        // Using the context's main looper, not the current thread's, lets the constructor run on
        // any thread while posts still land on the UI thread.
        mHandler = new Handler(context.getMainLooper());
    }

    public boolean isHasScrollBottom() {
        return hasScrollBottom;
    }

    /**
     * Call only after the activity's chat view and adapter exist, because both getters are
     * dereferenced immediately. Each setter passes this same object, so replacing one listener
     * means changing only that line.
     */
    public void registListener() {
        ChatView chatView = context.getChatView();
        chatView.setOnSendListener(this);
        chatView.setMsgListTouchListener(this);
        // mInputTouchListener is a field initializer, and Java runs field initializers before any
        // constructor body, so it is non-null here.
        chatView.getChatInputView().setInputTouchListener(mInputTouchListener);
        chatView.setOnMessageListScrollListener(this);
        MsgListAdapter adapter = this.context.getAdapter();
        adapter.setMsgStatusViewClickListener(this);
        adapter.setOnMsgClickListener(this);
        adapter.setOnAvatarClickListener(this);
        adapter.setOnAvatarLoneClickListener(this);
        adapter.setMsgLongClickListener(this);
        adapter.setOnAtInfoClickListener(this);
        adapter.setOnFileClickListener(this);
        adapter.setOnLinkClickListener(this);
        adapter.setOnApplyForContactClickListener(this);
        adapter.setOnReplyInfoClickListener(this);
        adapter.setOnCommonCardButtonsClickListener(this);
        adapter.setOnBotWwwNotifyLinkClickListener(this);
        adapter.setOnCommonNoticeLinkClickListener(this);
    }

    /**
     * 更新未播放的语音消息，添加进去
     */
    private void updateUnPlayVoiceMsg() {
        //更新未播放语音记录
        List<Message> messages = context.getAdapter().getUnPlayVoiceMsgList();
        // When the adapter returns null, the activity keeps its previous unplayed-voice list
        // instead of having it overwritten.
        if (messages != null) {
            context.setUnPlayVoiceMsgs(messages);
        }
    }

    /**
     * Merges a batch of messages into the adapter. It first stops the pull-to-refresh spinner.
     * When loadToEnd is set and the head message is absent, it flags the top message and may load
     * header data. Empty batches stop there. Otherwise it clears the adapter if no start sid
     * exists yet, appends the batch, jumps to position 0 on a first fill, and moves the start sid,
     * start time and conversation sid. Last, it schedules indicator refreshes and any pending
     * proposal. It is synchronized on this controller, like onUpdateMsg, onUpdateMsgs and
     * loadMoreMsg, so those calls cannot interleave when bus events arrive on different threads.
     */
    public synchronized void updateAdapter(ArrayList<Message> data, boolean loadToEnd, boolean refresh) {
        if (context.isFinishing()) {
            return;
        }
        Conversation mConversation = context.getConversation();
        MsgListAdapter<Message> adapter = context.getAdapter();
        ChatView chatView = context.getChatView();
        // The spinner is stopped before the null check, so even a null or failed load ends the
        // refresh animation.
        chatView.getPtrLayout().setRefreshing(false);
        if (data == null) {
            return;
        }
        boolean isEmpty = true;
        if (data == null || data.isEmpty()) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        // Runs only when the caller says the end was reached and the activity's head message id is
        // not among the adapter's rows (position -1). For example, a 7-message batch flags
        // data.get(0) as the top message, while a full 20-message batch flags nothing.
        if (loadToEnd && -1 == adapter.getMessagePositionById(context.getHeadMsgId())) {

            // With nothing new but rows already shown, the adapter's last row takes the top flag.
            // The isTopMsg check avoids redrawing that row, at index itemCount - 1, more than
            // once.
            if (isEmpty && adapter.getItemCount() > 0) {
                if (adapter.getLastMessage() != null && !adapter.getLastMessage().isTopMsg()) {
                    adapter.getLastMessage().setTopMsg(true);
                    adapter.notifyItemChanged(adapter.getItemCount() - 1);
                }
            } else {
                if (data.size() > 0 && data.size() < 20) {
                    data.get(0).setTopMsg(true);
                }
            }
            // A header is requested only when the conversation shows one and the batch is empty or
            // smaller than a full page of 20. Groups fetch group info, while private chats post
            // header data on the IS_HAS_MESSEAGE tag.
            if (mConversation.showConversationHeader()) {
                if (isEmpty || data.size() < 20) {
                    if (mConversation.isGroup()) {
                        context.getGroupInfo();
                    } else if (mConversation.isPrivate()) {
                        //加到最底部
                        RxBus.get().post("IS_HAS_MESSEAGE", context.headerViewData(null));
                    }
                }
            }
        }

        // The return comes after the top-flag step, so an empty last page still marks the top and
        // the header.
        if (isEmpty) {
            return;
        }

        // isScroll records whether rows existed before this merge. False means a first fill, which
        // triggers the jump to position 0, the delayed scrollToBottom, and passing true to
        // locationSearchMsg.
        boolean isScroll = false;
        if (adapter.getItemCount() > 0) {
            isScroll = true;
        }

        mData = data;
        long startSid = context.getStartSid();
        // A start sid of 0 means no paging anchor exists yet, so the adapter is emptied and later
        // fully redrawn, replacing its contents rather than extending them.
        if (startSid == 0) {
            adapter.clear();
        }
        // The refresh flag picks the adapter overload that takes an extra true argument. Callers
        // set it for COVER_MSGS, for the Long.MAX_VALUE sid in UPDATE_MSGS_AND_REQ_NETWORK, and
        // from handleNetworkMessages.
        if (refresh) {
            adapter.addToEndChronologically(mData, true);
        } else {
            adapter.addToEndChronologically(mData);
        }

        if (!isScroll)
            adapter.getLayoutManager().scrollToPosition(0);

        if (!isScroll) {
            scrollToBottom();
        }
        if (startSid == 0) {
            adapter.notifyDataSetChanged();
        }
        // The batch's first element becomes the paging anchor. The conversation sid only
        // decreases: it is replaced when it is 0 or larger than the new sid, then saved to the
        // database and pushed to the activity. For example, a stored 500 and a batch starting at
        // 480 store 480. Search mode skips this so that jumping to a found message leaves the
        // stored sid alone.
        if (!data.isEmpty()) {
            context.setStartSid(data.get(0).getSid());
            context.setStartTime(data.get(0).getTime());
            long sid = data.get(0).getSid();
            if (!context.isSearchStatus()) {
                if (mConversation.getSid() == 0 || mConversation.getSid() > sid) {
                    mConversation.setSid(sid);
                    IMDBService.getInstance().updateConversation(mConversation);
                    context.setConversationInfo(mConversation);
                }
            }
        }
        context.locationSearchMsg(isScroll ? false : true);
        // The refresh runs 100 ms later on the main looper, and onDestroy drops it if it is still
        // pending. A pending proposal is sent only when a target user id is set, and it is cleared
        // afterwards so a later load cannot send it again.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                context.setAtSuspHostData();
                context.setNewMsgSusHostData();
                context.setVisibleStatus();
                //有待发送的提案信息则发送特殊消息
                if (!TextUtils.isEmpty(context.getTargetUserId()) && context.getProposalBean() != null) {
                    ProposalBean model = context.getProposalBean();
                    IMManager.sendSpecialMessageReq(mConversation,
                            model.getProjectId(),
                            model.getProjectName(),
                            model.getProjectPrice(),
                            model.getProjectPeriod(),
                            model.getProjectCover());
                    context.setProposalBean(null);
                }
            }
        }, 100);

        // Runs after the adapter changed, so the activity's unplayed-voice list reflects the
        // merged rows.
        updateUnPlayVoiceMsg();
    }

    @Subscribe(tags = {@Tag(value = "GET_CONVERSATION_MSGS_TAG")})
    public void updateAdapter(ArrayList<Message> data) {
        // A plain merge: no end-of-list handling and no refresh overload.
        updateAdapter(data, false, false);
    }

    /**
     * Shows messages already in the database first, then asks the network for the same
     * conversation starting from the same sid. The network request is made even when the database
     * returned nothing.
     */
    @Subscribe(tags = {@Tag(value = "UPDATE_MSGS_AND_REQ_NETWORK")})
    public void updateAdapterAndReqNetwork(MsgReqHolder msgReqHolder) {
        //数据库有数据，倒序加载
        ArrayList<Message> msgs = msgReqHolder.getMessages();
        long sid = msgReqHolder.getSid();
        Conversation conversation = msgReqHolder.getConversation();
        if (msgs != null && !msgs.isEmpty()) {
            // Long.MAX_VALUE as the sid selects the refresh overload; any other sid appends
            // normally.
            if (sid == Long.MAX_VALUE) {
                updateAdapter(msgs, false, true);
            } else {
                updateAdapter(msgs, false, false);
            }
        }
        //请求网络

        IMHttpClient.queryMessages(conversation, sid);
    }

    @Subscribe(tags = {@Tag(value = "GET_NETWORK_MSGS_FAILED_TAG")})
    public void getNetworkMessagesFaile(String error) {
        // An empty list with loadToEnd false passes the null check, skips the end-of-list step and
        // returns at the empty check. So a failed network load only stops the refresh spinner.
        updateAdapter(new ArrayList<Message>(), false, false);
    }

    @Subscribe(tags = {@Tag(value = "GET_CONVERSATION_NETWORK_MSGS_TAG")})
    public void getNetworkMessages(ArrayList<Message> data) {
        // Differs from FIRST_GET_MOST_NEW_MSGS_TAG only in the refresh flag passed on.
        handleNetworkMessages(data, false);
    }

    @Subscribe(tags = {@Tag(value = "FIRST_GET_MOST_NEW_MSGS_TAG")})
    public void getFirstNetworkMessages(ArrayList<Message> data) {
        handleNetworkMessages(data, true);
    }

    @Subscribe(tags = {
            @Tag(value = "COVER_MSGS")
    })
    public void coverMessages(ArrayList<Message> data) {
        // Uses the refresh overload so the adapter receives the batch through its refresh path.
        updateAdapter(data, false, true);
    }

    /**
     * Filters network results against the rows already shown, using Message.equals through
     * contains. For example, with rows A and B and a network batch of B, C and D, tmp holds C and
     * D, and since 3 < 20 isEnd is true. When the list is empty, the batch goes through unchanged
     * with loadToEnd true.
     */
    private void handleNetworkMessages(ArrayList<Message> data, boolean refresh) {
        if (context.isFinishing()) {
            return;
        }
        List<Message> messages = context.getAdapter().getMessageList();
        if (messages != null && !messages.isEmpty()) {
            //列表已有消息，过滤掉重复的网络消息
            if (data == null || data.isEmpty()) {
                // An empty network answer for a non-empty list counts as the end, so updateAdapter
                // flags the top row and may load the header.
                updateAdapter(new ArrayList<Message>(), true, false);
            } else {
                ArrayList<Message> tmp = new ArrayList<>();
                for (Message message : data) {
                    if (!messages.contains(message)) {
                        tmp.add(message);
                    }
                }
                boolean isEnd = false;
                // The full-page test uses the unfiltered size. A page of 20 that was all
                // duplicates therefore still counts as not being the end.
                if (data.size() < 20) {
                    isEnd = true;
                }

                // On refresh with at least one new message, the whole unfiltered batch is passed
                // on so the adapter's refresh path sees the complete page. Otherwise only the new
                // messages are added.
                if (refresh && !tmp.isEmpty()) {
                    updateAdapter(data, isEnd, refresh);
                } else {
                    updateAdapter(tmp, isEnd, refresh);
                }

            }
        } else {
            //列表为空，直接加载网络消息
            updateAdapter(data, true, false);

        }

    }

    /**
     * Adds one live message if it belongs to the open conversation and ignores those of other
     * chats. Sent messages always scroll into view. A received one scrolls only when the list is
     * already at the bottom; otherwise its sid is stored as the new bottom message id for the
     * activity's indicator.
     */
    public void updateAdapter(Message message) {
        if (message == null || message.getChatId() == null) return;
        if (message.getChatId().equals(context.getConversationId())) {
            boolean isScroll = true;
            if (!MsgDirection.send.value().equals(message.getDirection())) {
                if (!hasScrollBottom) {
                    context.setNewBottomMsgId(message.getMsgSid());
                    isScroll = false;
                }
            }
            context.getAdapter().addToStart(message, isScroll);
            updateUnPlayVoiceMsg();
        }
    }

    /**
     * Replaces a row matched by sequence id, passing the bottom flag so the adapter can decide
     * whether to follow it. Messages of other conversations are ignored.
     */
    public void updateMessage(Message message) {
        if (message == null || message.getChatId() == null) return;
        if (message.getChatId().equals(context.getConversationId())) {
            context.getAdapter().updateMessageBySeq(message.getSequenceId(), message, hasScrollBottom);
        }
    }

    /**
     * Posts, 200 ms later, a jump to adapter position 0 with zero offset. The cast requires the
     * adapter's layout manager to be a LinearLayoutManager.
     */
    public void scrollToBottom() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) context.getAdapter().getLayoutManager();
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }, 200);
    }

    /**
     * 发送文件消息
     */
    public void sendFileMessage(CharSequence input, String path) {
        // Does nothing without a conversation. A non-empty fileListBean is sent with the typed
        // text. Otherwise a single non-empty path is wrapped in a one-element list and sent with
        // an empty caption.
        Conversation mConversation = context.getConversation();
        if (mConversation == null) {
            return;
        }
        if (fileListBean == null || fileListBean.isEmpty()) {
            if (!TextUtils.isEmpty(path)) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(path);
                IMFileMessageService.getInstance().sendFileReq(mConversation.getChatId(), mConversation.getType(), paths, "");
            }
        } else {
            IMFileMessageService.getInstance().sendFileReq(mConversation.getChatId(), mConversation.getType(), input, fileListBean);

        }
    }

    @Override
    public void onAtInfoClick(String userId) {
        // The at-everyone id has no person behind it, so it opens no detail sheet.
        if (IMToken.init().isAtAllUserId(userId)) {
            return;
        }
        showPersonalDetail(userId);
    }

    @Override
    public void onSendMsg(CharSequence input) {
        // The check strips every whitespace character ("\\s*"), so input such as spaces and
        // newlines only is rejected with a toast. The text that is sent keeps its original
        // whitespace.
        String msg;
        if (input != null) {
            msg = input.toString();
            msg = msg.replaceAll("\\s*", "");
        } else {
            msg = "";
        }
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showToast("消息不能为空");
            return;
        }
        IMManager.sendConversationMessageReq(input.toString(), context.getConversation());
    }

    @Override
    public void onSendFileMsg(CharSequence input, String path) {
        sendFileMessage(input, path);
    }

    @Subscribe(tags = {@Tag(value = "SEND_MESSAGE_SUCCESS")})
    public void sendMesseageSucces(Message msg) {
        // Hands the confirmed message to the file message service.
        IMFileMessageService.getInstance().bingMsg(msg);
    }


    /**
     * 判断键盘是否弹出
     */
    @Override
    public boolean isSoftShowing() {

        return KeyBoardUtils.isSoftShowing(context);
    }

    /**
     * 语音
     */
    @Override
    public void onVoiceClick() {
        // Both permissions are needed before the voice input opens. Record audio is requested
        // first, and storage only after it is granted, so each denial shows its own settings
        // dialog and stops the chain.
        final RxPermissions rxPermissions = context.getRxPermissions();
        rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            //文件读写权限
                            rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Consumer<Permission>() {
                                        @Override
                                        public void accept(Permission permission) {
                                            if (permission.granted) {
                                                context.getChatView().getChatInputView().voiceClick();
                                            } else {
                                                PermissionDialog.showPermissionDialog(context, "文件读写权限被拒绝,请前往应用设置中开启");
                                            }
                                        }
                                    });
                        } else {
                            PermissionDialog.showPermissionDialog(context, "录音权限被拒绝,请前往应用设置中开启");

                        }
                    }
                });
    }

    /**
     * 拍照
     */
    @Override
    public void onVideoClick() {
        // The camera opens only once CAMERA is granted; a denial shows the settings dialog
        // instead.
        context.getRxPermissions().requestEachCombined(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    openCamera();
                } else {
                    PermissionDialog.showPermissionDialog(context, "拍照权限被拒绝,请前往应用设置中开启");
                }
            }
        });
    }

    /**
     * 点击图片
     */
    @Override
    public void onPhotoClick() {
        // The picker result comes back to the activity under request code 100; the extra type 1 is
        // read by the picker.
        Intent intent = new Intent(context, SelectPhotosActivity.class);
        intent.putExtra("type", 1);
        context.startActivityForResult(intent, 100);
    }

    /**
     * 点击文件
     */
    @Override
    public void onFileClick() {
        // The keyboard is closed before the file picker opens; its result returns under request
        // code 300.
        context.getChatView().getChatInputView().closeKeyBoard();
        Intent intent = new Intent(context, HistoryFileActivity.class);
        context.startActivityForResult(intent, 300);
    }

    @Override
    public void onAtClick(View view, int type) {
        // Mentions apply only to group-style chats, so a private chat shows no member popup.
        if (!isPrivateChat()) {
            context.showPop(view);
        }
    }

    @Override
    public void onCloseFilePre() {
        // A new empty list is assigned instead of clearing the old one, so a list handed earlier
        // to sendFileHandle is left untouched.
        fileListBean = new ArrayList<>();
        context.getChatView().getChatInputView().isShowFileMsgPre(false, null);
    }


    @Override
    public void onCheckDraft(CharSequence input, String msgId) {
        // Null or empty input is saved as an empty draft. Without a conversation id nothing is
        // saved.
        String info = "";
        if (input != null && !TextUtils.isEmpty(input.toString())) {
            info = input.toString();
        }
        String chatId = context.getConversationId();
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        IMManager.updateDraft(chatId, info, msgId);
    }

    /**
     * 是否为单聊类会话
     */
    @Override
    public boolean isPrivateChat() {
        // Returns false when there is no conversation. Because && binds tighter than ||, the test
        // reads: unsport, or privat, or (type >= assistant and not bot_uniform). For example,
        // bot_uniform fails even though it lies in the assistant range.
        boolean flag = true;
        Conversation mConversation = context.getConversation();
        if (mConversation == null) return false;
        int type = mConversation.getType();
        if (type == ChatType.unsport.value()
                || type == ChatType.privat.value()
                || type >= ChatType.assistant.value() && type != ChatType.bot_uniform.value()) {
            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }

    @Override
    public void onChatInputViewFocus() {
        // In search mode, focusing the input reloads toward the newest messages via
        // locationDownMsg(Long.MAX_VALUE). Otherwise it scrolls to position 0 and hides the
        // back-to-bottom button.
        if (context.isSearchStatus()) {
            context.locationDownMsg(Long.MAX_VALUE);
        } else {
            scrollToBottom();
            context.getChatView().showBackBottom(false);
        }
    }

    @Override
    public void onCloudDiskClick() {
        String url = WebUrl.oa_open_cloud_disk;
        IMRouter.startWorkLineWebActivity(context, url);
    }

    /**
     * Handles an outgoing or incoming message for this conversation. In search mode the message is
     * only recorded as the new bottom id, since the list is showing older history. Otherwise it is
     * inserted. For sent text, section, files or href messages, the input is reset and the pending
     * files are cleared in place, which also empties any list handed to sendFileHandle.
     */
    @Subscribe(tags = {@Tag(value = "SEND_MESSAGE_TAG")})
    public void onSendingMsg(Message message) {
        String chatId = context.getConversationId();
        if (message != null && message.getChatId().equals(chatId)) {
            if (context.isSearchStatus()) {
                context.setNewBottomMsgId(message.getMsgSid());
                return;
            }
            updateAdapter(message);
            if (MsgContentType.txt.value().equals(message.getContentType())
                    || MsgContentType.section.value().equals(message.getContentType())
                    || MsgContentType.files.value().equals(message.getContentType())
                    || MsgContentType.href.value().equals(message.getContentType())) {
                if (MsgDirection.send.value().equals(message.getDirection())) {
                    context.getChatView().getChatInputView().sendMsgCompleted(true);
                    fileListBean.clear();
                }
            }
            context.setCmd();
            context.setVisibleStatus();
            // Unplayed voice messages also join the activity's list so continuous playback can
            // reach them.
            if (message.isUnPlayVoice()) {
                context.addNewVoiceMsg(message);
            }
        }
    }

    @Subscribe(tags = {@Tag("UPDATE_MESSAGE_INFO")})
    public synchronized void onUpdateMsg(Message message) {
        // Updates without a message id are dropped, because the adapter matches rows by it.
        if (message == null || TextUtils.isEmpty(message.getMsgId())) return;
        context.getAdapter().updateMessage(message);
        updateUnPlayVoiceMsg();
    }

    @Subscribe(tags = {@Tag("UPDATE_MESSAGE_LIST_INFO")})
    public synchronized void onUpdateMsgs(ArrayList<Message> messages) {
        // Empty or null batches are ignored; otherwise each message updates its own row and the
        // voice list is refreshed once.
        if (messages == null || messages.isEmpty()) return;
        MsgListAdapter<Message> adapter = context.getAdapter();
        for (int i = 0; i < messages.size(); i++) {
            adapter.updateMessage(messages.get(i));
        }
        updateUnPlayVoiceMsg();
    }


    @Subscribe(tags = {@Tag(value = "UPDATE_CONVERSATION_TAG")}, thread = EventThread.MAIN_THREAD)
    public void onUpdate(Conversation conversation) {
        context.setCmd();
    }

    @Subscribe(tags = {@Tag(value = "UPDATE_CONVERSATION_JOIN")}, thread = EventThread.MAIN_THREAD)
    public void onUpdateJoin(Conversation conversation) {
        // Runs on the main thread because the activity changes its view from the conversation's
        // belong value and name.
        context.checkBelongView(conversation.getBelong(), conversation.getName());
    }


    @Subscribe(tags = {@Tag(value = "SEND_MESSAGE_REPLY_TAG")})
    public void onSendMsgCompleted(Message message) {
        // A completed reply is matched by sequence id, through updateMessage.
        updateMessage(message);
    }

    /**
     * @theme 收藏状态
     */
    @Subscribe(tags = {@Tag("COLLECT_UPDATE")})
    public void onCollectStatusUpdate(Message msg) {
        // Copies the starred flag onto the first row with the same message id, then redraws the
        // whole list.
        List<Message> messages = context.getAdapter().getMessageList();
        for (int i = 0; i < messages.size(); i++) {
            Message message = messages.get(i);
            if (message.getMsgId().equals(msg.getMsgId())) {
                message.setStarred(msg.getStarred());
                break;
            }
        }
        context.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(tags = {@Tag(value = "SHARE_FILE_INFO")})
    public void onShareFileInfo(Message message) {
        context.share(message);
    }

    @Subscribe(tags = {@Tag(value = "COLLECT_FILE_INFO")})
    public void onCollectFileInfo(Message message) {
        IMHttpClient.collectMsg(message);
    }

    @Subscribe(tags = {@Tag(value = "GET_MOST_NEW_MSGS_TAG")})
    public void onQuickBottom(ArrayList<Message> messages) {
        // Replaces the whole list with the newest messages. The anchor comes from the batch's last
        // element, and the adapter is cleared before they are added at the start. Success and
        // failure alike end search mode by resetting the search id to 0 and the status to false.
        MyProgressUtil.hideProgress();
        if (messages == null || messages.isEmpty()) {
            ToastUtils.showToast("定位失败");
        } else {
            context.setStartSid(messages.get(messages.size() - 1).getSid());
            context.setStartTime(messages.get(messages.size() - 1).getTime());
            MsgListAdapter<Message> adapter = context.getAdapter();
            adapter.clear();
            adapter.addToStart(messages, true);
        }
        //设置默认的状态
        context.setSearchMsgId(0);
        context.setSearchStatus(false);
    }


    /**
     * Receives an older page asked for by loadMoreMsg. The page is added without scrolling. If the
     * conversation's stored sid is at or below the first message's sid, the next page comes from
     * the database. A page under 20, or none, ends search mode, which stops further loadMoreMsg
     * calls. isLoading is reset in every case.
     */
    @Subscribe(tags = {@Tag("GET_MORE_NEW_MSGS_TAG")})
    public void onLoadMoreMsg(ArrayList<Message> messages) {
        if (messages != null && !messages.isEmpty()) {
            context.getAdapter().addToStart(messages, false);
            if (context.getConversation().getSid() <= messages.get(0).getSid()) {
                loadFormDb = true;
            } else {
                loadFormDb = false;
            }
            if (messages.size() < 20) {
                context.setSearchStatus(false);
            }
        } else {
            context.setSearchStatus(false);
        }
        isLoading = false;
    }


    @Subscribe(tags = {@Tag("AUDIO_START")})
    public void audioStart(HashMap<String, Object> map) {
        // Playback start changes how a voice row is drawn, so the whole list is redrawn.
        context.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(tags = {@Tag("AUDIO_FINISH")})
    public void audioFinish(HashMap<String, Object> map) {
        // The whole list is redrawn again when playback finishes.
        context.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(tags = {@Tag("AUDIO_CONTINUE_PLAY_DATA")})
    public void setVoiceData(HashMap<String, Object> map) {
        // Feeds the voice holder the unplayed messages from the sid in the map. Any exception
        // while reading or setting them is caught and ignored, leaving the holder as it was.
        try {
            if (context.getVoiceHolderController() != null) {
                context.getVoiceHolderController().setNoPlayVoiceData(
                        context.getUnPlayVoiceMsgs((Long) map.get("sid"))
                );
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
        }
        // A null token removes every queued callback and message, so no delayed scroll or refresh
        // runs after the screen closes.
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onMessageClick(IMessage msg, int index) {
        // Reply messages route through onReplyMessageClick with no origin; all other types use
        // their display type directly.
        int type = msg.getType();
        if (type == IMessage.MessageType.SEND_REPLY_MSG.ordinal()
                || type == IMessage.MessageType.RECEIVE_REPLY_MSG.ordinal()) {
            onReplyMessageClick(msg, null, index);
        } else {
            handleMsgClick(msg, index, type);
        }

    }

    @Override
    public void onReplyMessageClick(IMessage replyMsg, IMessage originMsg, int index) {
        // Uses the real type rather than the display type. It handles the message itself when it
        // has a related message, or when it has none but a given origin also has none. Otherwise
        // the reply rules apply. For example, a call from onMessageClick has a null origin, so a
        // reply without a related message goes to handleReplyMsgClick.
        int type = replyMsg.getRealType();
        if (replyMsg.getRelatedMsgBean() != null || (replyMsg.getRelatedMsgBean() == null && originMsg != null && originMsg.getRelatedMsgBean() == null)) {
            handleMsgClick(replyMsg, index, type);
        } else {
            handleReplyMsgClick(replyMsg, originMsg, index, type);
        }
    }

    @Override
    public void onReplyMessageLocation(IMessage message) {
        // Messages without an id are ignored. Only the open conversation can be located: the
        // message sid becomes the search id and the list jumps to it. Any other chat gets a toast.
        if (message == null || TextUtils.isEmpty(message.getMsgId())) return;
        if (!TextUtils.isEmpty(message.getChatId()) && message.getChatId().equals(context.getConversationId())) {
            context.setSearchMsgId(message.getMsgSid());
            context.locationSearchMsg(false);
        } else {
            Toast.makeText(context, "暂不能定位其他群消息", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void shareFileClick(IMessage message, int index, Msg.MultiFileBean multiFileBean) {
        // Rejects files whose suffix cannot be previewed, then branches on the clicked entry's
        // type. Files open the detail screen and videos open the player. Anything else builds a
        // gallery only when the clicked entry is an image. For example, with entries [image A,
        // file B, image C] and a click on C, the list holds A at position 0 and C at position 2,
        // and j becomes 1.
        if (!FileUtils.fileCanPreview(FileUtils.getFileSuffix(multiFileBean.getFile_name()))) {
            ToastUtils.showToast("该文件暂不支持预览");
            return;
        }
        if (MsgSectionType.file.value().equals(multiFileBean.getType())) {
            // The file id and name come from the message's own list at index, while the type test
            // used the passed bean.
            IMRouter.starFileDetailForSearch(context,
                    message.getFilesList().get(index).getFile_id(),
                    message.getFilesList().get(index).getFile_name(),
                    message.getChatId(),
                    message.getMsgId()
            );
        } else if (MsgSectionType.video.value().equals(multiFileBean.getType())) {//视频文件播放
            IMRouter.starFilePreView(context,
                    message.getFilesList().get(index).getFile_id(),
                    message.getChatId(), message.getMsgId()
            );
        } else {
            FilePreBean filePreBean = new FilePreBean();
            ArrayList<FilePreBean.PreBean> list = new ArrayList<>();
            List<Msg.MultiFileBean> files = message.getFilesList();
            for (int i = 0; i < files.size(); i++) {
                if (!TextUtils.isEmpty(multiFileBean.getType()) && multiFileBean.getType().equals(MsgSectionType.image.value())) {
                    FilePreBean.PreBean preBean = new FilePreBean.PreBean();
                    Msg.MultiFileBean item = files.get(i);
                    if (item.getType().equals(MsgSectionType.file.value())) {
                        continue;
                    }
                    preBean.setMsgId(message.getMsgId());
                    preBean.setFileId(item.getFile_id());
                    preBean.setFileUrl(item.getFilePath());
                    preBean.setThumbUrl(item.getThumbnail_url());
                    preBean.setChatId(message.getChatId());
                    // The position stored is the entry's index in the message's file list, not its
                    // index in the gallery, and position_files is -1.
                    preBean.setPosition(i);
                    preBean.setPosition_files(-1);
                    preBean.setMsgType(message.getRealType());
                    preBean.setMsgSectionType(multiFileBean.getType());
                    list.add(preBean);
                }
            }
            filePreBean.setPreBeanList(list);
            int j = 0;
            // Finds the clicked entry's gallery index by file id; if the same id appears more than
            // once, the last match wins.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getFileId().equals(multiFileBean.getFile_id())) {
                    j = i;
                }
            }
            filePreBean.setIndex(j);
            IMRouter.starFileDetailForSearch(context,null,null,filePreBean);
        }

    }

    private void handleReplyMsgClick(IMessage replyMsg, IMessage originMsg, int index, int type) {
        // Text and share replies jump to the quoted message. Every other type gets normal click
        // handling with the origin passed along.
        if (type == IMessage.MessageType.SEND_TEXT.ordinal()
                || type == IMessage.MessageType.RECEIVE_TEXT.ordinal()
                || type == IMessage.MessageType.SEND_SHARE.ordinal()
                || type == IMessage.MessageType.RECEIVE_SHARE.ordinal()) {
            onReplyMessageLocation(replyMsg);
        } else {
            handleMsgClick(replyMsg, originMsg, index, type);
        }

    }

    private void handleMsgClick(IMessage msg, int index, int type) {
        handleMsgClick(msg, null, index, type);
    }

    /**
     * Dispatches a click by message type to a preview, a web page or another screen. Types not
     * listed here do nothing. Most branches parse the message's data string with Gson first.
     */
    private void handleMsgClick(IMessage msg, IMessage originMsg, int index, int type) {
        boolean enablePreview = false;
        if (type == IMessage.MessageType.SEND_SHARE.ordinal()
                || type == IMessage.MessageType.RECEIVE_SHARE.ordinal()) {
            // Share branch: a share that is a thread reply opens the reply screen with a new
            // Message carrying only the thread id. Otherwise an id is required and the open
            // conversation is located in place. For other chats, company members jump directly,
            // while everyone else jumps only after the conversation check returns error_code 0.
            Message message = (Message) msg.getOriginal();
            if (message == null)
                return;
            if (message.isReplyMsg()) {
                Message replyMessage = new Message();
                replyMessage.setThreadId(message.getThreadId());
                IMRouter.startReplyMessageActivity(context, message.getChatId(), replyMessage, message.getMsgId());
            } else {
                if (TextUtils.isEmpty(message.getMsgId())) return;
                if (!TextUtils.isEmpty(message.getChatId()) && message.getChatId().equals(context.getConversationId())) {
                    context.setSearchMsgId(message.getMsgSid());
                    context.locationSearchMsg(false);
                } else {
                    if (CpySharedPreferencesUtil.instance().isCompanyMember()) {
                        //转发的消息存在于其他会话
                        IMRouter.startChat(context, message.getChatId(), message.getMsgSid());
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("conversation_id", message.getChatId());
                        IMApiBase.checkConversationInfo(IMContext.instance().get(), map, new DefaultObserver<ChatInfoBean>() {
                            @Override
                            public void onFail(int errorCode, String errorMsg) {
                                ToastUtils.showToast("无法定位此消息");
                            }

                            @Override
                            public void onSuccess(ChatInfoBean bean) {
                                if (bean.getError_code() == 0) {
                                    //转发的消息存在于其他会话
                                    IMRouter.startChat(context, message.getChatId(), message.getMsgSid());
                                } else {
                                    ToastUtils.showToast("无法定位此消息");
                                }
                            }
                        });
                    }
                }
            }

        } else if (type == IMessage.MessageType.RECEIVE_FILE.ordinal() || type == IMessage.MessageType.SEND_FILE.ordinal()) {
            // Single file branch: only doc, docx, xls, xlsx, ppt, pptx, pdf, txt, mp3 and mp4
            // suffixes are accepted, for example report.pdf. Nothing opens until the send or
            // receive has succeeded.
            String suffix = FileUtils.getFileSuffix(msg.getFileName());
            enablePreview = "doc".equals(suffix) || "docx".equals(suffix) || "xls".equals(suffix)
                    || "xlsx".equals(suffix) || "ppt".equals(suffix) || "pptx".equals(suffix)
                    || "pdf".equals(suffix) || "txt".equals(suffix) || "mp3".equals(suffix)
                    || "mp4".equals(suffix);
            if (!enablePreview) {
                ToastUtils.showToast("该文件暂不支持预览");
                return;
            }
            if (msg.getMessageStatus() == IMessage.MessageStatus.SEND_SUCCEED || msg.getMessageStatus() == IMessage.MessageStatus.RECEIVE_SUCCEED) {
                if (MsgSectionType.image.value().equals(msg.getSectionType())) {
                    context.setClickImageId(index);
                    startImageBrowser(msg, index, type);
                } else {
                    IMRouter.starFileDetail(context, msg);
                }
            }
        } else if (type == IMessage.MessageType.SEND_FILE_S.ordinal() || type == IMessage.MessageType.RECEIVE_FILE_S.ordinal()) {

            // Multi-file branch with an origin, reached from a reply: the same three-way choice as
            // shareFileClick. Here each gallery entry takes its own item's section type.
            if (originMsg != null) {
                Msg.MultiFileBean multiFileBean = msg.getFilesList().get(index);
                enablePreview = FileUtils.fileCanPreview(FileUtils.getFileSuffix(multiFileBean.getFile_name()));
                if (!enablePreview) {
                    ToastUtils.showToast("该文件暂不支持预览");
                    return;
                }
                if (MsgSectionType.file.value().equals(multiFileBean.getType())) {
                    IMRouter.starFileDetailForSearch(context,
                            multiFileBean.getFile_id(),
                            multiFileBean.getFile_name(),
                            msg.getChatId(),
                            msg.getMsgId()
                    );
                } else if (MsgSectionType.video.value().equals(multiFileBean.getType())) {//视频文件播放
                    IMRouter.starFilePreView(context,
                            multiFileBean.getFile_id(),
                            msg.getChatId(), msg.getMsgId()
                    );
                } else {
                    FilePreBean filePreBean = new FilePreBean();
                    ArrayList<FilePreBean.PreBean> list = new ArrayList<>();
                    List<Msg.MultiFileBean> files = msg.getFilesList();
                    for (int i = 0; i < files.size(); i++) {
                        if (!TextUtils.isEmpty(multiFileBean.getType()) && multiFileBean.getType().equals(MsgSectionType.image.value())) {
                            FilePreBean.PreBean preBean = new FilePreBean.PreBean();
                            Msg.MultiFileBean item = files.get(i);
                            if (item.getType().equals(MsgSectionType.file.value())) {
                                continue;
                            }
                            preBean.setMsgId(msg.getMsgId());
                            preBean.setFileId(item.getFile_id());
                            preBean.setFileUrl(item.getFilePath());
                            preBean.setThumbUrl(item.getThumbnail_url());
                            preBean.setChatId(msg.getChatId());
                            preBean.setPosition(i);
                            preBean.setPosition_files(-1);
                            preBean.setMsgType(msg.getRealType());
                            preBean.setMsgSectionType(item.getType());
                            list.add(preBean);
                        }
                    }
                    filePreBean.setPreBeanList(list);
                    int j = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getFileId().equals(multiFileBean.getFile_id())) {
                            j = i;
                        }
                    }
                    filePreBean.setIndex(j);
                    IMRouter.starFileDetailForSearch(context,
                            null,
                            null,
                            filePreBean
                    );
                }
            } else {
                // Multi-file branch without an origin: the preview check runs first, then the send
                // or receive must have succeeded and the index is compared with the list size
                // before the entry's type picks image browser, video player or detail screen.
                enablePreview = FileUtils.fileCanPreview(FileUtils.getFileSuffix(msg.getFilesList().get(index).getFile_name()));
                if (!enablePreview) {
                    ToastUtils.showToast("该文件暂不支持预览");
                    return;
                }
                if (msg.getMessageStatus() == IMessage.MessageStatus.SEND_SUCCEED || msg.getMessageStatus() == IMessage.MessageStatus.RECEIVE_SUCCEED) {
                    int listSize = msg.getFilesList().size();
                    if (index >= listSize) {
                        return;
                    }
                    if (MsgSectionType.image.value().equals(
                            msg.getFilesList().get(index).getType())) {
                        context.setClickImageId(index);
                        startImageBrowser(msg, index, type);
                    } else if (MsgSectionType.video.value().equals(
                            msg.getFilesList().get(index).getType())) {//视频文件播放
                        IMRouter.starFilePreView(context,
                                msg.getFilesList().get(index).getFile_id(),
                                msg.getChatId(), msg.getMsgId()
                        );
                    } else {
                        IMRouter.starFileDetailForSearch(context,
                                msg.getFilesList().get(index).getFile_id(),
                                msg.getFilesList().get(index).getFile_name(),
                                msg.getChatId(),
                                msg.getMsgId()
                        );
                    }
                }
            }
        } else if (type == IMessage.MessageType.RECEIVE_IMAGE.ordinal()
                || type == IMessage.MessageType.SEND_IMAGE.ordinal()) {
            // Image branch: a successful image records the clicked index on the activity and opens
            // the browser.
            if (msg.getMessageStatus() == IMessage.MessageStatus.SEND_SUCCEED || msg.getMessageStatus() == IMessage.MessageStatus.RECEIVE_SUCCEED) {
                context.setClickImageId(index);
                startImageBrowser(msg, index, type);
            }
        } else if (type == IMessage.MessageType.SEND_VOICE.ordinal() || type == IMessage.MessageType.RECEIVE_VOICE.ordinal()) {
            // Voice branch: applies the stored earpiece or speaker preference to the adapter.
            int voiceType = IMSPUtil.instance().getVoicePlayType();
            context.getAdapter().setAudioPlayByEarPhone(voiceType);
        } else if (type == IMessage.MessageType.OFFER.ordinal()) {
            // Offer branch: isEnt is true when the data names a job seeker who is not the current
            // user. In that case the detail address gets ?fromEnt=1 appended; if the seeker is the
            // current user or none is named, it is left as is.
            if (!TextUtils.isEmpty(msg.getOfferUUID())) {
                Msg.DataBean bean = GsonUtils.fromJson(msg.getDataString(), Msg.DataBean.class);

                boolean isEnt = false;
                if (bean != null) {
                    String candidate = bean.getJob_seeker_uuid();
                    if (!TextUtils.isEmpty(candidate) && !candidate.equals(IMToken.init().getUUID()))
                        isEnt = true;
                }

                String url = String.format(WebUrl.zhiweixiangqin, msg.getOfferUUID());
                if (isEnt)
                    url += "?fromEnt=1";
                IMRouter.startWorkLineWebActivity(context, url);
            }

        } else if (type == IMessage.MessageType.BOT_UNIFORM.ordinal()) {    //服务通知
            // The anonymous TypeToken subclass keeps the generic argument, which Java erases at
            // runtime, so Gson parses the detail as String. The same pattern serves OfferDetail
            // and ProjectDetail below.
            Type dataType = new TypeToken<Msg.DataBean<String>>() {
            }.getType();
            Msg.DataBean<String> bean = (Msg.DataBean<String>) GsonUtils.fromJson(msg.getDataString(), dataType);
            if (bean == null || TextUtils.isEmpty(bean.getUrl()))
                return;
            // Service notices whose address holds the punch-clock path open the native attendance
            // screen; every other address opens in the web view.
            if (bean.getUrl().contains("/h5/punch-clock/index/wkx")) {
                AttendanceActivity.open(context);
            } else {
                IMRouter.startCommonWebActivity(context, bean.getUrl());
            }
        } else if (type == IMessage.MessageType.PROJECT_INFO.ordinal()) {//项目信息
            Msg.DataBean bean = GsonUtils.fromJson(msg.getDataString(), Msg.DataBean.class);
            if (bean != null && !TextUtils.isEmpty(bean.getId()))
                //项目id
                StartActivityUtil.gotoJobDetilValidate(context, bean.getId());
        } else if (type == IMessage.MessageType.SEND_TASK.ordinal() ||
                type == IMessage.MessageType.RECEIVE_TASK.ordinal()) {
            // Task branch: the task is checked on the server before its card opens. The progress
            // dialog is hidden on both success and failure.
            final Msg.DataBean dataBean = GsonUtils.fromJson(msg.getDataString(), Msg.DataBean.class);
            MyProgressUtil.showProgress(context);
            IMApiBase.judgeTask(context, dataBean.getId(), new DefaultObserver<BaseBean>() {
                @Override
                public void onFail(int errorCode, String errorMsg) {
                    ToastUtils.showToast(errorMsg);
                    MyProgressUtil.hideProgress();
                }

                @Override
                public void onSuccess(BaseBean baseBean) {
                    IMRouter.startWorkLineWebActivity(context, WebUrl.task_card + dataBean.getId());
                    MyProgressUtil.hideProgress();
                }
            });
        } else if (type == IMessage.MessageType.MONITORWEEKLYREPORT.ordinal()) {
            Msg.DataBean bean = GsonUtils.fromJson(msg.getDataString(), Msg.DataBean.class);
            IMRouter.startCommonWebActivity(context, bean.getUrl());
        } else if (type == IMessage.MessageType.BOT_UNIFORM_OFFER.ordinal()) {
            Type dataType = new TypeToken<Msg.DataBean<Msg.OfferDetail>>() {
            }.getType();
            Msg.DataBean<Msg.OfferDetail> bean = (Msg.DataBean<Msg.OfferDetail>) GsonUtils.fromJson(msg.getDataString(), dataType);
            if (bean != null && bean.getDetail() != null && !TextUtils.isEmpty(bean.getDetail().getUuid())) {
                IMRouter.startWorkLineWebActivity(context, String.format(WebUrl.zhiweixiangqin, bean.getDetail().getUuid()));
            }
        } else if (type == IMessage.MessageType.BOT_UNIFORM_PROJECT.ordinal()) {
            Type dataType = new TypeToken<Msg.DataBean<Msg.ProjectDetail>>() {
            }.getType();
            Msg.DataBean<Msg.ProjectDetail> bean = (Msg.DataBean<Msg.ProjectDetail>) GsonUtils.fromJson(msg.getDataString(), dataType);
            if (bean != null && bean.getDetail() != null && !TextUtils.isEmpty(bean.getDetail().getId())) {
                StartActivityUtil.gotoJobDetilValidate(context, bean.getDetail().getId());
            }
        } else if (type == IMessage.MessageType.SEND_PROJECT_PROGRESS.ordinal()
                || type == IMessage.MessageType.RECEIVE_PROJECT_PROGRESS.ordinal()) {
            Msg.DataBean bean = GsonUtils.fromJson(msg.getDataString(), Msg.DataBean.class);
            if (bean != null) {
                onProjectClick(msg, bean.getProject_uuid());
            }
        }
    }

    /**
     * 开始浏览图片
     */
    private void startImageBrowser(IMessage msg, int index, int type) {
        // Multi-file messages take the file id from their list entry; others ask the message for
        // the id at index. The adapter then builds the gallery, and each entry whose row is on
        // screen has its view mapped by gallery index. The clicked message's view anchors the
        // transition and stays null when its row is off screen.
        String fileId = type == IMessage.MessageType.SEND_FILE_S.ordinal() || type == IMessage.MessageType.RECEIVE_FILE_S.ordinal() ? msg.getFilesList().get(index).getFile_id() : msg.getFileId(index);
        FilePreBean filePreBean = context.getAdapter().getItemImages(fileId);
        HashMap<Integer, View> imgMap = new HashMap<>();
        View view = null;
        LinearLayoutManager layoutManager = (LinearLayoutManager) context.getAdapter().getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        ArrayList<FilePreBean.PreBean> preBeanList = filePreBean.getPreBeanList();
        for (int i = 0; i < preBeanList.size(); i++) {
            int position = preBeanList.get(i).getPosition();
            int position_files = preBeanList.get(i).getPosition_files();
            // Rows outside the first-to-last visible range have no laid-out view, so they are
            // skipped rather than mapped to null.
            if (position >= firstPosition && position <= lastPosition) {
                View item = getPositionImageView(position, preBeanList.get(i).getMsgType(), position_files);
                if (item != null) {
                    imgMap.put(i, item);
                }
                //获取点击图片下标对应view
                if (preBeanList.get(i).getMsgId().equals(msg.getMsgId())) {
                    view = getPositionImageView(position, type, index);
                }
            }
        }
        IMRouter.starFileDetailForSearch(context, view, imgMap, filePreBean);
    }

    @Nullable
    private View getPositionImageView(int position, int type, int listPosition) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) context.getAdapter().getLayoutManager();
        View item = layoutManager.findViewByPosition(position);
        if (item != null) {
            if (type == IMessage.MessageType.SEND_FILE_S.ordinal() || type == IMessage.MessageType.RECEIVE_FILE_S.ordinal()) {
                RecyclerView recyclerView = null;
                if (type == IMessage.MessageType.SEND_FILE_S.ordinal()) {
                    item = recyclerView = item.findViewById(R.id.recyclerView_send_files);
                } else {
                    item = recyclerView = item.findViewById(R.id.recyclerView_receiver_files);
                }
                if (recyclerView != null && listPosition != -1) {
                    View childView = recyclerView.getLayoutManager().findViewByPosition(listPosition);
                    if (childView != null) {
                        View file = childView.findViewById(R.id.img_file);
                        View file_image = childView.findViewById(R.id.file_image);
                        if (file != null && file_image != null) {
                            // Both candidate views exist in the inner row; the one currently
                            // visible is used.
                            item = file.getVisibility() == View.VISIBLE ? file : file_image;
                        }
                    }
                }
            } else if (type == IMessage.MessageType.RECEIVE_FILE.ordinal()) {
                item = item.findViewById(R.id.file_receive_content_image);
            } else {
                item = item.findViewById(R.id.file_send_content_image);
            }
        }
        return item;
    }

    @Override
    public void onAvatarClick(String localId) {
        // The keyboard closes either way, but the detail sheet opens only when the conversation
        // allows viewing that member.
        context.getChatView().getChatInputView().closeKeyBoard();
        Conversation conversation = context.getConversation();
        if (conversation != null && conversation.isCanViewDetail(localId)) {
            showPersonalDetail(localId);
        }
    }


    @Override
    public void onMessageLongClick(View view, IMessage message, int position) {
        // While the keyboard is up, a long press only dismisses it. A null anchor falls back to
        // the chat view. Only delivered messages get the bubble menu, and mail-assistant
        // conversations get none.
        if (isSoftShowing()) {
            context.getChatView().getChatInputView().closeKeyBoard();
            return;
        }
        if (view == null) {
            view = context.getChatView();
        }
        if (message.getMessageStatus() == IMessage.MessageStatus.SEND_SUCCEED || message.getMessageStatus() == IMessage.MessageStatus.RECEIVE_SUCCEED) {
            Message msg = (Message) message;
            if (msg.getConversationType() == ChatType.exmailAssistant.value()) {
                return;
            }
            context.showBubbleDialog(view, msg, position);
        }

    }

    @Override
    public void onStatusViewClick(Message message, int position) {
        // The failed row is removed first, then the resend call matching the content type is made.
        // Section messages are resent only for file or image sections.
        String contentType = message.getContentType();
        context.getAdapter().deleteByIndex(position);

        if (MsgContentType.txt.value().equals(contentType)) {
            IMMessageService.getInstance().reSendMessageReq(message);
        } else if (MsgContentType.image.value().equals(contentType)) {
            IMFileMessageService.getInstance().reSendImageReq(message);
        } else if (MsgContentType.voice.value().equals(contentType)) {
            IMFileMessageService.getInstance().reSendAudioReq(message);
        } else if (MsgContentType.section.value().equals(contentType)) {
            if (message.getSectionType().equals(MsgSectionType.file.value()) || message.getSectionType().equals(MsgSectionType.image.value())) {
                IMFileMessageService.getInstance().reSendFileReq(message);
            }
        } else if (MsgContentType.files.value().equals(contentType)) {
            IMFileMessageService.getInstance().reSendFileReq(message);
        }

    }

    /**
     * 系统相机
     */
    public void openCamera() {
        // Returns silently unless external storage is mounted. The output name is the current time
        // in milliseconds plus .png. The FileProvider authority must match a provider declared for
        // the app, and the grant flags let the camera app write to and read the returned Uri.
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        String filePath = CommonUtil.getImageSavePath().getAbsolutePath() + '/' + System.currentTimeMillis() + ".png";
        Log.e("MsgController", "拍照图片的存储路径:" + filePath);
        pathUrl = filePath;
        File file = new File(filePath);
        Uri fileUri = FileProvider.getUriForFile(context, "com.ixtevan.im.utils.MyFileProvider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivityForResult(intent, 200);
    }

    public void showPersonalDetail(String localuuid) {
        IMRouter.staPersonDetail(context, context.getSupportFragmentManager(), localuuid);

    }

    @Override
    public void onMessageListScrollFinished(int first, int last) {
        // A negative position means no row is visible, so nothing is marked or updated.
        if (first < 0) {
            return;
        }
        if (last < 0) {
            return;
        }
        // Rows 0 through last are marked read, not just first through last, and the returned ids
        // feed the reminder and unread indicators. A pending first-offline id is handed to the
        // activity while it is not alive, and is cleared otherwise.
        Conversation mConversation = context.getConversation();
        ////设置已读消息(消息进入屏幕，需要设置为已读消息)
        visibleMsgId = context.getAdapter().setVisibleStatus(0, last);
        //更新提醒状态
        context.updateAtCmd(visibleMsgId);
        //更新最新消息id
        if (!TextUtils.isEmpty(mConversation.getFirstOfflineMsg())) {
            if (!context.isAlive()) {
                context.setNewMsgId(mConversation.getFirstOfflineMsg());
            } else {
                mConversation.setFirstOfflineMsg("");
                context.setConversationInfo(mConversation);
            }
        }
        //更新未读消息loading
        context.updatenNewMsgPop(visibleMsgId);
        // Position 0 on screen outside search mode hides the back-to-bottom button and clears the
        // located message highlight. In search mode the button stays shown. The bottom flag is set
        // whenever position 0 is visible, search or not.
        if (!context.isSearchStatus()) {
            if (first == 0) {
                context.getChatView().showBackBottom(false);
                onScrollBottom();
            }
        } else {
            context.getChatView().showBackBottom(true);
        }
        if (first == 0) {
            hasScrollBottom = true;
        }

    }

    @Override
    public void onScrollBottom() {
        // Drops the highlight left by locating a message.
        context.getAdapter().clearLocationMsg();
    }

    @Override
    public void onScrollCurrentPosition(int position) {
        context.initBackBottom(position);
    }


    @Override
    public synchronized void loadMoreMsg() {
        // Paging older messages runs only in search mode and one request at a time. The adapter's
        // first message supplies the anchor sid, and loadFormDb picks the database or the network.
        // Without a first message the flag is reset so a later call can retry.
        if (isLoading) return;
        if (!context.isSearchStatus()) return;
        isLoading = true;
        Message mMessage = context.getAdapter().getFirstMessage();
        if (mMessage == null) {
            isLoading = false;
            return;
        }
        if (loadFormDb) {
            IMManager.getDBMsgList(context.getConversation(), mMessage.getSid());
        } else {
            IMHttpClient.queryMessages(context.getConversation(), mMessage.getSid(), 1, 0);
        }
    }

    @Override
    public void hasScrollBottom(boolean scroll) {
        // Outside search mode, reaching the bottom resets the new-bottom id to 0, since the newest
        // messages are then on screen.
        this.hasScrollBottom = scroll;
        //非搜索状态下滚动到底部时清除底部新消息id
        if (!context.isSearchStatus()) {
            if (scroll) {
                context.setNewBottomMsgId(0);
            }
        }
    }

    @Override
    public void backBottom() {
        // In search mode the list is reloaded toward the newest messages; otherwise the activity
        // scrolls down.
        if (!context.isSearchStatus()) {
            context.goBottom(false);
        } else {
            context.locationDownMsg(Long.MAX_VALUE);
        }
    }

    @Override
    public void checkCompanyAuth() {
        MyProgressUtil.showProgress(context);
        // The role tags are compared lower-cased, so "Admin" also counts. Admins open the
        // certification page with the workspace id, authStatus 0 and the URL-encoded workspace
        // name as query parameters. Everyone else gets the unauthorised screen. A null response
        // does nothing.
        HttpCompanyApi.getUserinfoInCompany(context, Workspace.getWorkspaceId(), IMToken.init().getUUID(), new DefaultObserver<UserInfoInCompanyBean>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(UserInfoInCompanyBean userInfoInCompanyBean) {
                if (userInfoInCompanyBean == null)
                    return;
                boolean isAdmin = false;
                if (userInfoInCompanyBean.getContent() != null && userInfoInCompanyBean.getContent().getRoleTags() != null) {
                    for (String roleTag : userInfoInCompanyBean.getContent().getRoleTags()) {
                        if ("admin".equals(roleTag.toLowerCase())) {
                            isAdmin = true;
                            break;
                        }
                    }
                }
                if (isAdmin) {
                    StringBuilder sb = new StringBuilder(WebUrl.auth_company)
                            .append("?entityUuid=" + Workspace.getWorkspaceId())
                            .append("&authStatus=" + 0)
                            .append("&entityName=" + Uri.encode(Workspace.getWorkspaceName()));
                    IMRouter.startWorkLineWebActivity(context, sb.toString());
                } else {
                    CompanyUnAuthActivity.startCompanyUnAuth(context);
                }
            }
        });
    }

    @Override
    public void onFileClick(Message msg, String fileName, String id) {
        // Messages without an id are opened with an empty message id instead.
        if (msg.getId() == null)
            IMRouter.starFileDetailForSearch(context, id, fileName, msg.getChatId(), "");
        else {
            IMRouter.starFileDetailForSearch(context, id, fileName,
                    msg.getChatId(), msg.getMsgId());
        }
    }

    /**
     * 点击消息列表 隐藏键盘
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ChatInputView chatInputView = context.getChatView().getChatInputView();
        // While refreshing, the touch is consumed so the list ignores it.
        if (context.getChatView().getPtrLayout().isRefreshing()) {
            return true;
        }
        switch (event.getAction()) {
            // A press on the list closes the emoji/menu panel and the keyboard, restores resize
            // mode and clears focus. Failures are only printed.
            case MotionEvent.ACTION_DOWN:
                //界面隐藏表情布局。显示键盘
                chatInputView.dismissMenuLayout();
                try {
                    View currentView = context.getCurrentFocus();
                    if (mImm != null && currentView != null) {
                        mImm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
                        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        v.clearFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MotionEvent.ACTION_UP:
                // performClick is called on release so accessibility services see a click for this
                // touch handling.
                v.performClick();
                break;
        }

        // Returning false lets the list keep handling the gesture, so scrolling still works.
        return false;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, and shows it in the input bar's preview.
     */
    public void sendFileHandle(ArrayList<Msg.MultiFileBean> strings) {
        //保存待发送的文件列表
        fileListBean = strings;
        //显示文件预览
        context.getChatView().getChatInputView().isShowFileMsgPre(true, strings);

    }

    /**
     * @param clickType 申请联系人点击的内部类型
     * @theme 申请联系人点击事件
     */
    @Override
    public void onApplyForContactClick(int clickType, Message message, ApplyContactBean applyContactBean) {
        ApplyContactStatusType statusType;
        // 0 agrees and 1 refuses through one server call. 2 opens the résumé, with contact details
        // only when the status is already agree. 3 opens a recruit chat with the candidate. Any
        // other value does nothing.
        switch (clickType) {
            case 0://同意推荐
            case 1://拒绝推荐
                statusType = clickType == 0 ? ApplyContactStatusType.agree : ApplyContactStatusType.refuse;
                recommendApplyContact(
                        statusType == ApplyContactStatusType.agree,
                        message, applyContactBean);
                break;
            case 2://查看推荐
                String uuid = applyContactBean.getResume_uuid();
                if (!TextUtils.isEmpty(uuid)) {
                    if (applyContactBean.getStatus().equals(ApplyContactStatusType.agree.value())) {
                        //展示简历
                        IMRouter.startWorkLineWebActivity(context, String.format(WebUrl.resume_details_show_contact, uuid));
                    } else {
                        //隐藏联系方式的简历
                        IMRouter.startWorkLineWebActivity(context, String.format(WebUrl.resume_details_hide_contact, uuid));
                    }
                }
                break;
            case 3://联系我
                String targetUuid = applyContactBean.getCandidate();
                IMRouter.startChatByUserId(context,
                        targetUuid,
                        "6",
                        ChatType.recruit_child.value(),
                        "");
                break;

        }
    }

    private void recommendApplyContact(boolean agree, Message msg, ApplyContactBean applyContactBean) {
        MyProgressUtil.showProgress(context);
        HashMap<String, Object> params = new HashMap<>();
        AppVersionType appVersionType = PersonInfoHelper.instance().getAppVersion(SharedPreferencesUtil.instance().getPhoneNum());
        // The role is company or person depending on the app version tied to the stored phone
        // number; the original message and conversation ids identify the card being answered.
        params.put("role", appVersionType.value() == AppVersionType.company.value() ? "company" : "person");
        params.put("delivery", applyContactBean.getDelivery_id());
        params.put("actions", agree ? "agree" : "refuse");
        params.put("origin_msg_id", msg.getMsgId());
        params.put("origin_conversation_id", msg.getChatId());

        IMApiBase.recommendApplyContact(context, params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // On success the stored card status is set to the choice, by message id, so the
                // card redraws as agreed or refused; on failure only the error is toasted.
                MyProgressUtil.hideProgress();
                ApplyContactStatusType statusType = agree ? ApplyContactStatusType.agree : ApplyContactStatusType.refuse;
                IMManager.updateApplyContactExtraStatusByMsgId(msg.getMsgId(), statusType.value());
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
                MyProgressUtil.hideProgress();
            }
        });
    }

    @Override
    public void onLinkClick(String url, int type) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            IMRouter.startCommonWebActivity(context, url);
        }
    }

    @Override
    public void onAvatarLoneClick(Message msg) {
        context.onAvatarLoneClick(msg);
    }

    @Override
    public void onReplyInfoClick(IMessage info) {
        context.replyInfoClick((Message) info);
    }

    @Override
    public void onProjectClick(IMessage msg, String uuid) {
        String url = String.format(WebUrl.project_detail, uuid);
        IMRouter.startWorkLineWebActivity(context, url);
    }

    @Override
    public void onCommonCardButtonsClick(IMessage msg, int type, View v, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Links with the app's custom scheme and the email host open the mail screens: /welcome
        // shows the intro, and /enter opens the mailbox named by the email query parameter. Other
        // http links open in the web view, and anything else is ignored.
        Uri uri = Uri.parse(url);
        if ("yunwoke".equals(uri.getScheme())) {
            if ("email".equals(uri.getHost())) {
                if (!TextUtils.isEmpty(uri.getPath())) {
                    if (uri.getPath().startsWith("/welcome")) {
                        ExmailActivity.open(context);
                    } else if (uri.getPath().startsWith("/enter")) {
                        String emailUrl = uri.getQueryParameter("email");
                        ExmailEngine.getInstance().open(context, emailUrl);
                    }
                }
            }
        } else {
            if (url.startsWith("http")) {
                IMRouter.startCommonWebActivity(context, url);
            }
        }
    }

    @Override
    public void onBotWwwNotifyLinkClick(IMessage msg, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The guide path opens a native screen instead of a page.
        if (url.contains("/web3/guide")) {
            Web3Activity.open(context);
            return;
        }

        StringBuilder sb = new StringBuilder();
        // Relative links get the fixed site prefix and lose one leading slash, so the join has no
        // double slash. For example, "/news/1" becomes the prefix followed by "news/1".
        if (!url.startsWith("http")) {
            sb.append("https://www.workhub.example/");
        }
        sb.append(url.startsWith("/") ? url.substring(1) : url);
        IMRouter.startCommonWebActivity(context, sb.toString());
    }

    @Override
    public void onCommonNoticeLinkClick(IMessage msg, String url, boolean absolute) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only relative links are opened here, built the same way as bot links; absolute links
        // take no action in this method.
        if (!absolute) {
            StringBuilder sb = new StringBuilder();
            if (!url.startsWith("http")) {
                sb.append("https://www.workhub.example/");
            }
            sb.append(url.startsWith("/") ? url.substring(1) : url);
            IMRouter.startCommonWebActivity(context, sb.toString());
        }
    }

    @Override
    public boolean isMainChatList() {
        // Reports this controller as the main chat list.
        return true;
    }

    @Override
    public void onToolsSwitch(boolean isOpen) {

    }

    /**
     * 触摸输入框时滚动到底部
     */
    View.OnTouchListener mInputTouchListener = new View.OnTouchListener() {
        // Scrolls to position 0 before forwarding the touch to the input view. It returns false so
        // the field still receives the touch and can take focus.
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            scrollToBottom();
            ChatInputView chatInputView = context.getChatView().getChatInputView();
            chatInputView.touchHandle(v, motionEvent);
            return false;
        }
    };
}
