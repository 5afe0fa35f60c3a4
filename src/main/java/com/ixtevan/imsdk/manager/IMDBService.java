/*
 * Runs an IM client's database work one command at a time on a dedicated background thread, behind
 * a single shared instance. Most public methods pack their arguments into a MsgReqHolder, or into
 * a Message's arg1/arg2/obj, and post them to the worker handler under an int command code.
 * handleMessage then fetches the MsgDispose for that code, which getDispose creates on first use
 * and caches in a static map, and lets it do the work. Some lookups instead query the DAO managers
 * on the caller's thread, and the offline read-status pair runs on a thread pool, each method
 * triggering the other in batches of 100. getInstance builds the managers, the worker and the
 * RxBus registration; destroy queues a database close, and stopWorkThread tears the rest down.
 */
package com.ixtevan.imsdk.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.ixtevan.imsdk.bean.AtCmd;
import com.ixtevan.imsdk.bean.ReadCmd;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.DBManagerFactory;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.enumdef.ChatReceiveStatus;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.enumdef.MsgDirection;
import com.ixtevan.imsdk.enumdef.MsgSendStatus;
import com.ixtevan.imsdk.manager.dispose.CleanChatParentDispose;
import com.ixtevan.imsdk.manager.dispose.ClearUnreadNumDispose;
import com.ixtevan.imsdk.manager.dispose.CloseDBDispose;
import com.ixtevan.imsdk.manager.dispose.DeleteChatAllMsgsDispose;
import com.ixtevan.imsdk.manager.dispose.DeleteChatDispose;
import com.ixtevan.imsdk.manager.dispose.DeleteMsgDispose;
import com.ixtevan.imsdk.manager.dispose.GetChatMsgDispose;
import com.ixtevan.imsdk.manager.dispose.GetChatServiceNotifyMsgDispose;
import com.ixtevan.imsdk.manager.dispose.GetDBMsgDispose;
import com.ixtevan.imsdk.manager.dispose.GetLocalChatDispose;
import com.ixtevan.imsdk.manager.dispose.GetLocalChatMsgDispose;
import com.ixtevan.imsdk.manager.dispose.GetSeqMsgDispose;
import com.ixtevan.imsdk.manager.dispose.JoinChatDispose;
import com.ixtevan.imsdk.manager.dispose.MemberChangeDispose;
import com.ixtevan.imsdk.manager.dispose.MsgDealDispose;
import com.ixtevan.imsdk.manager.dispose.MsgDispose;
import com.ixtevan.imsdk.manager.dispose.MsgFileRenameDispose;
import com.ixtevan.imsdk.manager.dispose.MsgLocationDispose;
import com.ixtevan.imsdk.manager.dispose.MsgPinDispose;
import com.ixtevan.imsdk.manager.dispose.PlayVoiceDispose;
import com.ixtevan.imsdk.manager.dispose.PushChatDispose;
import com.ixtevan.imsdk.manager.dispose.PushMsgDispose;
import com.ixtevan.imsdk.manager.dispose.ResetChatUnReadDispose;
import com.ixtevan.imsdk.manager.dispose.SaveChatMsgDispose;
import com.ixtevan.imsdk.manager.dispose.SaveMsgDispose;
import com.ixtevan.imsdk.manager.dispose.SaveReplyMsgDispose;
import com.ixtevan.imsdk.manager.dispose.SaveSysMsgDispose;
import com.ixtevan.imsdk.manager.dispose.StaratChangeDispose;
import com.ixtevan.imsdk.manager.dispose.SyncPlayedVoiceDispose;
import com.ixtevan.imsdk.manager.dispose.SyncReplyMsgDispose;
import com.ixtevan.imsdk.manager.dispose.UpdateApplyContactExtraStatusDispose;
import com.ixtevan.imsdk.manager.dispose.UpdateChatAtInfoDispose;
import com.ixtevan.imsdk.manager.dispose.UpdateChatDispose;
import com.ixtevan.imsdk.manager.dispose.UpdateChatReadStatusDispose;
import com.ixtevan.imsdk.manager.dispose.UpdateChatsSubscibeDispose;
import com.ixtevan.imsdk.manager.dispose.UpdateCollectDispose;
import com.ixtevan.imsdk.manager.dispose.UpdateDraftDispose;
import com.ixtevan.imsdk.manager.dispose.UpdateLocalChatDispose;
import com.ixtevan.imsdk.manager.dispose.UpdateMocChatDispose;
import com.ixtevan.imsdk.manager.dispose.UpdateMsgAndUIDispose;
import com.ixtevan.imsdk.manager.dispose.UpdateMsgDataDispose;
import com.ixtevan.imsdk.manager.dispose.UpdateMsgDispose;
import com.ixtevan.imsdk.manager.dispose.UpdateMsgFollowStatusIDispose;
import com.ixtevan.imsdk.manager.dispose.UpdateMsgOnlyDispose;
import com.ixtevan.imsdk.manager.dispose.UpdateMsgReadStatusDispose;
import com.ixtevan.imsdk.manager.dispose.UpdateUserMsgDispose;
import com.ixtevan.imsdk.manager.dispose.UpdateWithdrawStatusDispose;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;
import com.ixtevan.imsdk.network.http.IMHttpClient;
import com.ixtevan.imsdk.utils.IMBuilder;
import com.ixtevan.imsdk.utils.IMReporter;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.imui.utils.ThreadPoolUtil;
import com.ixtevan.tt.retrofit.base.clouderwoek.ReadstatInfo;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Chat;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The worker Handler built in initHandler is given this object as its callback, so handleMessage
 * runs on the "dbwork" thread for every command queued here.
 */
public class IMDBService implements IIMService, Handler.Callback {
    /**
     * Taken from DBManagerFactory in the constructor and passed into every dispose except the
     * close one. stopWorkThread sets both to null.
     */
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    /**
     * One cached dispose per command code. The map is static, so it outlives an instance, but each
     * entry holds the managers of the instance that built it; stopWorkThread clears it through
     * clearDispose so that a later instance builds fresh disposes.
     */
    private static ArrayMap<Integer, MsgDispose> sDisposeMap = new ArrayMap<>();

