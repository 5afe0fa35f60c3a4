/*
 * Event object that carries one Event kind plus a list of MessageBeans, usually holding a single
 * message. The two-argument constructor and setMessageEntity keep the list at exactly one entry,
 * while setMsgList replaces it with any list, including null.
 */
package com.ixtevan.im.clouder.event;

import com.ixtevan.tt.retrofit.base.im.MessageBean;

import java.util.ArrayList;

public class MessageClouderEvent {
    private ArrayList<MessageBean> msgList;
    private Event event;

    public enum Event {
        NONE,
        HISTORY_MSG_OBTAIN,// 首次登入拉取新消息事件，或重新登入拉取事件
        SENDING_MESSAGE,
        ACK_SEND_MESSAGE_OK,// 发送消息成功事件，更新发送成功
        ACK_SEND_MESSAGE_TIME_OUT,// 发送消息超时事件，更新发送失败
        ACK_SEND_MESSAGE_FAILURE,// 发送消息失败事件，更新发送失败
        MESSAGE_READ_EVENT,//消息已读事件
        group_chage,//群变更事件
        friend_remove,//删除好友

        HANDLER_IMAGE_UPLOAD_FAILD,
        IMAGE_UPLOAD_FAILD,
        HANDLER_IMAGE_UPLOAD_SUCCESS,
        IMAGE_UPLOAD_SUCCESS
    }


    public MessageClouderEvent() {
    }

    public MessageClouderEvent(Event event) {
        this.event = event;
    }

    public MessageClouderEvent(Event event, MessageBean entity) {
        this.event = event;
        msgList = new ArrayList<>(1);
        msgList.add(entity);
    }

    /**
     * Returns the first message, or null when no list was set or the list is empty.
     */
    public MessageBean getMessageEntity() {
        if (msgList != null && msgList.size() > 0) {
            return msgList.get(0);
        }
        return null;
    }

    public void setMessageEntity(MessageBean messageBean) {
        if (msgList == null) {
            msgList = new ArrayList<>();
        }
        // Clearing before adding makes this a replace, so the list holds only the given message
        // even if setMsgList had stored several.
        msgList.clear();
        msgList.add(messageBean);
    }

    public ArrayList<MessageBean> getMsgList() {
        return msgList;
    }

    public void setMsgList(ArrayList<MessageBean> msgList) {
        this.msgList = msgList;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }
}
