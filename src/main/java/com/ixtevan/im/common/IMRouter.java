/*
 * Launches the instant-messaging screens and related pages, each from a static method. Each method
 * either builds an Intent with string-keyed extras and starts it from the given Context, or
 * delegates to the target Activity's own open helper. Several methods branch on
 * UserProvider.isCompany() to pick a company or personal screen. Chat launches finish any existing
 * ChatActivity first, file and photo previews choose between an image viewer and a document
 * viewer, and web launches route by URL host. The extra keys are literals that the receiving
 * screens must read under the same names.
 */
package com.ixtevan.im.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.AppManager;
import com.ixtevan.zenbenix.view.activity.main.WebViewActivity;
import com.ixtevan.zenbenix.view.activity.zone.ViewPagerActivity;
import com.ixtevan.im.activity.AddPhoneContactsActivity;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.ChuoReceiverListActivity;
import com.ixtevan.im.activity.FilePreviewActivity;
import com.ixtevan.im.activity.ManualAddContactsActivity;
import com.ixtevan.im.activity.PersonConversationDetailActivity;
import com.ixtevan.im.activity.ReaderListActivity;
import com.ixtevan.im.activity.ReceiverListActivity;
import com.ixtevan.im.activity.ReplyMessageActivity;
import com.ixtevan.im.activity.SearchContactsActivity;
import com.ixtevan.im.activity.ShareActivity;
import com.ixtevan.im.activity.ShareChoiceFriendActivity;
import com.ixtevan.im.activity.TeamInfoActivity;
import com.ixtevan.im.activity.TeamInviteChatListActivity;
import com.ixtevan.im.activity.WatchFileActivity;
import com.ixtevan.im.activity.company.CompanyShareActivity;
import com.ixtevan.im.activity.company.LoadingSwitchActivity;
import com.ixtevan.im.activity.company.PersonDetailActivity;
import com.ixtevan.im.activity.company.WorkLineWebActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.activity.onlineshop.ShopDataStatisticsActivity;
import com.ixtevan.im.activity.onlineshop.ShopOrderActivity;
import com.ixtevan.im.fragment.PersonInfoDetailFragment;
import com.ixtevan.im.utils.NetUtils;
import com.ixtevan.im.widget.bean.FileBeanForWebview;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProposalBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ReaderListBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ResultStringBean;
import com.ixtevan.tt.retrofit.base.im.FilePreBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.ViewInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.TeamCreatBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stateless static router; the only fields are two public strings, and every method is
 * independent, so callers may invoke them in any order.
 */
public class IMRouter {

    /**
     * Public and non-final, so any class can reassign these values ("0" and "1") at runtime.
     */
    public static String  WOKEXIN_FROM="0";
    public static String  MAIN_SITE_FROM="1";

