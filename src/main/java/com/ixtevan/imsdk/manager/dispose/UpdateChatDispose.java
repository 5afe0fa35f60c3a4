/*
 * Updates stored conversations from two kinds of Handler payload. A MsgReqHolder changes the name
 * and head image of the matching conversation and, when Workspace.check accepts its user group id,
 * posts CONVERSATION_INFO_UPDATE. A Conversation object is merged with the stored row of the same
 * chat id and saved. The merge keeps the stored id and draft, plus the stored content and time
 * when the incoming content is empty. For a private conversation with a target user, each stored
 * message sent by that user gets the conversation's non-empty name and head image.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.util.List;

import org.greenrobot.greendao.DaoException;

//更新会话信息
public class UpdateChatDispose implements MsgDispose {
    private ConversationManager conversationManager;
    private MessageManager messageManager;

    public UpdateChatDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        if (msg.obj instanceof MsgReqHolder){
            MsgReqHolder holder = (MsgReqHolder) msg.obj;
            String conversationId = holder.getConversationId();
            String conversationName = holder.getConversationName();
            String img = holder.getConversationImg();
            String workspaceId  = holder.getUsergroupId();

            // Only the first stored row is updated, and the name and image are written even when
            // they are null or empty.
            List<Conversation> conversations = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(conversationId)).list();
            if (conversations != null && !conversations.isEmpty()){
                Conversation conversation = conversations.get(0);
                conversation.setName(conversationName);
                conversation.setHeadImg(img);
                conversationManager.saveOrUpdate(conversation);
                // The save happens whatever the workspace check says; only the event depends on
                // it.
                if (Workspace.check(workspaceId)){
                    RxBus.get().post("CONVERSATION_INFO_UPDATE",conversation);
                }
            }
        }else if (msg.obj instanceof Conversation){
            Conversation conversation = (Conversation) msg.obj;
            if (TextUtils.isEmpty(conversation.getChatId())){
                return false;
            }
            Conversation con = null;
            try {
                // unique() throws DaoException when more than one row matches; the fallback then
                // takes the first of those rows.
                con = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(conversation.getChatId())).unique();
            }catch (DaoException e){
                List<Conversation> conversations = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(conversation.getChatId())).list();
                con = conversations.get(0);
            }
            if (conversation != null){
                if (con != null){
                    // Copying the stored id makes the incoming object refer to the existing row.
                    conversation.setId(con.getId());
                    // Content and time are restored together, so an update without content keeps
                    // the stored time as well.
                    if (TextUtils.isEmpty(conversation.getContent())){
                        conversation.setContent(con.getContent());
                        conversation.setTime(con.getTime());
                    }
                    // The stored draft always overrides the incoming one, and a null or empty
                    // stored draft becomes an empty string.
                    String draft = TextUtils.isEmpty(con.getDraft()) ? "" : con.getDraft();
                    conversation.setDraft(draft);
                }
                conversationManager.saveOrUpdate(conversation);
                if (conversation.isPrivate() && !TextUtils.isEmpty(conversation.getTargetUserId())){
                    String userId = conversation.getTargetUserId();
                    String headImg = conversation.getHeadImg();
                    String name = conversation.getName();
                    List<com.ixtevan.imsdk.bean.db.Message> messages = messageManager.queryBuilder().
                            where(MessageDao.Properties.SenderId.eq(userId)).list();
                    if (messages != null && !messages.isEmpty()){
                        for (com.ixtevan.imsdk.bean.db.Message m : messages) {
                            // Empty name or image values leave the messages' sender fields as they
                            // were.
                            if (!TextUtils.isEmpty(headImg)){
                                m.setSenderHeadImg(headImg);
                            }
                            if (!TextUtils.isEmpty(name)){
                                m.setSenderName(name);
                            }
                        }
                        messageManager.saveOrUpdate(messages);
                    }
                }
            }

        }
        return false;
    }
}
