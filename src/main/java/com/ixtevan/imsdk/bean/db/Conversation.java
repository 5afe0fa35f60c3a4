/*
 * Holds one chat conversation as a flat, serializable record of strings, primitives and a Long id,
 * so nested server data such as the parent conversation, the first offline message and @ mentions
 * are kept as strings. It is built either field by field through the all-arguments constructor or
 * from a server Chat object, whose constructor picks the preview text, the time, the counterpart
 * user and the group ids from that object. The remaining methods are getters, setters and
 * predicates. The predicates classify the conversation by its type code against ChatType values
 * and by businessType, parentChatId, belong and isOuter; they only read fields.
 */
package com.ixtevan.imsdk.bean.db;

import android.text.TextUtils;

import com.ixtevan.imsdk.bean.AtCmd;
import com.ixtevan.imsdk.enumdef.ChatBussType;
import com.ixtevan.imsdk.enumdef.ChatIdType;
import com.ixtevan.imsdk.enumdef.ChatMemberType;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.utils.IMBuilder;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Chat;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.GsonUtils;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.io.Serializable;
import java.util.List;

public class Conversation implements Serializable {
    /**
     * Fixed so that instances serialized earlier keep deserializing; changing it makes Java reject
     * those streams with InvalidClassException.
     */
    public static final long serialVersionUID = 1L;
    /**
     * Boxed, so it stays null until it is set; the Chat-based constructor never assigns it.
     */
    private Long Id;
    private String headImg;
    private String name;
    private String content;
    /**
     * From the Chat constructor this is the conversation's creation time, replaced by the first
     * offline message's time when any offline messages exist.
     */
    private long time;
    private int unreadCount;//会话内未读消息数量
    private int status;//会话状态, 0删除该会话（不清空历史消息）
    private int topLevel;//置顶标志
    private String chatId; //会话id
    private String parentChatId;//parent_conversation_id 父会话ID(招聘子会话跟招聘会话大定关联)
    private int type;   //会话类型
    private int memberType;  //角色 普通成员0/创建者1/管理员2/未知3
    private int belong;         //是否属于群聊（1属于，0本公司其他同事，-1无关）
    private String extra;   //会话额外字段,用于业务功能扩展
    private long sid; //服务器端消息最后的id
    private String atInfo;  //@相关信息
    private String draft;   //保存草稿信息
    private int markUnread;      // 1代表标记未读，0代表标记已读
    private String topic; //话题
    private String memberTitle; //成员title
    private int memberCount; //群成员数量
    private int receiveMsgStatus;   //接收消息设置 0不接受 1接受
    private int archiveStatus;   //归档状态
    private int starat;  //星河   0无星河 1有星河

    /**
     * Taken from the Chat's own usergroup_id, unlike targetUsergroupId, which comes from the first
     * user.
     */
    private String usergroupId;

    public Conversation() {
    }

    /**
     * Assigns every argument directly, with no defaults or checks. The parameter order differs
     * from the field declaration order, for example targetUserId sits between archiveStatus and
     * starat, so callers must pass arguments by position carefully.
     */
    public Conversation(Long Id, String headImg, String name, String content, long time, int unreadCount, int status
            , int topLevel, String chatId, String parentChatId, int type, int memberType, int belong, String extra
            , long sid, String atInfo, String draft, int markUnread, String topic, String memberTitle, int memberCount
            , int receiveMsgStatus, int archiveStatus, String targetUserId, int starat, String parentConversation
            , String firstOfflineMsg, String usergroupId, String isOuter, String targetUsergroupId
            , String targetUsergroupName, String subscibe, String businessType, String avatarBg) {
        this.Id = Id;
        this.headImg = headImg;
        this.name = name;
        this.content = content;
        this.time = time;
        this.unreadCount = unreadCount;
        this.status = status;
        this.topLevel = topLevel;
        this.chatId = chatId;
        this.parentChatId = parentChatId;
        this.type = type;
        this.memberType = memberType;
        this.belong = belong;
        this.extra = extra;
        this.sid = sid;
        this.atInfo = atInfo;
        this.draft = draft;
        this.markUnread = markUnread;
        this.topic = topic;
        this.memberTitle = memberTitle;
        this.memberCount = memberCount;
        this.receiveMsgStatus = receiveMsgStatus;
        this.archiveStatus = archiveStatus;
        this.targetUserId = targetUserId;
        this.starat = starat;
        this.parentConversation = parentConversation;
        this.firstOfflineMsg = firstOfflineMsg;
        this.usergroupId = usergroupId;
        this.isOuter = isOuter;
        this.targetUsergroupId = targetUsergroupId;
        this.targetUsergroupName = targetUsergroupName;
        this.subscibe = subscibe;
        this.businessType = businessType;
        this.avatarBg = avatarBg;
    }

