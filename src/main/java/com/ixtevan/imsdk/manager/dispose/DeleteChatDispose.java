package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;

import java.util.List;

/**
 * 删除会话
 */
public class DeleteChatDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public DeleteChatDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {

        Conversation conversation = (Conversation) msg.obj;
        if (conversation != null) {
            if (conversation.getId() == null) {
                conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(conversation.getChatId())).buildDelete().executeDeleteWithoutDetachingEntities();
            } else {

                conversationManager.deleteByKey(conversation.getId());
            }


            //如果是外部联系人
            if (!TextUtils.isEmpty(conversation.getParentChatId())) {

                Conversation parentCon = null;
                try {
                    parentCon = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(conversation.getParentChatId())).unique();
                } catch (Exception e) {
                }
                if (parentCon != null) {
                    List<Conversation> cons = conversationManager.queryBuilder().where(ConversationDao.Properties.ParentChatId.eq(conversation.getParentChatId())).orderDesc(ConversationDao.Properties.Time).list();
                    if (cons != null && !cons.isEmpty()) {
                        int count = 0;
                        for (int i = 0; i < cons.size(); i++) {
                            count += cons.get(i).getUnreadCount();
                        }

                        parentCon.setUnreadCount(count);
                        parentCon.setContent(cons.get(0).getContent());
                        parentCon.setTime(cons.get(0).getTime());
                    } else {
                        parentCon.setContent("");
                        parentCon.setTime(0L);
                        parentCon.setUnreadCount(0);

                    }
                    //更新父会话信息
                    conversationManager.saveOrUpdate(parentCon);
                }
            } else if (conversation.isRecruitAssistant()) {

                List<Conversation> cons = conversationManager.queryBuilder().where(ConversationDao.Properties.ParentChatId.eq(conversation.getChatId())).list();
                if (cons != null && !cons.isEmpty()) {
                    conversationManager.delete(cons);
                }
            }
            //执行删除
            List<com.ixtevan.imsdk.bean.db.Message> msgs = messageManager.queryBuilder().where(MessageDao.Properties.ChatId.eq(conversation.getChatId())).list();
            messageManager.delete(msgs);
            RxBus.get().post("CLOSE_CONVERSATION_DETAIL", "");

        }
        return false;
    }
}
