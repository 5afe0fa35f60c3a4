/*
 * Deletes one stored message and repairs what depended on it. dispose loads the row by MsgId and
 * removes it, then clears the related-message link on replies whose ThreadId points at it. When
 * arg1 is 1, it rebuilds the conversation preview from the newest remaining message. It then hands
 * the parent chat id to setParentConversationContent, which rebuilds the parent's preview from its
 * children. Each changed object is posted on RxBus.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.IMDBService;
import com.ixtevan.imsdk.utils.IMBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeleteMsgDispose implements MsgDispose {


    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public DeleteMsgDispose(MessageManager messageManager, ConversationManager mConversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = mConversationManager;
    }


    /**
     * Returns the single conversation with this ChatId, or null when none matches; it is used here
     * to load the parent conversation.
     */
    public Conversation getConversationByChatId(String chatId){
        return conversationManager.queryBuilder()
                .where(ConversationDao.Properties.ChatId.eq(chatId))
                .unique();
    }

    /**
     * 设置父会话最后一条内容
     * @param parentId 父会话的chatId
     */
    public void setParentConversationContent(String parentId){
        // An empty parentId means there is no parent, so nothing is recomputed, saved or posted.
        if(!TextUtils.isEmpty(parentId)){
            Conversation conversation = getConversationByChatId(parentId);
            if(conversation!=null){
                List<Conversation> totalList = IMDBService.getInstance().getConversationByParentId(parentId);
                if(totalList!=null&&!totalList.isEmpty()){
                    // With one child the parent copies that child's content and time; with
                    // several, the newest message across all children decides.
                    if (totalList.size()==1){
                        conversation.setContent(totalList.get(0).getContent());
                        conversation.setTime(totalList.get(0).getTime());
                    }else{
                        List<Message> allList = new ArrayList<>();
                        for (int i=0;i<totalList.size();i++){
                            String chatIds = totalList.get(i).getChatId();
                            if(!TextUtils.isEmpty(chatIds)){
                                // Takes only the highest-sid message of each child chat, so
                                // allList holds at most one message per child.
                                List<Message> messageList = messageManager.queryBuilder().where(MessageDao.Properties.ChatId.eq(chatIds))
                                        .limit(1).orderDesc(MessageDao.Properties.Sid).list();
                                if(messageList!=null&&messageList.size()>0){
                                    allList.addAll(messageList);
                                }
                            }
                        }

                        // Sorts ascending by sid, comparing with < and > rather than subtracting,
                        // so large long sids cannot overflow; the last element is the newest.
                        // Example: children whose latest sids are 15 and 22 leave the sid-22
                        // message last.
                        Collections.sort(allList, new Comparator<Message>() {
                            @Override
                            public int compare(Message o1, Message o2) {
                                if(o1.getSid()>o2.getSid()){
                                    return 1;
                                }
                                if(o1.getSid()<o2.getSid()){
                                    return -1;
                                }
                                return 0;
                            }
                        });

                        // If no child has any message, content becomes empty and the parent's time
                        // keeps its old value.
                        String content = "";
                        if(allList.size()>0){
                            content = IMBuilder.buildConversationContent(allList.get(allList.size() - 1));
                            conversation.setTime(allList.get(allList.size() - 1).getTime());
                        }
                        conversation.setContent(content);
                    }

                }
                // Also runs when the child list is empty, so the parent is then saved and posted
                // unchanged.
                conversationManager.update(conversation);
                RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
            }
        }
    }

    @Override
    public boolean dispose(android.os.Message msg) {
        // arg1 decides whether the conversation preview is rebuilt (only when it is 1); obj
        // carries the message to delete, matched by MsgId.
        int belong = msg.arg1;
        Message message = (Message) msg.obj;
        List<Message> tmpList = messageManager.queryBuilder().where(MessageDao.Properties.MsgId.eq(message.getMsgId())).list();
        if (null != tmpList && tmpList.size() > 0) {
            // If the first match is null, the message passed in is kept and its MsgId is still
            // used for the reply cleanup below.
            if(tmpList.get(0)!=null){
                message = tmpList.get(0);
                messageManager.delete(message);
            }

            //取出跟本消息有关的消息，从而更新
            List<Message> thrList = messageManager.queryBuilder().where(MessageDao.Properties.ThreadId.eq(message.getMsgId())).list();
            if (null != thrList && !thrList.isEmpty()) {
                for (Message msg1 : thrList) {
                    msg1.setRelatedMsg(null);
                }
                messageManager.update(thrList);
                RxBus.get().post("UPDATE_REPLY_MESSAGE", thrList);
            }

            if (belong == 1) {
                Conversation conversation = conversationManager.queryBuilder()
                        .where(ConversationDao.Properties.ChatId.eq(message.getChatId()))
                        .unique();
                if(conversation!=null){
                    // The newest remaining message by Time becomes the preview; if the chat is now
                    // empty, content is blanked and time keeps its old value.
                    List<Message> tempList = messageManager.queryBuilder()
                            .where(MessageDao.Properties.ChatId.eq(message.getChatId()))
                            .orderDesc(MessageDao.Properties.Time).list();
                    String content = "";
                    if(tempList!=null&&!tempList.isEmpty()){

                        content = IMBuilder.buildConversationContent(tempList.get(0));
                        conversation.setTime(tempList.get(0).getTime());
                    }
                    conversation.setContent(content);
                    conversationManager.saveOrUpdate(conversation);
                    // The parent is rebuilt only after the deletion and this save, so its
                    // aggregation sees the child's new state.
                    setParentConversationContent(conversation.getParentChatId());
                    RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
                }

            }
        }
        return false;
    }
}