    /**
     * Only getInstance calls this. The cache map and both managers are assigned before create(),
     * because create starts the worker and registers for bus events that can queue commands.
     */
    private IMDBService() {
        Logger.t("socket").d("IM数据库服务创建， 工作空间:" + Workspace.WORKSPACE_USER);

        // The static cache is replaced here, so each new instance starts with an empty sequence-id
        // map.
        sCacheMessageMap = new HashMap<>();
        messageManager = DBManagerFactory.getInstance().getMessageManager();
        conversationManager = DBManagerFactory.getInstance().getConversationManager();

        create();
    }

    /**
     * Maps a message's sequence id to its database row id. updateMessage fills it only for
     * messages that already have a row id, and getCacheMessageMap hands out the live map rather
     * than a copy.
     */
    private static HashMap<Integer, Long> sCacheMessageMap;

    public static HashMap<Integer, Long> getCacheMessageMap() {
        return sCacheMessageMap;
    }

    /**
     * Calling getInstance is enough to start the service, because the constructor opens the worker
     * thread and posts IM_DB_CREATE_SUCCESS.
     */
    public static void init() {
        getInstance();
    }

    /**
     * Goes through getInstance, so if no instance exists (for example after stopWorkThread), one
     * is created here and then immediately destroyed.
     */
    public static void exit() {
        getInstance().destroy();
    }

    //******************** 带有线程的常用DispatcherMsgType
    private static final int SAVE_MSG = 1000;//发送本地消息
    private static final int SAVE_REPLY_MSG = 1001;//发送本地消息回复
    private static final int PUSH_MSG_MSG = 1002;//其他消息到来
    private static final int PUSH_CHAT_MSG = 1003; //其他会话到来
    private static final int GET_LOCAL_CHAT = 1004;//获取本地会话列表
    private static final int GET_CHAT_MSG = 1005;//获取会话消息


    /**
     * Codes are compared only by equality in getDispose and used as map keys, so their numeric
     * order does not matter (1033 sits between 1005 and 1006). They only have to stay distinct
     * from one another and from CLOSE_DB.
     */
    private static final int GET_CHAT_MSG_SERVICENOTIFY = 1033;//获取会话消息 服务助理

    private static final int PUSH_MSG_UPDATE_LOCAL_CHAT_MSG = 1006;//消息到来，更新对应会话
    private static final int GET_LOCAL_CHAT_MSG = 1007;//获取本地消息
    private static final int SAVE_CHAT_MSG = 1008;//保存漫游消息
    private static final int UPDATE_CHAT_MSG = 1009;//跟新会话
    private static final int DELETE_CHAT_MSG = 1010;//删除会话
    private static final int GET_MSG_BY_SEQ_MSG = 1011;//根据seq获取文件消息，针对文件失败状态
    private static final int UPDATE_MSG_MSG = 1012;//更新消息
    private static final int DELETE_MSG_MSG = 1013;//删除消息
    private static final int UPDATE_MSG_BY_USERID_MSG = 1014;//根据用户id，更新消息的用户头像等
    private static final int CLEAR_UNREAD_NUM_MSG = 1015;//清除会话未读数
    private static final int UPDATE_CHAT_ATINFO_MSG = 1016;//更新会话@信息
    private static final int UPDATE_CHAT_READ_STATUS_MSG = 1017; //更新会话已读未读消息
    private static final int UPDATE_WITHDRAW_STATUS_MSG = 1018; //消息撤回，更新会话
    private static final int UPDATE_DRAFT_MSG = 1019; //更新草稿
    private static final int UPDATE_MESSAGE_ONLY = 1020; //仅更新消息
    private static final int MEMBER_CHANGE = 1021; //增删变群成员
    private static final int STARAT_CHANGE = 1022; //置顶，取消置顶


    private static final int UPDATE_COLLECT_STATUS = 1023; //更新收藏状态
    private static final int SAVE_SYS_MSG = 1024; //保存系统消息


    private static final int UPDATE_MOC_CHAT = 1025; //新增本地会话
    private static final int JOIN_CHAT = 1026; //加入群组
    private static final int RESET_CHAT_UNREAD = 1027; //重置会话的未读数为0


    private static final int MSG_LOCATION = 1028; //消息定位
    private static final int GET_DB_MSG = 1029; //获取db消息
    private static final int SYNC_REPLY_MSG = 1030; //同步回复消息


    private static final int UPDATE_MESSAGE_ONLY_AND_UI = 1031; //更新本地消息表和ui

    private static final int UPDATE_MESSAGE_FOLLOW_STATUS = 1032; //更新通知助理的关注状态

    private static final int DELETE_CHAT_MSG_RESERVED_SESSION = 1034; //删除会话所有消息

    private static final int UPDATE_APPLY_CONTACT_EXTAR_STATUS = 1035; //更新其他人邀请自己好友的状态


    /**
     * Routed to CleanChatParentDispose. cleanBussConversationParent queues it with no payload.
     */
    private static final int CLEAR_302_PARENT = 1036;


    /**
     * Routed to UpdateChatsSubscibeDispose. updateConversations queues it with a list of raw
     * socket Chat objects.
     */
    private static final int UPDATE_CHATS = 1037;

    private static final int PLAY_VOICE_MSG = 1038;//播放语音消息


    private static final int SYNC_PLAY_VOICE_MSG = 1039;//同步播放语音消息

    private static final int UPDATE_MESSAGE_DATA = 1040;//更新data 语音消息

    private static final int MESSAGE_FILE_RENAME = 1041;//消息重命名


    private static final int MESSAGE_DEAL = 1042;//消息处理

    private static final int MESSAGE_PIN = 1043;//消息设置pin 或者取消 pin

    private static final int UPDATE_MESSAGE_READ_STATUS = 1044;//更新message的readstatus



    /**
     * Kept below the 1000 range. Its dispose is the only one built without the managers, and
     * closeDBHelp queues it after emptying the queue.
     */
    private static final int CLOSE_DB = 999;//关闭数据库


