/*
 * Applies a handled status from the MsgReqHolder carried in an Android Message to one or more
 * stored chat messages, then announces the change over RxBus. The holder's msgIds string is read
 * as a comma-separated list when it contains a comma, and as a single id otherwise. The two paths
 * differ in the query they run ("in" against "eq") and in the event they post:
 * UPDATE_MESSAGE_LIST_INFO with the list, or UPDATE_MESSAGE_INFO with the one message.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;
import com.ixtevan.imsdk.manager.hold.MsgReqHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 修改消息处理状态
 */
public class MsgDealDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public MsgDealDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        // msg.obj must hold a MsgReqHolder or null; a null holder skips all work.
        MsgReqHolder holder = (MsgReqHolder) msg.obj;
        if (null != holder) {
            String msgIds = holder.getMsgIds();
            int status = holder.getHandleStatus();

            if (!TextUtils.isEmpty(msgIds)) {
                //多条消息
                if (msgIds.contains(",")) {
                    // String.split drops trailing empty strings, so "a,b," yields the two ids a
                    // and b, while ",a" yields an empty id followed by a.
                    String[] ids = msgIds.split(",");
                    if (null != ids && ids.length > 0) {
                        List<String> mids = Arrays.asList(ids);
                        List<com.ixtevan.imsdk.bean.db.Message> modifyMsgs = new ArrayList<>();

                        // Ids with no stored row are simply absent from the result, so this list
                        // can be shorter than ids.
                        List<com.ixtevan.imsdk.bean.db.Message> messages = messageManager.queryBuilder()
                                .where(MessageDao.Properties.MsgId.in(mids)).list();


                        for (com.ixtevan.imsdk.bean.db.Message message : messages) {
                            // The int status is stored as its decimal string; for example, 2
                            // becomes "2".
                            message.setIsHandle(String.valueOf(status));
                            modifyMsgs.add(message);
                        }

                        // modifyMsgs holds the same elements as messages, so this is true exactly
                        // when the query found at least one row; with zero matches there is no
                        // write and no event.
                        if (!modifyMsgs.isEmpty()) {
                            messageManager.update(messages);
                            RxBus.get().post("UPDATE_MESSAGE_LIST_INFO", messages);
                        }
                    }
                } else {
                    //单条消息
                    com.ixtevan.imsdk.bean.db.Message message = messageManager.queryBuilder()
                            .where(MessageDao.Properties.MsgId.eq(msgIds))
                            .unique();

                    if (null != message) {
                        message.setIsHandle(String.valueOf(status));
                        messageManager.update(message);
                        RxBus.get().post("UPDATE_MESSAGE_INFO", message);
                    }
                }

            }



        }

        // Returns false on every path, whatever was updated.
        return false;
    }
}
