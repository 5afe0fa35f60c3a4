/*
 * Turns IM messages into short preview strings and builds outgoing message objects. Three preview
 * builders (conversation list, push notification, reply quote) each walk the message subtype
 * through a long if/else chain. Each subtype maps to a bracketed label or a payload field, and
 * unknown subtypes fall back to the default content or a fixed unsupported-type text.
 * buildAtMsgText gives a message's plain text with @ markup converted. The outgoing builders fill
 * a DataBean and, except for text, funnel it through buildBaseFileMsg, which stamps the logged-in
 * identity from IMToken, a sending status, a seconds timestamp, a sequence id and a push content.
 * The conversation and push builders write direction or push title back onto the Msg they receive.
 */
package com.ixtevan.imsdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.enumdef.MsgContentType;
import com.ixtevan.imsdk.enumdef.MsgDirection;
import com.ixtevan.imsdk.enumdef.MsgPlatform;
import com.ixtevan.imsdk.enumdef.MsgSectionType;
import com.ixtevan.imsdk.enumdef.MsgSendStatus;
import com.ixtevan.imsdk.enumdef.MsgType;
import com.ixtevan.imsdk.manager.IMFileMessageService;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imui.R;
import com.ixtevan.imui.enumdef.CommonCreatorIdType;
import com.ixtevan.imui.messages.view.MsgOfferInterviewType;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.MediaUtils;
import com.ixtevan.imui.utils.PicUtils;
import com.ixtevan.imui.utils.StringUtils;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.tt.retrofit.model.im.bean.CommonCardBean;
import com.ixtevan.tt.retrofit.model.im.bean.CommonNoticeBean;
import com.ixtevan.tt.retrofit.model.im.bean.SystemDataBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 构造Bean
 */

public class IMBuilder {

    /**
     * Builds the recall notice line. The name is the literal "你" when isSelf is true or msg is
     * null, otherwise the sender's display name. A message from the notice assistant gets "name:"
     * followed by the notice_withdraw_txt resource; any other gets the withdraw_txt resource
     * formatted with the name. A null msg skips the assistant check and takes the formatted path.
     */
    public static String buildWithdrawContent(boolean isSelf, Message msg) {
        String name = "你";
        if (!isSelf && msg != null) {
            name = msg.getSenderDisplayName();
        }
        if (msg != null && isNoticeAssistantMsg(msg.getSenderId())) {
            return name + ":" + IMContext.instance().get().getString(R.string.notice_withdraw_txt);
        }
        return IMContext.instance().get().getString(R.string.withdraw_txt, name);
    }

    /**
     * 是否为通知助手信息
     *
     * @param senderId
     * @return
     */
    public static boolean isNoticeAssistantMsg(String senderId) {
        // Calls equals on the constant's value rather than on senderId, so a null senderId yields
        // false instead of throwing.
        if (CommonCreatorIdType.NoticeAssistant.value().equals(senderId))
            return true;
        return false;
    }

    /**
     * 构建会话列表消息
     *
     * @param message
     * @return
     */
    public static String buildConversationContent(Message message) {

        // Converts the stored Message into a socket Msg with Message.buildMsg and reuses the Msg
        // overload, so both entry points give identical previews; the direction that overload
        // writes lands on the Msg returned by buildMsg.
        return buildConversationContent(Message.buildMsg(message));
    }