    /**
     * volatile makes the double-checked locking in getInstance work: a thread that reads a
     * non-null value also sees the fully constructed object, including the started worker thread.
     */
    private static volatile IMDBService mInstance;

    /**
     * The lock is taken only while no instance exists. The whole constructor, including create(),
     * runs inside it, so two first callers cannot start two worker threads.
     */
    public static IMDBService getInstance() {
        if (mInstance == null) {
            synchronized (IMDBService.class) {
                if (mInstance == null) {
                    mInstance = new IMDBService();
                }
            }
        }
        return mInstance;
    }

    /**
     * True before the first getInstance and after stopWorkThread clears mInstance. destroy alone
     * leaves the instance set, so this still returns false after destroy.
     */
    public static boolean isDBServiceClose() {
        return mInstance == null;
    }


    /**
     * On a cache hit, returns the stored dispose. Otherwise walks the code chain, builds the
     * matching dispose with this instance's managers and caches it. For example, the first
     * DELETE_MSG_MSG (1013) builds a DeleteMsgDispose, and every later 1013 reuses that same
     * object. An unknown code returns null. Within this class, the lookups come from handleMessage
     * on the worker thread.
     */
    public MsgDispose getDispose(int dispatcherMsgType) {
        MsgDispose dispose = sDisposeMap.get(dispatcherMsgType);
        if (dispose != null) {
            return dispose;
        }
        if (SAVE_MSG == dispatcherMsgType) {
            dispose = new SaveMsgDispose(messageManager, conversationManager);
        } else if (SAVE_REPLY_MSG == dispatcherMsgType) {
            dispose = new SaveReplyMsgDispose(messageManager, conversationManager);
        } else if (PUSH_MSG_MSG == dispatcherMsgType) {
            //其他消息到来
            dispose = new PushMsgDispose(messageManager, conversationManager);
        } else if (PUSH_CHAT_MSG == dispatcherMsgType) {
            //其他会话到来
            dispose = new PushChatDispose(messageManager, conversationManager);
        } else if (GET_LOCAL_CHAT == dispatcherMsgType) {
            //获取本地会话
            dispose = new GetLocalChatDispose(messageManager, conversationManager);
        } else if (GET_CHAT_MSG == dispatcherMsgType) {
            //获取会话消息
            dispose = new GetChatMsgDispose(messageManager, conversationManager);
        } else if (PUSH_MSG_UPDATE_LOCAL_CHAT_MSG == dispatcherMsgType) {
            //更新会话
            dispose = new UpdateLocalChatDispose(messageManager, conversationManager);
        } else if (GET_LOCAL_CHAT_MSG == dispatcherMsgType) {
            //获取会话消息
            dispose = new GetLocalChatMsgDispose(messageManager, conversationManager);
        } else if (SAVE_CHAT_MSG == dispatcherMsgType) {
            //保存会话消息
            dispose = new SaveChatMsgDispose(messageManager, conversationManager);
        } else if (UPDATE_CHAT_MSG == dispatcherMsgType) {
            //更新会话
            dispose = new UpdateChatDispose(messageManager, conversationManager);
        } else if (DELETE_CHAT_MSG == dispatcherMsgType) {
            //删除会话
            dispose = new DeleteChatDispose(messageManager, conversationManager);
        } else if (GET_MSG_BY_SEQ_MSG == dispatcherMsgType) {
            //获取消息
            dispose = new GetSeqMsgDispose(messageManager, conversationManager);
        } else if (UPDATE_MSG_MSG == dispatcherMsgType) {
            //更新消息
            dispose = new UpdateMsgDispose(messageManager, conversationManager);
        } else if (DELETE_MSG_MSG == dispatcherMsgType) {
            //删除消息
            dispose = new DeleteMsgDispose(messageManager, conversationManager);
        } else if (UPDATE_MSG_BY_USERID_MSG == dispatcherMsgType) {
            //更新用户信息
            dispose = new UpdateUserMsgDispose(messageManager, conversationManager);
        } else if (CLEAR_UNREAD_NUM_MSG == dispatcherMsgType) {
            //清空未读数目
            dispose = new ClearUnreadNumDispose(messageManager, conversationManager);
        } else if (UPDATE_CHAT_ATINFO_MSG == dispatcherMsgType) {
            //更新会话@信息
            dispose = new UpdateChatAtInfoDispose(messageManager, conversationManager);
        } else if (UPDATE_CHAT_READ_STATUS_MSG == dispatcherMsgType) {
            //更新已读未读
            dispose = new UpdateChatReadStatusDispose(messageManager, conversationManager);
        } else if (UPDATE_WITHDRAW_STATUS_MSG == dispatcherMsgType) {
            //更新撤回
            dispose = new UpdateWithdrawStatusDispose(messageManager, conversationManager);
        } else if (UPDATE_DRAFT_MSG == dispatcherMsgType) {
            //更新草稿
            dispose = new UpdateDraftDispose(messageManager, conversationManager);
        } else if (UPDATE_MESSAGE_ONLY == dispatcherMsgType) {
            //更新消息
            dispose = new UpdateMsgOnlyDispose(messageManager, conversationManager);
        } else if (MEMBER_CHANGE == dispatcherMsgType) {//增删变群成员
            dispose = new MemberChangeDispose(messageManager, conversationManager);
        } else if (STARAT_CHANGE == dispatcherMsgType) {//置顶，取消置顶
            dispose = new StaratChangeDispose(messageManager, conversationManager);
        } else if (UPDATE_COLLECT_STATUS == dispatcherMsgType) {
            dispose = new UpdateCollectDispose(messageManager, conversationManager);
        } else if (SAVE_SYS_MSG == dispatcherMsgType) {
            dispose = new SaveSysMsgDispose(messageManager, conversationManager);
        } else if (UPDATE_MOC_CHAT == dispatcherMsgType) {
            dispose = new UpdateMocChatDispose(messageManager, conversationManager);
        } else if (JOIN_CHAT == dispatcherMsgType) {
            dispose = new JoinChatDispose(messageManager, conversationManager);
        } else if (RESET_CHAT_UNREAD == dispatcherMsgType) {
            dispose = new ResetChatUnReadDispose(messageManager, conversationManager);
        } else if (CLOSE_DB == dispatcherMsgType) {
            dispose = new CloseDBDispose();
        } else if (MSG_LOCATION == dispatcherMsgType) {
            dispose = new MsgLocationDispose(messageManager, conversationManager);
        } else if (GET_DB_MSG == dispatcherMsgType) {
            dispose = new GetDBMsgDispose(messageManager, conversationManager);
        } else if (SYNC_REPLY_MSG == dispatcherMsgType) {
            dispose = new SyncReplyMsgDispose(messageManager, conversationManager);
        } else if (UPDATE_MESSAGE_ONLY_AND_UI == dispatcherMsgType) {
            dispose = new UpdateMsgAndUIDispose(messageManager, conversationManager);
        } else if (UPDATE_MESSAGE_FOLLOW_STATUS == dispatcherMsgType) {
            dispose = new UpdateMsgFollowStatusIDispose(messageManager, conversationManager);
        } else if (GET_CHAT_MSG_SERVICENOTIFY == dispatcherMsgType) {
            dispose = new GetChatServiceNotifyMsgDispose(messageManager, conversationManager);
        } else if (DELETE_CHAT_MSG_RESERVED_SESSION == dispatcherMsgType) {
            dispose = new DeleteChatAllMsgsDispose(messageManager, conversationManager);
        } else if (UPDATE_APPLY_CONTACT_EXTAR_STATUS == dispatcherMsgType) {
            dispose = new UpdateApplyContactExtraStatusDispose(messageManager, conversationManager);
        } else if (CLEAR_302_PARENT == dispatcherMsgType) {
            dispose = new CleanChatParentDispose(messageManager, conversationManager);
        } else if (UPDATE_CHATS == dispatcherMsgType) {
            dispose = new UpdateChatsSubscibeDispose(messageManager, conversationManager);
        } else if (PLAY_VOICE_MSG == dispatcherMsgType) {
            dispose = new PlayVoiceDispose(messageManager, conversationManager);
        } else if (SYNC_PLAY_VOICE_MSG == dispatcherMsgType) {
            dispose = new SyncPlayedVoiceDispose(messageManager, conversationManager);
        } else if (UPDATE_MESSAGE_DATA == dispatcherMsgType) {
            dispose = new UpdateMsgDataDispose(messageManager, conversationManager);
        } else if (MESSAGE_FILE_RENAME == dispatcherMsgType) {
            dispose = new MsgFileRenameDispose(messageManager, conversationManager);
        } else if (MESSAGE_DEAL == dispatcherMsgType) {
            dispose = new MsgDealDispose(messageManager, conversationManager);
        } else if (MESSAGE_PIN == dispatcherMsgType) {
            dispose = new MsgPinDispose(messageManager, conversationManager);
        }else if (UPDATE_MESSAGE_READ_STATUS == dispatcherMsgType) {
            dispose = new UpdateMsgReadStatusDispose(messageManager, conversationManager);
        }
        // Only real disposes are cached, so an unknown code walks the whole chain again on every
        // call and keeps returning null.
        if (dispose != null) {
            putDispose(dispatcherMsgType, dispose);
        }
        return dispose;
    }

