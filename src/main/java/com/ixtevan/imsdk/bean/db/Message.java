/*
 * Wraps one chat message as a flat, mostly string-valued record that implements IMessage, so list
 * and detail views can read it without touching the network model. The constructor taking a Msg
 * maps the incoming model into these fields, and buildMsg maps them back into a fresh Msg. Nested
 * values such as the payload, extra, reply info and related message are kept as JSON or string
 * text, and every structured accessor parses them again on each call with GsonUtils. getRealType
 * turns direction plus content type, and for some types the parsed payload, into a MessageType
 * ordinal. getType then puts reply-thread handling on top of that result.
 */
package com.ixtevan.imsdk.bean.db;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.enumdef.MsgContentType;
import com.ixtevan.imsdk.enumdef.MsgDirection;
import com.ixtevan.imsdk.enumdef.MsgPlatform;
import com.ixtevan.imsdk.enumdef.MsgSectionType;
import com.ixtevan.imsdk.enumdef.MsgSendStatus;
import com.ixtevan.imui.messages.view.MsgOfferInterviewType;
import com.ixtevan.tt.retrofit.model.im.bean.ApplyContactBean;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Nothing parsed is cached: each payload accessor such as getText, getFileName or getWidth runs a
 * full Gson parse of data. A setData call therefore takes effect on the very next read.
 */
public class Message implements IMessage, Serializable {

    private String desc;

    /**
     * Nullable boxed key. buildMsg copies it only when it is non-null, while getPrimaryKey unboxes
     * it and so needs it set.
     */
    private Long Id;

    /**
     * The only input to equals and hashCode. isMainMsg also compares it with threadId to tell main
     * messages from thread replies.
     */
    protected String msgId;//消息id
    private long sid;
    /**
     * Holds the MsgDirection send or receive value. The Msg constructor chooses it by comparing
     * the creator id with the current IMToken UUID. getRealType, getType, getMessageStatus and
     * isUnPlayVoice all branch on it.
     */
    private String direction;//消息方向
    /**
     * Raw subtype string copied from Msg. getRealType compares it against the MsgContentType
     * values.
     */
    private String contentType; //消息类型
    private long time;//消息创建时间
    private String defaultContent;//默认文本
    /**
     * Payload JSON, read as Msg.DataBean by most accessors. The Msg constructor stores an empty
     * string when the source has no data, and the empty-string guards then treat that as having no
     * payload.
     */
    private String data;//消息实体
    /**
     * Gson text of the source extra object. getApplyContactExtraStatus reads it back as an
     * ApplyContactBean.
     */
    private String extra;
    private String chatId;//会话id
    private String senderId;//发送方用户id
    private int read; //是否已读（0未读，1已读）
    private int unreadCount; //未读消息数量
    /**
     * getMessageStatus compares this with the MsgSendStatus sending, success and failded values.
     * Any other number maps to CREATED.
     */
    private int status; //消息状态
    private String senderName; //发送方名称
    private String senderHeadImg; //发送方头像
    private String pushContent;//推送内容
    private int conversationType;//会话类型
    private int sequenceId;//消息顺序位置
    private String usergroupId; // 用户组 Id
    private int withdraw; // 是否撤回（0否；1是）
    private long withdrawTime; // 撤回时间
    private int starred; //是否加星标，1为加星标，0不加
    private String conversationName; //会话名
    /**
     * String form of the extra's at_info, or an empty string when the source had none.
     */
    private String atInfo;
    private String conversationImage;
    /**
     * Read together with msgId in isMainMsg. An empty value, or one equal to msgId, marks a main
     * message; any other value marks a thread reply.
     */
    private String threadId;

    /**
     * Expected to hold the JSON of a nested Msg, or an empty string. getRelatedMsgBean and
     * buildMsg parse it back as a Msg.
     */
    private String relatedMsg; // 关联的消息
    /**
     * Boxed so it can stay null. The getter reports null as 0.
     */
    private Integer followThreadStatus; // 跟随话题回复到群聊中的标记状态
    private String isAddThread; // 标注当前消息是否有回复话题（"1"是，"0"否）
    private String relatedConversationId;// 1v1话题生成群卡片消息同步字段
    /**
     * Text of the source reply_info, or an empty string. getReplyInfoBean and buildMsg read it as
     * JSON of Msg.ReplyInfo.
     */
    private String replyInfo; // 消息的回复信息
    private String pushTitle;//消息的标题
    /**
     * Boxed and nullable. getIsPlayed treats null as 0, meaning not played.
     */
    private Integer isPlayed; // 语音消息是否播放过(0 否 1是)
    private String pinUserId; // 置顶消息用户ID
    private String pinUserName; // 置顶的消息用户名字
    /**
     * Decimal string of the source is_handle number. isHandle() is true only for "1", and buildMsg
     * parses the string back to an int.
     */
    private String isHandle;
    /**
     * No constructor sets this, so it starts false and only setTopMsg changes it.
     */
    private boolean isTopMsg;

    @Override
    public String getPinUserId() {
        return pinUserId;
    }

    public void setPinUserId(String pinUserId) {
        this.pinUserId = pinUserId;
    }

    @Override
    public String getPinUserName() {
        return pinUserName;
    }

    public void setPinUserName(String pinUserName) {
        this.pinUserName = pinUserName;
    }

    public String getIsHandle() {
        return isHandle;
    }

    public void setIsHandle(String isHandle) {
        this.isHandle = isHandle;
    }

    @Override
    public boolean isTopMsg() {
        return isTopMsg;
    }

    public void setTopMsg(boolean topMsg) {
        isTopMsg = topMsg;
    }

    /**
     * Unboxes with null mapped to 0, so a message whose play state was never recorded counts as
     * unplayed in isUnPlayVoice and is sent as 0 by buildMsg.
     */
    public int getIsPlayed() {
        return isPlayed == null ? 0 : isPlayed;
    }

    /**
     * Primitive overload that always stores a non-null value. The Integer overload near the end of
     * the class is the one that can clear the field to null.
     */
    public void setIsPlayed(int isPlayed) {
        this.isPlayed = isPlayed;
    }

    @Override
    public String getConversationImage() {
        return conversationImage;
    }

    public void setConversationImage(String conversationImage) {
        this.conversationImage = conversationImage;
    }

    @Override
    public String getConversationName() {
        return conversationName;
    }


    @Override
    public boolean isPrivateChat() {
        // True for exactly two ChatType values, groupPrivate and groupTeamPersonal. isGroup lists
        // both of them too, so every private chat here also counts as a group.
        return (ChatType.groupPrivate.value() == conversationType || ChatType.groupTeamPersonal.value() == conversationType);
    }

