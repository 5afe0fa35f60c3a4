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

import java.util.List;

/**
 * Spreads changed user info to local data: the avatar background onto conversations with this
 * user, and the avatar and nickname onto messages they sent.
 */
public class UpdateUserMsgDispose implements MsgDispose {


    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateUserMsgDispose(MessageManager messageManager,
                                ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        MsgReqHolder bean = (MsgReqHolder) msg.obj;
        String userId = bean.getUserId();
        String avatar = bean.getAvatar();
        String userNickName = bean.getNickName();
        String userAvatarBg = bean.getUserAvatarBg();
        // Conversations are touched only when both a background and a user id are given.
        if (!TextUtils.isEmpty(userAvatarBg)
                && !TextUtils.isEmpty(userId)) {
            List<Conversation> conversations = conversationManager.queryBuilder()
                    .where(ConversationDao.Properties.TargetUserId.eq(userId))
                    .list();
            if (conversations != null && !conversations.isEmpty()) {
                for (int i = 0; i < conversations.size(); i++) {
                    conversations.get(i).setAvatarBg(userAvatarBg);
                }
                // update() is used here rather than saveOrUpdate(), since these rows were just
                // read from the table.
                conversationManager.update(conversations);
                RxBus.get().post("CONVERSATION_USER_INFO_UPDATE", conversations);
            }
        }
        List<com.ixtevan.imsdk.bean.db.Message> messages = messageManager.queryBuilder()
                .where(MessageDao.Properties.SenderId.eq(userId))
                .list();
        for (com.ixtevan.imsdk.bean.db.Message message : messages) {
            // An empty value keeps the stored avatar or name, so a change to only one field does
            // not blank the other.
            if (!TextUtils.isEmpty(avatar)) {
                message.setSenderHeadImg(avatar);
            }
            if (!TextUtils.isEmpty(userNickName)) {
                message.setSenderName(userNickName);
            }
        }
        messageManager.saveOrUpdate(messages);
        // This is posted with an empty payload even when no message matched.
        RxBus.get().post("USER_INFO_UPDATE", "");
        return false;
    }
}
