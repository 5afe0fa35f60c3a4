/*
 * Sends a reply-message sync request whose offset is the sid carried in the MsgReqHolder and whose
 * chat list is the comma-joined chat ids of all stored conversations, most recent time first. No
 * request goes out when no conversations are stored.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;

import java.util.List;

public class SyncReplyMsgDispose  implements MsgDispose {
    private ConversationManager conversationManager;
    private MessageManager mMessageManager;

    public SyncReplyMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        mMessageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        // msg.obj must be a MsgReqHolder; a null obj fails when its sid is read.
        MsgReqHolder holder = (MsgReqHolder) msg.obj;
        long offset = holder.sid;
        // Sorting by Time descending puts the most recently active chats first in the id list sent
        // to the server.
        List<Conversation> conversations = conversationManager.queryBuilder().orderDesc(ConversationDao.Properties.Time).list();
        if (conversations!=null && !conversations.isEmpty()){
            StringBuilder builder = new StringBuilder();
            Conversation con = null;
            for (int i = 0; i < conversations.size(); i++) {
                con = conversations.get(i);
                if (con != null){
                    if (!TextUtils.isEmpty(con.getChatId())){
                        builder.append(con.getChatId());
                        if (i<conversations.size()-1){
                            builder.append(",");
                        }
                    }
                }
            }
            IMManager.sendSyncReplyMsgReq(offset, builder.toString());
        }
        return false;
    }
}
