/*
 * Mutable carrier of request parameters passed between message handlers. Callers fill the fields
 * they need through constructors or setters, and each handler reads its own subset. The withdrawal
 * handler, for instance, reads msgId, conversationId, threadId and replyInfoBean. No value is
 * validated or defaulted beyond Java's own defaults. Collection and object fields hold whatever
 * reference was passed in. No member is synchronized or volatile.
 */
package com.ixtevan.imsdk.manager.hold;

import com.ixtevan.imsdk.bean.AtCmd;
import com.ixtevan.imsdk.bean.ReadCmd;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.ArrayList;
import java.util.Map;

public class MsgReqHolder {


    private String usergroupId;
    private String conversationName;
    private String nickName;
    private String avatar;
    private String userAvatarBg;
    private int with_first;
    /**
     * Holds the caller's list reference, so later changes by either side are visible to both.
     */
    private ArrayList<Message> messages;

    private String conversationId;
    private String to_usergroup_id;

    /**
     * These four fields are public and also have accessors; reading the field and calling its
     * getter give the same value.
     */
    public Conversation conversation;
    public ArrayList<Conversation> conversations;
    public long sid;
    public long time;
    private String draftText;
    private ReadCmd readCmd;
    private AtCmd atInfo;
    private String atInfoStr;
    private String isOuter;
    private String conversationImg;
    private String from;
    private int startat;
    private int readStatus;
    /**
     * Unset int fields read as 0 and unset booleans as false, so a handler cannot tell "not
     * provided" from an explicit zero or false.
     */
    private int with_recent;


    private String userId;
    private int direct;
    private int belong;
    private String targetUserId;



    private String pinUserName;
    private String pinUserId;

    /**
     * A single String, not a collection; any splitting into several ids is left to the reader.
     */
    private String msgIds;

    private int handleStatus;
    private boolean isDelay;
    /**
     * The withdrawal handler serializes this object as the new reply info of a thread's root
     * message.
     */
    private Msg.ReplyInfo replyInfoBean;
    /**
     * For the withdrawal handler, an empty value or one equal to msgId marks the withdrawn message
     * as a thread root; any other value is the root's id.
     */
    private String threadId;
    private String status;

    private String parentConversationId;

    private boolean fromHttp;

    private String fileName;
    private String fileId;
    /**
     * Stored by reference like the message list; setFileNameMap does not copy the map.
     */
    private Map<String, String> fileNameMap;


    public ArrayList<Message> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<Message> messages) {
        this.messages = messages;
    }

    public int getWith_first() {
        return with_first;
    }

    public void setWith_first(int with_first) {
        this.with_first = with_first;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getWith_recent() {
        return with_recent;
    }

    public void setWith_recent(int with_recent) {
        this.with_recent = with_recent;
    }

    public String getPinUserName() {
        return pinUserName;
    }

    public void setPinUserName(String pinUserName) {
        this.pinUserName = pinUserName;
    }

    public String getPinUserId() {
        return pinUserId;
    }

    public void setPinUserId(String pinUserId) {
        this.pinUserId = pinUserId;
    }

    public String getMsgIds() {
        return msgIds;
    }

    public void setMsgIds(String msgIds) {
        this.msgIds = msgIds;
    }

    public int getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(int handleStatus) {
        this.handleStatus = handleStatus;
    }


    public boolean isFromHttp() {
        return fromHttp;
    }

    public void setFromHttp(boolean fromHttp) {
        this.fromHttp = fromHttp;
    }

    public Map<String, String> getFileNameMap() {
        return fileNameMap;
    }

    public void setFileNameMap(Map<String, String> fileNameMap) {
        this.fileNameMap = fileNameMap;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getUsergroupId() {
        return usergroupId;
    }

    public void setUsergroupId(String usergroupId) {
        this.usergroupId = usergroupId;
    }

    public String getUserAvatarBg() {
        return userAvatarBg;
    }

    public void setUserAvatarBg(String userAvatarBg) {
        this.userAvatarBg = userAvatarBg;
    }

    /**
     * Accessor pair for the isDelay field; setDelay writes it directly.
     */
    public boolean isDelay() {
        return isDelay;
    }

    public void setDelay(boolean delay) {
        isDelay = delay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public Msg.ReplyInfo getReplyInfoBean() {
        return replyInfoBean;
    }

    public void setReplyInfoBean(Msg.ReplyInfo replyInfoBean) {
        this.replyInfoBean = replyInfoBean;
    }

    public String getParentConversationId() {
        return parentConversationId;
    }

    public void setParentConversationId(String parentConversationId) {
        this.parentConversationId = parentConversationId;
    }

    public String getIsOuter() {
        return isOuter;
    }

    public void setIsOuter(String isOuter) {
        this.isOuter = isOuter;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public int getBelong() {
        return belong;
    }

    public void setBelong(int belong) {
        this.belong = belong;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTo_usergroup_id() {
        return to_usergroup_id;
    }

    public void setTo_usergroup_id(String to_usergroup_id) {
        this.to_usergroup_id = to_usergroup_id;
    }

    public int getStartat() {
        return startat;
    }

    public void setStartat(int startat) {
        this.startat = startat;
    }

    /**
     * Leaves every field at its default: null references, 0 numbers, false booleans.
     */
    public MsgReqHolder() {
    }

    /**
     * Sets only conversation, sid and time; conversations stays null.
     */
    public MsgReqHolder(Conversation conversation, long sid, long time) {
        this.conversation = conversation;
        this.sid = sid;
        this.time = time;
    }

    /**
     * Sets only conversations, sid and time; conversation stays null.
     */
    public MsgReqHolder(ArrayList<Conversation> conversations, long sid, long time) {
        this.conversations = conversations;
        this.sid = sid;
        this.time = time;
    }

    public String getAtInfoStr() {
        return atInfoStr;
    }

    public void setAtInfoStr(String atInfoStr) {
        this.atInfoStr = atInfoStr;
    }

    public String getDraftText() {
        return draftText;
    }

    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    /**
     * Declared after the constructors but initialized like every other field. For the withdrawal
     * handler, an empty value skips the message lookup, reply deletion and conversation update.
     */
    private String msgId;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public ReadCmd getReadCmd() {
        return readCmd;
    }

    public void setReadCmd(ReadCmd readCmd) {
        this.readCmd = readCmd;
    }

    public AtCmd getAtInfo() {
        return atInfo;
    }

    public void setAtInfo(AtCmd atInfo) {
        this.atInfo = atInfo;
    }

    /**
     * An empty value makes the withdrawal handler skip its conversation update.
     */
    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public String getConversationImg() {
        return conversationImg;
    }

    public void setConversationImg(String conversationImg) {
        this.conversationImg = conversationImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns the public conversation field, which either constructor or direct assignment may
     * have set.
     */
    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    /**
     * sid and time are set together by both non-empty constructors.
     */
    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


}
