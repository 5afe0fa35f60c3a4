/*
 * Declares the read interface a chat message exposes. It covers sender and conversation details,
 * content by kind (text, voice, image, file, share, offer, contact request), send or receive
 * state, and flags for reply, pin, top, withdraw and star. The only mutators are setLocationMsg
 * and setVoicePath.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.HashMap;
import java.util.List;

public interface IMessage {

    /**
     * Most kinds come as SEND_ and RECEIVE_ pairs. EVENT, the OFFER and BOT_UNIFORM groups,
     * BOT_WWW_NOTIFY, SYSTEM, PROJECT_INFO, MONITORWEEKLYREPORT, COMMON_NOTICE and HEADER stand
     * alone. Adding or reordering constants shifts their ordinal values.
     */
    enum MessageType {
        EVENT, SEND_TEXT, RECEIVE_TEXT, SEND_IMAGE, RECEIVE_IMAGE, SEND_VOICE, RECEIVE_VOICE, SEND_VIDEO,
        RECEIVE_VIDEO, SEND_FILE, RECEIVE_FILE, SEND_FILE_S, RECEIVE_FILE_S, SEND_SHARE, RECEIVE_SHARE,
        SEND_VIDEO_VOICE, RECEIVE_VIDEO_VOICE, SEND_REPLY_MSG, RECEIVE_REPLY_MSG, SEND_HREF, RECEIVE_HREF,
        SEND_UNKNOW, RECEIVE_UNKNOW, SEND_TASK, RECEIVE_TASK, SEND_PROJECT_PROGRESS, RECEIVE_PROJECT_PROGRESS,
        SEND_GROUP_NOTICE, RECEIVE_GROUP_NOTICE, SEND_COMMON_CARD, RECEIVE_COMMON_CARD, SEND_SECTION, RECEIVE_SECTION,
        SEND_RECOMMEND_RESUME, RECEIVE_RECOMMEND_RESUME, SEND_APPLICATION_CONTACT, RECEIVE_APPLICATION_CONTACT, OFFER,
        OFFER_INTERVIEW_VIDEO, OFFER_INTERVIEW_SITE, OFFER_EXAM, OFFER_ENTRY, BOT_UNIFORM, BOT_UNIFORM_PROJECT,
        BOT_UNIFORM_OFFER, BOT_UNIFORM_RECRUIT, BOT_WWW_NOTIFY, SYSTEM, PROJECT_INFO, MONITORWEEKLYREPORT,
        COMMON_NOTICE, HEADER
    }

    /**
     * Sending and receiving each have their own going, succeeded and failed states, with CREATED
     * as a seventh state outside both prefixes.
     */
    enum MessageStatus {
        CREATED, SEND_GOING, SEND_SUCCEED, SEND_FAILED, RECEIVE_GOING, RECEIVE_SUCCEED, RECEIVE_FAILED
    }

    String getPinUserId();
    String getPinUserName();
    boolean isTopMsg();
    String getConversationImage();
    String getConversationName();
    boolean isPrivateChat();
    boolean isSelfChat();
    List<Msg.MultiFileBean> getFilesList();
    boolean isSelfMessasge();
    Msg.DataBean.OfferInterviewBean getOfferInterviewData();
    ApplyContactBean getApplyContactData();
    String getApplyContactExtraStatus();
    String getOfferUUID();
    String getResumeUUID();
    int getStarred();
    int getLocationMsg();
    void setLocationMsg(int locationMsg);
    /**
     * getWithdraw is an int rather than a boolean, and its time is given separately by
     * getWithdrawTime.
     */
    int getWithdraw();
    long getWithdrawTime();
    String getDataString();
    String getThreadId();
    IMessage getRelatedMsgBean();
    /**
     * getId returns a boxed Long, so unlike the primitive getters it can return null.
     */
    Long getId();
    String getMsgId();
    String getContentType();
    long getTime();
    String getDefaultContent();
    String getExtra();
    boolean isUnPlayVoice();
    boolean isHrefMsg();
    String getChatId();
    int getUnreadCount();
    int getStatus();
    int getConversationType();
    Msg.ReplyInfo getReplyInfoBean();
    boolean isGroup();
    String getTimeString();
    String getSenderUserId();
    String getSenderDisplayName();
    String getSenderAvatarFilePath();
    long getMsgSeqId();
    long getMsgSid();
    String getMsgThreadId();
    long getCreatAt();
    boolean isReplyMsg();
    int getRealType();
    int getType();
    MessageStatus getMessageStatus();
    String getText();
    void setVoicePath(String path);
    String getSectionType();
    String getSpecificSectionType();
    String getDesc();
    String getFileName();
    /**
     * getFileName and getFileId each have an indexed overload next to the plain form. The
     * interface leaves open how the position maps to getFilesList.
     */
    String getFileName(int position);
    int getFileSize();
    String getFileType();
    int getWidth();
    int getThumbWidth();
    int getThumbHeight();
    int getHeight();
    String getProgress();
    String getFilePath();
    int getReadStatus();
    String getVoiceLocalPath();
    String getVoiceRemotePath();
    String getReceiveFilePath();
    String getSendFilePath();
    String getFileImageThumbUrl();
    String getFileId();
    String getFileId(int position);
    long getDuration();
    long getPrimaryKey();
    String getShareText();
    IMessage getOriginal();
    Object getOriginalShareText();
    boolean isHandle();
    boolean isPin();
    HashMap<String, String> getExtras();
}