    /**
     * A null bean leaves every field at its default: null strings, zero numbers and targetUserId
     * as an empty string.
     */
    public Conversation(Chat bean) {

        if (bean != null) {
            //基础部分
            this.headImg = bean.getHeadimage();
            this.name = bean.getName();
            this.time = bean.getCreateat();
            // Only the first element of the offline list is used, for both the preview text and
            // the time. With no offline messages, content stays null and time keeps the creation
            // time.
            if (bean.getOffline_msgs() != null && !bean.getOffline_msgs().isEmpty()) {
                this.content = IMBuilder.buildConversationContent(bean.getOffline_msgs().get(0));
                this.time = bean.getOffline_msgs().get(0).getCreateat();
            }    //最后一条离线数据
            this.unreadCount = bean.getOf_unread_count();
            this.status = bean.getStatus();
            this.topLevel = bean.getToplevel();
            this.chatId = bean.getConversation_id();
            this.parentChatId = bean.getParent_conversation_id();
            this.type = bean.getConversation_type();
            // A missing or empty member type falls back to ChatMemberType.normal; a non-numeric
            // string makes Integer.parseInt throw NumberFormatException, which escapes the
            // constructor.
            this.memberType = TextUtils.isEmpty(bean.getMember_type()) ? ChatMemberType.normal.value() : Integer.parseInt
                    (bean.getMember_type());
            this.belong = bean.getBelong();
            // Stored as the object's toString form, or as an empty string when absent, so extra is
            // never null after this constructor runs with a bean.
            this.extra = bean.getExtra() != null ? bean.getExtra().toString() : "";
            this.sid = bean.getSid();
            //额外需要的
            this.atInfo = "";
            this.draft = "";
            this.markUnread = 0;
            this.topic = bean.getTopic();
            this.memberTitle = bean.getMemberTitle();
            this.memberCount = bean.getMemberCount();
            this.receiveMsgStatus = bean.getReceive_status();
            this.archiveStatus = bean.getStatus();
            this.usergroupId = bean.getUsergroup_id();
            if (bean.getUsers() != null && !bean.getUsers().isEmpty()) {
                //单聊才显示对方
                if (bean.getConversation_type() == ChatType.privat.value() || bean.getConversation_type() >= ChatType
                        .assistant.value()) {
                    this.targetUserId = bean.getUsers().get(0).getUser_id();
                    this.avatarBg = bean.getUsers().get(0).getScore_adress();
                } else if (bean.getConversation_type() == ChatType.unsport.value()) {
                    this.targetUserId = IMToken.init().getUUID();
                }
                // 会话所属用户
                if (bean.getUsers().get(0) != null) {
                    this.targetUsergroupId = bean.getUsers().get(0).getUsergroup_id();
                    this.targetUsergroupName = bean.getUsers().get(0).getUsergroup_name();
                }
            }
            // For unsport conversations the avatar background comes from the creator; the users
            // branch above sets avatarBg only for other types, so nothing is overwritten.
            if (bean.getCreator() != null && bean.getConversation_type() == ChatType.unsport.value()) {
                this.avatarBg = bean.getCreator().getScore_adress();
            }
            this.starat = bean.getStarat();
            // The parent conversation and the first offline message are kept as their toString
            // text. The first offline message is kept only when it has a non-empty msg id;
            // otherwise it stays null.
            if (bean.getParent_conversation() != null) {
                this.setParentConversation(bean.getParent_conversation().toString());
            }
            if (bean.getFirst_offline_msg() != null && !TextUtils.isEmpty(bean.getFirst_offline_msg().getMsg_id())) {
                this.firstOfflineMsg = bean.getFirst_offline_msg().toString();
            }
            this.isOuter = String.valueOf(bean.getIs_outer());
            // Stored as "1" or "0" so that isSubscibe can compare against "1".
            this.subscibe = bean.isSubscibe() ? "1" : "0";
            this.businessType = bean.getBusiness_type();
        }
    }

    /**
     * 判断是否是项目会话
     */
    public boolean isProjectConversation() {
        // True only for personal team groups whose businessType equals the project code;
        // businessType is the argument of equals, so a null businessType yields false.
        return ChatType.groupTeamPersonal.value() == type && ChatBussType.project.value()
                .equals(businessType);
    }