    public static void startManualAddContacts(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ManualAddContactsActivity.class);
        context.startActivity(intent);
    }

    public static void startAddPhoneContacts(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddPhoneContactsActivity.class);
        context.startActivity(intent);
    }

    public static void startQuickSearch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchContactsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each chat overload first finishes the ChatActivity known to AppManager, then starts a new
     * one. The overloads differ only in which extra identifies the chat: "conversation" here,
     * "conversationId", "teamInfoBean", or "targetUserId" plus "entityId".
     */
    public static void startChat(Context context, Conversation conversation) {
        AppManager.getAppManager().finishActivity(ChatActivity.class);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversation", conversation);
        context.startActivity(intent);
    }

    /**
     * Passes the group id under the same "conversationId" key that startChat(Context, String)
     * uses, so ChatActivity cannot tell the two callers apart.
     */
    public static void startGroupChat(Context context, String groupId) {
        AppManager.getAppManager().finishActivity(ChatActivity.class);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", groupId);
        context.startActivity(intent);
    }

    public static void startChat(Context context, TeamCreatBean.DataBeanX.ConversationsBean conversationsBean) {
        AppManager.getAppManager().finishActivity(ChatActivity.class);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("teamInfoBean", conversationsBean);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param conversation_id
     */
    public static void startChat(Context context, String conversation_id) {
        // An empty or null id returns before anything else, so no existing chat screen is finished
        // when there is nothing to open.
        if(TextUtils.isEmpty(conversation_id)) return;
        AppManager.getAppManager().finishActivity(ChatActivity.class);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversation_id);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param conversation_id
     */
    public static void startChat(Context context, String conversation_id, long search_msg_id) {
        // Unlike the two-argument variant, there is no empty-id guard here. searchMsgId is put as
        // a long, so the receiver must read it with getLongExtra.
        AppManager.getAppManager().finishActivity(ChatActivity.class);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversation_id);
        intent.putExtra("searchMsgId", search_msg_id);
        context.startActivity(intent);
    }

    public static void startChatByUserId(Context context, String toUserId, String ser_data, int chatType) {
        // Uses the signed-in company id; the five-argument overload substitutes a fixed fallback
        // id when that comes back empty.
        startChatByUserId(context,toUserId,ser_data,chatType,UserProvider.getCompanyId());
    }

    /**
     * @param context
     * @param toUserId
     * @param ser_data
     */
    public static void startChatByUserId(Context context, String toUserId, String ser_data, int chatType, String company_id) {
        AppManager.getAppManager().finishActivity(ChatActivity.class);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("targetUserId", toUserId);
        // Empty or null company ids are replaced before "entityId" is put. For example, a personal
        // account whose getCompanyId() returns "" still sends the fixed fallback string.
        if (TextUtils.isEmpty(company_id)) company_id = "yunxun_999999999";
        intent.putExtra("entityId", company_id);
        intent.putExtra("from", ser_data);
        intent.putExtra("chatType", chatType);
        context.startActivity(intent);
    }


    /**
     * 从项目打开聊天
     *
     * @param context
     * @param toUserId
     * @param ser_data
     */
    public static void startChatFromProject(Context context, String toUserId, String ser_data,
                                            int chatType, ProposalBean proposalBean) {
        AppManager.getAppManager().finishActivity(ChatActivity.class);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("targetUserId", toUserId);
        // Unlike startChatByUserId, no fallback is applied here, so "entityId" may be empty. The
        // "fromProject" flag and the ProposalBean extra tell ChatActivity it was opened from a
        // project.
        intent.putExtra("entityId", UserProvider.getCompanyId());
        intent.putExtra("from", ser_data);
        intent.putExtra("chatType", chatType);
        intent.putExtra("fromProject", true);
        intent.putExtra("proposalBean", proposalBean);
        context.startActivity(intent);
    }

    /**
     * 个人聊天详情
     */
    public static void startConversationDetail(Context context, String user_id, String conversation_id) {
        Intent intent = new Intent(context, PersonConversationDetailActivity.class);
        intent.putExtra("userId", user_id);
        intent.putExtra("conversationId", conversation_id);
        context.startActivity(intent);
    }


    /**
     * 频道聊天详情
     */
    public static void startTeamConversationDetail(Context context, String conversation_id) {
        // Uses the snake_case key "conversation_id", while ChatActivity uses "conversationId";
        // each receiver expects its own spelling.
        Intent intent = new Intent(context, TeamInfoActivity.class);
        intent.putExtra("conversation_id", conversation_id);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param conversation_id
     * @param msg_id
     */
    public static void startReaderList(Context context, String conversation_id, String msg_id) {
        // Opens the reader list for one message, identified by conversation and message id.
        Intent intent = new Intent(context, ReaderListActivity.class);
        intent.putExtra("conversation_id", conversation_id);
        intent.putExtra("msg_id", msg_id);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param remind_id
     */
    public static void startReaderList(Context context, String remind_id) {
        // Alternate entry that identifies the list only by "remind_id"; neither conversation_id
        // nor msg_id is set.
        Intent intent = new Intent(context, ReaderListActivity.class);
        intent.putExtra("remind_id", remind_id);
        context.startActivity(intent);
    }


    /**
     * @param context
     * @param conversation_id
     * @param msg_id
     */
    public static void startReceiverList(Context context, String conversation_id, String msg_id, ArrayList<ReaderListBean.DataBean.ReadersBean> unReaders) {
        Intent intent = new Intent(context, ReceiverListActivity.class);
        intent.putExtra("conversation_id", conversation_id);
        intent.putExtra("msg_id", msg_id);
        // The ArrayList is put as a Serializable extra, so its elements must be serializable for
        // the Intent to be delivered.
        intent.putExtra("unReaders", unReaders);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param conversation_id
     * @param choiced
     */
    public static void startChuoReceiverList(Context context, String conversation_id, List<ReaderListBean.DataBean.ReadersBean> choiced) {
        Intent intent = new Intent(context, ChuoReceiverListActivity.class);
        intent.putExtra("conversation_id", conversation_id);
        // The List is cast to Serializable, so passing a list type that does not implement
        // Serializable throws ClassCastException at this line.
        intent.putExtra("choicedList", (Serializable) choiced);
        context.startActivity(intent);
    }


    public static void starFileDetailForSearch(Context context, String fileId, String fileName, String chatId,
                                               String msgId) {
        // The preview check uses only the file-name suffix. An unsupported suffix shows a toast
        // and returns without opening anything.
        if (!FileUtils.fileCanPreview(FileUtils.getFileSuffix(fileName))) {
            ToastUtils.showToast("该文件暂不支持预览");
            return;
        }
        // Only the chat and message ids are copied into the Message, so the viewer receives no
        // content type or data for this path.
        Message message = new Message();
        message.setChatId(chatId);
        message.setMsgId(msgId);
        if (FileUtils.FileEnumType.image == FileUtils.getFileEnumType(fileName)) {
            // Images go to FilePreviewActivity, everything else to WatchFileActivity. context is
            // cast to Activity for the enter animation, so a non-Activity context throws
            // ClassCastException after the viewer has been started.
            FilePreviewActivity.open(context, message, fileId);
            ((Activity) context).overridePendingTransition(R.anim.pic_browser_enter_anim, 0);
        } else {
            WatchFileActivity.open(context, fileId, message);
        }
    }

    /**
     * Copies the fields the viewers need from the IMessage into a fresh Message, then routes by
     * the file name's type just like the search variant. Here no preview-support check is made
     * first.
     */
    public static void starFileDetail(Context context, IMessage imessage) {
        Message message = new Message();
        message.setContentType(imessage.getContentType());
        message.setDefaultContent(imessage.getDefaultContent());
        message.setChatId(imessage.getChatId());
        message.setMsgId(imessage.getMsgId());
        message.setData(imessage.getDataString());
        message.setConversationType(imessage.getConversationType());
        if (FileUtils.FileEnumType.image == FileUtils.getFileEnumType(imessage.getFileName())) {
            FilePreviewActivity.open(context, message, imessage.getFileId());
            ((Activity) context).overridePendingTransition(R.anim.pic_browser_enter_anim, 0);
        } else {
            WatchFileActivity.open(context, imessage.getFileId(), message);
        }
    }


    /**
     * @param context
     * @param fileId
     * @param fileName
     * @param index
     */
    public static void starFilepreActivity(Context context, String fileId, String fileName, int index) {
        // Same image-or-document split, but the viewers receive the file name, id and a position
        // index instead of a Message. The same Activity cast applies to the image branch.
        if (FileUtils.FileEnumType.image == FileUtils.getFileEnumType(fileName)) {
            FilePreviewActivity.open(context, fileName, fileId, index);
            ((Activity) context).overridePendingTransition(R.anim.pic_browser_enter_anim, 0);
        } else {
            WatchFileActivity.open(context, fileName, fileId, index);
        }
    }

    /**
     * Opens the gallery-style image preview with optional zoom-from-thumbnail geometry. The anchor
     * view's rectangle and each thumbnail's rectangle are measured on screen and passed to
     * FilePreviewActivity.
     */
    public static void starFileDetailForSearch(Context context, View view, HashMap<Integer, View> viewHashMap,
                                               FilePreBean filePreBean) {

        // The method does nothing unless the bean has a non-empty list and its index is below the
        // list size. For example, index 3 with 3 items is rejected.
        if (filePreBean != null && filePreBean.getPreBeanList() != null && filePreBean.getPreBeanList().size() != 0
                && filePreBean.getIndex() < filePreBean.getPreBeanList().size()) {
            ViewInfoBean viewInfoBean = null;
            HashMap<Integer, ViewInfoBean> viewInfoBeanHashMap = new HashMap<Integer, ViewInfoBean>();
            // A null anchor view leaves viewInfoBean null, which later selects the slide-in
            // animation instead of the zero-duration transition.
            if (view != null) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                viewInfoBean = new ViewInfoBean();
                viewInfoBean.left = location[0];
                viewInfoBean.top = location[1];
                viewInfoBean.width = view.getWidth();
                viewInfoBean.height = view.getHeight();

            }


            // Each thumbnail's screen position is measured at call time and stored under the same
            // integer key it had in viewHashMap. Thumbnails that are off screen therefore still
            // get their current coordinates.
            if (viewHashMap != null && viewHashMap.size() > 0) {
                Set<Integer> keys = viewHashMap.keySet();
                Iterator<Integer> keyIterator = keys.iterator();
                View itemView = null;
                while (keyIterator.hasNext()) {
                    Integer index = keyIterator.next();
                    itemView = viewHashMap.get(index);
                    int[] location = new int[2];
                    itemView.getLocationOnScreen(location);
                    ViewInfoBean itemViewInfoBean = new ViewInfoBean();
                    itemViewInfoBean.left = location[0];
                    itemViewInfoBean.top = location[1];
                    itemViewInfoBean.width = itemView.getWidth();
                    itemViewInfoBean.height = itemView.getHeight();

                    viewInfoBeanHashMap.put(index, itemViewInfoBean);
                }
            }
            FilePreviewActivity.open(context, filePreBean, viewInfoBean, viewInfoBeanHashMap);

            // overridePendingTransition must follow the start call immediately. With geometry,
            // both animations are set to 0 so the preview can animate from the thumbnail rectangle
            // itself. Without geometry, the pic_browser_enter_anim resource is used.
            if (viewInfoBean == null) {
                ((Activity) context).overridePendingTransition(R.anim.pic_browser_enter_anim, 0);
            } else {
                ((Activity) context).overridePendingTransition(0, 0);
            }

        }
    }

    /**
     * The overloads fill defaults step by step: no anchor view, then showTitleBar false.
     */
    public static void startPhotoPre(Context context, int index, ArrayList<String> images, boolean idicatorVisiable) {
        startPhotoPre(context, index, images, idicatorVisiable, null);
    }

    public static void startPhotoPre(Context context, int index, ArrayList<String> images, boolean idicatorVisiable,
                                     View view) {
        startPhotoPre(context, index, images, idicatorVisiable, false, view);
    }

    public static void startPhotoPre(Context context, int index, ArrayList<String> images, boolean idicatorVisiable,
                                     boolean show, View view) {
        // Same measuring as the gallery variant: getLocationOnScreen fills location with x at
        // index 0 and y at index 1, and the view's size completes the rectangle.
        ViewInfoBean viewInfoBean = null;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            viewInfoBean = new ViewInfoBean();
            viewInfoBean.left = location[0];
            viewInfoBean.top = location[1];
            viewInfoBean.width = view.getWidth();
            viewInfoBean.height = view.getHeight();

        }
        Intent intent = new Intent(context, ViewPagerActivity.class);
        intent.putExtra("index", index);
        intent.putStringArrayListExtra("images", images);
        // The idicatorVisiable argument is stored as-is under the key "hide_indicator".
        intent.putExtra("hide_indicator", idicatorVisiable);
        intent.putExtra("showTitleBar", show);

        // "view_info" is only added when an anchor view was measured, so the receiver must handle
        // its absence.
        if (viewInfoBean != null) {
            intent.putExtra("view_info", viewInfoBean);
        }

        context.startActivity(intent);
        // As in the gallery variant, geometry present means no window animation, and geometry
        // absent means the enter animation. This requires context to be an Activity.
        if (viewInfoBean == null) {
            ((Activity) context).overridePendingTransition(R.anim.pic_browser_enter_anim, 0);
        } else {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }


    /**
     * @param context
     * @param fileId
     */
    public static void starFilePreView(Context context, String fileId, String chatId, String msgId) {
        // This path always opens FilePreviewActivity whatever the file type, with only chat and
        // message ids set on the Message.
        Message message = new Message();
        message.setChatId(chatId);
        message.setMsgId(msgId);
        FilePreviewActivity.open(context, message, fileId);
    }

    /**
     * 创建频道 邀请成员
     *
     * @param context
     */
    public static void startTeamInvite(Context context, String conversation_id, int chatType) {
        Intent intent = new Intent();
        // Extras go through a Bundle here, which puts the same key/value pairs into the Intent as
        // putExtra would.
        Bundle bundle = new Bundle();
        bundle.putString("conversation_id", conversation_id);
        bundle.putInt("chat_type", chatType);
        intent.putExtras(bundle);
        intent.setClass(context, TeamInviteChatListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入分享文件页面
     *
     * @param context
     * @param msgMultiFileBean
     */
    public static void startShareActivity(Context context, Msg.MultiFileBean msgMultiFileBean) {
        Intent intent = new Intent(context, ShareActivity.class);
        // The two share entries differ only in payload: a file bean under "fileBean" or a whole
        // Message under "msg".
        intent.putExtra("fileBean", msgMultiFileBean);
        context.startActivity(intent);
    }

    public static void startShareActivity(Context context, Message message) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("msg", message);
        context.startActivity(intent);
    }

    /**
     * 进入回复消息页面
     *
     * @param context
     * @param message
     */
    public static void startReplyMessageActivity(Context context, String conversationId, Message message, String content) {
        ReplyMessageActivity.open(context, conversationId, message, content);
    }


    /**
     * 进入回复消息页面
     *
     * @param context
     * @param message
     */
    public static void startReplyMessageActivity(Context context, String conversationId, Message message) {
        ReplyMessageActivity.open(context, conversationId, message);
    }

    /**
     * 进入回复消息页面
     *
     * @param context
     * @param message
     */
    public static void startReplyMessageActivity(Context context, String conversationId, Message message, boolean foucs) {
        // The other open parameters are filled with null, -1 and false, while the focus flag is
        // passed through.
        ReplyMessageActivity.open(context, conversationId, message, null, -1, foucs, false);
    }

    /**
     * 进入回复消息页面
     *
     * @param context
     * @param message
     */
    public static void startReplyMessageActivity(Context context, String conversationId, Message message, int openWay) {
        ReplyMessageActivity.open(context, conversationId, message, openWay);
    }


    /**
     * 分享选择页面
     *
     * @param context
     */
    public static void startShareChoiceFriendActivity(Context context, boolean isShare, Msg.MultiFileBean fileBean) {
        // Defaults isNewTask to false, which suits callers that pass an Activity context.
        startShareChoiceFriendActivity(context, isShare, fileBean, false);
    }

    /**
     * 分享选择页面
     *
     * @param context
     */
    public static void startShareChoiceFriendActivity(Context context, boolean isShare, Msg.MultiFileBean fileBean, boolean isNewTask) {
        // Company accounts get CompanyShareActivity, others ShareChoiceFriendActivity, with
        // identical extras. FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity,
        // for example an Application or Service context.
        if (UserProvider.isCompany()) {
            Intent intent = new Intent(context, CompanyShareActivity.class);
            intent.putExtra("isStartShareActivity", isShare);
            intent.putExtra("fileBean", fileBean);
            if (isNewTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, ShareChoiceFriendActivity.class);
            intent.putExtra("isStartShareActivity", isShare);
            intent.putExtra("fileBean", fileBean);
            if (isNewTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void startLoadingSwitch(Context context, int index, AppVersionType type, String workspaceId) {
        // No network: the user gets a long centered toast and no screen is opened.
        if(!NetUtils.isNetWorkAvailable(context)) {
            ToastUtils.showToast("网络已断开,请检查网络设置", Toast.LENGTH_LONG, Gravity.CENTER);
            return;
        }
        Intent intent = new Intent(context, LoadingSwitchActivity.class);
        // The enum is sent as its ordinal, so reordering AppVersionType's constants changes which
        // type the receiver decodes. The receiver has to map the int back with the same order.
        intent.putExtra("type",type.ordinal());
        intent.putExtra("work_console_type",index);
        intent.putExtra("workspace_id",workspaceId);
        context.startActivity(intent);
    }



    /**
     * 公共的跳转webActivity
     *
     * @param context
     * @param url
     */
    public static void startCommonWebActivity(Context context, String url) {
        // An empty or null url opens nothing.
        if (TextUtils.isEmpty(url)) return;
        // URLs whose host matches the work-line domains go to the in-app work-line page. All
        // others, including scheme-less strings, go to the plain web view.
        if (isWorkLineUrl(url)) {
            startWorkLineWebActivity(context, url);
        } else {
            startExternalWebActivity(context, url);
        }
    }

    private static boolean isWorkLineUrl(String url) {
        String host = Uri.parse(url.trim()).getHost();
        if (TextUtils.isEmpty(host)) return false;
        // The host is lowercased with Locale.ROOT so mixed-case hosts match. Both suffixes start
        // with a dot, so a subdomain matches but the bare domain itself does not.
        host = host.toLowerCase(Locale.ROOT);
        return host.endsWith(".zenbenix.com") || host.endsWith(".yunwoke.com");
    }


    /**
     * 保存文件保存到云盘
     * @param context
     * @param msg
     */
    public static void startSave2CloudDisk(Context context, Message msg) {
        // A null message opens nothing.
        if(msg==null)
            return;
        // Both save overloads open the same cloud-disk URL with "isSave2CloudDisk" true. They
        // differ only in carrying a Message under "msg" or a file bean under "msgMultiFileBean".
        Intent intent = new Intent(context, WorkLineWebActivity.class);
        intent.putExtra("url", WebUrl.oa_save_cloud_disk);
        intent.putExtra("msg", msg);
        intent.putExtra("isSave2CloudDisk", true);
        context.startActivity(intent);
    }

    /**
     * 保存文件保存到云盘
     *
     * @param context
     * @param file
     */
    public static void startSave2CloudDisk(Context context, Msg.MultiFileBean file) {
        if (file == null) return;
        Intent intent = new Intent(context, WorkLineWebActivity.class);
        intent.putExtra("url", WebUrl.oa_save_cloud_disk);
        intent.putExtra("msgMultiFileBean", file);
        intent.putExtra("isSave2CloudDisk", true);
        context.startActivity(intent);
    }


    /**
     * 工作线的web页面
     *
     * @param context
     * @param url
     */
    public static void startWorkLineWebActivity(Context context, String url) {

        // An empty or null url returns before any rewriting or logging.
        if(TextUtils.isEmpty(url)) return;
        //根据身份  拼接 isCompany
        if(UserProvider.isCompany()){
            if(url.endsWith("/")) url=url.substring(0,url.length()-1);
            StringBuilder stringBuilder=new StringBuilder(url);
            if(stringBuilder.indexOf("?")!=-1){
                stringBuilder.append("&isCompany=1");
            }else{
                stringBuilder.append("?isCompany=1");
            }

            url=stringBuilder.toString();
        }

        url.split(".");

        // Logs only whether CookieManager holds any cookie for the final URL, not the cookie
        // value.
        Log.d("webtrace","开启web页面,url中是否有token:"+ (CookieManager.getInstance().getCookie(url) != null));

        Intent intent = new Intent(context, WorkLineWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 进入webActivity
     *
     * @param context
     * @param url
     */
    public static void startExternalWebActivity(Context context, String url) {
        // The external web overloads each put "url" and add, respectively, nothing, a "title", a
        // title plus "showQRCode", or "backClose".
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 进入webActivity
     *
     * @param context
     * @param url
     * @param title
     */
    public static void startExternalWebActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 进入webActivity
     *
     * @param context
     * @param url
     * @param title
     */
    public static void startExternalWebActivity(Context context, String url, String title, boolean needQRcodeRight) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("showQRCode", needQRcodeRight);
        context.startActivity(intent);
    }



    /**
     * 进入芝麻信用
     *
     * @param context
     * @param zhima
     */
    public static void startMayiDetailsActivity(Context context, String zhima) {
        if (TextUtils.isEmpty(zhima)) return;
        // The progress indicator is shown before the asynchronous request, and both callbacks hide
        // it. On failure nothing else happens, so the user stays on the current screen.
        MyProgressUtil.showProgress(context);
        ZenbeNixApi.get_mayi_auth_url(zhima, new DefaultObserver<ResultStringBean>() {
            @Override
            public void onFail(int code, String message) {
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(ResultStringBean bean) {
                MyProgressUtil.hideProgress();
                // The returned string is used directly as the URL, with a fixed title and the
                // QR-code option switched on. The observer keeps a reference to context until the
                // request completes.
                startExternalWebActivity(context, bean.getResult(), "证书详情", true);
            }
        });
    }

    /**
     * 进入webActivity
     *
     * @param context
     * @param url
     */
    public static void startExternalWebActivity(Context context, String url, boolean backClose) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("backClose", backClose);
        context.startActivity(intent);
    }


    /**
     * 打开WPS文件的web页面
     */
    public static void startWpsWebActivity(Context context, String url, Message fileMessage, Msg.MultiFileBean multiFileBean, int fileOpenType) {
        // Hides any progress indicator left open by the caller's earlier loading step before the
        // new page starts.
        MyProgressUtil.hideProgress();
        Intent intent = new Intent(context, WorkLineWebActivity.class);
        intent.putExtra("msgMultiFileBean", multiFileBean);
        intent.putExtra("msg", fileMessage);
        intent.putExtra("fileOpenType", fileOpenType);
        intent.putExtra("url", url);
        intent.putExtra("style", 0);
        // multiFileBean is dereferenced here, so it must not be null. Its id, name, url and size
        // are copied into a FileBeanForWebview that travels alongside the original bean.
        FileBeanForWebview fileBeanForWebview=new FileBeanForWebview();
        fileBeanForWebview.setFileId(multiFileBean.getFile_id());
        fileBeanForWebview.setFileName(multiFileBean.getFile_name());
        fileBeanForWebview.setFileUrl(multiFileBean.getFile_url());
        fileBeanForWebview.setSize(multiFileBean.getFile_size());
        intent.putExtra("fileBeanForWebview", fileBeanForWebview);
        context.startActivity(intent);
    }

    public static void staPersonDetail(Context context, FragmentManager fm, String userId) {
        // Company accounts open a full PersonDetailActivity and ignore fm. Others show
        // PersonInfoDetailFragment through fm, so fm must be usable in that branch.
        if (UserProvider.isCompany()) {
            PersonDetailActivity.startPersonDetailActivity(context, userId);
        } else {
            PersonInfoDetailFragment.showPersonInfo(fm, userId);
        }
    }

    /**
     * Plain launches with no extras; the shop screens load their own data.
     */
    public static void startShopDataStatisticsActivity(Context context){
        Intent intent = new Intent(context, ShopDataStatisticsActivity.class);
        context.startActivity(intent);
    }

    public static void startShopOrderActivity(Context context){
        Intent intent = new Intent(context, ShopOrderActivity.class);
        context.startActivity(intent);
    }
}
