/*
 * Carries the data of a system message. It is built either empty, through the no-argument
 * constructor, or from a message's DataBean plus the type that message originally had. Text and
 * belong come from the DataBean, originType records the original kind as an enum ordinal, and
 * isTextMsg reads that ordinal back. The operation and invite fields are filled only through
 * setters. getDataString serializes the whole object to JSON through GsonUtils, those fields
 * included.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

public class SystemDataBean {


    /**
     * text : 成员 system 已移动到群聊
     * content : 成员 system 已移动到群聊
     * belong : 10
     * originType 原始的类型
     */

    private String text;
    private String content;
    private int belong;
    private int originType;

    public int getOriginType() {
        return originType;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getBelong() {
        return belong;
    }

    public void setBelong(int belong) {
        this.belong = belong;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    private String operationType;
    private long operationTime;
    private String inviteKey;
    private boolean inviteRevoked; //true是已失效，false未失效


    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public String getInviteKey() {
        return inviteKey;
    }

    public void setInviteKey(String inviteKey) {
        this.inviteKey = inviteKey;
    }

    public boolean isInviteRevoked() {
        return inviteRevoked;
    }

    public void setInviteRevoked(boolean inviteRevoked) {
        this.inviteRevoked = inviteRevoked;
    }


    public String getDataString() {
        return GsonUtils.toJson(this);
    }


    public SystemDataBean(Msg.DataBean dataBean, int originType) {

        // A null DataBean leaves every field at its default, including originType, which stays 0
        // even when a different value was passed in.
        if (dataBean == null)
            return;
        this.text = dataBean.getText();
        // content is filled from getText() as well, so right after construction text and content
        // are equal.
        this.content = dataBean.getText();
        // getBelong() may return null, which is stored as 0.
        this.belong = dataBean.getBelong() == null ? 0 : dataBean.getBelong();
        this.originType = originType;
    }

    public SystemDataBean() {
    }

    public boolean isTextMsg() {
        // Compares against enum ordinals, so reordering the constants of IMessage.MessageType
        // changes which stored originType values count as text.
        return getOriginType() == IMessage.MessageType.SEND_TEXT.ordinal()
                || getOriginType() == IMessage.MessageType.RECEIVE_TEXT.ordinal();
    }
}
