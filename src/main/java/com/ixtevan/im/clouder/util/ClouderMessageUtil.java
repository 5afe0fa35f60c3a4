/*
 * Turns chat message data into display text and builds message beans. Mention tokens <@uuid|name>
 * take their embedded name. Bare <@uuid> tokens are resolved from the current user's sticky RxBus
 * profile, then the local friend and profile tables. setCommenMessage can fetch still-unknown
 * uuids over the network and then fill a TextView. getSessionLastMessageCotent stores the sender
 * in static mMsgFrom, which getCommonMessage reads when flagging mentions of the current user. The
 * builders set type, subtype, sender and conversation id, and the send builders also stamp a time
 * in whole seconds.
 */
package com.ixtevan.im.clouder.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.im.clouder.message_enum.EventEnum;
import com.ixtevan.im.clouder.message_enum.MessageEnum;
import com.ixtevan.im.clouder.message_enum.TypeEnum;
import com.ixtevan.im.imservice.manager.IMLoginManager;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.base.im.MessageBean;
import com.ixtevan.tt.retrofit.model.im.UserProfilesBean;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ClouderMessageUtil {
    /**
     * <([a-z|A-Z]+\):\/\/([\s\S]*?)>
     */
    private static final Pattern pattern_other = Pattern.compile("<([a-z|A-Z]+://)([\\s\\S]*" +
            "?)>");
    /**
     * <@([\s\S]*?)>
     **/
    private static final Pattern pattern_message = Pattern.compile("<@([\\s\\S]*?)>");
    /**
     * Holds the sender of the message last passed to getSessionLastMessageCotent and stays set
     * afterwards. Every later getCommonMessage call, including those from setCommenMessage and the
     * request callbacks, judges mentions against that sender.
     */
    private static String mMsgFrom = null;

    /**
     * Returns a one-line session preview. Text subtypes yield their resolved "c" text, and other
     * listed subtypes yield a fixed bracketed label. A null bean, empty type, non-message type, or
     * unknown type or subtype name yields "".
     */
    public static String getSessionLastMessageCotent(MessageBean messageBean) {
        String content = "";
        if ( messageBean == null|| TextUtils.isEmpty(messageBean.getType()) ) {
            return content;
        }
        // Must be set before the switch, because getCommonMessage below reads it to decide whether
        // a mention is addressed to the current user.
        mMsgFrom = messageBean.getFrom();
        try {
            // valueOf throws IllegalArgumentException for a type or subtype name outside the
            // enums. The catch below turns that into an empty preview.
            switch (TypeEnum.valueOf(messageBean.getType())) {
                //消息
                case message:
                    switch (MessageEnum.valueOf(messageBean.getSubtype())) {

                        case m_common:
                        case m_friend_added:
                        case m_friend_removed: {
                            JSONObject object = messageBean.getMsgDataObject();
                            // A missing msg_data or "c" key leaves the preview empty. The result
                            // may carry a font-tagged prefix when the current user is mentioned.
                            if (object != null && object.has("c")) {
                                try {
                                    content = ClouderMessageUtil.getCommonMessage(object.getString
                                            ("c"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } break;
                        case m_system_qa: {
                            JSONObject object = messageBean.getMsgDataObject();
                            if (object != null && object.has("c")) {
                                try {
                                    content = ClouderMessageUtil.getCommonMessage(object.getString
                                            ("c"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } break;
                        // These subtypes carry no previewable text, so only a category label is
                        // returned.
                        case m_bot:
                        case m_warning: {
                            content = "[平台消息]";
                        } break;
                        case m_bot_added:
                        case m_bot_removed: {
                            content = "[通知消息]";
                        } break;
                        case m_image: {
                            content = "[图片]";
                        } break;
                        case m_file_sharing: {
                            content = "[文件]";
                        } break;
                        case m_audio: {
                            content = "[语音]";
                        } break;

                        case m_system: {
                            content = "[系统通知]";
                        } break;
                        case m_group_changed: {
                            content = "[群组通知]";
                        } break;
                    }
                    break;

            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return content;
    }

    public static String getOtherBotMessage(String messageStr) {
        String result = messageStr;
        if (result == null) {
            result = "";
        }
        String find_str;
        Matcher matcher = pattern_other.matcher(result);
        while (matcher.find()) {
            find_str = matcher.group();
            String uuids = find_str.substring(2, find_str.length() - 1);
            if (uuids.contains("|")) {
                String[] strs = uuids.split("\\|");
                if (strs.length == 2) {
                    result = result.replace(find_str, strs[1]);
                }
            }
        }
        return result;
    }

    public static String getCommonMessage(String messageStr) {
        String result = messageStr;
        if (result == null) {
            result = "";
        }
        String find_str;
        Matcher matcher = pattern_message.matcher(result);
        boolean mentioned = false;
        //匹配 才会去查本地数据库
        while (matcher.find()) {
            find_str = matcher.group();
            String uuids = find_str.substring(2, find_str.length() - 1);
            if (uuids.contains("|")) {
                String[] strs = uuids.split("\\|");
                if (strs.length == 2) {
                    // Barred tokens are always replaced by "@" plus the embedded name. This branch
                    // only sets the mention flag, when mMsgFrom differs from the stored login uuid
                    // and the token names that uuid or "0".
                    String login_uuid = SharedPreferencesUtil.instance().getUUid();
                    if (mMsgFrom != null && !login_uuid.equals(mMsgFrom)) {
                        if (login_uuid.equals(strs[0])||strs[0].equals("0")) {
                            mentioned = true;
                            result = result.replace(find_str, "@" + strs[1]);
                        }
                        else {
                            result = result.replace(find_str, "@" + strs[1]);
                        }
                        continue;
                    }

                    // Reached when mMsgFrom is null or equals the login uuid, so such messages
                    // never get the mention prefix.
                    result = result.replace(find_str, "@" + strs[1]);
                }

            } else {
                // 没有动态name 本地解析
                //判断自己
                if (uuids.equals(IMLoginManager.instance().getLogin_uuid())) {
                    // A bare uuid equal to the login uuid takes the name from the sticky
                    // UserProfileBean. If none has been posted, the lookup falls through to the
                    // local tables.
                    UserProfileBean userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
                    if (userProfileBean != null) {
                        result = result.replace(find_str, userProfileBean.getName());
                        continue;
                    }
                }
                // Friends are tried before cached user profiles. A uuid found in neither keeps its
                // raw <@uuid> token in the result.
                FriendBean account = ClouderChatDBUtil.instance().getFriendByUuid(uuids);
                if (account != null) {
                    result = result.replace(find_str, account.getName());
                    continue;
                }
                com.ixtevan.tt.retrofit.base.im.UserProfileBean userprole = ClouderChatDBUtil.instance()
                        .getUserprofileByUuid(uuids);
                if (userprole != null) {
                    result = result.replace(find_str, userprole.getName());
                    continue;
                }
            }
        }
        // Added once, however many mentions matched.
        if (mentioned) {
            result = "<font color='#FF6710'>[有人@我] </font>" + result;
        }
        return result;
    }

    public static void setCommenMessage(Context context, String messageStr, final TextView
            textView) {
        if (!TextUtils.isEmpty(messageStr)) {
            String find_str;
            Matcher matcher = pattern_message.matcher(messageStr);
            String noUUids = "";
            while (matcher.find()) {
                find_str = matcher.group();
                String uuids = find_str.substring(2, find_str.length() - 1);
                if (uuids.contains("|")) {
                    String[] strs = uuids.split("\\|");
                    if (strs.length == 2) {
                        messageStr = messageStr.replace(find_str, "<font color='#01aff4'>@" +
                                strs[1] +
                                "</font>");
                    }

                } else {
                    // 没有动态name 本地解析
                    //判断自己
                    if (uuids.equals(IMLoginManager.instance().getLogin_uuid())) {
                        UserProfileBean userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
                        if (userProfileBean != null) {
                            messageStr = messageStr.replace(find_str, userProfileBean.getName());
                            continue;
                        }

                    }
                    // Known friends and profiles are only checked here; getCommonMessage replaces
                    // their tokens later. A uuid repeated in the text is added once per
                    // occurrence.
                    FriendBean account = ClouderChatDBUtil.instance().getFriendByUuid(uuids);
                    if (account == null) {
                        com.ixtevan.tt.retrofit.base.im.UserProfileBean userprole = ClouderChatDBUtil.instance()
                                .getUserprofileByUuid(uuids);
                        if (userprole == null) {
                            noUUids += uuids + ",";
                        }
                    }

                }
            }
            // Trims the trailing comma left by the loop, so "a,b," becomes "a,b".
            if (noUUids.endsWith(",")) {
                noUUids = noUUids.substring(0, noUUids.length() - 1);
            }
            if (!TextUtils.isEmpty(noUUids)) {
                // The TextView is then set later, from the request callback, not before this
                // method returns.
                getUserInfoByUUid(context, noUUids, textView, messageStr);
            } else {
                textView.setText(Html.fromHtml(getCommonMessage(messageStr)));
            }
        }
    }

    /**
     * Only flags mentions and does not substitute names. The prefix is prepended once per barred
     * token naming the stored login uuid, so two such tokens give two prefixes. Bare tokens add
     * nothing, and null input returns "".
     */
    public static String getMessage(String messageStr) {
        String result = messageStr;
        if (result == null) {
            result = "";
        }
        String find_str;
        Matcher matcher = pattern_message.matcher(result);
        while (matcher.find()) {
            find_str = matcher.group();
            String uuids = find_str.substring(2, find_str.length() - 1);
            if (uuids.contains("|")) {
                String[] strs = uuids.split("\\|");
                if (strs.length == 2) {
                    String login_uuid = SharedPreferencesUtil.instance().getUUid();
                    if (login_uuid.equals(strs[0])) {
                        result = "<font color='#FF6710'>[有人@我] </font>" + result;
                    }
                }

            }
        }
        return result;
    }

    /**
     * True when the text holds at least one <@...> token, even "<@>". False for null or empty
     * input.
     */
    public static boolean isSystemStr(String messageStr) {
        boolean isSystem = false;
        if (TextUtils.isEmpty(messageStr)) {
            return isSystem;
        }
        Matcher matcher = pattern_message.matcher(messageStr);
        isSystem = matcher.find();
        return isSystem;
    }

    /**
     * Requests profiles for the comma-separated uuids using the stored session token. On success
     * they are written to the local profile table before getCommonMessage runs, so its lookup now
     * finds them. On failure the text is set with those tokens left raw. Without a stored token,
     * no request is made and textView is not set.
     */
    static void getUserInfoByUUid(Context context, final String noUuids, final TextView textView,
                                  final String messageStr) {
        if (SharedPreferencesUtil.instance().getSession_token() != null) {
            String session_token = SharedPreferencesUtil.instance().getSession_token();
            IMApi.get_user_profiles(context, session_token, noUuids, new
                    DefaultObserver<UserProfilesBean>() {
                @Override
                public void onFail() {
                    textView.setText(Html.fromHtml(getCommonMessage(messageStr)));
                }

                @Override
                public void onSuccess(UserProfilesBean userProfilesBean) {
                    //更新本地好友信息
                    ClouderChatDBUtil.instance().insertOrUpdateUserprofile(userProfilesBean
                            .getData());
                    textView.setText(Html.fromHtml(getCommonMessage(messageStr)));
                }
            });
        }
    }

    /**
     * 获取新的发送消息
     */
    public static MessageBean buildNewMessageBean(int send_id, String cid, String data, String
            from, int unread_count) {
        // Wraps the text as msg_data {"c": data}, the key that the preview and render code read.
        // The create time is epoch seconds cast to int.
        MessageBean messageBean = new MessageBean();
        messageBean.setSend_id(send_id);
        messageBean.setType(TypeEnum.message.name());
        messageBean.setSubtype(MessageEnum.m_common.name());
        messageBean.setFrom(from);
        messageBean.setCid(cid);
        messageBean.setUnread_cnt(unread_count);
        int nowTime = (int) (System.currentTimeMillis() / 1000);
        messageBean.setCreate_time(nowTime);

        JSONObject object = new JSONObject();
        try {
            object.put("c", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        messageBean.setMsg_data(object.toString());
        return messageBean;
    }

    public static MessageBean buildNewImgMessageBean(int send_id, String cid, String path, String
            from, int unread_count) {
        MessageBean messageBean = new MessageBean();
        messageBean.setSend_id(send_id);
        messageBean.setType(TypeEnum.message.name());
        messageBean.setSubtype(MessageEnum.m_image.name());
        messageBean.setFrom(from);
        messageBean.setCid(cid);
        // Image and audio beans store only a path, plus a length for audio. No msg_data is built
        // for them.
        messageBean.setPath(path);
        messageBean.setUnread_cnt(unread_count);
        int nowTime = (int) (System.currentTimeMillis() / 1000);
        messageBean.setCreate_time(nowTime);
        return messageBean;
    }

    public static MessageBean buildNewAudioMessageBean(int
                                                               send_id, float len, String cid,
                                                       String path,
                                                       String from, int unread_count) {
        MessageBean messageBean = new MessageBean();
        messageBean.setSend_id(send_id);
        messageBean.setType(TypeEnum.message.name());
        messageBean.setSubtype(MessageEnum.m_audio.name());
        messageBean.setFrom(from);
        messageBean.setCid(cid);
        messageBean.setPath(path);
        messageBean.setLen(len);
        messageBean.setUnread_cnt(unread_count);
        int nowTime = (int) (System.currentTimeMillis() / 1000);
        messageBean.setCreate_time(nowTime);
        return messageBean;
    }
    /**
     * 构建已读消息
     */
    public static MessageBean buildNewReadMessageBean(MessageBean srcMessageBean, String
            selfUuid) {
        // Builds an e_msg_read event naming the original sender, the reader selfUuid, and the
        // msg_id and cid. msg_id and cid are stored as strings via "" +, so a null cid becomes
        // "null" in the JSON while the bean's own cid stays null.
        MessageBean messageBean = new MessageBean();
        messageBean.setType(TypeEnum.event.name());
        messageBean.setSubtype(EventEnum.e_msg_read.name());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("origin_uid", srcMessageBean.getFrom());
            jsonObject.put("uid", selfUuid);
            jsonObject.put("msg_id", "" + srcMessageBean.getMsg_id());
            jsonObject.put("cid", "" + srcMessageBean.getCid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        messageBean.setMsg_data(jsonObject.toString());
        messageBean.setCid(srcMessageBean.getCid());
        messageBean.setFrom(selfUuid);
        return messageBean;
    }

    /**
     * 获取新的发送消息
     */
    public static MessageBean buildNewMessageBean(int send_id, MessageBean messageBeanresoures,
                                                  int unread_count) {
        // Copies only type, subtype, sender, cid and the raw msg_data string from the source. It
        // adds a new send_id, unread count and the current time; path, len and msg_id are not
        // carried over.
        MessageBean messageBean = new MessageBean();
        messageBean.setSend_id(send_id);
        messageBean.setType(messageBeanresoures.getType());
        messageBean.setSubtype(messageBeanresoures.getSubtype());
        messageBean.setFrom(messageBeanresoures.getFrom());
        messageBean.setCid(messageBeanresoures.getCid());
        messageBean.setUnread_cnt(unread_count);
        int nowTime = (int) (System.currentTimeMillis() / 1000);
        messageBean.setCreate_time(nowTime);
        messageBean.setMsg_data(messageBeanresoures.getMsg_data());
        return messageBean;
    }
}
