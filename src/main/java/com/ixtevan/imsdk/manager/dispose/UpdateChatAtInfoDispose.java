/*
 * Records an @-mention from a MsgReqHolder on the stored conversation with the matching chat id,
 * appends it to the conversation's JSON list of AtCmd entries, and posts the updated conversation.
 * When no such conversation exists and the holder is not marked delayed, the holder is handed to
 * IMDBService.setAtInfo instead. Any exception is reported through IMReporter and swallowed.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.bean.AtCmd;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.db.dao.ConversationDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.IMDBService;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;
import com.ixtevan.imsdk.utils.IMReporter;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

//更新消息是否被@
public class UpdateChatAtInfoDispose implements MsgDispose {
    private ConversationManager conversationManager;
    private MessageManager messageManager;

    public UpdateChatAtInfoDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    /**
     * 把@信息追加到会话中并保存
     *
     * @param atCmd @信息
     * @param conversation 目标会话
     */
    private void handleAtInfo(AtCmd atCmd,Conversation conversation) {
        // Existing entries are parsed from the atInfo JSON and the new one is appended, so
        // repeated mentions accumulate; an empty atInfo starts a new list.
        if (conversation != null){
            List<AtCmd> cmds = new ArrayList<>();
            if (!TextUtils.isEmpty(conversation.getAtInfo())){
                Type type = new TypeToken<List<AtCmd>>(){}.getType();
                cmds = GsonUtils.fromJson(conversation.getAtInfo(),type);
            }
            cmds.add(atCmd);
            conversation.setAtInfo(GsonUtils.toJson(cmds));
            conversationManager.saveOrUpdate(conversation);
            RxBus.get().post("UPDATE_CONVERSATION_TAG",conversation);
        }

    }

    @Override
    public boolean dispose(Message msg) {
        try {
            MsgReqHolder holder = (MsgReqHolder) msg.obj;
            if (holder == null || TextUtils.isEmpty(holder.getConversationId())){
                return false;
            }
            // unique() expects at most one conversation row for this chat id.
            Conversation unique = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(holder.getConversationId())).unique();
            if (unique != null) {
                handleAtInfo(holder.getAtInfo(),unique);
            } else {
                // Non-delayed holders go to IMDBService when the conversation is not stored yet;
                // delayed ones cause no further action here.
                if (!holder.isDelay()){
                    IMDBService.getInstance().setAtInfo(holder);
                }
            }
            return false;
        } catch (Exception e) {
            // Every failure, including a failed cast of msg.obj, ends here and returns false like
            // the normal path.
            IMReporter.reportException(e);
            return false;
        }
    }
}
