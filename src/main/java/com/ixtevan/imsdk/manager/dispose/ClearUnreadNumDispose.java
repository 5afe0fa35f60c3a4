package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;

import java.util.List;

/**
 * 清除未读数
 */
public class ClearUnreadNumDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public ClearUnreadNumDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        String chatId = (String) msg.obj;
        if (TextUtils.isEmpty(chatId)) return false;
        List<Conversation> list = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(chatId)).list();
        if (list != null && !list.isEmpty()) {
            Conversation conversation = list.get(0);
            conversation.setUnreadCount(0);
            conversation.setFirstOfflineMsg("");
            conversationManager.saveOrUpdate(conversation);
            RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
            if (!TextUtils.isEmpty(conversation.getParentChatId())) {
                Conversation parentCon = null;
                try {
                    parentCon = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(conversation.getParentChatId())).unique();
                } catch (Exception e) {
                }

                if (parentCon == null) return false;
                List<Conversation> parentCons = conversationManager.queryBuilder().where(ConversationDao.Properties.ParentChatId.eq(conversation.getParentChatId())).list();
                if (parentCons != null && !parentCons.isEmpty()) {
                    int unReadCount = 0;
                    for (int i = 0; i < parentCons.size(); i++) {
                        boolean isSub = parentCons.get(i).isSubscibe();
                        if (isSub) unReadCount += parentCons.get(i).getUnreadCount();
                    }
                    parentCon.setUnreadCount(unReadCount);
                    conversationManager.saveOrUpdate(parentCon);
                }
            }

            List<Conversation> cons = conversationManager.queryBuilder().where(ConversationDao.Properties.ParentChatId.eq(chatId)).list();
            for (Conversation con : cons) {
                con.setUnreadCount(0);
                con.setFirstOfflineMsg("");
            }
            conversationManager.saveOrUpdate(cons);
        }

        return false;
    }
}