    @Override
    public boolean isSelfChat() {
        // Compares only against the ChatType.unsport value. No other field takes part.
        return ChatType.unsport.value() == conversationType;
    }

    @Override
    public List<Msg.MultiFileBean> getFilesList() {

        // Always returns a new mutable list. If data does not parse, parses to null, or has no
        // files list, the exception from the dereference or from addAll(null) is swallowed and the
        // list comes back empty.
        List<Msg.MultiFileBean> list = new ArrayList<>();
        try {
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            list.addAll(dataBean.getFiles());

        } catch (Exception e) {
        }

        return list;
    }

    @Override
    public boolean isSelfMessasge() {
        // Calls IMToken.init() twice. The result is false when no UUID is available, or when
        // senderId is null, since equals(null) is false.
        return (IMToken.init().getUUID() != null && IMToken.init().getUUID().equals(getSenderId()));

    }

    /**
     * 获取offer interview 文案内容相关数据
     *
     * @return 仅offer interview才有值 其他类型为null
     */
    @Override
    public Msg.DataBean.OfferInterviewBean getOfferInterviewData() {
        try {
            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds detail
            // as an OfferInterviewBean rather than an untyped map. The cast below relies on this.
            Type type = new TypeToken<Msg.DataBean<Msg.DataBean.OfferInterviewBean>>() {
            }.getType();
            Msg.DataBean bean = GsonUtils.fromJson(getData(), type);
            if (bean != null && bean instanceof Msg.DataBean) {
                // Any parse failure or cast failure falls into the catch, so the caller gets null
                // instead of an exception.
                return (Msg.DataBean.OfferInterviewBean) bean.getDetail();
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public ApplyContactBean getApplyContactData() {
        try {
            Type type = new TypeToken<ApplyContactBean>() {
            }.getType();
            // Reads the whole data payload as an ApplyContactBean, with no check of contentType.
            // Any parse exception gives null.
            ApplyContactBean bean = GsonUtils.fromJson(getData(), type);
            return bean;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public String getApplyContactExtraStatus() {
        try {
            Type type = new TypeToken<ApplyContactBean>() {
            }.getType();
            // Reads from extra, not data, so the contact-request status is taken from the extra
            // JSON. A null bean or a failure gives null.
            ApplyContactBean bean = GsonUtils.fromJson(getExtra(), type);
            if (bean != null) {
                return bean.getStatus();
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public String getOfferUUID() {
        try {
            // A payload that parses to null makes getUuid throw a NullPointerException. The catch
            // turns that into a null return.
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            return bean.getUuid();
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public String getResumeUUID() {
        try {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            // A missing resume_info object gives null, and so does any parse failure, through the
            // catch below.
            if (bean.getResume_info() != null) {
                return bean.getResume_info().getUuid();
            } else {
                return null;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    @Override
    public int getStarred() {
        return starred;
    }

    //设置是否加星
    public void setStarred(int starred) {
        this.starred = starred;
    }

    @Override
    public int getLocationMsg() {
        // Backed by locationMsg, declared further down. Neither constructor nor buildMsg touches
        // it, so it is 0 until setLocationMsg runs.
        return locationMsg;
    }

    @Override
    public void setLocationMsg(int locationMsg) {
        this.locationMsg = locationMsg;
    }

    /**
     * Only setLocationMsg writes this. It is not carried into or out of Msg.
     */
    private int locationMsg;//用于跳转至搜索结果时使用

    /**
     * 是否撤回
     *
     * @return 0 未撤回 1撤回
     */
    @Override
    public int getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(int withdraw) {
        this.withdraw = withdraw;
    }

    /**
     * 撤回时间
     */
    @Override
    public long getWithdrawTime() {
        return withdrawTime;
    }

    @Override
    public String getDataString() {
        // Returns the same raw payload string as getData, with no parsing.
        return data;
    }

    public void setWithdrawTime(long withdrawTime) {
        this.withdrawTime = withdrawTime;
    }


    @Override
    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getRelatedMsg() {
        return relatedMsg;
    }

    @Override
    public IMessage getRelatedMsgBean() {
        // Null or empty text gives null. Otherwise the JSON is parsed into a Msg and wrapped by
        // the Msg constructor, which works out direction again against the current user.
        if (TextUtils.isEmpty(relatedMsg)) return null;

        Msg msg = GsonUtils.fromJson(relatedMsg, Msg.class);
        if (msg == null) return null;
        // Forces success so that getMessageStatus on the wrapper yields SEND_SUCCEED or
        // RECEIVE_SUCCEED, whatever status the stored JSON carried.
        msg.setStatus(MsgSendStatus.success.value());
        return new Message(msg);
    }

    public void setRelatedMsg(String relatedMsg) {
        this.relatedMsg = relatedMsg;
    }

    public Integer getFollowThreadStatus() {
        // Keeps the boxed return type but never returns null. An unset status reads as 0, and
        // buildMsg forwards that 0.
        return followThreadStatus == null ? 0 : followThreadStatus;
    }

    public void setFollowThreadStatus(Integer followThreadStatus) {
        this.followThreadStatus = followThreadStatus;
    }

    public String getIsAddThread() {
        return isAddThread;
    }

    public void setIsAddThread(String isAddThread) {
        this.isAddThread = isAddThread;
    }

    public String getRelatedConversationId() {
        return relatedConversationId;
    }

    public void setRelatedConversationId(String conversationIdTopic) {
        this.relatedConversationId = conversationIdTopic;
    }

    @Override
    public Long getId() {
        // May return null for a message built by the no-argument or msgId constructor, or from a
        // Msg without an id.
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    @Override
    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String getDefaultContent() {
        return defaultContent;
    }

    public void setDefaultContent(String defaultContent) {
        this.defaultContent = defaultContent;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * A null bean leaves the current JSON as it is instead of clearing it.
     */
    public void setData(Msg.DataBean data) {
        if (data != null) {
            this.data = GsonUtils.toJson(data);
        }
    }

    /**
     * Applies only a non-empty result from msg.updateMsgData. An empty result keeps the current
     * payload.
     */
    public void updateData(Msg msg) {
        String data = msg.updateMsgData();
        if (!TextUtils.isEmpty(data)) {
            setData(data);
        }
    }

    @Override
    public String getExtra() {
        return extra;
    }

    /**
     * 判断是否是收到的语音消息（且未播放）
     */
    @Override
    public boolean isUnPlayVoice() {
        // Sent voice messages always give false. A received voice gives true until isPlayed is set
        // to a value other than 0.
        return MsgDirection.receive.value().equals(direction) && MsgContentType.voice.value().equals(contentType) && getIsPlayed() == 0;
    }

    @Override
    public boolean isHrefMsg() {
        // Goes through getRealType, so direction must also be send or receive. A href whose
        // direction is neither falls through to RECEIVE_UNKNOW and gives false.
        return getRealType() == MessageType.SEND_HREF.ordinal() || getRealType() == MessageType.RECEIVE_HREF.ordinal();
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAtInfo() {
        return atInfo;
    }

    public void setAtInfo(String atInfo) {
        this.atInfo = atInfo;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderHeadImg() {
        return senderHeadImg;
    }

    public void setSenderHeadImg(String senderHeadImg) {
        this.senderHeadImg = senderHeadImg;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(int seqID) {
        this.sequenceId = seqID;
    }

    public String getUsergroupId() {
        return usergroupId;
    }

    public void setUsergroupId(String usergroupId) {
        this.usergroupId = usergroupId;
    }

    public String getReplyInfo() {
        return replyInfo;
    }

    public void setReplyInfo(String replyInfo) {
        this.replyInfo = replyInfo;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    @Override
    public Msg.ReplyInfo getReplyInfoBean() {
        if (!TextUtils.isEmpty(replyInfo)) {
            return GsonUtils.fromJson(replyInfo, Msg.ReplyInfo.class);
        }
        return null;
    }

    public Message() {
    }

    public Message(String msgId) {
        this.msgId = msgId;
    }

    /**
     * Converts a Msg into this flat form. withdraw, withdrawTime and conversationImage are not
     * copied here, so they stay at 0 or null, and sequenceId comes from the source.
     */
    public Message(Msg message) {
        // A null source returns right away and leaves every field at its Java default. getOriginal
        // relies on this.
        if (message == null) {
            return;
        }
        Id = message.getId();
        msgId = message.getMsg_id();
        sid = message.getSid();
        // creator_id must be non-null because equals is called on it. A match with the current
        // IMToken UUID makes this a sent message; anything else, including a missing UUID, makes
        // it received.
        if (message.getCreator_id().equals(IMToken.init().getUUID())) {
            direction = MsgDirection.send.value();
        } else {
            direction = MsgDirection.receive.value();
        }
        contentType = message.getSubtype();
        time = message.getCreateat();
        defaultContent = message.getDefault_content();
        // Missing data becomes an empty string rather than null, so accessors that check getData()
        // != null go on to parse it.
        if (message.getData() != null) {
            data = message.getDataString();
        } else {
            data = "";
        }
        chatId = message.getConversation_id();
        read = message.getRead();
        unreadCount = message.getUnread_num();
        status = message.getStatus();
        // Extra is serialized again with Gson, so it is stored in Gson's output form of the extra
        // object.
        if (message.getExtra() != null) {
            extra = GsonUtils.toJson(message.getExtra());
        }
        if (message.getExtra() != null && message.getExtra().getAt_info() != null) {
            atInfo = message.getExtra().getAt_info().toString();
        } else {
            atInfo = "";
        }

        // Runs after the plain copy. A non-empty result from updateMsgData replaces the value
        // taken from getDataString; an empty one keeps it.
        String msgData = message.updateMsgData();
        if (!TextUtils.isEmpty(msgData)) {
            setData(msgData);
        }

        senderId = message.getCreator_id();
        senderName = message.getCreator_name();
        senderHeadImg = message.getCreator_avatar();
        pushContent = message.getPush_content();
        conversationType = message.getConversation_type();
        sequenceId = message.getSequenceId();
        usergroupId = message.getUsergroup_id();
        // Stored as 1 or 0. buildMsg maps it back with starred == 1.
        starred = message.isIs_starred() ? 1 : 0;

        conversationName = message.getConversation_name();
        threadId = message.getThread_id();
        // Absent values become an empty string, which getRelatedMsgBean treats as having no
        // related message.
        if (message.getRelated_msg() != null) {
            relatedMsg = message.getRelated_msg().toString();
        } else {
            relatedMsg = "";
        }

        followThreadStatus = message.getFollow_thread_status();

        // Stored as the text "1" or "0". buildMsg turns it back into a boolean by comparing with
        // "1".
        isAddThread = message.isIs_add_thread() ? "1" : "0";

        relatedConversationId = message.getRelated_conversation_id();
        // An empty string marks no reply info. getReplyInfoBean returns null for it.
        if (message.getReply_info() != null) {
            replyInfo = message.getReply_info().toString();
        } else {
            replyInfo = "";
        }
        // 设置推送的标题
        pushTitle = message.getPush_title();
        isPlayed = message.getIs_played();

        pinUserId = message.getPin_user_id();
        pinUserName = message.getPin_user_name();
        // Stores the number as decimal text. isHandle() and buildMsg read it back.
        isHandle = String.valueOf(message.getIs_handle());
    }


    /**
     * Assigns each argument as given, with no parsing or defaulting. sequenceId, locationMsg,
     * isTopMsg and desc are not parameters and keep their defaults. Many neighbouring parameters
     * are Strings or ints, so callers must keep this exact order.
     */
    public Message(Long id, String msgId, long sid, String direction, String contentType, long time, String defaultContent, String data, String extra,
                   String atInfo, String chatId, String senderId, int read, int unreadCount, int status, String senderName, String senderHeadImg, String pushContent,
                   int conversationType, String usergroupId, int withdraw, long withdrawTime, int starred, String conversationName, String threadId, String relatedMsg
            , Integer followThreadStatus, String isAddThread, String relatedConversationId, String replyInfo, String pushTitle, String conversationImage, Integer isPlayed,
                   String pinUserId, String pinUserName, String isHandle) {
        Id = id;
        this.msgId = msgId;
        this.sid = sid;
        this.direction = direction;
        this.contentType = contentType;
        this.time = time;
        this.defaultContent = defaultContent;
        this.data = data;
        this.extra = extra;
        this.atInfo = atInfo;
        this.chatId = chatId;
        this.senderId = senderId;
        this.read = read;
        this.unreadCount = unreadCount;
        this.status = status;
        this.senderName = senderName;
        this.senderHeadImg = senderHeadImg;
        this.pushContent = pushContent;
        this.conversationType = conversationType;
        this.usergroupId = usergroupId;
        this.withdraw = withdraw;
        this.withdrawTime = withdrawTime;
        this.starred = starred;
        this.conversationName = conversationName;
        this.threadId = threadId;
        this.relatedMsg = relatedMsg;
        this.followThreadStatus = followThreadStatus;
        this.isAddThread = isAddThread;
        this.relatedConversationId = relatedConversationId;
        this.replyInfo = replyInfo;
        this.pushTitle = pushTitle;
        this.conversationImage = conversationImage;
        this.isPlayed = isPlayed;
        this.pinUserId = pinUserId;
        this.pinUserName = pinUserName;
        this.isHandle = isHandle;
    }

    @Override
    public boolean isGroup() {
        // Four ChatType values count as a group. Both values that isPrivateChat accepts are among
        // them.
        return (conversationType == ChatType.groupPrivate.value()
                || conversationType == ChatType.groupPulic.value()
                || conversationType == ChatType.groupTeamPersonal.value()
                || conversationType == ChatType.groupTeamOrg.value());
    }

    @Override
    public String getTimeString() {
        // Decimal text of the raw time value, with no formatting. For example, 1700 becomes
        // "1700".
        return String.valueOf(time);
    }

    @Override
    public String getSenderUserId() {
        return senderId;
    }

    @Override
    public String getSenderDisplayName() {
        return senderName;
    }

    @Override
    public String getSenderAvatarFilePath() {
        return senderHeadImg;
    }

    @Override
    public long getMsgSeqId() {
        // Widens the int sequenceId to long.
        return sequenceId;
    }

    @Override
    public long getMsgSid() {
        return sid;
    }

    @Override
    public String getMsgThreadId() {
        return threadId;
    }

    @Override
    public long getCreatAt() {
        return time;
    }


    /**
     * 是否回复原消息 true-replay msg  false-main msg
     */
    @Override
    public boolean isReplyMsg() {
        // The negation of isMainMsg. A message with an empty msgId is therefore reported as a
        // reply, whatever its threadId is.
        return !isMainMsg();
    }

    @Override
    public int getRealType() {
        // The first branch that matches wins. Every path except the residentDelivery branch
        // overwrites this default, so EVENT comes back only for a residentDelivery whose payload
        // type is empty or unknown, or an interview whose detail is missing or whose imode is
        // neither "0" nor "1".
        int realType = MessageType.EVENT.ordinal();
        if (MsgDirection.send.value().equals(direction) && MsgContentType.txt.value().equals(contentType)) {
            realType = MessageType.SEND_TEXT.ordinal();
        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.txt.value().equals(contentType)) {
            realType = MessageType.RECEIVE_TEXT.ordinal();
        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.image.value().equals(contentType)) {
            realType = MessageType.SEND_IMAGE.ordinal();
        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.image.value().equals(contentType)) {
            realType = MessageType.RECEIVE_IMAGE.ordinal();
        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.file.value().equals(contentType)) {
            realType = MessageType.SEND_FILE.ordinal();
        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.file.value().equals(contentType)) {
            realType = MessageType.RECEIVE_FILE.ordinal();
        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.files.value().equals(contentType)) {
            realType = MessageType.SEND_FILE_S.ordinal();
        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.files.value().equals(contentType)) {
            realType = MessageType.RECEIVE_FILE_S.ordinal();
        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.section.value().equals(contentType)) {
            // Calls getSectionType, which parses data up to three times. File and image sections
            // share the single-file layout, share sections get the share layout, and anything
            // else, including an empty type, gets the section layout.
            if ("file".equals(getSectionType()) || "image".equals(getSectionType())) {
                realType = MessageType.SEND_FILE.ordinal();
            } else if ("share".equals(getSectionType())) {
                realType = MessageType.SEND_SHARE.ordinal();
            } else {
                realType = MessageType.SEND_SECTION.ordinal();

            }
        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.section.value().equals(contentType)) {
            if ("file".equals(getSectionType()) || "image".equals(getSectionType())) {
                realType = MessageType.RECEIVE_FILE.ordinal();
            } else if ("share".equals(getSectionType())) {
                realType = MessageType.RECEIVE_SHARE.ordinal();
            } else {
                realType = MessageType.RECEIVE_SECTION.ordinal();
            }
        } else if (MsgDirection.send.value().equals(direction) && (MsgContentType.facetimeStart.value().equals(contentType) || MsgContentType.facetimeClose.value().equals(contentType))) {
            // Call payloads must parse to a non-null bean, because this path has no null check or
            // catch. audio_only equal to 1 picks the voice-only variant; any other value picks
            // video.
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean.getAudio_only() == 1) {
                realType = MessageType.SEND_VIDEO_VOICE.ordinal();
            } else {
                realType = MessageType.SEND_VIDEO.ordinal();
            }
        } else if (MsgDirection.receive.value().equals(direction) && (MsgContentType.facetimeStart.value().equals(contentType) || MsgContentType.facetimeClose.value().equals(contentType))) {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean.getAudio_only() == 1) {
                realType = MessageType.RECEIVE_VIDEO_VOICE.ordinal();
            } else {
                realType = MessageType.RECEIVE_VIDEO.ordinal();
            }
        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.voice.value().equals(contentType)) {
            realType = MessageType.SEND_VOICE.ordinal();
        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.voice.value().equals(contentType)) {
            realType = MessageType.RECEIVE_VOICE.ordinal();
        } else if (MsgContentType.header.value().equals(contentType)) {
            realType = MessageType.HEADER.ordinal();
        } else if (MsgContentType.residentDelivery.value().equals(contentType)) {
            // Example: a type of interview with detail imode "1" gives OFFER_INTERVIEW_SITE, and
            // imode "0" gives OFFER_INTERVIEW_VIDEO. The exam and entry types ignore detail. A
            // null bean keeps EVENT.
            Type type = new TypeToken<Msg.DataBean<Msg.DataBean.OfferInterviewBean>>() {
            }.getType();
            Msg.DataBean bean = GsonUtils.fromJson(getData(), type);
            if (bean != null && !TextUtils.isEmpty(bean.getType())) {
                if (MsgOfferInterviewType.exam.value().equals(bean.getType())) {
                    realType = MessageType.OFFER_EXAM.ordinal();
                }
                else if (MsgOfferInterviewType.interview.value().equals(bean.getType())) {
                    if (bean.getDetail() != null) {
                        Msg.DataBean.OfferInterviewBean interview = (Msg.DataBean.OfferInterviewBean) bean.getDetail();
                        if (interview != null && "1".equals(interview.getImode())) {
                            realType = MessageType.OFFER_INTERVIEW_SITE.ordinal();
                        } else if (interview != null && "0".equals(interview.getImode())) {
                            realType = MessageType.OFFER_INTERVIEW_VIDEO.ordinal();
                        }
                    }
                }
                else if (MsgOfferInterviewType.entry.value().equals(bean.getType())) {
                    realType = MessageType.OFFER_ENTRY.ordinal();
                }
            }
        } else if (MsgContentType.offerInfo.value().equals(contentType)) {
            realType = MessageType.OFFER.ordinal();
        } else if (MsgContentType.botUniform.value().equals(contentType)) {
            realType = MessageType.BOT_UNIFORM.ordinal();
        } else if (MsgContentType.system.value().equals(contentType)) {
            realType = MessageType.SYSTEM.ordinal();
        } else if (MsgContentType.projectInfo.value().equals(contentType)) {
            realType = MessageType.PROJECT_INFO.ordinal();
        } else if (MsgContentType.bot_uniform_recruit.value().equals(contentType)) {
            realType = MessageType.BOT_UNIFORM_RECRUIT.ordinal();
        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.cardProjectTask.value().equals(contentType)) {
            realType = MessageType.SEND_TASK.ordinal();
        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.cardProjectTask.value().equals(contentType)) {
            realType = MessageType.RECEIVE_TASK.ordinal();
        } else if (MsgContentType.botMonitorWeeklyReport.value().equals(contentType)) {
            realType = MessageType.MONITORWEEKLYREPORT.ordinal();
        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.notice.value().equals(contentType)) {
            //接收群通知
            realType = MessageType.RECEIVE_GROUP_NOTICE.ordinal();
        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.notice.value().equals(contentType)) {
            //发送群通知
            realType = MessageType.SEND_GROUP_NOTICE.ordinal();
        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.resume_recommend.value().equals(contentType)) {
            //接收到推荐简历消息
            realType = MessageType.RECEIVE_RECOMMEND_RESUME.ordinal();
        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.resume_recommend.value().equals(contentType)) {
            //发送简历推荐消息
            realType = MessageType.SEND_RECOMMEND_RESUME.ordinal();
        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.resident_apply_contact.value().equals(contentType)) {
            //接收申请信息卡片
            realType = MessageType.RECEIVE_APPLICATION_CONTACT.ordinal();
        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.resident_apply_contact.value().equals(contentType)) {
            //发送申请信息卡片
            realType = MessageType.SEND_APPLICATION_CONTACT.ordinal();
        } else if (MsgContentType.bot_uniform_project.value().equals(contentType)) {
            //项目消息
            realType = MessageType.BOT_UNIFORM_PROJECT.ordinal();
        } else if (MsgContentType.bot_uniform_offer.value().equals(contentType)) {
            //offer消息
            realType = MessageType.BOT_UNIFORM_OFFER.ordinal();
        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.project_progress.value().equals(contentType)) {
            //自己触发的项目进度消息
            realType = MessageType.SEND_PROJECT_PROGRESS.ordinal();
        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.project_progress.value().equals(contentType)) {
            //收到的项目进度消息
            realType = MessageType.RECEIVE_PROJECT_PROGRESS.ordinal();
        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.href.value().equals(contentType)) {
            //自己触发的超链接类型的消息
            realType = MessageType.SEND_HREF.ordinal();
        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.href.value().equals(contentType)) {
            //收到的超链接类型的消息
            realType = MessageType.RECEIVE_HREF.ordinal();
        }
        else if (MsgDirection.send.value().equals(direction) && MsgContentType.common.value().equals(contentType)) {
            //自己触发的消息卡片
            realType = MessageType.SEND_COMMON_CARD.ordinal();
        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.common.value().equals(contentType)) {
            //收到的消息卡片
            realType = MessageType.RECEIVE_COMMON_CARD.ordinal();
        }
        else if (MsgDirection.receive.value().equals(direction) && MsgContentType.bot_www_notify.value().equals(contentType)) {
            //逛一逛推送消息
            realType = MessageType.BOT_WWW_NOTIFY.ordinal();
        }else if (MsgContentType.common_notice.value().equals(contentType)) {
            //后台通用文本消息
            realType = MessageType.COMMON_NOTICE.ordinal();
        } else if (MsgDirection.send.value().equals(direction)) {
            // Last fallback for unmatched content types. A sent message gets SEND_UNKNOW; any
            // other direction, including null, gets RECEIVE_UNKNOW.
            realType = MessageType.SEND_UNKNOW.ordinal();
        } else {
            realType = MessageType.RECEIVE_UNKNOW.ordinal();

        }
        return realType;
    }

    //根据消息类型返回消息展示类型
    @Override
    public int getType() {
        // This default is always overwritten, because all three branches below assign type.
        int type = MessageType.EVENT.ordinal();
        // The withdraw check comes first, so a withdrawn reply gets its content-type layout
        // instead of the reply layout.
        if (getWithdraw() == 1) {
            type = getRealType();
        } else if (isReplyMsg()) {
            // Example: msgId "a", threadId "b", not withdrawn, direction send gives
            // SEND_REPLY_MSG. Any direction other than send, including null, gives
            // RECEIVE_REPLY_MSG.
            if (MsgDirection.send.value().equals(direction)) {
                type = MessageType.SEND_REPLY_MSG.ordinal();
            } else {
                //目前接收的回复消息的处理方式 没有做特殊处理,
                type = MessageType.RECEIVE_REPLY_MSG.ordinal();
            }
        } else {
            type = getRealType();
        }

        return type;
    }


    /**
     * 消息状态分为
     * 发送成功
     * 发送失败
     * 接收成功
     * 接收失败
     * 正在发送
     * 正在接收
     * 初始默认
     */
    @Override
    public MessageStatus getMessageStatus() {
        // Only the six pairs of a send or receive direction with a sending, success or failded
        // status get a specific state. A null direction or any other status falls through to
        // CREATED.
        if (MsgDirection.send.value().equals(direction) && status == MsgSendStatus.sending.value()) {
            return MessageStatus.SEND_GOING;
        } else if (MsgDirection.send.value().equals(direction) && status == MsgSendStatus.success.value()) {
            return MessageStatus.SEND_SUCCEED;
        } else if (MsgDirection.send.value().equals(direction) && status == MsgSendStatus.failded.value()) {
            return MessageStatus.SEND_FAILED;
        } else if (MsgDirection.receive.value().equals(direction) && status == MsgSendStatus.sending.value()) {
            return MessageStatus.RECEIVE_GOING;
        } else if (MsgDirection.receive.value().equals(direction) && status == MsgSendStatus.success.value()) {
            return MessageStatus.RECEIVE_SUCCEED;
        } else if (MsgDirection.receive.value().equals(direction) && status == MsgSendStatus.failded.value()) {
            return MessageStatus.RECEIVE_FAILED;
        } else {
            return MessageStatus.CREATED;
        }
    }

    /**
     * 文本消息内容
     */
    @Override
    public String getText() {
        // An exception from parsing returns the raw data string as the text. A payload that parses
        // to null returns an empty string.
        try {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean != null) {
                return bean.getText();
            } else {
                return "";
            }
        } catch (Exception e) {
            return getData();
        }
    }

    @Override
    public void setVoicePath(String path) {
        // Does nothing when data is null or parses to null. Otherwise the whole payload is written
        // again from the bean, so only the fields DataBean models survive the rewrite.
        if (getData() != null) {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean == null) {
                return;
            }
            bean.setPath(path);
            setData(GsonUtils.toJson(bean));
        }
    }

    /**
     * 消息的section 类型 分为文件、图片和分享
     *
     * @return sectionType=file sectionType=image sectionType=share，其他为空字符串
     */
    @Override
    public String getSectionType() {
        // Returns the file, image or share value, or an empty string when data is null, has no
        // type, or has any other type. The section type itself is not reported here.
        String sectionType = "";
        if (getData() != null) {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean != null && !TextUtils.isEmpty(bean.getType())) {
                if (bean.getType().equals(MsgSectionType.file.value())) {
                    sectionType = MsgSectionType.file.value();
                } else if (bean.getType().equals(MsgSectionType.image.value())) {
                    sectionType = MsgSectionType.image.value();
                } else if (bean.getType().equals("share")) {
                    sectionType = MsgSectionType.share.value();
                }
            }
        }
        return sectionType;
    }

    @Override
    public String getSpecificSectionType() {
        // Unlike getSectionType, this also reports the section type, and it matches raw literals.
        // Unmatched or missing types still give an empty string.
        String sectionType = "";
        if (getData() != null) {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean != null && !TextUtils.isEmpty(bean.getType())) {
                switch (bean.getType()) {
                    case "file":
                        sectionType = MsgSectionType.file.value();
                        break;
                    case "image":
                        sectionType = MsgSectionType.image.value();
                        break;
                    case "share":
                        sectionType = MsgSectionType.share.value();
                        break;
                    case "section":
                        sectionType = MsgSectionType.section.value();
                        break;
                    default:
                        break;
                }
            }
        }
        return sectionType;
    }

    /**
     * 获取文件类型（文件，图片，视频，分享）消息描述
     */
    @Override
    public String getDesc() {
        // Reads desc from the payload and ignores the desc field set by setDesc. An exception from
        // parsing returns the raw data string, and a null bean gives an empty string.
        try {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean != null) {
                return bean.getDesc();
            } else {
                return "";
            }
        } catch (Exception e) {
            return getData();
        }
    }


    //获取文件（图片）文件名称
    @Override
    public String getFileName() {
        // Returns the bean's file_name as it is, which may be null. Only a null data string or a
        // bean that parses to null gives an empty string.
        if (getData() != null) {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean == null) {
                return "";
            }
            return bean.getFile_name();
        }

        return "";
    }


    /**
     * Uses getRealType to choose between the single-file field and the files list. Types outside
     * these groups, and empty names, give an empty string.
     */
    @Override
    public String getFileName(int position) {
        if (getData() != null) {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean == null) {
                return "";
            }
            if (getRealType() == MessageType.SEND_IMAGE.ordinal()
                    || getRealType() == MessageType.RECEIVE_IMAGE.ordinal()
                    || getRealType() == MessageType.SEND_FILE.ordinal()
                    || getRealType() == MessageType.RECEIVE_FILE.ordinal()) {
                if (!TextUtils.isEmpty(bean.getFile_name())) {
                    return bean.getFile_name();
                }
            } else if (getRealType() == MessageType.SEND_FILE_S.ordinal() || getRealType() == MessageType.RECEIVE_FILE_S.ordinal()) {
                // For multi-file messages, position must index an existing entry and files must be
                // present, because there is no catch around this lookup.
                if (!TextUtils.isEmpty(((Msg.MultiFileBean) bean.getFiles().get(position)).getFile_name())) {
                    return ((Msg.MultiFileBean) bean.getFiles().get(position)).getFile_name();
                }
            }
        }
        return "";
    }

    //获取文件大小
    @Override
    public int getFileSize() {
        // Returns the payload size as an int. A null data string or a bean that parses to null
        // gives 0.
        if (getData() != null) {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean == null) {
                return 0;
            }
            return bean.getSize();
        }
        return 0;
    }

    /**
     * 获取文件的类型
     */
    @Override
    public String getFileType() {
        if (getData() != null) {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean == null) {
                return "";
            }
            // Returns the payload's raw type string, which may be null, without mapping it to a
            // section value.
            return bean.getType();
        }
        return "";
    }

    /**
     * 从存储的json字符串中拿出来宽度
     */
    @Override
    public int getWidth() {
        // Returns 0 when data is missing, parses to null, or parsing throws. The same holds for
        // the thumbnail and height readers below.
        int width = 0;
        try {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean != null) {
                width = bean.getWidth();
            }
        } catch (Exception e) {

        }
        return width;
    }

    @Override
    public int getThumbWidth() {
        int width = 0;
        try {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean != null) {
                // Uses the getter name as the bean spells it.
                width = bean.getThumdWidth();
            }
        } catch (Exception e) {

        }
        return width;
    }

    @Override
    public int getThumbHeight() {
        int height = 0;
        try {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean != null) {
                height = bean.getThumdHeight();
            }
        } catch (Exception e) {

        }
        return height;
    }


    @Override
    public int getHeight() {
        int height = 0;
        try {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean != null) {
                height = bean.getHeight();
            }
        } catch (Exception e) {

        }
        return height;
    }

    @Override
    public String getProgress() {
        // No progress is tracked on this record, so this always returns null.
        return null;
    }


    //获取文件本地路径
    @Override
    public String getFilePath() {
        // Returns the stored local path as it is, which may be null. It does not check whether the
        // file exists, unlike getSendFilePath.
        if (getData() != null) {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean == null) {
                return "";
            }
            return bean.getPath();
        }
        return "";
    }

    /**
     * 获取阅读状态
     *
     * @return 0 未读
     * 1 已读
     */
    @Override
    public int getReadStatus() {
        return read;
    }

    @Override
    public String getVoiceLocalPath() {

        if (getData() != null) {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean == null) {
                return "";
            }


            // An empty or missing local path gives an empty string, never null.
            if (!TextUtils.isEmpty(bean.getPath())) {
                return bean.getPath();
            }

        }
        return "";
    }

    @Override
    public String getVoiceRemotePath() {

        if (getData() != null) {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean == null) {
                return "";
            }


            // Prefers file_url and falls back to url. If both are empty the result is an empty
            // string.
            if (!TextUtils.isEmpty(bean.getFile_url())) {
                return bean.getFile_url();
            }

            if (!TextUtils.isEmpty(bean.getUrl())) {
                return bean.getUrl();
            }
        }
        return "";
    }

    @Override
    public String getReceiveFilePath() {
        if (getData() != null) {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean == null) {
                return "";
            }


            // Only file_url is considered here. url is not used as a fallback, unlike
            // getVoiceRemotePath.
            if (!TextUtils.isEmpty(bean.getFile_url())) {
                return bean.getFile_url();
            }

        }
        return "";
    }