    /**
     * 构建会话列表消息
     *
     * @param msg
     * @return
     */
    public static String buildConversationContent(Msg msg) {


        // A null message yields an empty preview rather than a label.
        if (msg == null) {
            return "";
        }

        // Writes the direction onto the passed Msg itself, so this method has a side effect: send
        // when the creator id equals the logged-in user's UUID from IMToken, receive otherwise.
        if (msg.getCreator_id().equals(IMToken.init().getUUID())) {
            msg.setDirection(MsgDirection.send.value());
        } else {
            msg.setDirection(MsgDirection.receive.value());
        }
        // content starts empty, so a branch that assigns nothing, for example a residentDelivery
        // card with an unrecognised type, returns an empty string.
        String content = "";
        String defaultStr = msg.getDefault_content();
        // The conversation type alone picks between the two large branches below: any type other
        // than the seven excluded ones takes the prefixed group-style branch, the excluded ones
        // take the unprefixed branch.
        int conversationType = msg.getConversation_type();


        //非私聊类会话在内容前添加 “创建人:”
        if (conversationType != ChatType.privat.value()
                && conversationType != ChatType.unsport.value()
                && conversationType != ChatType.assistant.value()
                && conversationType != ChatType.recruit_child.value()
                && (conversationType != ChatType.bot_uniform.value())
                && (conversationType != ChatType.inform.value())
                && (conversationType != ChatType.exmailAssistant.value())
                ) {
            // Group-style branch. Most subtypes become "creator_name:" plus a label, so an image
            // from creator "A" reads "A:[图片]" and a text "hi" reads "A:hi". A txt message with
            // null data matches no case in this chain and reaches the final else, which prefixes
            // the default content instead.
            if (MsgContentType.txt.value().equals(msg.getSubtype()) && msg.getData() != null) {
                content = msg.getCreator_name() + ":" + msg.getData().getText();
            } else if (MsgContentType.image.value().equals(msg.getSubtype())) {
                content = msg.getCreator_name() + ":" + "[图片]";
            } else if (MsgContentType.voice.value().equals(msg.getSubtype())) {
                content = msg.getCreator_name() + ":" + "[语音]";
            } else if (MsgContentType.facetimeStart.value().equals(msg.getSubtype())) {
                Msg.DataBean data = msg.getData();
                // audio_only equal to 1 marks a voice call; any other value, or missing data, is
                // reported as a video call.
                if (data != null && data.getAudio_only() == 1) {
                    content = msg.getCreator_name() + ":" + "邀请语音聊天";
                } else {
                    content = msg.getCreator_name() + ":" + "邀请视频聊天";
                }

            } else if (MsgContentType.facetimeClose.value().equals(msg.getSubtype())) {
                Msg.DataBean data = msg.getData();
                // Same audio_only test as the call-start case, giving the matching end-of-call
                // text.
                if (data != null && data.getAudio_only() == 1) {
                    content = msg.getCreator_name() + ":" + "语音通话结束";
                } else {
                    content = msg.getCreator_name() + ":" + "视频通话结束";
                }
            } else if (MsgContentType.section.value().equals(msg.getSubtype())) {
                // A section carries its own kind in data.type: file, image and share get labels.
                // Any other kind, or null data, shows the default content or the unsupported text,
                // and that fallback is not prefixed with the creator name.
                if (msg.getData() != null && MsgSectionType.file.value().equals(msg.getData().getType())) {
                    content = msg.getCreator_name() + ":" + "[文件]";
                } else if (msg.getData() != null && MsgSectionType.image.value().equals(msg.getData().getType())) {
                    content = msg.getCreator_name() + ":" + "[图片]";
                } else if (msg.getData() != null && MsgSectionType.share.value().equals(msg.getData().getType())) {
                    content = msg.getCreator_name() + ":" + "[分享消息]";
                } else {
                    if (TextUtils.isEmpty(defaultStr)) {
                        content = "暂无法支持该消息类型";
                    } else {
                        content = defaultStr;
                    }
                }
            } else if (MsgContentType.system.value().equals(msg.getSubtype())) {
                // System messages show the content field of SystemDataBean with no creator prefix.
                SystemDataBean data = msg.getData(SystemDataBean.class);
                content = data.getContent();
            } else if (MsgContentType.projectInfo.value().equals(msg.getSubtype())) {
                content = msg.getCreator_name() + ":" + "[项目详情]";
            } else if (MsgContentType.cardProjectTask.value().equals(msg.getSubtype())) {

                content = msg.getCreator_name() + ":" + "分享了任务";
            } else if (MsgContentType.botMonitorWeeklyReport.value().equals(msg.getSubtype())) {
                content = msg.getCreator_name() + ":" + "[效率管理]每周效率报告";
            } else if (MsgContentType.notice.value().equals(msg.getSubtype())) {
                content = msg.getCreator_name() + ":" + "[群公告]";
            } else if (MsgContentType.resident_apply_contact.value().equals(msg.getSubtype())) {
                content = msg.getCreator_name() + ":" + "[申请联系方式]";
            } else if (MsgContentType.resume_recommend.value().equals(msg.getSubtype())) {
                content = msg.getCreator_name() + ":" + "[简历推荐]";
            } else if (MsgContentType.bot_uniform_offer.value().equals(msg.getSubtype())) {
                content = msg.getCreator_name() + ":" + "[职位推荐]";
            } else if (MsgContentType.bot_uniform_project.value().equals(msg.getSubtype())) {
                content = msg.getCreator_name() + ":" + "[项目推荐]";
            } else if (MsgContentType.offerInfo.value().equals(msg.getSubtype())) {
                // offerInfo shows a fixed system-hint label without the creator name.
                content = "[系统提示]";
            } else if (MsgContentType.files.value().equals(msg.getSubtype())) {
                // A lone image or lone video in a multi-file message gets its own label;
                // everything these two checks reject reads as "[文件]".
                if (msg.isSingleImageFile()) {
                    content = msg.getCreator_name() + ":" + "[图片]";
                } else if (msg.isSingleVideoFile()) {
                    content = msg.getCreator_name() + ":" + "[视频]";
                } else {
                    content = msg.getCreator_name() + ":" + "[文件]";
                }
            } else if (MsgContentType.project_progress.value().equals(msg.getSubtype())) {
                content = msg.getCreator_name() + ":" + "[项目状态更新]";
            } else if (MsgContentType.href.value().equals(msg.getSubtype())) {
                // Links prefer og_title and fall back to data.text; with null data content stays
                // empty, so the result is just "creator:[链接]".
                if (msg.getData() != null) {
                    if (TextUtils.isEmpty(msg.getData().getOg_title())) {
                        content = msg.getData().getText();
                    } else {
                        content = msg.getData().getOg_title();
                    }
                }
                content = msg.getCreator_name() + ":" + "[链接]" + content;
            } else if (MsgContentType.common.value().equals(msg.getSubtype())) {
                // Common cards prefer msg_push_content from CommonCardBean, then the default
                // content, then the unsupported text, always behind the creator prefix.
                CommonCardBean dataBean = msg.getData(CommonCardBean.class);
                String title;
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getMsg_push_content())) {
                    title = dataBean.getMsg_push_content();
                } else {
                    title = TextUtils.isEmpty(defaultStr) ? "暂无法支持该消息类型" : defaultStr;
                }
                content = msg.getCreator_name() + ":" + title;
            } else if (MsgContentType.withdraw.value().equals(msg.getSubtype())) {
                // Recall notices keep only the part between the first '[' and the last ']' of
                // data.text, e.g. "x[abc]y" becomes "abc". Text lacking either bracket is used as
                // is, and null data leaves content empty; no creator prefix is added.
                if (msg.getData() != null) {
                    content = msg.getData().getText();
                    if (!TextUtils.isEmpty(content) && content.contains("[") && content.contains("]"))
                        content = content.substring(content.indexOf("[") + 1, content.lastIndexOf("]"));
                }
            } else {
                // Unknown subtypes in group chats show the default content, or the unsupported
                // text when that is empty, behind the creator prefix.
                String title = TextUtils.isEmpty(defaultStr) ? "暂无法支持该消息类型" : defaultStr;
                content = msg.getCreator_name() + ":" + title;
            }
        } else {
            // One-to-one-style branch: the same labels without a creator prefix, plus subtypes
            // handled only here (residentDelivery, botUniform, bot_uniform_recruit,
            // bot_www_notify, common_notice). The bot prefix and read markers are added after the
            // chain.
            if (MsgContentType.txt.value().equals(msg.getSubtype()) && msg.getData() != null) {
                content = msg.getData().getText();
            } else if (MsgContentType.image.value().equals(msg.getSubtype())) {
                content = "[图片]";
            } else if (MsgContentType.voice.value().equals(msg.getSubtype())) {
                content = "[语音]";
            } else if (MsgContentType.facetimeStart.value().equals(msg.getSubtype())) {
                Msg.DataBean data = msg.getData();
                if (data != null && data.getAudio_only() == 1) {
                    content = "邀请语音聊天";
                } else {
                    content = "邀请视频聊天";
                }

            } else if (MsgContentType.facetimeClose.value().equals(msg.getSubtype())) {
                Msg.DataBean data = msg.getData();
                if (data != null && data.getAudio_only() == 1) {
                    content = "语音通话结束";
                } else {
                    content = "视频通话结束";
                }
            } else if (MsgContentType.section.value().equals(msg.getSubtype())) {
                // Same section rule as the group branch, without the prefix.
                if (msg.getData() != null && MsgSectionType.file.value().equals(msg.getData().getType())) {
                    content = "[文件]";
                } else if (msg.getData() != null && MsgSectionType.image.value().equals(msg.getData().getType())) {
                    content = "[图片]";
                } else if (msg.getData() != null && MsgSectionType.share.value().equals(msg.getData().getType())) {
                    content = "[分享消息]";
                } else {
                    if (TextUtils.isEmpty(defaultStr)) {
                        content = "暂无法支持该消息类型";
                    } else {
                        content = defaultStr;
                    }
                }
            } else if (MsgContentType.residentDelivery.value().equals(msg.getSubtype())) {
                // Delivery cards round-trip data through JSON into
                // Msg.DataBean<OfferInterviewBean> so that detail is typed as an interview bean.
                // Only exam, interview and entry produce labels; an interview with imode "1" is
                // on-site, "0" is video, and any other imode leaves content empty.
                Msg.DataBean data = msg.getData();
                if (data != null && !TextUtils.isEmpty(data.getType())) {
                    Msg.DataBean<Msg.DataBean.OfferInterviewBean> bean = GsonUtils.fromJson(GsonUtils.toJson(data),
                            new TypeToken<Msg.DataBean<Msg.DataBean.OfferInterviewBean>>() {
                            }.getType());
                    // A failed parse returns "" at once, skipping the bot prefix and the read
                    // markers below.
                    if (bean == null)
                        return "";
                    //邀约面试
                    if (MsgOfferInterviewType.exam.value().equals(bean.getType())) {
                        content = "[笔试邀请]";
                    } else if (MsgOfferInterviewType.interview.value().equals(bean.getType()))//面试
                    {
                        if (bean.getDetail() != null) {
                            Msg.DataBean.OfferInterviewBean interview = bean.getDetail();
                            if (interview != null && "1".equals(interview.getImode())) {
                                content = "[现场面试邀约]";

                            } else if (interview != null && "0".equals(interview.getImode())) {
                                content = "[视频面试邀约]";
                            }
                        }

                    } else if (MsgOfferInterviewType.entry.value().equals(bean.getType()))//入职
                    {
                        content = "[入职通知]";
                    }
                }

            } else if (MsgContentType.botUniform.value().equals(msg.getSubtype())) {
                // botUniform shows data.title through toString; without data or a title content
                // stays empty.
                if (msg.getData() != null && msg.getData().getTitle() != null) {
                    content = msg.getData().getTitle().toString();
                }
            } else if (MsgContentType.offerInfo.value().equals(msg.getSubtype())) {
                content = "[系统提示]";
            } else if (MsgContentType.system.value().equals(msg.getSubtype())) {
                SystemDataBean data = msg.getData(SystemDataBean.class);
                content = data.getContent();
            } else if (MsgContentType.projectInfo.value().equals(msg.getSubtype())) {
                content = "[项目详情]";
            } else if (MsgContentType.cardProjectTask.value().equals(msg.getSubtype())) {

                content = "分享了任务";
            } else if (MsgContentType.resident_apply_contact.value().equals(msg.getSubtype())) {
                content = "[申请联系方式]";
            } else if (MsgContentType.resume_recommend.value().equals(msg.getSubtype())) {
                content = "[简历推荐]";
            } else if (MsgContentType.bot_uniform_offer.value().equals(msg.getSubtype())) {
                content = "[职位推荐]";
            } else if (MsgContentType.bot_uniform_project.value().equals(msg.getSubtype())) {
                content = "[项目推荐]";
            } else if (MsgContentType.bot_uniform_recruit.value().equals(msg.getSubtype())) {
                content = "[职位进度提醒]";
            } else if (MsgContentType.files.value().equals(msg.getSubtype())) {
                if (msg.isSingleImageFile()) {
                    content = "[图片]";
                } else if (msg.isSingleVideoFile()) {
                    content = "[视频]";
                } else {
                    content = "[文件]";
                }
            } else if (MsgContentType.project_progress.value().equals(msg.getSubtype())) {
                content = "[项目状态更新]";
            } else if (MsgContentType.href.value().equals(msg.getSubtype())) {
                if (msg.getData() != null) {
                    if (TextUtils.isEmpty(msg.getData().getOg_title())) {
                        content = msg.getData().getText();
                    } else {
                        content = msg.getData().getOg_title();
                    }
                }
                // Link previews here have no creator prefix; null data gives just "[链接]".
                content = "[链接]" + content;
            } else if (MsgContentType.common.value().equals(msg.getSubtype())) {
                CommonCardBean dataBean = msg.getData(CommonCardBean.class);
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getMsg_push_content())) {
                    content = dataBean.getMsg_push_content();
                } else {
                    content = TextUtils.isEmpty(defaultStr) ? "暂无法支持该消息类型" : defaultStr;
                }
            } else if (MsgContentType.withdraw.value().equals(msg.getSubtype())) {
                if (msg.getData() != null) {
                    content = msg.getData().getText();
                    if (!TextUtils.isEmpty(content) && content.contains("[") && content.contains("]"))
                        content = content.substring(content.indexOf("[") + 1, content.lastIndexOf("]"));
                }
            } else if (MsgContentType.botMonitorWeeklyReport.value().equals(msg.getSubtype())) {
                content = "[效率管理]每周效率报告";
            } else if (MsgContentType.bot_www_notify.value().equals(msg.getSubtype())) {
                content = "[系统消息]";
            } else if (MsgContentType.common_notice.value().equals(msg.getSubtype())) {
                // common_notice follows the common-card rule but reads msg_push_content from
                // CommonNoticeBean.
                CommonNoticeBean dataBean = msg.getData(CommonNoticeBean.class);
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getMsg_push_content())) {
                    content = dataBean.getMsg_push_content();
                } else {
                    content = TextUtils.isEmpty(defaultStr) ? "暂无法支持该消息类型" : defaultStr;
                }
            } else {
                // Fallback for unlisted subtypes: the default content, or the unsupported text
                // when it is empty.
                if (TextUtils.isEmpty(defaultStr)) {
                    defaultStr = "暂无法支持该消息类型";
                }

                content = defaultStr;
            }

            //机器人会话前添加创建人
            if (conversationType == ChatType.bot_uniform.value()) {

                // Only bot_uniform conversations get "creator:" here, and only when a creator name
                // exists. This runs before the read marker, so when a marker is added it comes
                // first, as in "[已读]A:hello".
                String creator_name = msg.getCreator_name();
                if (!TextUtils.isEmpty(creator_name)) {
                    content = creator_name + ":" + content;
                }

            }
            //我发送的消息 未读 类型前添加  “未读” 已读
            if (!msg.isSelfChat()) {
                // Outside self-chat, messages this user sent get a read marker: unread_num above 0
                // prepends "[未读]", 0 or less prepends "[已读]". For example unread_num 1 and text
                // "hi" give "[未读]hi". Group-style previews never get this marker.
                if (msg.isSendMsg()) {
                    if (msg.getUnread_num() > 0) {
                        content = "[未读]" + content;
                    } else {
                        content = "[已读]" + content;
                    }
                }

            }

        }
        return content;

    }

    /**
     * （1）群聊：【群名】creator_name：default_content
     * （2）私聊：【creator_name】default_content
     *
     * @param msg
     */
    public static String buildPushContent(Msg msg) {
        // Defaults isPriorityAt to true, so any message whose text, or multi-file description,
        // contains an @ produces an empty push content.
        return buildPushContent(msg, true);
    }



    /**
     * （1）群聊：【群名】creator_name：default_content
     * （2）私聊：【creator_name】default_content
     *
     * @param msg
     * @param isPriorityAt 含@信息时返回空内容
     * @return
     */
    public static String buildPushContent(Msg msg, boolean isPriorityAt) {

        // Returns an empty string for null input without touching any push title.
        if (msg == null) {
            return "";
        }
        // hasAt is set only by the txt and files branches; together with isPriorityAt it blanks
        // the result at the end.
        boolean hasAt = false;
        String content = "";
        int type = msg.getConversation_type();
        // isPrivate decides both whether the creator prefix is added and which field becomes the
        // push title.
        boolean isPrivate = isPrivateChatMsg(type);

        String creator_name = msg.getCreator_name();
        String msg_type = msg.getType();
        String msg_subtype = msg.getSubtype();
        String defaultStr = msg.getDefault_content();

        // Only type message goes through the subtype chain; any other type uses data.text, or ""
        // when data is null.
        if (msg_type.equals(MsgType.message.value())) {

            // hasAt is measured on the raw text, while the shown content is that text with @
            // markup rewritten by TextSpan.parseAtInfo; with null data both work on "".
            if (msg_subtype.equals(MsgContentType.txt.value())) {
                String text = "";
                if (msg.getData() != null) {
                    text = msg.getData().getText();
                    hasAt = TextSpan.isContainAt(text);
                }

                content = TextSpan.parseAtInfo(text);

            } else if (msg_subtype.equals(MsgContentType.image.value())) {
                content = "[图片]";
            } else if (msg_subtype.equals(MsgContentType.facetimeStart.value())) {
                Msg.DataBean data = msg.getData();
                if (data != null && data.getAudio_only() == 1) {
                    content = "邀请语音聊天";
                } else {
                    content = "邀请视频聊天";
                }
            } else if (msg_subtype.equals(MsgContentType.facetimeClose.value())) {
                Msg.DataBean data = msg.getData();
                if (data != null && data.getAudio_only() == 1) {
                    content = "语音通话结束";
                } else {
                    content = "视频通话结束";
                }
            } else if (msg_subtype.equals(MsgContentType.voice.value())) {
                content = "[语音]";
            } else if (msg_subtype.equals(MsgContentType.section.value())) {
                // The section kind is read from data.type. Here file and image are compared with
                // MsgContentType values and share with MsgSectionType, and the share label is
                // "[分享]" rather than the conversation list's "[分享消息]".
                String msg_type_section = "";
                if (msg.getData() != null) {
                    msg_type_section = msg.getData().getType();
                }
                if (MsgContentType.file.value().equals(msg_type_section)) {
                    content = "[文件]";
                } else if (MsgContentType.image.value().equals(msg_type_section)) {
                    content = "[图片]";
                } else if (msg.getData() != null && MsgSectionType.share.value().equals(msg.getData().getType())) {
                    content = "[分享]";
                } else {
                    if (TextUtils.isEmpty(defaultStr)) {
                        content = "暂无法支持该消息类型";
                    } else {
                        content = defaultStr;
                    }
                }
            } else if (msg_subtype.equals(MsgContentType.share.value())) {
                content = "[分享转发]";
            } else if (msg_subtype.equals(MsgContentType.file.value())) {
                content = "[文件]";
            } else if (MsgContentType.residentDelivery.value().equals(msg_subtype)) {

                // Same typed JSON round trip as in the conversation preview. Every unmatched path
                // sets content to "" explicitly, and a null parse returns "" directly, leaving the
                // push title unset.
                Msg.DataBean data = msg.getData();
                if (data != null && !TextUtils.isEmpty(data.getType())) {
                    Msg.DataBean<Msg.DataBean.OfferInterviewBean> bean = GsonUtils.fromJson(GsonUtils.toJson(data),
                            new TypeToken<Msg.DataBean<Msg.DataBean.OfferInterviewBean>>() {
                            }.getType());
                    if (bean == null)
                        return "";
                    //邀约面试
                    if (MsgOfferInterviewType.exam.value().equals(bean.getType())) {
                        content = "[笔试邀请]";
                    } else if (MsgOfferInterviewType.interview.value().equals(bean.getType()))//面试
                    {
                        if (bean.getDetail() != null) {
                            Msg.DataBean.OfferInterviewBean interview = bean.getDetail();
                            if (interview != null && "1".equals(interview.getImode())) {
                                content = "[现场面试邀约]";

                            } else if (interview != null && "0".equals(interview.getImode())) {
                                content = "[视频面试邀约]";
                            } else {
                                content = "";
                            }
                        } else {
                            content = "";
                        }

                    } else if (MsgOfferInterviewType.entry.value().equals(bean.getType()))//入职
                    {
                        content = "[入职通知]";
                    } else {
                        content = "";
                    }
                } else {
                    content = "";
                }

            } else if (MsgContentType.botUniform.value().equals(msg_subtype)) {
                // botUniform shows data.title as in the conversation preview, and sets ""
                // explicitly when data or title is missing.
                if (msg.getData() != null && msg.getData().getTitle() != null) {
                    content = msg.getData().getTitle().toString();
                } else {
                    content = "";
                }
            } else if (MsgContentType.offerInfo.value().equals(msg_subtype)) {
                content = "[系统提示]";
            } else if (MsgContentType.system.value().equals(msg_subtype)) {
                // System text comes from the content field of SystemDataBean.
                SystemDataBean data = msg.getData(SystemDataBean.class);
                content = data.getContent();
            } else if (MsgContentType.projectInfo.value().equals(msg_subtype)) {
                content = "[项目详情]";
            } else if (MsgContentType.cardProjectTask.value().equals(msg_subtype)) {

                content = "分享了任务";
            } else if (MsgContentType.botMonitorWeeklyReport.value().equals(msg_subtype)) {
                content = "[效率管理]每周效率报告";
            } else if (MsgContentType.resident_apply_contact.value().equals(msg.getSubtype())) {
                content = "[申请联系方式]";
            } else if (MsgContentType.resume_recommend.value().equals(msg.getSubtype())) {
                content = "[简历推荐]";
            } else if (MsgContentType.bot_uniform_offer.value().equals(msg.getSubtype())) {
                content = "[职位推荐]";
            } else if (MsgContentType.bot_uniform_project.value().equals(msg.getSubtype())) {
                content = "[项目推荐]";
            } else if (MsgContentType.bot_uniform_recruit.value().equals(msg.getSubtype())) {
                content = "[职位进度提醒]";
            } else if (MsgContentType.files.value().equals(msg.getSubtype())) {
                // Besides the label, an @ in the files description sets hasAt, so a captioned
                // upload that mentions someone is blanked when isPriorityAt is true.
                if (msg.isSingleImageFile()) {
                    content = "[图片]";
                } else if (msg.isSingleVideoFile()) {
                    content = "[视频]";
                } else {
                    content = "[文件]";
                }
                hasAt = TextSpan.isContainAt(msg.getData().getDesc());
            } else if (MsgContentType.project_progress.value().equals(msg.getSubtype())) {
                content = "[项目状态更新]";
            } else if (MsgContentType.href.value().equals(msg.getSubtype())) {
                // Link title: og_title, else data.text; a null or empty result collapses to "", so
                // the content is at least "[链接]".
                String title = "";
                Msg.DataBean data = msg.getData();
                if (data != null) {
                    if (TextUtils.isEmpty(data.getOg_title())) {
                        title = data.getText();
                    } else {
                        title = data.getOg_title();
                    }
                }
                title = TextUtils.isEmpty(title) ? "" : title;
                content = "[链接]" + title;
            } else if (MsgContentType.common.value().equals(msg.getSubtype())) {
                CommonCardBean dataBean = msg.getData(CommonCardBean.class);
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getMsg_push_content())) {
                    content = dataBean.getMsg_push_content();
                } else {
                    content = TextUtils.isEmpty(defaultStr) ? "暂无法支持该消息类型" : defaultStr;
                }
            } else if (MsgContentType.bot_www_notify.value().equals(msg.getSubtype())) {
                content = "[系统消息]";
            } else {
                if (TextUtils.isEmpty(defaultStr)) {
                    content = "暂无法支持该消息类型";
                } else {
                    content = defaultStr;
                }
            }

        } else {
            Msg.DataBean data = msg.getData();
            if (data != null) {
                content = data.getText();
            } else {
                content = "";
            }
        }

        // Caps the body at 50 characters before the name is prepended. An 80-character text keeps
        // its first 50, and a group push can run past 50 once "creator:" is added.
        if (!TextUtils.isEmpty(content) && content.length() > 50) {
            content = content.substring(0, 50);
        }

        // The creator prefix stays empty when the name is null or empty, so a bare colon is never
        // added.
        String name = "";
        if (!TextUtils.isEmpty(creator_name)) {
            name = creator_name + ":";
        }
        // Group pushes: an empty body stays empty instead of becoming a bare "creator:", and the
        // push title becomes the conversation name.
        if (!isPrivate) {
            if (!TextUtils.isEmpty(content)) {
                content = name + content;
            } else {
                content = "";
            }
            msg.setPush_title(msg.getConversation_name());
        } else {
            // Private pushes keep the body unprefixed and put the creator name in the title.
            msg.setPush_title(msg.getCreator_name());
        }

        // Blanking for @ happens after the title is written, so a suppressed push still leaves
        // push_title set on msg.
        if (hasAt && isPriorityAt) {
            content = "";
        }

        return content;
    }

    /**
     * 是否为私聊
     *
     * @param type
     * @return
     */
    public static boolean isPrivateChatMsg(int type) {
        // && binds tighter than ||, so this reads as unsport, or privat, or (a value at least
        // assistant's and not bot_uniform). The result therefore depends on the numeric order of
        // ChatType values: every type at or above assistant counts as private unless it is
        // bot_uniform.
        return type == ChatType.unsport.value() || type == ChatType.privat.value() || type >= ChatType.assistant.value() && type != ChatType.bot_uniform.value();
    }

    /**
     * 非消息相关信息
     *
     * @param anyMessage
     * @param belong     0,所有人可见,1,仅自己可见 2,时间转换 3 加群判断 4 撤回 5创建群 6机器人邀请
     * @return
     */
    public static Message buildSystemMsg(String anyMessage, String chatId, String groupId, long creatAt, String senderId, int belong) {
        // Shortcut with an empty operation type, inviteRevoked false and an empty invite key.
        return buildSystemMsg(anyMessage, chatId, groupId, creatAt, senderId, belong, "",false,"");
    }

    /**
     * 非消息相关信息
     *
     * @param anyMessage    消息
     * @param belong        0,所有人可见,1,仅自己可见 2,时间转换 3 加群判断 4 撤回 5创建群 6机器人邀请
     * @param operationType
     * @param inviteRevoked 还原撤回
     * @return
     */
    public static Message buildSystemMsg(String anyMessage, String chatId, String groupId, long creatAt, String senderId, int belong, String operationType, boolean inviteRevoked,String key) {
        // Builds a system Message with a fresh UUID as id, the system content type, empty push and
        // default contents, and a conversation type of groupPrivate whatever the chat really is.
        Message msgEntity = new Message();
        msgEntity.setMsgId(DevicesUtils.getUUID());
        msgEntity.setContentType(MsgContentType.system.value());
        msgEntity.setChatId(chatId);//会话id
        msgEntity.setUsergroupId(groupId);//群id
        msgEntity.setTime(creatAt);
        msgEntity.setPushContent("");
        msgEntity.setDefaultContent("");
        msgEntity.setSenderId(senderId);
        msgEntity.setConversationType(ChatType.groupPrivate.value());

        // text keeps the raw message while content holds its display form.
        SystemDataBean dataBean = new SystemDataBean();
        dataBean.setText(anyMessage);
        // For a non-empty message, content is the string form of
        // TextSpan.converseAtInfo(anyMessage, false), and a null span gives "". A null or empty
        // message leaves content unset while text is still stored.
        if (!TextUtils.isEmpty(anyMessage)) {
            SpannableString conversation_name = TextSpan.converseAtInfo(anyMessage, false);
            dataBean.setContent(conversation_name != null ? conversation_name.toString() : "");
        }
        dataBean.setBelong(belong);
        dataBean.setOperationType(operationType);
        dataBean.setInviteRevoked(inviteRevoked);
        dataBean.setInviteKey(key);
        // The bean is stored as the String from getDataString, so every field must be set on
        // dataBean before this call; later changes to dataBean cannot reach msgEntity.
        msgEntity.setData(dataBean.getDataString());
        return msgEntity;

    }


    /**
     * Builds an outgoing text Msg for the logged-in user. A null conversation leaves id and title
     * empty and the type 0.
     */
    public static Msg buildTextMsg(String msgStr, String receiverIds, Conversation conversation, boolean flagReceiverConversation) {

        String conversationId = "";
        String conversationTitle = "";
        int conversationType = 0;
        if (conversation != null) {
            conversationId = conversation.getChatId();
            conversationTitle = conversation.getName();
            conversationType = conversation.getType();

        }
        Msg bean = new Msg();

        bean.setType(MsgType.message.value());
        bean.setSubtype(MsgContentType.txt.value());
        bean.setPlatform(MsgPlatform.android.value());
        // Only one address is filled: the conversation id when flagReceiverConversation is true,
        // otherwise receiverIds.
        if (flagReceiverConversation) {
            bean.setConversation_id(conversationId);
        } else {
            bean.setReceiver_ids(receiverIds);
        }
        Msg.DataBean dataBean = new Msg.DataBean();
        dataBean.setText(msgStr);
        bean.setData(dataBean);
        // Each built message takes its sequence id from IMManager.getSequenceId.
        bean.setSequenceId(IMManager.getSequenceId());
        bean.setConversation_name(conversationTitle);
        bean.setConversation_type(conversationType);
        // createat is kept in seconds by integer division, e.g. 12,345 ms becomes 12.
        bean.setCreateat(System.currentTimeMillis() / 1000);
        bean.setStatus(MsgSendStatus.sending.value());
        bean.setDirection(MsgDirection.send.value());
        bean.setCreator_id(IMToken.init().getUUID());
        bean.setCreator_name(IMToken.init().getUserName());
        bean.setCreator_avatar(IMToken.init().getUserAvatar());
        // Push content is computed after subtype, data, conversation type and creator name are
        // set, because buildPushContent reads them; the call also writes push_title onto bean.
        bean.setPush_content(buildPushContent(bean));
        // unread_num 1 makes the conversation preview show "[未读]" for this sent message while the
        // count stays above 0.
        bean.setUnread_num(1);

        return bean;
    }


    /**
     * Voice message: content serves as the file name and as the source of the suffix that
     * IMFileMessageService.newOssName turns into the upload name; audioPath and time go into path
     * and duration.
     */
    public static Msg buildAudioMsg(String content, String audioPath, int time, String conversationId, int conversationType, String conversationTitle) {

        Msg.DataBean dataBean = new Msg.DataBean();
        dataBean.setPath(audioPath);
        dataBean.setDuration(time);
        dataBean.setFile_name(content);
        //文件名后缀
        String suffix = FileUtils.getFileSuffix(content);
        //文件oss名称
        String oss_name = IMFileMessageService.newOssName(suffix);
        dataBean.setOss_name(oss_name);

        return buildBaseFileMsg(dataBean, MsgContentType.voice.value(), conversationId, conversationType, conversationTitle);
    }

    /**
     * 创建发送图片 消息
     *
     * @param imgPath           图片路径
     * @param conversationId    会话id
     * @param conversationType  会话类型
     * @param conversationTitle 会话名称
     * @return
     */
    public static Msg buildImageMsg(String imgPath, String conversationId, int conversationType, String conversationTitle) {

        // The path returned by PicUtils.checkPicFormat, not imgPath, is used for decoding, size,
        // path and suffix.
        String checkPicFormat = PicUtils.checkPicFormat(imgPath);
        // The full bitmap is decoded only to read its width and height; a file that cannot be
        // decoded makes the method return null, which callers must handle.
        Bitmap bitmap = BitmapFactory.decodeFile(checkPicFormat);
        if (bitmap == null) {
            return null;
        }
        Msg.DataBean dataBean = new Msg.DataBean();
        dataBean.setWidth(bitmap.getWidth());
        dataBean.setHeight(bitmap.getHeight());
        //图片大小
        dataBean.setSize((int) new File(checkPicFormat).length());
        dataBean.setPath(checkPicFormat);
        //文件名称
        String fileName = dataBean.getFile_name();
        if (!TextUtils.isEmpty(checkPicFormat)) {

            // The suffix keeps the dot, e.g. "/sdcard/a/photo.jpg" gives ".jpg", and the file name
            // becomes a new UUID plus ".jpg", so the local name is not sent.
            String suffix = checkPicFormat.substring(checkPicFormat.lastIndexOf("."));
            fileName = DevicesUtils.getUUID() + suffix;
        }
        dataBean.setFile_name(fileName);
        return buildBaseFileMsg(dataBean, MsgContentType.image.value(), conversationId, conversationType, conversationTitle);
    }

    /**
     * 创建文件消息
     *
     * @param desc              描述
     * @param url               路径
     * @param conversationId    会话id
     * @param conversationType  会话类型
     * @param conversationTitle 会话名称
     * @return
     */
    public static Msg buildFileMsg(String desc, String url, String conversationId, int conversationType, String conversationTitle) {

        // Single-file section message. An empty url returns null before any file access.
        Msg.DataBean dataBean = new Msg.DataBean();
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File file = new File(url);
        dataBean.setFile_name(file.getName());
        dataBean.setSize((int) file.length());
        dataBean.setPath(url);
        dataBean.setDesc(desc);
        //判断内容类型是图片
        if (FileUtils.FileEnumType.image == FileUtils.getFileEnumType(file.getName())) {
            // Images are decoded for width and height; if decoding fails the dimensions stay unset
            // but the type is still "image".
            Bitmap bitmap = BitmapFactory.decodeFile(url);
            if (bitmap != null) {
                dataBean.setWidth(bitmap.getWidth());
                dataBean.setHeight(bitmap.getHeight());
            }
            dataBean.setType("image");
        } else {
            dataBean.setType("file");
        }
        // Sent with the section subtype, whose data.type of image or file the preview builders
        // read.
        return buildBaseFileMsg(dataBean, MsgContentType.section.value(), conversationId, conversationType, conversationTitle);
    }

    /**
     * 创建文件消息
     *
     * @param desc              描述
     * @param url               路径
     * @param conversationId    会话id
     * @param conversationType  会话类型
     * @param conversationTitle 会话名称
     * @return
     */
    public static Msg buildFilesMsg(String desc, String url, String conversationId, int conversationType, String conversationTitle) {

        // Multi-file message holding one file: the file is described in a MultiFileBean, wrapped
        // in a one-element list and sent with the files subtype. An empty url returns null.
        Msg.DataBean dataBean = new Msg.DataBean();
        Msg.MultiFileBean fileBean = new Msg.MultiFileBean();
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File file = new File(url);
        fileBean.setFile_name(file.getName());
        fileBean.setSize((int) file.length());
        fileBean.setFilePath(url);
        //判断内容类型是图片或视频
        if (FileUtils.FileEnumType.image == FileUtils.getFileEnumType(file.getName())) {
            // Images get decoded dimensions; a failed decode leaves them unset.
            Bitmap bitmap = BitmapFactory.decodeFile(url);
            if (bitmap != null) {
                fileBean.setWidth(bitmap.getWidth());
                fileBean.setHeight(bitmap.getHeight());
            }
            fileBean.setType(MsgSectionType.image.value());
        } else if (FileUtils.FileEnumType.video == FileUtils.getFileEnumType(file.getName())) {
            fileBean.setType(MsgSectionType.video.value());
            // Videos take width and height from MediaUtils.getLocalVideoInfo and copy them into
            // both width/height and file_w/file_h.
            MediaUtils.VideoInfoBean videoInfo = MediaUtils.getLocalVideoInfo(file.getAbsolutePath());
            fileBean.setWidth(videoInfo.width);
            fileBean.setFile_w(videoInfo.width);
            fileBean.setHeight(videoInfo.height);
            fileBean.setFile_h(videoInfo.height);
            fileBean.setType(MsgSectionType.video.value());
        } else {
            fileBean.setType(MsgSectionType.file.value());
        }
        //文件名后缀
        String suffix = FileUtils.getFileSuffix(file.getName());
        //文件oss名称
        String oss_name = IMFileMessageService.newOssName(suffix);
        // The upload name comes from the file suffix through IMFileMessageService.newOssName.
        fileBean.setOss_name(oss_name);
        List<Msg.MultiFileBean> filesList = new ArrayList<>();
        filesList.add(fileBean);
        dataBean.setFiles(filesList);
        dataBean.setDesc(desc);
        return buildBaseFileMsg(dataBean, MsgContentType.files.value(), conversationId, conversationType, conversationTitle);
    }

    /**
     * 创建文件消息
     *
     * @param desc              描述
     * @param files             文件内容
     * @param conversationId    会话id
     * @param conversationType  会话类型
     * @param conversationTitle 会话名称
     * @return
     */
    public static Msg buildFilesMsg(String desc, List<Msg.MultiFileBean> files, String conversationId, int conversationType, String conversationTitle) {

        Msg.DataBean dataBean = new Msg.DataBean();

        // Attaches the caller's ready-made entries as given, with no dimension or upload-name work
        // here.
        dataBean.setDesc(desc);
        dataBean.setFiles(files);
        return buildBaseFileMsg(dataBean, MsgContentType.files.value(), conversationId, conversationType, conversationTitle);
    }

    /**
     * 转发历史文件
     *
     * @param msgDesc           msgDesc
     * @param multiFileBean     文件数据
     * @param conversationId    会话id
     * @param conversationType  会话类型
     * @param conversationTitle 会话名称
     * @return
     */
    public static Msg buildHistoryFileMsg(String msgDesc, Msg.MultiFileBean multiFileBean, String conversationId, int conversationType, String conversationTitle) {
        // Forwards an earlier file as a single section message, copying name, size, id, upload
        // name, url, dimensions and thumbnail url from the MultiFileBean. The type is image or
        // file by FileUtils.getFileEnumType of the file name.
        Msg.DataBean dataBean = new Msg.DataBean();

        dataBean.setDesc(msgDesc);
        dataBean.setFile_name(multiFileBean.getFile_name());
        dataBean.setSize(multiFileBean.getFile_size());
        dataBean.setFile_id(multiFileBean.getFile_id());
        dataBean.setOss_name(multiFileBean.getOss_name());
        dataBean.setFile_url(multiFileBean.getFile_url());
        dataBean.setWidth(multiFileBean.getFile_w());
        dataBean.setHeight(multiFileBean.getFile_h());
        dataBean.setThumbnail_url(multiFileBean.getThumbnail());
        dataBean.setThumdHeight(dataBean.getThumdHeight());
        dataBean.setThumdWidth(dataBean.getThumdWidth());
        if (FileUtils.FileEnumType.image == FileUtils.getFileEnumType(multiFileBean.getFile_name())) {
            dataBean.setType("image");
        } else {
            dataBean.setType("file");
        }
        return buildBaseFileMsg(dataBean, MsgContentType.section.value(), conversationId, conversationType, conversationTitle);
    }

    /**
     * Shared tail for media and file messages: marks the message as an outgoing Android message in
     * sending state, stamps the logged-in user's id, avatar and name from IMToken with a seconds
     * timestamp, and sets unread_num to 1.
     */
    public static Msg buildBaseFileMsg(Msg.DataBean dataBean, String subType, String conversationId, int conversationType, String conversationTitle) {

        Msg msg = new Msg();

        msg.setType(MsgType.message.value());
        msg.setDirection(MsgDirection.send.value());
        msg.setPlatform(MsgPlatform.android.value());
        msg.setSubtype(subType);
        msg.setData(dataBean);

        msg.setStatus(MsgSendStatus.sending.value());
        msg.setCreateat(System.currentTimeMillis() / 1000);
        msg.setCreator_id(IMToken.init().getUUID());
        msg.setCreator_avatar(IMToken.init().getUserAvatar());
        msg.setCreator_name(IMToken.init().getUserName());
        msg.setConversation_id(conversationId);
        msg.setUnread_num(1);
        msg.setConversation_name(conversationTitle);
        msg.setConversation_type(conversationType);
        // Push content is computed only after data, subtype, creator and conversation fields are
        // in place, because buildPushContent reads them; it also sets push_title on msg.
        msg.setPush_content(buildPushContent(msg));
        // The sequence id is assigned last, from IMManager.getSequenceId.
        msg.setSequenceId(IMManager.getSequenceId());
        return msg;
    }


    /**
     * 创建@  文本消息
     *
     * @param message
     * @return
     */
    public static String buildAtMsgText(Msg message) {
        // Starts from the default content, which is kept unchanged for any type other than
        // message.
        String content = message.getDefault_content();

        String msg_type = message.getType();
        String msg_subtype = message.getSubtype();
        if (msg_type.equals(MsgType.message.value())) {
            // txt uses data.text, or "" for null data; section and files take desc; any other
            // subtype yields "".
            if (msg_subtype.equals(MsgContentType.txt.value())) {
                if (message.getData() != null) {
                    content = message.getData().getText();
                } else {
                    content = "";
                }

            } else if (MsgContentType.section.value().equals(msg_subtype) || MsgContentType.files.value().equals(msg_subtype)) {
                // desc is read by parsing getDataString into Msg.DataBean rather than through
                // getData.
                content = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class).getDesc();
            } else {
                content = "";
            }
        }
        // Text containing @ is rewritten by TextSpan.converseAtInfo and made a String by appending
        // ""; the result then goes through StringUtils.replaceAllLineBreak.
        content = StringUtils.replaceAllLineBreak(TextSpan.isContainAt(content) ? TextSpan.converseAtInfo(content) + "" : content);
        return content;
    }

    /**
     * 回复内容文本内容组装
     *
     * @param msg
     * @return
     */
    public static String buildMsgContentDesc(Msg msg) {
        // Builds the short description shown when quoting a message in a reply. content starts
        // empty, so non-message types, txt and the call subtypes return "" after the @ check,
        // while most other subtypes give a bracketed label, often followed by a name from the
        // payload.
        String content = "";
        String defaultStr = msg.getDefault_content();

        String msg_type = msg.getType();
        String msg_subtype = msg.getSubtype();
        if (msg_type.equals(MsgType.message.value())) {
            // txt leaves content empty here.
            if (msg_subtype.equals(MsgContentType.txt.value())) {

            } else if (msg_subtype.equals(MsgContentType.image.value())) {
                content = "[图片]";
            } else if (msg_subtype.equals(MsgContentType.facetimeStart.value())) {
                //音视频通话不展示内容
            } else if (msg_subtype.equals(MsgContentType.facetimeClose.value())) {
                //音视频通话不展示内容
            } else if (msg_subtype.equals(MsgContentType.voice.value())) {
                content = "[语音]";
            } else if (msg_subtype.equals(MsgContentType.section.value())) {
                // The section kind comes from data.type; unknown kinds fall back to the default
                // content or the unsupported text.
                String msg_type_section = "";
                if (msg.getData() != null) {
                    msg_type_section = msg.getData().getType();
                }
                if (MsgContentType.file.value().equals(msg_type_section)) {
                    content = "[文件]";
                } else if (MsgContentType.image.value().equals(msg_type_section)) {
                    content = "[图片]";
                } else if (MsgContentType.share.value().equals(msg_type_section)) {
                    content = "[分享]";
                } else {
                    if (TextUtils.isEmpty(defaultStr)) {
                        content = "暂无法支持该消息类型";
                    } else {
                        content = defaultStr;
                    }
                }
            } else if (msg_subtype.equals(MsgContentType.share.value())) {
                content = "[分享]";
            } else if (msg_subtype.equals(MsgContentType.file.value())) {
                content = "[文件]";
            } else if (MsgContentType.residentDelivery.value().equals(msg_subtype)) {
                // Delivery cards are re-parsed into Msg.DataBean<OfferInterviewBean> as in the
                // other builders, and the label is followed by offer_name, e.g. exam with
                // offer_name "Engineer" gives "[笔试邀约]Engineer". An interview whose imode is
                // neither "1" nor "0", or a failed parse, leaves content empty.
                Msg.DataBean data = msg.getData();
                if (data != null && !TextUtils.isEmpty(data.getType())) {
                    Msg.DataBean<Msg.DataBean.OfferInterviewBean> bean = GsonUtils.fromJson(GsonUtils.toJson(data),
                            new TypeToken<Msg.DataBean<Msg.DataBean.OfferInterviewBean>>() {
                            }.getType());
                    if (bean != null) {
                        String offerName = bean.getOffer_name();
                        if (MsgOfferInterviewType.exam.value().equals(bean.getType())) {
                            content = "[笔试邀约]" + offerName;
                        } else if (MsgOfferInterviewType.interview.value().equals(bean.getType()))//面试
                        {
                            if (bean.getDetail() != null) {
                                Msg.DataBean.OfferInterviewBean interview = bean.getDetail();
                                if (interview != null && "1".equals(interview.getImode())) {
                                    content = "[现场面试邀约]" + offerName;

                                } else if (interview != null && "0".equals(interview.getImode())) {
                                    content = "[视频面试邀约]" + offerName;
                                }
                            }

                        } else if (MsgOfferInterviewType.entry.value().equals(bean.getType())) {
                            content = "[入职通知]" + offerName;
                        }
                    }
                }
            } else if (MsgContentType.offerInfo.value().equals(msg_subtype)) {
                // offerInfo appends data.name when it is present.
                Msg.DataBean data = msg.getData();
                if (data != null && !TextUtils.isEmpty(data.getName())) {
                    content = "[职位]" + data.getName();
                } else {
                    content = "[职位]";
                }
            } else if (MsgContentType.system.value().equals(msg_subtype)) {
                content = "[系统消息]";
            } else if (MsgContentType.notice.value().equals(msg_subtype)) {

                // Notices append the text from TextSpan.getGruopNoticeText when data.text is not
                // null.
                Msg.DataBean data = msg.getData();
                if (data != null && data.getText() != null) {
                    content = "[群公告]" + TextSpan.getGruopNoticeText(data.getText());

                } else {
                    content = "[群公告]";

                }

            } else if (MsgContentType.projectInfo.value().equals(msg_subtype)) {
                content = "[项目]";
                Msg.DataBean data = msg.getData();
                if (data != null && !TextUtils.isEmpty(data.getName())) {
                    content = "[项目]" + data.getName();

                } else {
                    content = "[项目]";

                }
            } else if (MsgContentType.cardProjectTask.value().equals(msg_subtype)) {
                content = "[任务]";
                // Task cards append project_name whenever data is non-null.
                Msg.DataBean data = msg.getData();
                if (data != null) {

                    content = "[任务]" + data.getProject_name();

                } else {
                    content = "[任务]";

                }
            } else if (MsgContentType.botMonitorWeeklyReport.value().equals(msg_subtype)) {
                content = "[每周效率报告]";
            } else if (MsgContentType.resident_apply_contact.value().equals(msg.getSubtype())) {
                content = "[申请联系方式]";
            } else if (MsgContentType.resume_recommend.value().equals(msg.getSubtype())) {

                content = "[简历推荐]";
                // Resume recommendations append real_name from resume_info only when data,
                // resume_info and a non-empty real_name are all present.
                Msg.DataBean data = msg.getData();
                if (data != null && data.getResume_info() != null && !TextUtils.isEmpty(data.getResume_info().getReal_name())) {

                    content = "[简历推荐]" + data.getResume_info().getReal_name();

                } else {
                    content = "[简历推荐]";

                }
            } else if (MsgContentType.botUniform.value().equals(msg_subtype)) {
                content = "[通知]";

            } else if (MsgContentType.bot_uniform_offer.value().equals(msg.getSubtype())) {
                // Job cards parse the serialized data into Msg.DataBean<OfferDetail> and append
                // the detail name whenever detail exists, while the project case below also
                // requires a non-empty name.
                Type type = new TypeToken<Msg.DataBean<Msg.OfferDetail>>() {
                }.getType();
                Msg.DataBean<Msg.OfferDetail> data = GsonUtils.fromJson(msg.getDataString(), type);
                if (data != null && data.getDetail() != null) {
                    Msg.OfferDetail detail = data.getDetail();
                    String offerName = detail.getName();
                    content = "[职位]" + offerName;
                } else {
                    content = "[职位]";
                }
            } else if (MsgContentType.bot_uniform_project.value().equals(msg.getSubtype())) {
                // Project cards parse into Msg.DataBean<ProjectDetail> and append the name only
                // when it is non-empty.
                Type type = new TypeToken<Msg.DataBean<Msg.ProjectDetail>>() {
                }.getType();
                Msg.DataBean<Msg.ProjectDetail> data = GsonUtils.fromJson(msg.getDataString(), type);
                if (data != null && data.getDetail() != null && !TextUtils.isEmpty(data.getDetail().getName())) {
                    Msg.ProjectDetail detail = data.getDetail();
                    String offerName = detail.getName();
                    content = "[项目]" + offerName;
                } else {
                    content = "[项目]";
                }
            } else if (MsgContentType.bot_uniform_recruit.value().equals(msg.getSubtype())) {
                content = "[职位进度提醒]";
            } else if (MsgContentType.files.value().equals(msg.getSubtype())) {
                // A lone image or video gets its own label; otherwise the file list is read
                // through a Message built from msg, and more than one entry shows a count, e.g. 3
                // files give "[3个文件]" while 1 gives "[文件]".
                if (msg.isSingleImageFile()) {
                    content = "[图片]";
                } else if (msg.isSingleVideoFile()) {
                    content = "[视频]";
                } else {

                    content = "[文件]";
                    Message message = new Message(msg);

                    int size = message.getFilesList().size();
                    if (size > 1) {
                        content = "[" + size  + "个文件]";
                    }
                }
            } else if (MsgContentType.project_progress.value().equals(msg.getSubtype())) {
                content = "[项目进度]";
            } else if (MsgContentType.href.value().equals(msg.getSubtype())) {
                // Link text: og_title first, then data.text; null becomes "", so the result is at
                // least "[链接]".
                String hrefContent = "";
                if (msg.getData() != null) {
                    if (TextUtils.isEmpty(msg.getData().getOg_title())) {
                        hrefContent = msg.getData().getText();
                    } else {
                        hrefContent = msg.getData().getOg_title();
                    }
                }
                hrefContent = hrefContent == null ? "" : hrefContent;
                content = "[链接]" + hrefContent;
            } else if (MsgContentType.common.value().equals(msg.getSubtype())) {
                // Common cards prefer the card title, then msg_push_content, each wrapped in
                // brackets; otherwise the default content or the unsupported text, unbracketed.
                CommonCardBean dataBean = msg.getData(CommonCardBean.class);
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getTitle())) {
                    content = "[" + dataBean.getTitle() + "]";
                } else if (dataBean != null && !TextUtils.isEmpty(dataBean.getMsg_push_content())) {
                    content = "[" + dataBean.getMsg_push_content() + "]";
                } else {
                    content = TextUtils.isEmpty(defaultStr) ? "暂无法支持该消息类型" : defaultStr;
                }
            } else if (MsgContentType.bot_www_notify.value().equals(msg.getSubtype())) {
                content = "[系统消息]";
            } else {
                // Unlisted subtypes show the default content or the unsupported text.
                if (TextUtils.isEmpty(defaultStr)) {
                    defaultStr = "暂无法支持该消息类型";
                }
                content = defaultStr;
            }
        }
        // Any @ markup is rewritten by TextSpan.converseAtInfo; unlike buildAtMsgText, line breaks
        // are left in place.
        content = TextSpan.isContainAt(content) ? TextSpan.converseAtInfo(content) + "" : content;
        return content;
    }
}
