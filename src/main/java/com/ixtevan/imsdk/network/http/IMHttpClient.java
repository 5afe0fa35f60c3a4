/*
 * Static helpers that send IM requests through IMApiBase, using the application context from
 * IMContext. They pass results on through RxBus events, IMDBService writes, toasts or a caller's
 * callback. queryMessages pages messages: it turns server Msg objects into Message rows marked as
 * sent, refreshes the conversation card when the page is newer, orders the rows and saves them.
 * The two queryConversation overloads fetch conversation info and write it, with the parent
 * conversation's unread count, to the database. The other methods are single actions such as
 * withdraw, collect, pin, handle-later and link send, and most of their failure callbacks do
 * nothing. The class holds no mutable state; the only fields are two constants.
 */
package com.ixtevan.imsdk.network.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.MsgSendStatus;
import com.ixtevan.imsdk.manager.IMDBService;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;
import com.ixtevan.imsdk.utils.IMBuilder;
import com.ixtevan.imui.utils.ThreadPoolUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.AllFileBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ConversationIdBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ReadstatInfo;
import com.ixtevan.tt.retrofit.base.im.ColleResultBean;
import com.ixtevan.tt.retrofit.base.im.CollectAllBean;
import com.ixtevan.tt.retrofit.base.im.ConversationProjectBean;
import com.ixtevan.tt.retrofit.base.im.HrefBean;
import com.ixtevan.tt.retrofit.model.im.bean.ChatInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.MsgListBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Chat;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMHttpClient {

    /**
     * Page size, sent as "limit" on every queryMessages request.
     */
    public static final int SIZE = 20;

    public static final int READ_STAT_SIZE = 100;

    /**
     * Defaults direct, withFirst and withRecent to 0. With offset Long.MAX_VALUE the result goes
     * to FIRST_GET_MOST_NEW_MSGS_TAG; any other offset goes to GET_CONVERSATION_NETWORK_MSGS_TAG.
     */
    public static void queryMessages(Conversation conversation, long offset) {
        queryMessages(conversation, offset, 0, 0);
    }

    /**
     * Same as the five-argument form without recent messages (withRecent 0).
     */
    public static void queryMessages(Conversation conversation, long offset, int direct, int withFirst) {
        queryMessages(conversation, offset, direct, withFirst, 0);
    }

    /**
     * A null conversation or an empty chat ID returns at once: no request is sent and no event is
     * posted, so listeners waiting on a tag get nothing. The direct and withFirst pair picks the
     * RxBus tag used for empty and failed results, and it also decides whether the page is
     * reversed.
     */
    public static void queryMessages(Conversation conversation, long offset, int direct, int withFirst, int withRecent) {
        String conversationId = "";
        if (conversation != null) {
            conversationId = conversation.getChatId();
        }
        if (TextUtils.isEmpty(conversationId)) return;

        final String eventTag;
        // Tag table: (0,0) first load or network page depending on offset; (1,1) location; (0,1)
        // newest; (1,0) more newer. Any other pair, for example direct 2, falls back to the
        // network page tag.
        if (direct == 0 && withFirst == 0) {
            eventTag = offset == Long.MAX_VALUE ? "FIRST_GET_MOST_NEW_MSGS_TAG" : "GET_CONVERSATION_NETWORK_MSGS_TAG";
        } else if (direct == 1 && withFirst == 1) {
            eventTag = "GET_LOCATION_MSGS_TAG";
        } else if (direct == 0 && withFirst == 1) {
            eventTag = "GET_MOST_NEW_MSGS_TAG";
        } else if (direct == 1 && withFirst == 0) {
            eventTag = "GET_MORE_NEW_MSGS_TAG";
        } else {
            eventTag = "GET_CONVERSATION_NETWORK_MSGS_TAG";
        }

        // Every value is sent as a string. The limit is always SIZE, whatever the caller needs.
        Map<String, String> params = new HashMap<>();
        params.put("conversation_id", conversationId);
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(SIZE));
        params.put("direct", String.valueOf(direct));
        params.put("with_first", String.valueOf(withFirst));
        params.put("with_recent", String.valueOf(withRecent));
        IMApiBase.getConversationMsgList(IMContext.instance().get(), params, new DefaultObserver<MsgListBean>() {
            @Override
            public void onSuccess(MsgListBean msgListBean) {
                List<Message> messages = new ArrayList<>();
                // An empty or missing page still posts an empty list to the chosen tag, so
                // listeners can stop waiting. Nothing is saved and the card is left unchanged.
                if (msgListBean == null || msgListBean.getData() == null || msgListBean.getData().getMessages() == null
                        || msgListBean.getData().getMessages().isEmpty()) {
                    RxBus.get().post(eventTag, messages);
                    return;
                }

                List<Msg> msgs = msgListBean.getData().getMessages();
                if (msgs == null || msgs.isEmpty()) return;
                for (int i = 0; i < msgs.size(); i++) {
                    Msg msg = msgs.get(i);
                    // Server messages are stored as already sent, and each takes its type from the
                    // conversation rather than from the Msg.
                    Message message = new Message(msg);
                    message.setStatus(MsgSendStatus.success.value());
                    if (conversation != null) {
                        message.setConversationType(conversation.getType());
                    }
                    messages.add(message);
                }

                //刷新会话卡片
                if (conversation != null) {
                    long conversationTime = conversation.getTime();
                    // Uses the first element before any reversal. The card updates when it has no
                    // content or its time is not later than that message. Example: card time 1000
                    // and first message time 1000 gives an update, because the test is <=. The
                    // parent conversation's content is then refreshed from the database.
                    if (TextUtils.isEmpty(conversation.getContent()) || conversationTime <= messages.get(0).getTime()) {
                        String content = IMBuilder.buildConversationContent(messages.get(0));
                        conversation.setContent(content);
                        conversation.setTime(messages.get(0).getTime());
                        IMDBService.getInstance().updateConversation(conversation);
                        IMDBService.getInstance().setParentConversationContent(conversation.getParentChatId());
                    }
                }
                //倒序
                if (!(direct == 0 && withFirst == 1)) {
                    Collections.reverse(messages);
                }
                // IMDBService receives the request's direct, withFirst and offset along with the
                // rows. On this non-empty path the method itself posts no RxBus event.
                IMDBService.getInstance().saveConversationMsg(messages, direct, withFirst, offset);
                // Recent messages are converted the same way, but they are not reversed and do not
                // touch the card. They are saved with -1 for direct and withFirst instead of the
                // request's values, and with the same offset.
                if (withRecent == 1) {
                    List<Msg> recent_messages = msgListBean.getData().getRecent_messages();
                    List<Message> recentMessages = new ArrayList<>();
                    // The main page has already been saved by this point, so an empty recent list
                    // only skips the second save.
                    if (recent_messages == null || recent_messages.isEmpty()) return;
                    for (int i = 0; i < recent_messages.size(); i++) {
                        Msg msg = recent_messages.get(i);
                        Message message = new Message(msg);
                        message.setStatus(MsgSendStatus.success.value());
                        if (conversation != null) {
                            message.setConversationType(conversation.getType());
                        }
                        recentMessages.add(message);
                    }
                    IMDBService.getInstance().saveConversationMsg(recentMessages, -1, -1, offset);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Only the network-page tag gets a separate failure event
                // (GET_NETWORK_MSGS_FAILED_TAG with an empty string). Every other tag receives an
                // empty list, the same as an empty response, so those listeners cannot tell a
                // failure from no data.
                if ("GET_CONVERSATION_NETWORK_MSGS_TAG".equals(eventTag)) {
                    RxBus.get().post("GET_NETWORK_MSGS_FAILED_TAG", "");
                } else {
                    RxBus.get().post(eventTag, new ArrayList<Message>());
                }
            }
        });
    }

    /**
     * Fetches conversation info with has_parent true and builds a Conversation from the Chat. The
     * caller's content and time replace the server's. target 0: reset unread, post
     * GET_CONVERSATION_INFO_TAG, then load local messages through MsgReqHolder. target 1 or 2:
     * only store the conversation. target 3: mark one unread and update the parent on a worker
     * thread. Any other target does nothing after the fetch, and failures are ignored.
     */
    public static void queryConversation(String conversationId, int target, String content, long offset, long time) {
        if (TextUtils.isEmpty(conversationId)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("conversation_id", conversationId);
        map.put("has_parent", true);
        IMApiBase.getConversationInfo(IMContext.instance().get(), map, new DefaultObserver<ChatInfoBean>() {
            @Override
            public void onSuccess(ChatInfoBean chatInfoBean) {
                if (chatInfoBean == null || chatInfoBean.getData() == null) return;
                final Chat chat = chatInfoBean.getData();
                final Conversation conversation = new Conversation(chat);

                conversation.setContent(content);
                conversation.setTime(time);

                switch (target) {
                    case 0 :
                        conversation.setUnreadCount(0);
                        RxBus.get().post("GET_CONVERSATION_INFO_TAG", conversation);
                        // The holder carries the caller's offset and time so IMDBService can page
                        // the local messages from that point.
                        MsgReqHolder holder = new MsgReqHolder(conversation, offset, time);
                        IMDBService.getInstance().getLocalConversationMsg(holder);
                        break;
                    case 1 :
                    case 2 :
                        IMDBService.getInstance().updateConversation(conversation);
                        break;
                    case 3 :
                        conversation.setUnreadCount(1);
                        // The database write and the parent lookup run on ThreadPoolUtil instead
                        // of inside the observer callback.
                        ThreadPoolUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                IMDBService.getInstance().updateConversation(conversation);
                                // A top-level conversation is posted itself. For a child, the
                                // parent is posted instead of the child.
                                if (TextUtils.isEmpty(chat.getParent_conversation_id())) {
                                    RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
                                } else {
                                    // The parent is looked up locally by the ID from
                                    // chat.getParent_conversation(). If it is missing, a new
                                    // parent is built from that object with one unread and the
                                    // child's content and time. Integer.parseInt throws if the
                                    // conversation_type is not numeric.
                                    Conversation parentConversation = IMDBService.getInstance().getConversationByChatId(chat.getParent_conversation().getConversation_id());
                                    if (parentConversation == null) {
                                        parentConversation = new Conversation();
                                        parentConversation.setChatId(chat.getParent_conversation().getConversation_id());
                                        parentConversation.setType(Integer.parseInt(chat.getParent_conversation().getConversation_type()));
                                        parentConversation.setName(chat.getParent_conversation().getName());
                                        parentConversation.setHeadImg(chat.getParent_conversation().getHeadimage());
                                        parentConversation.setUnreadCount(1);
                                        parentConversation.setContent(content);
                                        parentConversation.setTime(time);
                                    } else {
                                        // An existing parent keeps its own content and time, and
                                        // only its unread count grows. Example: 3 becomes 4.
                                        parentConversation.setUnreadCount(parentConversation.getUnreadCount() + 1);
                                    }
                                    // The parent is posted before it is written, whereas the child
                                    // above is written first.
                                    RxBus.get().post("UPDATE_CONVERSATION_TAG", parentConversation);
                                    IMDBService.getInstance().updateConversation(parentConversation);
                                }
                            }
                        });
                        break;
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Variant driven by a message: its time becomes the conversation time and isSender sets unread
     * (0 for own messages, 1 otherwise). Offer messages leave unread at whatever
     * Conversation(chat) set. A null message or an empty ID returns without a request.
     */
    public static void queryConversation(final String conversationId, final String content,
                                         final Message message, final boolean isSender) {
        if (TextUtils.isEmpty(conversationId) || message == null) return;

        final long time = message.getTime();
        Map<String, Object> map = new HashMap<>();
        map.put("conversation_id", conversationId);
        map.put("has_parent", true);
        IMApiBase.getConversationInfo(IMContext.instance().get(), map, new DefaultObserver<ChatInfoBean>() {
            @Override
            public void onSuccess(ChatInfoBean chatInfoBean) {
                if (chatInfoBean == null || chatInfoBean.getData() == null) return;
                final Chat chat = chatInfoBean.getData();
                final Conversation conversation = new Conversation(chat);
                conversation.setContent(content);
                conversation.setTime(time);
                // Example: a received non-offer message gives an unread count of 1, and a sent one
                // gives 0.
                if (!message.isOfferMsg()) {
                    conversation.setUnreadCount(isSender ? 0 : 1);
                }

                ThreadPoolUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The message takes the conversation's image and name before it is saved
                        // through updateMessageAndUI. The conversation is written after that.
                        message.setConversationImage(conversation.getHeadImg());
                        message.setConversationName(conversation.getName());
                        IMDBService.getInstance().updateMessageAndUI(message);
                        IMDBService.getInstance().updateConversation(conversation);
                        if (TextUtils.isEmpty(chat.getParent_conversation_id())) {
                            RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
                        } else {
                            Conversation parentConversation = IMDBService.getInstance().getConversationByChatId(chat.getParent_conversation().getConversation_id());
                            // A new parent gets the same unread rule as the child. Offer messages
                            // leave the new parent's unread count untouched.
                            if (parentConversation == null) {
                                parentConversation = new Conversation();
                                parentConversation.setChatId(chat.getParent_conversation().getConversation_id());
                                parentConversation.setType(Integer.parseInt(chat.getParent_conversation().getConversation_type()));
                                parentConversation.setName(chat.getParent_conversation().getName());
                                parentConversation.setHeadImg(chat.getParent_conversation().getHeadimage());
                                if (!message.isOfferMsg()) {
                                    parentConversation.setUnreadCount(isSender ? 0 : 1);
                                }
                                parentConversation.setContent(content);
                                parentConversation.setTime(time);
                            } else {
                                // Existing parent: a received message adds one (3 becomes 4) and a
                                // sent one keeps 3. Content and time are not changed.
                                if (!message.isOfferMsg()) {
                                    parentConversation.setUnreadCount(isSender ? parentConversation.getUnreadCount() : parentConversation.getUnreadCount() + 1);
                                }
                            }
                            RxBus.get().post("UPDATE_CONVERSATION_TAG", parentConversation);
                            IMDBService.getInstance().updateConversation(parentConversation);
                        }
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * On success the withdrawn msgId is posted on COLLECT_UPDATE_MSG. Inputs are sent as given,
     * and failure is ignored.
     */
    public static void messageWithdraw(final String conversationId, final String msgId) {
        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", conversationId);
        map.put("msg_id", msgId);
        IMApiBase.messageWithdraw(IMContext.instance().get(), map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                RxBus.get().post("COLLECT_UPDATE_MSG", msgId);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * The IDs are sent as a String array under "msg_ids"; msgIds must be non-null because toArray
     * is called on it directly. The offset is not sent and is passed unchanged to updateDBReadStat
     * with the returned read-state info.
     */
    public static void getOfflineReadStatus(List<String> msgIds, final long offset) {
        String[] msgIdsArr = msgIds.toArray(new String[msgIds.size()]);
        Map map = new HashMap();
        map.put("msg_ids", msgIdsArr);
        IMApiBase.readstatinfo(IMContext.instance().get(), map, new DefaultObserver<ReadstatInfo>() {
            @Override
            public void onSuccess(ReadstatInfo readstatInfo) {
                if (readstatInfo == null || readstatInfo.getData() == null || readstatInfo.getData().getReadstat_info() == null)
                    return;
                IMDBService.getInstance().updateDBReadStat(readstatInfo.getData().getReadstat_info(), offset);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Asks the server for a conversation ID using from, uuid and the current workspace ID as
     * to_usergroup_id. A null callback still sends the request but drops the result.
     */
    public static void getConversationId(String from, String uuid, final IMHttpConversationIdCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("from", from);
        params.put("uuid", uuid);
        params.put("to_usergroup_id", Workspace.getWorkspaceId());
        IMApiBase.getConversationId(IMContext.instance().get(), params, new DefaultObserver<ConversationIdBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFail(code, msg);
                }
            }

            @Override
            public void onSuccess(ConversationIdBean conversationIdBean) {
                if (callback != null) {
                    // A success response without a non-empty conversation_id is reported as onFail
                    // with code -1. The Conversation passed on has only its chat ID set.
                    if (conversationIdBean != null && conversationIdBean.getData() != null && !TextUtils.isEmpty(conversationIdBean.getData().getConversation_id())) {
                        Conversation conversation = new Conversation();
                        conversation.setChatId(conversationIdBean.getData().getConversation_id());
                        callback.onSuccess(conversation);
                    } else {
                        callback.onFail(-1, "获取会话ID失败");
                    }
                }
            }
        });
    }

    /**
     * Reports an unread total to the server; the response is ignored either way.
     */
    public static void unreadup(int total) {
        Map<String, Integer> map = new HashMap<>();
        map.put("total", total);
        IMApiBase.unreadup(IMContext.instance().get(), map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Both outcomes are only logged, at error level under the "MipushReceiver" tag.
     */
    public static void setNoticeWay(int userType) {
        IMApiBase.setNoticeWay(IMContext.instance().get(), userType, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                Log.e("MipushReceiver", "setNoticeWay onSuccess:" + baseBean.getCode());
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e("MipushReceiver", "setNoticeWay onFail:" + code);
            }
        });
    }

    /**
     * The message's starred value is the target state: 1 sends a collect request and any other
     * value cancels it. conversation_id and thread_id are added only when non-empty, while msg_id
     * is always added. On success the returned data is marked with isCollect 1 or 0 and posted on
     * COLLECT_UPDATE_FILE after a toast.
     */
    public static void collectMsg(final Message message) {
        if (message == null) return;
        int starred = message.getStarred();
        String chatId = message.getChatId();
        String threadId = message.getThreadId();
        String msgId = message.getMsgId();
        Map<String, Object> map = new HashMap<>();

        if (!TextUtils.isEmpty(chatId)) {
            map.put("conversation_id", chatId);
        }
        if (!TextUtils.isEmpty(threadId)) {
            map.put("thread_id", threadId);
        }
        map.put("msg_id", msgId);
        if (starred == 1) {
            IMApiBase.collectMsg(IMContext.instance().get(), map, new DefaultObserver<ColleResultBean>() {
                @Override
                public void onSuccess(ColleResultBean colleResultBean) {
                    ToastUtils.showToast("收藏成功");
                    CollectAllBean collectMsgBean = colleResultBean.getData();
                    collectMsgBean.setIsCollect(1);
                    RxBus.get().post("COLLECT_UPDATE_FILE", collectMsgBean);
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });
        } else {
            IMApiBase.cancelCollectMsg(IMContext.instance().get(), map, new DefaultObserver<ColleResultBean>() {
                @Override
                public void onSuccess(ColleResultBean colleResultBean) {
                    ToastUtils.showToast("取消收藏成功");
                    CollectAllBean collectMsgBean = colleResultBean.getData();
                    collectMsgBean.setIsCollect(0);
                    RxBus.get().post("COLLECT_UPDATE_FILE", collectMsgBean);
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });
        }
    }


    /**
     * Cancels a collection by IDs; each key, including stars_id, is added only when non-empty.
     * Unlike collectMsg it shows no toast, but it posts the same COLLECT_UPDATE_FILE event with
     * isCollect 0.
     */
    public static void cancelCollectMsg(String msgId, String conversationId, String threadId, String starId) {
        Map<String, Object> map = new HashMap<>();

        if (!TextUtils.isEmpty(conversationId)) {
            map.put("conversation_id", conversationId);
        }
        if (!TextUtils.isEmpty(threadId)) {
            map.put("thread_id", threadId);
        }
        if (!TextUtils.isEmpty(msgId)) {
            map.put("msg_id", msgId);
        }
        if (!TextUtils.isEmpty(starId)) {
            map.put("stars_id", starId);
        }
        IMApiBase.cancelCollectMsg(IMContext.instance().get(), map, new DefaultObserver<ColleResultBean>() {
            @Override
            public void onSuccess(ColleResultBean colleResultBean) {
                CollectAllBean collectMsgBean = colleResultBean.getData();
                collectMsgBean.setIsCollect(0);
                RxBus.get().post("COLLECT_UPDATE_FILE", collectMsgBean);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Cancels a collected file by file ID and star ID, with both outcomes ignored.
     */
    public static void cancelCollectFile(String fileId, String starId) {
        IMApiBase.cancelCollectFile(IMContext.instance().get(), fileId, starId, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Checks that the message's file still exists before collecting or sharing it. An empty file
     * list shows a toast and posts nothing. operation 0 posts COLLECT_FILE_INFO, 1 posts
     * SHARE_FILE_INFO, and any other value posts nothing. The original message is posted, not the
     * server's file data.
     */
    public static void getFileDetail(Context context, final Message message, final int operation) {
        if (message == null || TextUtils.isEmpty(message.getFileId())) return;
        IMApiBase.getFileDetail(context, message.getFileId(), new DefaultObserver<AllFileBean>() {
            @Override
            public void onSuccess(AllFileBean allFileBean) {
                if (allFileBean == null || allFileBean.getData() == null || allFileBean.getData().getFile_list() == null
                        || allFileBean.getData().getFile_list().isEmpty()) {
                    ToastUtils.showToast("文件已删除");
                    return;
                }

                if (operation == 0) {
                    RxBus.get().post("COLLECT_FILE_INFO", message);
                } else if (operation == 1) {
                    RxBus.get().post("SHARE_FILE_INFO", message);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Posts the conversation's ref_id on CONVERSATION_PROJECT_ID only when it is non-empty;
     * failures are ignored.
     */
    public static void getProjectId(Context context, String conversationId) {
        IMApiBase.getConversationFrom(context, conversationId, new DefaultObserver<ConversationProjectBean>() {
            @Override
            public void onSuccess(ConversationProjectBean conversationProjectBean) {
                if (conversationProjectBean == null || conversationProjectBean.getData() == null || TextUtils.isEmpty(conversationProjectBean.getData().getRef_id()))
                    return;
                RxBus.get().post("CONVERSATION_PROJECT_ID", conversationProjectBean.getData().getRef_id());
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Sends the hide request only; no local state changes here and the result is ignored.
     */
    public static void hideConversation(Context context, String conversationId) {
        IMApiBase.hideConversation(context, conversationId, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * A non-empty replyMsgId makes this a reply: include_me becomes 1 and the local record is not
     * touched. Otherwise the local message with sequenceId is saved as success with the server's
     * Msg, or as failed with the original sendMsg. reply_msg_id and thread_id are put even when
     * null, and conversation_id is added only when hasReply is true.
     */
    public static void sendHrefMessage(Context context, final int sequenceId, String href, final Msg sendMsg, String replyMsgId, String threadId, boolean hasReply) {
        final boolean isReplyMsg = !TextUtils.isEmpty(replyMsgId);
        String push_content = sendMsg.getPush_content();
        String conversation_id = sendMsg.getConversation_id();
        String conversation_name = sendMsg.getConversation_name();
        Map<String, Object> map = new HashMap<>();
        map.put("push_title", conversation_name);
        map.put("reply_msg_id", replyMsgId);
        map.put("thread_id", threadId);
        map.put("href", href);
        if (hasReply) map.put("conversation_id", conversation_id);
        map.put("push_content", push_content);
        map.put("include_me", isReplyMsg ? 1 : 0);
        IMApiBase.sendHref(context, map, new DefaultObserver<HrefBean>() {
            @Override
            public void onSuccess(HrefBean hrefBean) {
                // A success without a returned Msg exits early: no local save and no completion
                // event.
                if (hrefBean == null || hrefBean.getData() == null || hrefBean.getData().getMsgX() == null) {
                    return;
                }
                Msg msg = hrefBean.getData().getMsgX();
                if (!isReplyMsg) {
                    IMDBService.getInstance().sendMsgReplySave(sequenceId, MsgSendStatus.success, msg);
                }
                // Posted for both reply and non-reply sends. Failure posts no event.
                RxBus.get().post("SEND_REPLY_HREF_MSG_COMPLETE", msg);
            }

            @Override
            public void onFail(int code, String msg) {
                if (!isReplyMsg) {
                    IMDBService.getInstance().sendMsgReplySave(sequenceId, MsgSendStatus.failded, sendMsg);
                }
            }
        });
    }

    /**
     * Toggles handle-later from the message's isHandle flag. false sends an add with conversation,
     * thread and message IDs. true sends a removal with an empty first argument and the message
     * ID. The local flag is not changed here.
     */
    public static void messageHandle(Context context, Message chat) {
        boolean isHandle = chat.isHandle();
        String conversationid = chat.getChatId();
        String msgid = chat.getMsgId();
        final String threadId = chat.getThreadId();
        if (!isHandle) {
            IMApiBase.messageHandleAdd(context, conversationid, threadId, msgid, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    ToastUtils.showToast("已添加到稍后处理");
                }

                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.showToast("操作失败");
                }
            });
        } else {
            IMApiBase.messageHandleRemove(context, "", msgid, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    ToastUtils.showToast("该消息已处理");
                }

                @Override
                public void onFail(int code, String msg) {
                }
            });
        }
    }

    /**
     * Toggles the pin from isPin: pinned messages are removed by message ID with an empty first
     * argument, and others are added with conversation, thread and message IDs. A failed removal
     * shows the server's message, while a failed add shows a fixed toast.
     */
    public static void messagePin(final Context context, final Message chat) {
        final boolean isPin = chat.isPin();
        String conversationid = chat.getChatId();
        String msgid = chat.getMsgId();
        String threadId = chat.getThreadId();
        if (isPin) {
            IMApiBase.messagePinRemove(context, "", msgid, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    ToastUtils.showToast("已Un-pin该消息");

                }

                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.showToast(msg);
                }
            });
        } else {
            IMApiBase.messagePinAdd(context, conversationid, threadId, msgid, new DefaultObserver<BaseBean>() {

                @Override
                public void onSuccess(BaseBean baseBean) {
                    ToastUtils.showToast("已将该消息Pin到此会话");
                }

                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.showToast("操作失败");
                }
            });
        }
    }
}
