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
 * Stores the draft text and mention info typed into a chat, then posts the changed conversation.
 */
public class UpdateDraftDispose implements MsgDispose {


    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateDraftDispose(MessageManager messageManager,
                              ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        MsgReqHolder bean = (MsgReqHolder) msg.obj;
        if (bean == null) {
            return false;
        }
        String draftStr = bean.getDraftText();
        String chatId = bean.getConversationId();
        String atInfoStr = bean.getAtInfoStr();
        if (TextUtils.isEmpty(chatId)) {
            return false;
        }
        List<Conversation> conversations = conversationManager.queryBuilder()
                .where(ConversationDao.Properties.ChatId.eq(chatId))
                .list();
        if (conversations == null || conversations.isEmpty()) {
            return false;
        }
        Conversation conversation = conversations.get(0);
        String oldDraft = conversation.getDraft();
        // A null draft, or one equal to the saved draft, stops here, so nothing is saved or
        // posted. An empty string still replaces a non-empty draft.
        if (draftStr == null || draftStr.equals(oldDraft)) {
            return false;
        }
        conversation.setDraft(draftStr);
        // The mention info is kept in the conversation's extra field and is replaced together with
        // the draft.
        conversation.setExtra(atInfoStr);
        conversationManager.saveOrUpdate(conversation);
        RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
        return false;
    }
}
