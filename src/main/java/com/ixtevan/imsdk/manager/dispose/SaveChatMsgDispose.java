package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存从服务端拉取的漫游消息，再按拉取方式（direct/with_first/offset）通知对应页面；
 * direct 和 with_first 都为 -1 的附带最近消息只落库。
 */
public class SaveChatMsgDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public SaveChatMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        MsgReqHolder holder = (MsgReqHolder) msg.obj;
        if (holder == null || holder.getMessages() == null) {
            return false;
        }
        ArrayList<com.ixtevan.imsdk.bean.db.Message> messages = holder.getMessages();
        List<String> msgIds = new ArrayList<>();
        for (com.ixtevan.imsdk.bean.db.Message message : messages) {
            if (!TextUtils.isEmpty(message.getMsgId())) {
                msgIds.add(message.getMsgId());
            }
        }
        if (!msgIds.isEmpty()) {
            // Rows already stored are overwritten in place under their local id.
            List<com.ixtevan.imsdk.bean.db.Message> stored = messageManager.queryBuilder().where(MessageDao.Properties.MsgId.in(msgIds)).list();
            for (com.ixtevan.imsdk.bean.db.Message old : stored) {
                for (com.ixtevan.imsdk.bean.db.Message message : messages) {
                    if (old.getMsgId().equals(message.getMsgId())) {
                        message.setId(old.getId());
                    }
                }
            }
            messageManager.saveOrUpdate(messages);
        }

        int direct = holder.getDirect();
        int withFirst = holder.getWith_first();
        String tag;
        if (direct == 0 && withFirst == 0) {
            tag = holder.getSid() == Long.MAX_VALUE ? "FIRST_GET_MOST_NEW_MSGS_TAG" : "GET_CONVERSATION_NETWORK_MSGS_TAG";
        } else if (direct == 1 && withFirst == 1) {
            tag = "GET_LOCATION_MSGS_TAG";
        } else if (direct == 0 && withFirst == 1) {
            tag = "GET_MOST_NEW_MSGS_TAG";
        } else if (direct == 1 && withFirst == 0) {
            tag = "GET_MORE_NEW_MSGS_TAG";
        } else if (direct == -1 && withFirst == -1) {
            return false;
        } else {
            tag = "GET_CONVERSATION_NETWORK_MSGS_TAG";
        }
        RxBus.get().post(tag, messages);
        return false;
    }
}