    /**
     * Overwrites any existing entry, so a caller can replace the dispose for a code, and
     * getDispose will return it until clearDispose runs.
     */
    public void putDispose(int dispatcherMsgType, MsgDispose dispose) {
        sDisposeMap.put(dispatcherMsgType, dispose);
    }

    public void clearDispose() {
        sDisposeMap.clear();
    }

    @Override
    public void create() {
        // The handler must exist before registering, because the UPDATE_MESSAGE subscriber posts
        // straight to mWorkHandler. The creation event is posted only after both steps.
        initHandler();
        RxBus.get().register(this);
        RxBus.get().post("IM_DB_CREATE_SUCCESS", "");
    }

    @Override
    public void destroy() {
        // Neither nulls the instance nor stops the thread. Closing happens later on the worker,
        // through the CLOSE_DB command that closeDBHelp queues.
        Logger.t("socket").d("IM数据库服务销毁");
        // Any exception from unregistering is swallowed so that the close command is still queued.
        try {
            RxBus.get().unregister(this);
        } catch (Exception ignored) {

        }
        closeDBHelp();
    }

    /**
     * Because every command goes through one looper thread, disposes run strictly in the order the
     * commands were sent and never overlap one another.
     */
    private HandlerThread mWorkerThread;
    private Handler mWorkHandler;

    private void initHandler() {
        mWorkerThread = new HandlerThread("dbwork");
        mWorkerThread.start();
        mWorkHandler = new Handler(mWorkerThread.getLooper(), this);

    }


    /**
     * Empties the caches, drops the managers and the singleton, removes every queued command and
     * delayed runnable, and quits the looper, which ends the "dbwork" thread. It then notifies
     * RELOAD_MSG_LIST and shuts IMSyncChatService. After this, the queueing methods of this object
     * cannot be used, since mWorkHandler is null; callers get a fresh instance from getInstance.
     */
    public void stopWorkThread() {
        sCacheMessageMap.clear();
        clearDispose();
        if (messageManager != null) {
            messageManager = null;
        }
        if (conversationManager != null) {
            conversationManager = null;
        }
        if (mInstance != null) {
            mInstance = null;
        }
        if (mWorkHandler != null) {
            mWorkHandler.removeCallbacksAndMessages(null);
            mWorkHandler.getLooper().quit();
            mWorkHandler = null;
        }
        if (mWorkerThread != null) {
            mWorkerThread = null;
        }
        RxBus.get().post("RELOAD_MSG_LIST", "");
        IMSyncChatService.exit();
    }