    /**
     * An empty or null targetUsergroupId gives false. Otherwise the condition reads (isCompany &&
     * outer) || !isCompany: outside a company workspace any group id counts, and inside one only
     * outer conversations do; in both cases one fixed id literal is excluded. Example: isCompany
     * true, isOuter "1" and targetUsergroupId "g1" give true, while the same values with isOuter
     * "0" give false.
     */
    public boolean isCompanyConversation() {
        if ("".equals(this.targetUsergroupId)){
            // 会话ug错误数据
            return false;
        } else if (Workspace.isCompany && !isInner() || !Workspace.isCompany) {
            return this.targetUsergroupId != null && !this.targetUsergroupId.equals ("yunxun_999999999");
        }
        return false;
    }

    public boolean isInner() {
        // Null or "0" means inner; any other value, including an empty string, means outer.
        return isOuter == null || "0".equals(isOuter);
    }

    public String getAvatarBg() {
        return avatarBg;
    }

    public void setAvatarBg(String avatarBg) {
        this.avatarBg = avatarBg;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getTargetUsergroupName() {
        return targetUsergroupName;
    }

    public void setTargetUsergroupName(String targetUsergroupName) {
        this.targetUsergroupName = targetUsergroupName;
    }

    public String getTargetUsergroupId() {
        return targetUsergroupId;
    }

    public void setTargetUsergroupId(String targetUsergroupId) {
        this.targetUsergroupId = targetUsergroupId;
    }

    public String getIsOuter() {
        // Null or empty reads back as "0", the inner value.
        return TextUtils.isEmpty(isOuter) ? "0" : isOuter;
    }

    public void setIsOuter(String isOuter) {
        this.isOuter = isOuter;
    }

    public void setSubscibe(String subscibe) {
        this.subscibe = subscibe;
    }

    public String getSubscibe() {
        return subscibe;
    }

    public boolean isSubscibe() {
        // Only the exact string "1" counts; null or "0" gives false.
        return "1".equals(subscibe);
    }

    public String getFirstOfflineMsg() {
        return firstOfflineMsg;
    }

    public void setFirstOfflineMsg(String firstOfflineMsg) {
        this.firstOfflineMsg = firstOfflineMsg;
    }

    public String getParentConversation() {
        return parentConversation;
    }

    public void setParentConversation(String parentConversation) {
        this.parentConversation = parentConversation;
    }

    public int getStarat() {
        return starat;
    }

    public void setStarat(int starat) {
        this.starat = starat;
    }


    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTopLevel() {
        return topLevel;
    }

    public void setTopLevel(int topLevel) {
        this.topLevel = topLevel;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getParentChatId() {
        return parentChatId;
    }

    public void setParentChatId(String parentChatId) {
        this.parentChatId = parentChatId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public int getBelong() {
        return belong;
    }

    public void setBelong(int belong) {
        this.belong = belong;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getAtInfo() {
        return atInfo;
    }

    public void setAtInfo(String atInfo) {
        this.atInfo = atInfo;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public int getMarkUnread() {
        return markUnread;
    }

    public void setMarkUnread(int markUnread) {
        this.markUnread = markUnread;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getMemberTitle() {
        return memberTitle;
    }

    public void setMemberTitle(String memberTitle) {
        this.memberTitle = memberTitle;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getReceiveMsgStatus() {
        return receiveMsgStatus;
    }

    public void setReceiveMsgStatus(int receiveMsgStatus) {
        this.receiveMsgStatus = receiveMsgStatus;
    }

    public int getArchiveStatus() {
        return archiveStatus;
    }

    public void setArchiveStatus(int archiveStatus) {
        this.archiveStatus = archiveStatus;
    }

    public String getUsergroupId() {
        return usergroupId;
    }

    public void setUsergroupId(String usergroupId) {
        this.usergroupId = usergroupId;
    }


    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    /**
     * Starts as an empty string rather than null, so conversations whose users list gives no
     * counterpart still return "". The all-arguments constructor overwrites it with whatever is
     * passed.
     */
    private String targetUserId = "";
    private String avatarBg;// 机器人头像背景色
    private String parentConversation;//父会话json
    private String firstOfflineMsg;// 第一条消息的json
    private String isOuter;//是否外部交易协同conversation，空或0为内部
    private String targetUsergroupId; //会话所属外部交易协同userGroupId
    private String targetUsergroupName; //会话所属外部交易协同name
    private String subscibe;//订阅号标记
    private String businessType; //会话所属项目或者招聘

    @Override
    public String toString() {
        // Prints only the fields from Id through extra; sid, atInfo, draft, the group ids and the
        // later fields are left out.
        return "Conversation{" +
                "Id=" + Id +
                ", headImg='" + headImg + '\'' +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", time=" + time +
                ", unreadCount=" + unreadCount +
                ", status=" + status +
                ", topLevel=" + topLevel +
                ", chatId='" + chatId + '\'' +
                ", parentChatId='" + parentChatId + '\'' +
                ", type=" + type +
                ", memberType=" + memberType +
                ", belong=" + belong +
                ", extra='" + extra + '\'' +
                '}';
    }

    public boolean isMe() {
        // Matches the unsport type, for which the constructor fills targetUserId with the current
        // user's UUID.
        return getType() == ChatType.unsport.value();
    }

    public boolean isPrivate() {
        // Counts unsport, privat and every type code at or above assistant, except bot_uniform, as
        // one-to-one. This range differs from the constructor's, which includes bot_uniform when
        // choosing the counterpart.
        return getType() == ChatType.unsport.value() || getType() == ChatType.privat.value() ||
                (getType() >= ChatType.assistant.value() && getType() != ChatType.bot_uniform.value());
    }

    public boolean isGroup() {
        // Exactly four group types; isPublicGroup and isPrivateGroup split these same four into
        // two pairs.
        return getType() == ChatType.groupPrivate.value() ||
                getType() == ChatType.groupPulic.value() ||
                getType() == ChatType.groupTeamPersonal.value() ||
                getType() == ChatType.groupTeamOrg.value();
    }

    //判断是否是招聘助理会话
    public boolean isRecruitAssistant() {
        return getType() == ChatType.recruit_parent.value();
    }

    /**
     * 判断是否为服务通知的父会话
     */
    public boolean isSeviceNotification() {
        // Compares by chat id rather than by type; getChatId() is the receiver of equals, so
        // chatId must be non-null.
        if (getChatId().equals(ChatIdType.service_notification.value())) {
            return true;
        }
        return false;
    }

    public boolean isBussChat() {
        // Same recruit_child type test used by isShowRecruitHead and isShowOfferMsg, without their
        // parent check.
        return getType() == ChatType.recruit_child.value();
    }

    //判断是否是统一企服，bot
    public boolean isBotUniform() {
        return getType() == ChatType.bot_uniform.value();
    }

    // 显示招聘要约卡片
    public boolean isShowRecruitHead() {
        // Together with isShowOfferMsg this splits recruit_child conversations by parentChatId: a
        // non-empty parent shows the recruit head, and a null or empty one shows the offer
        // message. Other types get false from both.
        return getType() == ChatType.recruit_child.value() && !TextUtils.isEmpty(getParentChatId());
    }

    // 显示要约消息
    public boolean isShowOfferMsg() {
        return getType() == ChatType.recruit_child.value() && TextUtils.isEmpty(getParentChatId());
    }


    public boolean isCanViewDetail(String id) {
        // An id matching the current user's UUID makes any conversation viewable, and a null or
        // empty id never matches. Otherwise only the self, private and four group types qualify.
        boolean isMe = TextUtils.isEmpty(id) ? false : id.equals(IMToken.init().getUUID());
        return getType() == ChatType.unsport.value() || getType() == ChatType.privat.value()
                || isGroup() || isMe;
    }

    public boolean isPublicGroup() {
        return getType() == ChatType.groupPulic.value() || getType() == ChatType.groupTeamOrg.value();
    }

    public boolean isPrivateGroup() {
        return getType() == ChatType.groupPrivate.value() || getType() == ChatType.groupTeamPersonal.value();
    }

    public void setAtInfoList(List<AtCmd> info) {
        // Null and empty lists both store an empty string, so atInfo is never null after this
        // call; otherwise the list is saved as Gson JSON.
        if (info != null && !info.isEmpty()) {
            setAtInfo(GsonUtils.toJson(info));
        } else {
            setAtInfo("");
        }
    }

    public boolean isJoinGroup() {
        // Public groups (groupPulic, groupTeamOrg) count as joined only when belong is 1. Every
        // other conversation, including private groups and one-to-one chats, returns true.
        if (isPublicGroup()) {
            return 1 == getBelong();
        }
        return true;
    }

    public boolean showConversationHeader() {
        // Hides the header only for the assistant and exmailAssistant types; every other type,
        // including other codes above assistant, shows it.
        return getType() != ChatType.assistant.value() && getType() != ChatType.exmailAssistant.value();
    }
}
