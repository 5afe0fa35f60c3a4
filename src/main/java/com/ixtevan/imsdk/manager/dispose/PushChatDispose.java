/*
 * Stores conversations and their offline messages as pushed by the server. dispose walks the chat
 * list and skips chats outside the current workspace. For each remaining chat it turns the offline
 * messages into local Message rows and the chat itself into a Conversation, and it keeps parent
 * conversations' previews and unread counts in step. Messages and conversations are gathered and
 * written together by updateDB at the end, after the highest sid seen and the synced conversation
 * ids are handed to IMSyncChatService; parent rows, by contrast, are written at once through
 * saveConversation. queryConversationList then posts the full sorted list for the UI.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.dao.DaoManager;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.enumdef.MsgSendStatus;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.manager.IMSyncChatService;
import com.ixtevan.imsdk.utils.IMBuilder;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.tt.retrofit.model.im.bean.ChatInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Chat;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 处理服务器推送的会话及离线消息
 */
public class PushChatDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public PushChatDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    /**
     * Looks up the single stored conversation for a chat id, returning null when none exists.
     */
    public Conversation getConversationByChatId(String chatId) {
        return conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(chatId))
                .unique();
    }

    @Override
    public boolean dispose(Message msg) {

        // msg.obj must hold a List of Chat or null; a null or empty list does nothing.
        List<Chat> chats = (List<Chat>) msg.obj;

        if (chats != null && !chats.isEmpty()) {

            // Each pushed conversation id is recorded, including those dropped by the workspace
            // check just below, because the id is added before that check.
            List<String> syncedConvetrsationIds = new ArrayList<>();

            ArrayList<Conversation> conversations = new ArrayList<>();

            //消息落库集合
            List<com.ixtevan.imsdk.bean.db.Message> saveMsgs = new ArrayList<>();
            //待删除的本地旧消息集合
            List<com.ixtevan.imsdk.bean.db.Message> updateMsgs = new ArrayList<>();

            // Starts from the stored global sid, so the result never drops below it. For example,
            // a global sid of 500 with offline sids 480 and 520 ends at 520.
            long syncMaxSid = IMSPUtil.instance().getGlobalSid();
            Logger.d("收到推送过来的会话数量：" + chats.size());
            for (Chat chat : chats) {

                syncedConvetrsationIds.add(chat.getConversation_id());//记录收到服务器推送的会话

                //如果不是 本工作空间的会话不落库
                if (!Workspace.check(chat.getUsergroup_id())) {
                    Logger.d("收到推送过来的非本工作空间的会话，不落库 会话id：" + chat.getConversation_id());
                    continue;
                }


                List<Msg> offline_msgs = chat.getOffline_msgs();
                String contentString = "";
                long lastTime = 0;
                if (offline_msgs != null && !offline_msgs.isEmpty()) {
                    // Every local message of a chat that has offline messages is queued for
                    // deletion, so its local history is replaced by the pushed set. Chats without
                    // offline messages keep theirs.
                    List<com.ixtevan.imsdk.bean.db.Message> list = messageManager.queryBuilder().where(MessageDao.Properties.ChatId.eq(chat.getConversation_id()))
                            .orderDesc(MessageDao.Properties.Time).list();
                    updateMsgs.addAll(list);
                    boolean first = true;
                    for (int j = 0; j < offline_msgs.size(); j++) {
                        Msg offlineMsg = offline_msgs.get(j);
                        if (!TextUtils.isEmpty(offlineMsg.getCreator_id()) && offlineMsg.getCreator_id().equals((IMToken.init().getUUID()))) {

                        }
                        if (syncMaxSid < offlineMsg.getSid()) {
                            syncMaxSid = offlineMsg.getSid();
                        }
                        // The related message is marked as successfully sent, and its id is set to
                        // the offline message's thread id.
                        if (offlineMsg.getRelated_msg() != null) {
                            offlineMsg.getRelated_msg().setStatus(MsgSendStatus.success.value());
                            offlineMsg.getRelated_msg().setMsg_id(offlineMsg.getThread_id());
                        }
                        com.ixtevan.imsdk.bean.db.Message message = new com.ixtevan.imsdk.bean.db.Message(offlineMsg);

                        // Only the first offline message supplies the preview content and time.
                        // With no offline messages, contentString stays "" and lastTime stays 0,
                        // and both are still written to the conversation below.
                        if (first) {
                            contentString = IMBuilder.buildConversationContent(message);
                            lastTime = message.getTime();
                            first = false;
                        }
                        message.setStatus(MsgSendStatus.success.value());
                        message.setConversationImage(chat.getHeadimage());
                        message.setConversationName(chat.getName());
                        saveMsgs.add(message);

                        // Each bot_uniform message records an unread notice of 1 for its chat.
                        if (message.getConversationType() == ChatType.bot_uniform.value()) {
                            IMSPUtil.instance().saveUnreadNotice(message.getChatId(), 1);
                        }
                    }

                    // The chat's sid becomes that of the last offline message, and this happens
                    // before the Conversation is built from the chat.
                    chat.setSid(offline_msgs.get(offline_msgs.size() - 1).getSid());
                }


                //db释放了就不在进行了
                if (DaoManager.getInstance(IMContext.instance().get()).isDBClose()) {
                    return false;
                }


                Conversation conversation = new Conversation(chat);
                // If stored rows exist, the newest by time lends its id and topLevel. The pushed
                // data then lands on that row and its pin level is kept.
                List<Conversation> chatList = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(chat.getConversation_id())).orderDesc(ConversationDao.Properties.Time).list();
                if (null != chatList && !chatList.isEmpty()) {
                    Conversation dbChat = chatList.get(0);

                    conversation.setTopLevel(dbChat.getTopLevel());
                    conversation.setId(dbChat.getId());

                }
                conversation.setArchiveStatus(chat.getStatus());
                conversation.setContent(contentString);
                conversation.setTime(lastTime);
                conversations.add(conversation);

                //保存会话收发消息的设置状态
                IMSPUtil.instance().saveConversationRevStatus(chat.getConversation_id(), chat.getReceive_status());

                String parentId = conversation.getParentChatId();
                if (!TextUtils.isEmpty(parentId)) {
                    Conversation parent = conversationManager.queryBuilder()
                            .where(ConversationDao.Properties.ChatId.eq(parentId)).unique();

                    // When no local parent exists, it is built from the embedded parent JSON if
                    // present; otherwise a placeholder row is saved. In both cases the parent
                    // takes the child's unread count and preview.
                    if (null == parent) {
                        //父聊天信息
                        String parentChatInfo = conversation.getParentConversation();
                        if (!TextUtils.isEmpty(parentChatInfo)) {
                            Chat pChat = GsonUtils.fromJson(parentChatInfo, Chat.class);

                            saveConversation(new Conversation(pChat), conversation.getUnreadCount(),
                                    contentString, lastTime);
                        } else {
                            //模拟一个父会话
                            final long dbId = mocConversation(parentId, conversation.getUnreadCount(),
                                    contentString, lastTime);

                            if (!TextUtils.isEmpty(parentId)) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("conversation_id", parentId);
                                IMApiBase.getConversationInfo(IMContext.instance().get(), map, new DefaultObserver<ChatInfoBean>() {

                                    @Override
                                    public void onSuccess(ChatInfoBean response) {
                                        if (response != null) {
                                            if (null != response.getData()) {
                                                Chat chat = response.getData();
                                                Conversation conversation = new Conversation(chat);
                                                // Reusing dbId makes updateMocConversation replace
                                                // the placeholder row instead of adding a second
                                                // one.
                                                conversation.setId(dbId);
                                                //将真实信息更新到数据库中
                                                IMManager.updateMocConversation(conversation);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFail(int statusCode, String errorMessage) {

                                    }
                                });
                            }
                        }
                    } else {
                        // The child is only saved later, in updateDB, so dbConversation still
                        // holds its old count. The parent therefore gains only the difference. For
                        // example, a new count of 5, a stored count of 3 and a parent count of 10
                        // give a parent count of 12.
                        int unreadCount = conversation.getUnreadCount();
                        Conversation dbConversation = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(conversation.getChatId())).unique();

                        if (null != dbConversation) {
                            unreadCount = unreadCount - dbConversation.getUnreadCount();
                        }

                        saveConversation(parent, parent.getUnreadCount() + unreadCount, contentString, lastTime);
                    }
                }
            }

            // Set even when every chat was skipped, in which case the stored global sid and the
            // list of all pushed ids are passed on.
            IMSyncChatService.getInstance().setSyncMaxSid(syncMaxSid);
            IMSyncChatService.getInstance().setSyncedConvetrsationIds(syncedConvetrsationIds);

            // Old local messages are deleted before the new ones are saved, so offline messages
            // whose ids match a deleted row survive.
            updateDB(updateMsgs, saveMsgs, conversations);

            //刷新UI
            queryConversationList();

        }


        // Returns false on every path.
        return false;
    }

    /**
     * Builds a placeholder that holds only the chat id, preview and time, and returns the id that
     * saveConversation reports.
     */
    private long mocConversation(String parentId, int unreadCount, String parentContent, long timeMillis) {
        Conversation conversation = new Conversation();
        conversation.setChatId(parentId);
        conversation.setContent(parentContent);
        conversation.setTime(timeMillis);

        long id = saveConversation(conversation, unreadCount, parentContent, timeMillis);

        return id;
    }

    /**
     * @param parent        会话
     * @param unreadCount   数量
     * @param parentContent 文本内容
     */
    private synchronized long saveConversation(Conversation parent, int unreadCount, String parentContent, long parentTime) {

        // A null parent returns 0 without writing; otherwise the method returns saveOrUpdate's
        // result, which mocConversation uses as the row id. The method is synchronized, so
        // concurrent calls apply their preview and unread writes one at a time.
        if (null == parent) {
            return 0;
        }

        String content = parent.getContent();
        long time = parent.getTime();

        // The preview is replaced when the parent has none, or when the parent's time is not later
        // than the new time. For example, a parent time of 100 and a new time of 150 replace the
        // preview, while 200 and 150 keep it.
        if (TextUtils.isEmpty(content)) {
            parent.setContent(parentContent);
            parent.setTime(parentTime);
        } else {
            if (time <= parentTime) {
                parent.setContent(parentContent);
                parent.setTime(parentTime);
            }
        }

        // The unread count is set to the given value, not added to it; callers pass the full
        // total.
        parent.setUnreadCount(unreadCount);
        return conversationManager.saveOrUpdate(parent);
    }


    /**
     * 将拉取的信息插入数据库
     *
     * @param oldMsgs
     * @param newMsgs
     * @param conversations
     */
    private void updateDB(List<com.ixtevan.imsdk.bean.db.Message> oldMsgs, List<com.ixtevan.imsdk.bean.db.Message> newMsgs, ArrayList<Conversation> conversations) {

        // Each step runs only for a non-null, non-empty list, and SYNC_CONVERSATIONS is posted
        // only when conversations were saved.
        if (oldMsgs != null && !oldMsgs.isEmpty()) {
            messageManager.delete(oldMsgs);
        }

        if (newMsgs != null && !newMsgs.isEmpty()) {
            messageManager.saveOrUpdate(newMsgs);
        }

        if (conversations != null && !conversations.isEmpty()) {
            conversationManager.saveOrUpdate(conversations);
            RxBus.get().post("SYNC_CONVERSATIONS", conversations);
        }

    }

    private void queryConversationList() {
        // Rows with a higher TopLevel come first, and rows at the same level are ordered newest
        // first by time.
        List<Conversation> list = conversationManager.queryBuilder()
                .orderDesc(ConversationDao.Properties.TopLevel,
                        ConversationDao.Properties.Time).list();

        RxBus.get().post("GET_CONVERSATIONS_TAG", list);
    }
}