    //消息展示路径默认显示本地路径，如果本地路径文件不存在 那么显示url路径。
    @Override
    public String getSendFilePath() {

        if (getData() != null) {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean == null) {
                return "";
            }


            // Checks the disk on every call. Example: if path is set but that file was deleted,
            // the result is file_url, or an empty string when that is empty too.
            if (!TextUtils.isEmpty(bean.getPath()) && new File(bean.getPath()).exists()) {
                return bean.getPath();
            }

            if (!TextUtils.isEmpty(bean.getFile_url())) {
                return bean.getFile_url();
            }

        }
        return "";
    }

    @Override
    public String getFileImageThumbUrl() {

        if (getData() != null) {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean == null) {
                return "";
            }


            // An empty or missing thumbnail_url gives an empty string.
            if (!TextUtils.isEmpty(bean.getThumbnail_url())) {
                return bean.getThumbnail_url();
            }

        }
        return "";
    }

    @Override
    public String getFileId() {
        if (getData() != null) {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean == null) {
                return "";
            }


            // An empty or missing file_id gives an empty string, never null.
            if (!TextUtils.isEmpty(bean.getFile_id())) {
                return bean.getFile_id();
            }
        }
        return "";
    }

    @Override
    public String getFileId(int position) {

        if (getData() != null) {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean == null) {
                return "";
            }
            // Same type split as getFileName(int). getRealType is run again for each comparison,
            // and each run may parse data.
            if (getRealType() == MessageType.SEND_IMAGE.ordinal()
                    || getRealType() == MessageType.RECEIVE_IMAGE.ordinal()
                    || getRealType() == MessageType.SEND_FILE.ordinal()
                    || getRealType() == MessageType.RECEIVE_FILE.ordinal()) {
                if (!TextUtils.isEmpty(bean.getFile_id())) {
                    return bean.getFile_id();
                }
            } else if (getRealType() == MessageType.SEND_FILE_S.ordinal() || getRealType() == MessageType.RECEIVE_FILE_S.ordinal()) {
                // position must index an existing entry of files. This lookup is outside any
                // catch.
                if (!TextUtils.isEmpty(((Msg.MultiFileBean) bean.getFiles().get(position)).getFile_id())) {
                    return ((Msg.MultiFileBean) bean.getFiles().get(position)).getFile_id();
                }
            }
        }
        return "";
    }

    @Override
    public long getDuration() {
        if (getData() != null) {
            // getRealType is taken first, and for call messages it parses the payload itself.
            int realTye = getRealType();
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            // Voice messages report the stored duration, or 0 when it is missing.
            if (realTye == MessageType.SEND_VOICE.ordinal() || realTye == MessageType.RECEIVE_VOICE.ordinal()) {
                if (bean == null || bean.getDuration() == null) {
                    return 0;
                }
                return bean.getDuration();
            } else if (realTye == MessageType.SEND_VIDEO.ordinal() || realTye == MessageType.RECEIVE_VIDEO.ordinal() ||
                    realTye == MessageType.SEND_VIDEO_VOICE.ordinal() || realTye == MessageType.RECEIVE_VIDEO_VOICE.ordinal()) {
                // Call duration is close_time minus start_time, in whatever unit they are stored
                // in. For example, start 1000 and close 4000 give 3000. A missing value, or a
                // start after the close, gives 0.
                if (bean == null || bean.getStart_time() == null || bean.getClose_time() == null || bean.getStart_time() > bean.getClose_time()) {
                    return 0;
                }
                return bean.getClose_time() - bean.getStart_time();
            }
        }
        return 0;
    }

    @Override
    public long getPrimaryKey() {
        // Unboxes Id, so this needs a non-null Id. The no-argument and msgId constructors leave it
        // null.
        return Id;
    }

    //返回分享内容
    @Override
    public String getShareText() {
        // Text and notice messages share their text, section and files messages share desc, and
        // href messages share og_url. Any other type, or any parse failure, leaves an empty
        // string.
        String text = "";
        try {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (MsgContentType.txt.value().equals(contentType) || MsgContentType.notice.value().equals(contentType)) {
                text = bean.getText();
            } else if (MsgContentType.section.value().equals(contentType) || MsgContentType.files.value().equals(contentType)) {
                text = bean.getDesc();
            } else if (MsgContentType.href.value().equals(contentType)) {
                text = bean.getOg_url();
            }
        } catch (Exception e) {
        }
        return text;
    }

    @Override
    public IMessage getOriginal() {
        // Parses the payload's original Msg and wraps it with success status. If data parses but
        // carries no original, the constructor's null guard still yields a nearly empty Message.
        try {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (bean != null) {
                Message message = new Message(bean.getOriginal());
                message.setStatus(MsgSendStatus.success.value());
                return message;
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public Object getOriginalShareText() {
        // The return type is Object because files messages return their List of MultiFileBean,
        // while other types return a file name or an empty string. Callers must check the runtime
        // type.
        try {
            Msg.DataBean bean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            String sectionType = bean.getType();
            if (MsgContentType.txt.value().equals(contentType)) {
                return "";//文本消息无法转发图片文件卡片消息
            } else if (MsgContentType.section.value().equals(contentType)) { //图文消息
                // Section messages give a name only for image and file section types. Other
                // section types fall through to an empty string.
                if (MsgSectionType.image.value().equals(sectionType) || MsgSectionType.file.value().equals(sectionType)) {
                    return bean.getFile_name();
                }
            } else if (MsgContentType.image.value().equals(contentType)) {
                return bean.getFile_name();
            } else if (MsgContentType.files.value().equals(contentType)) {
                List<Msg.MultiFileBean> filesList = bean.getFiles();
                StringBuilder stringBuilder = new StringBuilder();
                if (filesList != null && !filesList.isEmpty()) {
                    for (int i = 0; i < filesList.size(); i++) {
                        Msg.MultiFileBean multiFileBean = filesList.get(i);
                        stringBuilder.append(multiFileBean.getFile_name());
                        if (i < filesList.size() - 1) {
                            stringBuilder.append("\n");
                        }
                    }
                }
                // Returns the list itself, which may be null or empty, not joined text.
                return filesList;
            }
        } catch (Exception ignored) {
        }
        return "";
    }


    @Override
    public boolean isHandle() {
        // True only for the exact text "1". Null, "0" or any other value gives false.
        return "1".equals(getIsHandle());
    }

    @Override
    public boolean isPin() {
        // Pinned means a non-empty pin user id. The pin user name is not checked.
        return !TextUtils.isEmpty(getPinUserId());
    }

    @Override
    public HashMap<String, String> getExtras() {
        // No extras map is built from extra, so this always returns null.
        return null;
    }

    /**
     * Builds a new Msg from the fields of message. extra, atInfo, withdraw, withdrawTime and
     * conversationImage are not carried over. The platform is always set to the Android value,
     * whatever the source.
     */
    public static Msg buildMsg(Message message, Class dataClass) {
        Msg msg = new Msg();
        if (message.getId() != null) {
            msg.setId(message.getId());
        }
        msg.setSubtype(message.getContentType());
        msg.setPlatform(MsgPlatform.android.value());
        msg.setConversation_id(message.getChatId());
        msg.setMsg_id(message.getMsgId());
        msg.setUnread_num(message.getUnreadCount());
        msg.setRead(message.getRead());
        msg.setCreateat(message.getTime());
        msg.setCreator_id(message.getSenderId());
        msg.setCreator_name(message.getSenderName());
        msg.setSid(message.getSid());
        msg.setDefault_content(message.getDefaultContent());
        msg.setSequenceId(message.getSequenceId());
        msg.setStatus(message.getStatus());
        msg.setDirection(message.getDirection());
        msg.setConversation_type(message.getConversationType());
        msg.setPush_content(message.getPushContent());

        // dataClass chooses the Gson target type for the payload. Empty or null data leaves the
        // Msg data unset.
        if (!TextUtils.isEmpty(message.getData())) {
            msg.setData(GsonUtils.fromJson(message.getData(), dataClass));
        }

        msg.setUsergroup_id(message.getUsergroupId());
        msg.setIs_starred(message.getStarred() == 1);
        msg.setConversation_name(message.getConversationName());
        msg.setThread_id(message.getThreadId());
        // Parses back the string forms the Msg constructor stored. The empty-string placeholders
        // go through GsonUtils unchanged, and whatever it returns for them is stored.
        msg.setRelated_msg(GsonUtils.fromJson(message.getRelatedMsg(), Msg.class));
        // Only the text "1" becomes true, which matches the "1" and "0" encoding of the Msg
        // constructor.
        msg.setIs_add_thread("1".equals(message.getIsAddThread()));
        msg.setFollow_thread_status(message.getFollowThreadStatus());
        msg.setRelated_conversation_id(message.getRelatedConversationId());
        msg.setReply_info(GsonUtils.fromJson(message.getReplyInfo(), Msg.ReplyInfo.class));
        msg.setPush_title(message.getPushTitle());
        msg.setCreator_avatar(message.getSenderHeadImg());
        // Goes through getIsPlayed, so a null play state is sent as 0.
        msg.setIs_played(message.getIsPlayed());

        msg.setPin_user_id(message.getPinUserId());
        msg.setPin_user_name(message.getPinUserName());
        // A value that is not numeric makes parseInt throw. The exception is swallowed and
        // is_handle keeps whatever new Msg sets by default.
        if (!TextUtils.isEmpty(message.getIsHandle())) {
            try {
                msg.setIs_handle(Integer.parseInt(message.getIsHandle()));
            } catch (Exception e) {
            }
        }

        return msg;
    }

    public static Msg buildMsg(Message message) {
        // Uses Object.class, so Gson turns the payload into its generic map and list form rather
        // than a typed bean.
        return buildMsg(message, Object.class);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 是否是主消息 （有时也叫群消息）
     *
     * @return true-是 false-否
     */
    public boolean isMainMsg() {
        // Example: msgId "m1" with threadId null or "m1" gives true, while threadId "t9" gives
        // false. An empty msgId gives false whatever the threadId.
        return (!TextUtils.isEmpty(getMsgId()) && getMsgId().equals(getThreadId())) || (!TextUtils.isEmpty(getMsgId()) && TextUtils.isEmpty(getThreadId()));
    }

    /**
     * 是否是回复消息并且发给全群
     */
    public boolean isReplyMsgAndSend2All() {
        // True whenever both threadId and chatId are non-empty. That includes main messages whose
        // threadId equals their own msgId.
        return !TextUtils.isEmpty(getThreadId()) && !TextUtils.isEmpty(getChatId());
    }

    public void setIsPlayed(Integer isPlayed) {
        this.isPlayed = isPlayed;
    }

    /**
     * 是否是offer类型卡片
     */
    public boolean isOfferMsg() {
        // Goes through getType, so an offer card that is a thread reply and not withdrawn gets a
        // reply type and gives false.
        return getType() == MessageType.OFFER.ordinal();
    }

    /**
     * 获取一般消息的data内容数据
     *
     * @return 如果为null,则表示非一般消息
     */
    public Msg.DataBean getDataBean() {
        // An empty or null payload gives null without parsing.
        String data = getData();
        if (!TextUtils.isEmpty(data)) {
            return GsonUtils.fromJson(data, Msg.DataBean.class);
        }
        return null;
    }

    /**
     * Same empty guard as getDataBean, but parses into the given class.
     */
    public <T> T getDataBean(Class<T> tClass) {
        String data = getData();
        if (!TextUtils.isEmpty(data)) {
            return GsonUtils.fromJson(data, tClass);
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a plain Message.
        if (o == null || getClass() != o.getClass()) return false;
        Message message = (Message) o;
        // Equality depends only on msgId. Two records with null msgId compare equal, whatever
        // their other fields.
        return Objects.equals(msgId, message.msgId);
    }

    @Override
    public int hashCode() {
        // Hashes only msgId, which keeps it consistent with equals for use in hash sets and maps.
        return Objects.hash(msgId);
    }
}
