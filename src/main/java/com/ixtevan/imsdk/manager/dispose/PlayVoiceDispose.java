/*
 * Marks voice messages as played, given their ids as a String in msg.obj, either comma-separated
 * for several or as a single id. Only messages whose isPlayed flag is 0 are switched to 1. An
 * event is posted only when at least one message changed: UPDATE_MESSAGE_LIST_INFO on the list
 * path, UPDATE_MESSAGE_INFO on the single path.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.db.dao.MessageDao;
import com.ixtevan.imsdk.db.manager.ConversationManager;
import com.ixtevan.imsdk.db.manager.MessageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 语音播放
 */
public class PlayVoiceDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public PlayVoiceDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        // msg.obj must be a String or null; null or empty input does nothing and returns false.
        String msgIds = (String) msg.obj;

        if (!TextUtils.isEmpty(msgIds)) {

            //多条消息
            if (msgIds.contains(",")) {
                String[] ids = msgIds.split(",");
                if (null != ids && ids.length > 0) {
                    List<String> msgList = Arrays.asList(ids);
                    List<com.ixtevan.imsdk.bean.db.Message> list = new ArrayList<>();

                    List<com.ixtevan.imsdk.bean.db.Message> messages = messageManager.queryBuilder()
                            .where(MessageDao.Properties.MsgId.in(msgList))
                            .list();


                    // For example, with ids a,b,c where a is already played, b and c are set to 1
                    // and list ends up with two entries.
                    for (com.ixtevan.imsdk.bean.db.Message message : messages) {
                        if (message.getIsPlayed() == 0) {
                            message.setIsPlayed(1);
                            list.add(message);
                        }
                    }

                    // list only decides whether to write. When it is non-empty, the whole queried
                    // list is updated and posted, including messages that were already played.
                    if (!list.isEmpty()) {
                        messageManager.update(messages);
                        RxBus.get().post("UPDATE_MESSAGE_LIST_INFO", messages);
                    }
                }
            } else {
                //单条消息
                com.ixtevan.imsdk.bean.db.Message message = messageManager.queryBuilder()
                        .where(MessageDao.Properties.MsgId.eq(msgIds))
                        .unique();

                // A message already played is skipped, so playing it again causes no write and no
                // notification.
                if (null != message && message.getIsPlayed() == 0) {
                    message.setIsPlayed(1);
                    messageManager.update(message);
                    RxBus.get().post("UPDATE_MESSAGE_INFO", message);
                }
            }
        }
        return false;
    }
}
