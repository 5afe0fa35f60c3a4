/*
 * Describes one favorited message: ids, message type, text, files, reply info, creator and sharer
 * details, conversation info, timestamps and voice length. Most members are plain getters and
 * setters. The derived checks classify the conversation type by number, and decide main or reply
 * status by comparing msg_id with thread_id. buildReplyInfo copies reply info and the thread id
 * from an IMessage. The separate message field is only stored and returned; none of the checks
 * read it.
 */
package com.ixtevan.tt.retrofit.base.im;

import android.text.TextUtils;

import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.List;

/**
 * 收藏
 */
public class CollectAllBean {

    private long sid;
    private String stars_id;
    private String msg_id;
    private String thread_id;
    private String file_id;
    private String file_name;
    private String conversation_id;
    /**
     * The getter and setter use the name msg_type, while the field itself is spelled Msg_type, so
     * the setter assigns it without this.
     */
    private int Msg_type;
    private String text;
    private String thumbnail_url;
    private List<Msg.MultiFileBean> files;
    private Msg.ReplyInfo reply_info;
    private String share_creator_avatar;//分享用户的头像
    private String share_creator_name;//分享的用户名称
    private String creator_avatar;//创建用户的头像
    private String creator_name;//创建的用户名称
    private String desc;//分享聊天记录
    private int conversation_type;//会话类型
    private String conversation_name;//群名称
    private int isCollect;
    private long createat;//创建的收藏的时间
    private int duration;//语音消息的长度

    private int sourceType;

    /**
     * Overwrites reply_info and thread_id from the argument, so a later isMainMsg compares msg_id
     * with that message's thread id. The argument must not be null.
     */
    public void buildReplyInfo(IMessage message){
        reply_info = message.getReplyInfoBean();
        thread_id = message.getThreadId();
    }

    public IMessage getMessage() {
        return message;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    /**
     * Only getMessage and setMessage touch this field; buildReplyInfo reads its parameter, not
     * this reference.
     */
    private IMessage message;


    private int file_size;//文件大小
    private long starat;//星标消息时间
    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public List<Msg.MultiFileBean> getFiles() {
        return files;
    }

    public void setFiles(List<Msg.MultiFileBean> files) {
        this.files = files;
    }

    public String getThread_id() {
        return thread_id;
    }

    public void setThread_id(String thread_id) {
        this.thread_id = thread_id;
    }

    public Msg.ReplyInfo getReply_info() {
        return reply_info;
    }

    public void setReply_info(Msg.ReplyInfo reply_info) {
        this.reply_info = reply_info;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getStarat() {
        return starat;
    }

    public void setStarat(long starat) {
        this.starat = starat;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public int getMsg_type() {
        return Msg_type;
    }

    public void setMsg_type(int msg_type) {
        Msg_type = msg_type;
    }

    public String getShare_creator_avatar() {
        return share_creator_avatar;
    }

    public void setShare_creator_avatar(String share_creator_avatar) {
        this.share_creator_avatar = share_creator_avatar;
    }

    public String getShare_creator_name() {
        return share_creator_name;
    }

    public void setShare_creator_name(String share_creator_name) {
        this.share_creator_name = share_creator_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getConversation_type() {
        return conversation_type;
    }

    public void setConversation_type(int conversation_type) {
        this.conversation_type = conversation_type;
    }

    public String getStars_id() {
        return stars_id;
    }

    public void setStars_id(String stars_id) {
        this.stars_id = stars_id;
    }

    public String getConversation_name() {
        return conversation_name;
    }

    public void setConversation_name(String conversation_name) {
        this.conversation_name = conversation_name;
    }

    public long getCreateat() {
        return createat;
    }

    public void setCreateat(long createat) {
        this.createat = createat;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * True for conversation types 2 through 5 inclusive, so 2 and 5 pass while 1 and 6 fail. Every
     * type accepted by isPrivateChat (2, 4) or isPublicChat (3, 5) also counts as a group.
     */
    public boolean isGroup() {
        return getConversation_type() >= 2 && getConversation_type() < 6;
    }
    /**
     * Only types 2 and 4; a subset of isGroup and disjoint from isPublicChat.
     */
    public boolean isPrivateChat() {
        return 2 == getConversation_type() ||  4 == getConversation_type();
    }

    /**
     * Only types 3 and 5; the remaining half of the isGroup range.
     */
    public boolean isPublicChat() {
        return  3 == getConversation_type() || 5 == getConversation_type();
    }


    /**
     * 判断消息是否是主消息
     */
    public boolean isMainMsg(){
        // With a non-empty msg_id, the message is main when thread_id is empty or equal to msg_id.
        // For msg_id "a", thread_id "a" or "" gives true, while thread_id "b" gives false. A null
        // or empty msg_id always gives false, since TextUtils.isEmpty treats null as empty.
        return (!TextUtils.isEmpty(getMsg_id()) && getMsg_id().equals(getThread_id()))
                || (!TextUtils.isEmpty(getMsg_id()) && TextUtils.isEmpty(getThread_id()));

    }

    /**
     * 判断消息是否是回复消息
     */
    public boolean isReplyMsg(){
        // Plain negation of isMainMsg, so a message with no msg_id counts as a reply.
        return !isMainMsg();
    }

}
