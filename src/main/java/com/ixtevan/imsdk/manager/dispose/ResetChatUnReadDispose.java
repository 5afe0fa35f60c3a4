package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;

import java.util.List;

/**
 * 会话在其他端已读：未读数置0，父会话未读数按已订阅子会话重新合计
 */
public class ResetChatUnReadDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public ResetChatUnReadDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        MsgReqHolder holder = (MsgReqHolder) msg.obj;
        if (holder == null || TextUtils.isEmpty(holder.getConversationId())) {
            return false;
        }
        List<Conversation> list = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(holder.getConversationId())).list();
        if (list == null || list.isEmpty()) {
            return false;
        }
        Conversation conversation = list.get(0);
        conversation.setUnreadCount(0);
        conversation.setFirstOfflineMsg("");
        conversationManager.saveOrUpdate(conversation);
        RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);

        String parentId = conversation.getParentChatId();
        if (!TextUtils.isEmpty(parentId)) {
            List<Conversation> parents = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(parentId)).list();
            if (parents != null && !parents.isEmpty()) {
                int unread = 0;
                for (Conversation child : conversationManager.queryBuilder().where(ConversationDao.Properties.ParentChatId.eq(parentId)).list()) {
                    if (child.isSubscibe()) {
                        unread += child.getUnreadCount();
                    }
                }
                Conversation parent = parents.get(0);
                parent.setUnreadCount(unread);
                conversationManager.saveOrUpdate(parent);
                RxBus.get().post("UPDATE_CONVERSATION_TAG", parent);
            }
        }
        return false;
    }
}