    public void closeDBHelp() {
        // Every pending command and delayed runnable is removed first. The close then runs right
        // after whatever command is executing now, and nothing queued before it is processed.
        // mWorkHandler must still be set, so this has to run before stopWorkThread.
        mWorkHandler.removeCallbacksAndMessages(null);
        mWorkHandler.obtainMessage(CLOSE_DB).sendToTarget();
    }

    public void sendMsgSave(Msg msg) {
        // A random UUID string is 36 characters, and removing its four dashes leaves a
        // 32-character hex id. The passed Msg itself is changed.
        msg.setMsg_id(UUID.randomUUID().toString().replaceAll("-", ""));
        // This value is Long.MAX_VALUE minus one, so the row sorts above any smaller sid in the
        // descending-sid queries of this class.
        msg.setSid(9223372036854775806L);
        // The UI event is posted before the save is queued, so listeners see the message before
        // the worker has stored it.
        RxBus.get().post("SEND_MESSAGE_TAG", new Message(msg));
        mWorkHandler
                .obtainMessage(SAVE_MSG, msg)
                .sendToTarget();
    }

    /**
     * existStatus travels in arg1 and the send status's int value in arg2, with the Msg as obj.
     */
    public void sendMsgReplySave(int existStatus, MsgSendStatus sendStatus, Msg msg) {
        mWorkHandler
                .obtainMessage(SAVE_REPLY_MSG, existStatus, sendStatus.value(), msg)
                .sendToTarget();
    }

    public void pushMsgSave(Msg msg) {
        mWorkHandler
                .obtainMessage(PUSH_MSG_MSG, msg)
                .sendToTarget();
    }

    /**
     * The list is passed as obj by reference and not copied, so the caller should not change it
     * after queueing.
     */
    public void pushChatSave(List<Chat> rawSocketList) {
        mWorkHandler
                .obtainMessage(PUSH_CHAT_MSG, rawSocketList)
                .sendToTarget();
    }

    /**
     * topicId is stored through setIsOuter and bussId as the parent conversation id, as they
     * stand.
     */
    public void getConversationList(String bussId, String topicId) {
        MsgReqHolder holder = new MsgReqHolder();
        holder.setIsOuter(topicId);
        holder.setParentConversationId(bussId);
        mWorkHandler.obtainMessage(GET_LOCAL_CHAT, holder).sendToTarget();
    }

    /**
     * start and end bound the messages requested for the conversation, and the flag is stored with
     * them in the holder.
     */
    public void getConversationMsgList(Conversation conversation, long start, long end, boolean isFromHttp) {
        MsgReqHolder cmd = new MsgReqHolder(conversation, start, end);
        cmd.setFromHttp(isFromHttp);
        mWorkHandler.obtainMessage(GET_CHAT_MSG, cmd).sendToTarget();
    }

    /**
     * Same range request as above, but over a list of conversations and routed to the
     * service-notify dispose.
     */
    public void getServiceNotifyConversationMsgList(ArrayList<Conversation> conversationList, long start, long end) {
        MsgReqHolder cmd = new MsgReqHolder(conversationList, start, end);
        mWorkHandler.obtainMessage(GET_CHAT_MSG_SERVICENOTIFY, cmd).sendToTarget();
    }

    public void deleteConversation(Conversation conversation) {
        mWorkHandler.obtainMessage(DELETE_CHAT_MSG, conversation).sendToTarget();
    }


    /**
     * Uses a separate code from deleteConversation and is handled by DeleteChatAllMsgsDispose.
     */
    public void deleteConversationAllMsgs(Conversation conversation) {
        mWorkHandler.obtainMessage(DELETE_CHAT_MSG_RESERVED_SESSION, conversation).sendToTarget();
    }

    /**
     * The JSON string is passed unparsed as obj; the dispose does the parsing.
     */
    public void memberChange(String changeJson) {
        mWorkHandler.obtainMessage(MEMBER_CHANGE, changeJson).sendToTarget();

    }

    /**
     * This overload and the four-string one below share UPDATE_CHAT_MSG, so that code arrives
     * carrying either a Conversation or a MsgReqHolder as obj.
     */
    public void updateConversation(Conversation conversation) {
        mWorkHandler.obtainMessage(UPDATE_CHAT_MSG, conversation).sendToTarget();
    }

    public void updateMocConversation(Conversation conversation) {
        mWorkHandler.obtainMessage(UPDATE_MOC_CHAT, conversation).sendToTarget();
    }

