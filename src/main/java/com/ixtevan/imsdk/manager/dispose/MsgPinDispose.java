/*
 * Records who pinned a stored message. It looks the message up by the holder's id, sets the pin
 * user name and id, updates the row, and posts the message on UPDATE_MESSAGE_INFO and then on
 * UPDATE_MESSAGE_INFO_PIN. An empty id or a missing message ends with no write and no event, and
 * the method returns false on every path.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;

public class MsgPinDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public MsgPinDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        MsgReqHolder holder = (MsgReqHolder) msg.obj;
        if (null != holder) {
            String msgId = holder.getMsgId();
            String pinUserName = holder.getPinUserName();
            String pinUserId = holder.getPinUserId();

            // Checked before the query, so an empty id never reaches the database.
            if (TextUtils.isEmpty(msgId)) {
                return false;
            }

            com.ixtevan.imsdk.bean.db.Message message = messageManager.queryBuilder()
                    .where(MessageDao.Properties.MsgId.eq(msgId))
                    .unique();

            if (null == message) {
                return false;
            }

            // Both pin fields are taken from the holder as given, and each replaces whatever pin
            // user the row held before.
            message.setPinUserName(pinUserName);
            message.setPinUserId(pinUserId);

            messageManager.update(message);

            // General message listeners are notified first, then the pin-specific channel.
            RxBus.get().post("UPDATE_MESSAGE_INFO", message);
            RxBus.get().post("UPDATE_MESSAGE_INFO_PIN", message);
        }
        return false;
    }
}
