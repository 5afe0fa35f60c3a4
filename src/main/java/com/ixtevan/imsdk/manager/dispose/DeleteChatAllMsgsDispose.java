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
 *  删除所有消息
 *
 */
public class DeleteChatAllMsgsDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public DeleteChatAllMsgsDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }


    private void updateParent(Conversation conversation) {
        Conversation parentCon = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(conversation.getParentChatId())).unique();
        if (parentCon == null) return;

        List<Conversation> parentCons = conversationManager.queryBuilder().where(ConversationDao.Properties.ParentChatId.eq(conversation.getParentChatId())).orderDesc(ConversationDao.Properties.Time).list();
        if (parentCons != null && !parentCons.isEmpty()) {

            parentCon.setContent(parentCons.get(0).getContent());
            parentCon.setTime(parentCons.get(0).getTime());
            //更新父会话信息
            conversationManager.saveOrUpdate(parentCon);
        }

    }

    @Override
    public boolean dispose(Message msg) {
        Conversation conversation = (Conversation) msg.obj;
        if (conversation != null) {
            List<com.ixtevan.imsdk.bean.db.Message> msgs = messageManager.queryBuilder().where(MessageDao.Properties.ChatId.eq(conversation.getChatId())).list();
            //执行删除
            messageManager.delete(msgs);
            //发送通知
            RxBus.get().post("DELETE_CHAT_ALL_MSGS", conversation.getChatId());
            //更新会话信息
            Conversation con = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(conversation.getChatId())).unique();
            if (con != null) {
                con.setContent("");
                con.setTime(0L);
                conversationManager.saveOrUpdate(con);
                if (!TextUtils.isEmpty(con.getParentChatId())) {
                    updateParent(con);
                }
            }
        }

        return false;
    }
}
