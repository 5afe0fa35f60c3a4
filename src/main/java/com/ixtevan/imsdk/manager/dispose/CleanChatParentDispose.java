package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;

import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.enumdef.ChatIdType;

import java.util.List;

/**
 * 删除并更新,删除服务通知,更新外部联系人
 */
public class CleanChatParentDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public CleanChatParentDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {


        //清除服务通知
        List<Conversation> serviceList = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.notEq(ChatIdType.service_notification.value()), ConversationDao.Properties.Type.eq(301)).list();
        if (serviceList != null && !serviceList.isEmpty()) {

            conversationManager.delete(serviceList);

        }
        List<Conversation> outSite = conversationManager.queryBuilder().where(ConversationDao.Properties.ParentChatId.isNotNull(), ConversationDao.Properties.Type.eq(302)).list();
        if (outSite != null && !outSite.isEmpty()) {
            for (Conversation con : outSite) {
                con.setParentChatId("");
                con.setParentConversation("");
                con.setIsOuter("1");
            }
            conversationManager.saveOrUpdate(outSite);
        }

        return false;
    }
}