    /**
     * sid, direct and with_recent are carried unchanged in the holder for MsgLocationDispose.
     */
    public void locationMsg(Conversation conversation, long sid, int direct, int with_recent) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setConversation(conversation);
        msgReqHolder.setSid(sid);
        msgReqHolder.setDirect(direct);
        msgReqHolder.setWith_recent(with_recent);
        mWorkHandler.obtainMessage(MSG_LOCATION, msgReqHolder).sendToTarget();
    }

    public void getDBMsg(Conversation conversation, long sid) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setConversation(conversation);
        msgReqHolder.setSid(sid);
        mWorkHandler.obtainMessage(GET_DB_MSG, msgReqHolder).sendToTarget();
    }

    /**
     * jsonData goes into the holder's conversation-id field and topicId into belong, as they
     * stand.
     */
    public void joinConversation(String jsonData, int topicId) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setConversationId(jsonData);
        msgReqHolder.setBelong(topicId);
        mWorkHandler.obtainMessage(JOIN_CHAT, msgReqHolder).sendToTarget();
    }

    public void resetConversationUnRead(String conversationId) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setConversationId(conversationId);
        mWorkHandler.obtainMessage(RESET_CHAT_UNREAD, msgReqHolder).sendToTarget();
    }

    public void updateConversation(String conversId, String conversName, String conversImg, String usergroupId) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setConversationId(conversId);
        msgReqHolder.setConversationName(conversName);
        msgReqHolder.setConversationImg(conversImg);
        msgReqHolder.setUsergroupId(usergroupId);
        mWorkHandler.obtainMessage(UPDATE_CHAT_MSG, msgReqHolder).sendToTarget();

    }

    /**
     * Despite the shared name, this overload queues STARAT_CHANGE, with startComment stored
     * through setStartat.
     */
    public void updateConversation(String conversId, int startComment) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setConversationId(conversId);
        msgReqHolder.setStartat(startComment);
        mWorkHandler.obtainMessage(STARAT_CHANGE, msgReqHolder).sendToTarget();

    }

    /**
     * synchronized holds this instance's monitor while the holder is built and queued. The update
     * itself still runs later on the worker.
     */
    public synchronized void updateConversationAtInfo(String conversationId, AtCmd data) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setConversationId(conversationId);
        msgReqHolder.setAtInfo(data);
        mWorkHandler.obtainMessage(UPDATE_CHAT_ATINFO_MSG, msgReqHolder).sendToTarget();
    }

    public synchronized void updateConversationReadInfo(String conversationId, ReadCmd data) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setConversationId(conversationId);
        msgReqHolder.setReadCmd(data);
        mWorkHandler.obtainMessage(UPDATE_CHAT_READ_STATUS_MSG, msgReqHolder).sendToTarget();
    }

    /**
     * The list position travels in arg1; arg2 is unused and set to 0.
     */
    public void deleteMessage(Message message, int msgposition) {
        mWorkHandler.obtainMessage(DELETE_MSG_MSG, msgposition, 0, message).sendToTarget();
    }

    /**
     * seqId is boxed into an Integer obj, and the position travels in arg1.
     */
    public void getUploadFileMessageBySeqId(int seqId, int msgPosition) {
        mWorkHandler.obtainMessage(GET_MSG_BY_SEQ_MSG, msgPosition, 0, seqId).sendToTarget();
    }

    public void updateMessage(Message message) {
        // Messages without a row id are not cached, and the seq-to-id entry is written before the
        // update is queued, so it is visible before the dispose runs.
        if (message.getId() != null) {
            sCacheMessageMap.put(message.getSequenceId(), message.getId());
        }
        mWorkHandler.obtainMessage(UPDATE_MSG_MSG, message).sendToTarget();
    }

    /**
     * RxBus delivers "UPDATE_MESSAGE" events here, and they are only forwarded to the worker as
     * UPDATE_MESSAGE_DATA.
     */
    @Subscribe(tags = {@Tag("UPDATE_MESSAGE")})
    public void updateMessageData(Message message) {
        mWorkHandler.obtainMessage(UPDATE_MESSAGE_DATA, message).sendToTarget();
    }

    public void saveConversationMsg(List<Message> list, int direct, int withFirst, long sid) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setDirect(direct);
        msgReqHolder.setWith_first(withFirst);
        msgReqHolder.setSid(sid);
        // The cast requires an ArrayList; any other List implementation throws ClassCastException
        // here on the caller's thread.
        msgReqHolder.setMessages((ArrayList<Message>) list);
        mWorkHandler.obtainMessage(SAVE_CHAT_MSG, msgReqHolder).sendToTarget();
    }

    public void saveSystemMsg(Message message) {
        mWorkHandler.obtainMessage(SAVE_SYS_MSG, message).sendToTarget();
    }

    /**
     * The caller builds the holder itself, so its fields reach GetLocalChatMsgDispose exactly as
     * set.
     */
    public void getLocalConversationMsg(MsgReqHolder holder) {
        mWorkHandler.obtainMessage(GET_LOCAL_CHAT_MSG, holder).sendToTarget();
    }

    /**
     * All four user fields travel in one holder, so a single command updates every message of that
     * user.
     */
    public void updateMsgByUserId(String userId, String userAvatar, String userName, String userAvatarBg) {
        MsgReqHolder holder = new MsgReqHolder();
        holder.setUserId(userId);
        holder.setAvatar(userAvatar);
        holder.setNickName(userName);
        holder.setUserAvatarBg(userAvatarBg);
        mWorkHandler.obtainMessage(UPDATE_MSG_BY_USERID_MSG, holder).sendToTarget();
    }

    public void clearUnreadNum(String conversationId) {
        mWorkHandler.obtainMessage(CLEAR_UNREAD_NUM_MSG, conversationId).sendToTarget();
    }

    public void syncReplyMsg(long sid) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setSid(sid);
        mWorkHandler.obtainMessage(SYNC_REPLY_MSG, msgReqHolder).sendToTarget();
    }

    /**
     * 同步播放消息
     */
    public void syncPlayedVoice() {
        mWorkHandler.obtainMessage(SYNC_PLAY_VOICE_MSG).sendToTarget();
    }

    public void updateApplyContactExtraStatusByMsgId(String msgId, String status) {
        MsgReqHolder holder = new MsgReqHolder();
        holder.setMsgId(msgId);
        holder.setStatus(status);
        mWorkHandler.obtainMessage(UPDATE_APPLY_CONTACT_EXTAR_STATUS, holder).sendToTarget();
    }

    /**
     * Bypasses the worker queue: the receive status is written to preferences at once, on the
     * caller's thread.
     */
    public void muteConversation(String conversationId, ChatReceiveStatus chatRecState) {
        int startat = chatRecState.value();
        IMSPUtil.instance().saveConversationRevStatus(conversationId, startat);
    }

    /**
     * Runs on the caller's thread, not the worker. With a group id it uses greenDAO's unique(),
     * which returns null for no match and throws if several rows match. Without one, it returns
     * the first row of an unordered list, or null when nothing matches.
     */
    public Conversation getConversationByTargetId(String targetId, int chatType, String targetUsergroupId) {
        QueryBuilder<Conversation> qb = conversationManager.queryBuilder();
        if (!TextUtils.isEmpty(targetUsergroupId)) {
            return qb.where(
                    ConversationDao.Properties.TargetUserId.eq(targetId),
                    ConversationDao.Properties.Type.eq(chatType),
                    ConversationDao.Properties.TargetUsergroupId.eq(targetUsergroupId)).unique();
        } else {
            List<Conversation> chatList = qb.where(
                    ConversationDao.Properties.TargetUserId.eq(targetId),
                    ConversationDao.Properties.Type.eq(chatType)).list();
            if (chatList != null && !chatList.isEmpty()) {
                return chatList.get(0);
            } else {
                return null;
            }
        }

    }

    /**
     * unique() returns null when no conversation has this chat id and throws if several do.
     */
    public Conversation getConversationByChatId(String chatId) {
        QueryBuilder<Conversation> qb = conversationManager.queryBuilder();
        return qb.where(
                ConversationDao.Properties.ChatId.eq(chatId)).unique();
    }

    /**
     * Same rule: null when the id is absent, an exception if several rows share it.
     */
    public Message getMessageById(String msgId) {
        QueryBuilder<Message> qb = messageManager.queryBuilder();
        return qb.where(
                MessageDao.Properties.MsgId.eq(msgId)).unique();
    }

    /**
     * Newest first by Time, so element 0 is the most recent child; setParentConversationContent
     * relies on that.
     */
    public List<Conversation> getConversationByParentId(String parentChatId) {
        return conversationManager.queryBuilder()
                .where(ConversationDao.Properties.ParentChatId.eq(parentChatId))
                .orderDesc(ConversationDao.Properties.Time)
                .list();
    }

    /**
     * Copies the newest child's content and time onto the parent. For example, if children at
     * times 200 and 100 exist, the parent takes the content of the one at 200. An empty chatId or
     * a missing parent does nothing.
     */
    public void setParentConversationContent(String chatId) {
        if (!TextUtils.isEmpty(chatId)) {
            Conversation parent = getConversationByChatId(chatId);
            // The parent is written even when it has no children, in which case it is saved
            // unchanged.
            if (parent != null) {
                List<Conversation> chatList = getInstance().getConversationByParentId(chatId);
                if (chatList != null && !chatList.isEmpty()) {
                    Conversation chatHeadInfo = chatList.get(0);
                    parent.setContent(chatHeadInfo.getContent());
                    parent.setTime(chatHeadInfo.getTime());
                }
                //执行修改
                conversationManager.update(parent);
            }
        }
    }

    /**
     * The chat id, message id, thread id and reply info all travel in one holder to the withdraw
     * dispose.
     */
    public void updateConversationWithdraw(String chatId, String msgId, String threadId, Msg.ReplyInfo replyInfo) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setConversationId(chatId);
        msgReqHolder.setMsgId(msgId);
        msgReqHolder.setThreadId(threadId);
        msgReqHolder.setReplyInfoBean(replyInfo);
        mWorkHandler.obtainMessage(UPDATE_WITHDRAW_STATUS_MSG, msgReqHolder).sendToTarget();
    }

    /**
     * The @ user info string is stored alongside the draft text, so both are updated together.
     */
    public void updateConversationDraft(String chatId, String draftText, String userInfoStr) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setConversationId(chatId);
        msgReqHolder.setDraftText(draftText);
        msgReqHolder.setAtInfoStr(userInfoStr);
        mWorkHandler.obtainMessage(UPDATE_DRAFT_MSG, msgReqHolder).sendToTarget();
    }

    public void updateMessageOnly(Message message) {
        mWorkHandler.obtainMessage(UPDATE_MESSAGE_ONLY, message).sendToTarget();
    }

    /**
     * Routed to UpdateMsgReadStatusDispose by message id.
     */
    public void updateMessageReadStatus(String msgId, int readStatus) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setMsgId(msgId);
        msgReqHolder.setReadStatus(readStatus);
        mWorkHandler.obtainMessage(UPDATE_MESSAGE_READ_STATUS, msgReqHolder).sendToTarget();
    }

    /**
     * Uses its own code, separate from updateMessageOnly, and is handled by UpdateMsgAndUIDispose.
     */
    public void updateMessageAndUI(Message message) {
        mWorkHandler.obtainMessage(UPDATE_MESSAGE_ONLY_AND_UI, message).sendToTarget();
    }

    public void updateMessageFollowStatus(Message message) {
        mWorkHandler.obtainMessage(UPDATE_MESSAGE_FOLLOW_STATUS, message).sendToTarget();
    }

    /**
     * The collect status travels in arg1 and the message id as obj.
     */
    public void updateCollectStatus(String msgId, int collectStatus) {
        mWorkHandler.obtainMessage(UPDATE_COLLECT_STATUS, collectStatus, 0, msgId).sendToTarget();
    }

    public void cleanBussConversationParent() {
        mWorkHandler.obtainMessage(CLEAR_302_PARENT).sendToTarget();
    }

    public void updateConversations(List<Chat> rawSocketList) {
        mWorkHandler.obtainMessage(UPDATE_CHATS, rawSocketList).sendToTarget();
    }

    public void playVoiceMsg(String msgId) {
        mWorkHandler.obtainMessage(PLAY_VOICE_MSG, msgId).sendToTarget();
    }

    /**
     * msgIds is one string, passed on unsplit.
     */
    public void dealMsg(String msgIds, int handleStatus) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setMsgIds(msgIds);
        msgReqHolder.setHandleStatus(handleStatus);
        mWorkHandler.obtainMessage(MESSAGE_DEAL, msgReqHolder).sendToTarget();
    }

    /**
     * Note the order: the nickname comes second and the user id third, and each is stored in its
     * matching holder field.
     */
    public void pinMsg(String msgId, String pinUserNick,String pinUserId) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setMsgId(msgId);
        msgReqHolder.setPinUserId(pinUserId);
        msgReqHolder.setPinUserName(pinUserNick);
        mWorkHandler.obtainMessage(MESSAGE_PIN, msgReqHolder).sendToTarget();
    }

    public void fileRename(String msgId, Map<String, String> stringStringMap) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setMsgId(msgId);
        msgReqHolder.setFileNameMap(stringStringMap);
        mWorkHandler.obtainMessage(MESSAGE_FILE_RENAME, msgReqHolder).sendToTarget();
    }

    /**
     * 更新离线 -未读的状态
     */
    public void updateOfflineReadStat(final long sid) {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<Message> list = null;
                try {
                    QueryBuilder<Message> qb = messageManager.queryBuilder();
                    qb.where(MessageDao.Properties.Sid.le(sid),
                            MessageDao.Properties.Direction.eq(MsgDirection.send.value()),
                            MessageDao.Properties.Status.eq(MsgSendStatus.success.value()),
                            MessageDao.Properties.UnreadCount.gt(0));
                    list = qb.limit(100).orderDesc(MessageDao.Properties.Sid).list();
                } catch (Exception e) {
                    IMReporter.reportDBException(e);
                }
                if (list == null || list.isEmpty()) {
                    return;
                }
                // The list is sorted by sid descending, so the last element holds the smallest sid
                // in the batch (4900 in the example above), and that is the sid sent to the
                // server.
                long newSid = list.get(list.size() - 1).getSid();
                List<String> msgIds = new ArrayList<>();
                for (Message message : list) {
                    msgIds.add(message.getMsgId());

                }
                IMHttpClient.getOfflineReadStatus(msgIds, newSid);
            }
        });

    }

    /**
     * Applies the server's read counts on the thread pool. The map keys select the messages to
     * load, and each loaded row is updated from its entry and then saved in one batch.
     * synchronized only covers submitting the runnable, not the work inside it.
     */
    public synchronized void updateDBReadStat(final HashMap<String, ReadstatInfo.DataBean.ReadstatInfoBean> readstatInfoBeanHashMap, final long sid) {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<String> msgIds = new ArrayList<>();
                for (String message : readstatInfoBeanHashMap.keySet()) {
                    msgIds.add(message);
                }
                List<Message> msgList = null;
                try {
                    // A failed query is reported and leaves msgList null, so nothing is saved and
                    // no further batch is requested.
                    msgList = messageManager.queryBuilder().where(MessageDao.Properties.MsgId.in(msgIds)).list();
                } catch (Exception e) {
                    IMReporter.reportDBException(e);
                }
                if (msgList == null || msgList.isEmpty()) {
                    return;
                }
                String key;
                ReadstatInfo.DataBean.ReadstatInfoBean value;
                for (Message message : msgList) {
                    key = message.getMsgId();
                    value = readstatInfoBeanHashMap.get(key);
                    // Rows that have no entry in the server map are left as loaded, but they are
                    // still saved with the batch below.
                    if (value == null) {
                        continue;
                    }
                    // This branch depends on the ordering of the ChatType values: a type strictly
                    // between privat and assistant, or exactly bot_uniform. Within it, only types
                    // at or above groupPrivate are changed; other types that match this test are
                    // left as they are.
                    if ((message.getConversationType() > ChatType.privat.value())
                            && (message.getConversationType() < ChatType.assistant.value()
                            || message.getConversationType() == ChatType.bot_uniform.value())) {//群聊

                        if (message.getConversationType() >= ChatType.groupPrivate.value()) {//私密1V1群聊
                            // For those types the exact server count is kept. For example, an
                            // unread_num of 3 gives read 0 and unreadCount 3.
                            if (value.getUnread_num() == 0) {
                                message.setRead(1);
                                message.setUnreadCount(0);
                            } else {
                                message.setRead(0);
                                message.setUnreadCount(value.getUnread_num());
                            }
                        }
                    } else {
                        // Every other type is treated as a single recipient, so the count is
                        // either 0 (read) or at most 1, whatever number the server reports.
                        if (value.getUnread_num() == 0) {
                            message.setRead(1);
                            message.setUnreadCount(0);
                            // This is the private Message overload below, which runs here on the
                            // pool thread, not the queued updateConversation.
                            updateConversation(message);
                        } else {
                            message.setRead(0);
                            message.setUnreadCount(1);
                        }
                    }
                }

                try {
                    // All rows in the batch, changed or not, are written in one call, and any
                    // failure is reported instead of thrown.
                    messageManager.saveOrUpdate(msgList);
                } catch (Exception e) {
                    IMReporter.reportDBException(e);
                }

                // Exactly 100 matched rows may mean more remain, so the next batch is requested
                // below this batch's smallest sid, which updateOfflineReadStat passed on as sid.
                if (msgList.size() == 100) {
                    updateOfflineReadStat(sid - 1);
                }
            }
        });
    }

    /**
     * 私有会话更新最后一条
     */
    private void updateConversation(Message message) {
        String chatId = message.getChatId();
        QueryBuilder<Message> qbc = messageManager.queryBuilder();
        Message messageNew = qbc.where(
                MessageDao.Properties.ChatId.eq(chatId))
                .orderDesc(MessageDao.Properties.Sid)
                .limit(1)
                .unique();
        // With limit(1), unique() cannot fail on several rows; an empty chat simply returns null
        // here.
        if (messageNew == null || messageNew.getMsgId() == null) {
            return;
        }
        // If a newer message exists, the preview already reflects something else, so it is left
        // alone.
        if (!messageNew.getMsgId().equals(message.getMsgId())) {
            return;
        }
        QueryBuilder<Conversation> qb = conversationManager.queryBuilder();
        Conversation conversation = qb.where(
                ConversationDao.Properties.ChatId.eq(chatId)).unique();
        // Non-private conversations are skipped, as is a chat id with no conversation row.
        if (conversation != null && conversation.isPrivate()) {
            conversation.setContent(IMBuilder.buildConversationContent(messageNew));
            conversationManager.saveOrUpdate(conversation);
            RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
        }

    }

    @Override
    public boolean handleMessage(android.os.Message message) {
        MsgDispose msgDispose = getDispose(message.what);
        return msgDispose.dispose(message);
    }


    /**
     * 设置@信息，延迟800ms后处理
     */
    public void setAtInfo(final MsgReqHolder reqHolder) {
        mWorkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The holder is marked as delayed before queueing, so its dispose can tell this
                // path from a direct UPDATE_CHAT_ATINFO_MSG.
                reqHolder.setDelay(true);
                mWorkHandler.obtainMessage(UPDATE_CHAT_ATINFO_MSG, reqHolder).sendToTarget();
            }
        }, 800);
    }
}
