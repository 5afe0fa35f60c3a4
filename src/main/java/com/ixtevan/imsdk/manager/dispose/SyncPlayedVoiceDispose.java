/*
 * Builds a played-voice sync request from local data and hands it to IMManager. The offset is the
 * smallest sid among stored voice messages whose played flag is 0, or 0 when there are none. The
 * chat list is the comma-joined chat ids of all stored conversations, newest time first. Nothing
 * is sent when no conversations are stored, and the Handler message itself is not read.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.enumdef.MsgContentType;
import com.ixtevan.imsdk.manager.IMManager;

import java.util.List;

public class SyncPlayedVoiceDispose implements MsgDispose {
    private ConversationManager conversationManager;
    private MessageManager mMessageManager;

    public SyncPlayedVoiceDispose(MessageManager messageManager, ConversationManager conversationManager) {
        mMessageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        long offset = 0;
        // Ascending sid with limit 1 yields the oldest unplayed voice message.
        com.ixtevan.imsdk.bean.db.Message unique = mMessageManager.queryBuilder().where(MessageDao.Properties.ContentType.eq(MsgContentType.voice.value()), MessageDao.Properties.IsPlayed.eq(0)).orderAsc(MessageDao.Properties.Sid).limit(1).unique();
        if (unique != null)offset = unique.getSid();
        List<Conversation> conversations = conversationManager.queryBuilder().orderDesc(ConversationDao.Properties.Time).list();
        if (conversations!=null && !conversations.isEmpty()){
            StringBuilder builder = new StringBuilder();
            Conversation con = null;
            for (int i = 0; i < conversations.size(); i++) {
                con = conversations.get(i);
                if (con != null){
                    if (!TextUtils.isEmpty(con.getChatId())){
                        builder.append(con.getChatId());
                        // A separator follows each appended id except one at the final list
                        // position, so ids a, b, c give "a,b,c".
                        if (i<conversations.size()-1){
                            builder.append(",");
                        }
                    }
                }
            }
            IMManager.sendSyncPlayedVoiceMsgReq(offset, builder.toString());
        }
        return false;
    }
}
