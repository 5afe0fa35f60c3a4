/*
 * Routes a tap on a push notification to a page of the host app. handlerPushMsgClick parses the
 * JSON payload into PushData and checks login, the target user and alias, and the company edition.
 * It then either calls openActivity or launches the app through the host service. openActivity
 * repeats those checks and dispatches on the message type. Every rejection and every failed page
 * open falls back to launchApp.
 */
package com.ixtevan.tt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ixtevan.tt.base.BasePushUtils;
import com.ixtevan.tt.bean.PushData;

public class PushRouteUtils {
    public static final String INTENT_KEY_PUSH_CONTENT = "YWK_INTENT_KEY_PUSH_CONTENT";
    public static final String TAG = "----PushRouteUtils----";

    /**
     * 处理推送消息
     */
    public static void handlerPushMsgClick(Context context, int type, String pushContent) {
        // type is only logged here; routing depends on pushContent alone.
        try {
            // The open is reported to the host before any validation, so taps that are later
            // rejected are reported too.
            PushModuleManager.getPushService().onPushMessageOpened(context, pushContent);
            Log.e(TAG, "handlerPushMsgClick----pushContent:" + pushContent);
            Log.e(TAG, "handlerPushMsgClick----type:" + type);

            // An empty payload or a logged-out user gets a plain launch with no content.
            if (TextUtils.isEmpty(pushContent) || !PushModuleManager.getPushService().isLogin()) {
                launchApp(context);
                return;
            }
            // Malformed JSON throws inside the try and ends in the catch below, which also
            // launches the app.
            PushData pushData = new Gson().fromJson(pushContent, PushData.class);
            if (pushData == null) {
                Log.e(TAG, "handlerPushMsgClick----pushData == null");
                launchApp(context);
                return;
            }

            //用户不匹配
            String uuid = PushModuleManager.getPushService().getUUID();
            String aliasType = BasePushUtils.getAliasType();
            Log.e(TAG, "----handlerPushMsgClick----uuid:" + uuid + "，aliasType：" + aliasType);
            // The payload must name this device's UUID and the alias type from
            // BasePushUtils.getAliasType(); otherwise nothing is routed.
            if (!uuid.equals(pushData.getUuid()) || !aliasType.equals(pushData.getAlias_type())) {
                Log.e(TAG, "---服务端和本地uuid和aliasType不是对应关系---");
                launchApp(context);
                return;
            }

            //企业版/商机版不匹配
            if (!PushModuleManager.getPushService().isVideoConferenceMsgType(pushData.getMessage_type())) {
                // Video-conference pushes skip this edition check. Any other push must be a
                // company message exactly when the app runs as the company edition; for example, a
                // non-company message tapped in the company edition is rejected.
                if (PushModuleManager.getPushService().isCompany()) {
                    if (!pushData.isCompanyMsg()) {
                        Log.e(TAG, "---当前企业版和商机版不是对应关系---");
                        launchApp(context);
                        return;
                    }
                } else {
                    if (pushData.isCompanyMsg()) {
                        Log.e(TAG, "---当前企业版和商机版不是对应关系---");
                        launchApp(context);
                        return;
                    }
                }
            }

            boolean runForeground = PushModuleManager.getPushService().isApplicationFront();
            Log.e(TAG, "---runForeground---" + runForeground);
            // In the foreground the target page is opened directly; if openActivity returns false,
            // the app gets a plain launch.
            if (runForeground) {
                //app在前台，则页面跳转
                if (!openActivity(context, pushContent)) {
                    //兜底啊方法
                    Log.e(TAG, "---openActivity---失败，启动应用");
                    launchApp(context);
                }
            } else {
                //本地是否存在MainActivity
                if (!PushModuleManager.getPushService().isMainActivityExist(context)) {
                    // In the background without a MainActivity, the app is launched with the
                    // payload attached instead of a page being opened directly.
                    Log.e(TAG, "---不存在MainActivity,启动LauncherActivity");
                    launchApp(context, pushContent);
                } else {
                    // With a MainActivity present, the same direct open and the same fallback
                    // apply as in the foreground.
                    if (!openActivity(context, pushContent)) {
                        //兜底啊方法
                        Log.e(TAG, "---openActivity---失败，启动应用");
                        launchApp(context);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a Gson parse error, falls back to a plain launch.
            e.printStackTrace();
            Log.e(TAG, "handlerPushMsgClick----Exception:" + e.toString());
            launchApp(context);
        }
    }

    /**
     * 启动app，不携带推送内容
     */
    public static void launchApp(Context context) {
        // Passes null as content, so the host gets no payload to route.
        launchApp(context, null);
    }

    /**
     * 启动app，携带推送内容
     */
    public static void launchApp(Context context, String pushContent) {
        // All launching is delegated to the host service.
        PushModuleManager.getPushService().launchApp(context, pushContent);
    }

    /**
     * 根据推送内容打开页面
     */
    public static boolean openActivity(Context context, String pushContent) {
        // Returns true only when a message-type push was dispatched; false tells the caller to
        // fall back.
        if (TextUtils.isEmpty(pushContent)) {
            Log.e(TAG, "---openActivity---pushContent==null");
            return false;
        }
        try {
            // Parses the payload again and repeats the null, user and edition checks from
            // handlerPushMsgClick, since this public method can also be called on its own.
            PushData pushData = new Gson().fromJson(pushContent, PushData.class);
            if (pushData == null) {
                Log.e(TAG, "---openActivity---pushData==null");
                return false;
            }
            //用户不匹配
            if ((!PushModuleManager.getPushService().getUUID().equals(pushData.getUuid()) || !BasePushUtils.getAliasType().equals(pushData.getAlias_type()))) {
                Log.e(TAG, "---服务端和本地uuid和aliasType不是对应关系---");
                return false;
            }

            //企业版/商机版不匹配
            if (!PushModuleManager.getPushService().isVideoConferenceMsgType(pushData.getMessage_type())) {
                if (PushModuleManager.getPushService().isCompany()) {
                    if (!pushData.isCompanyMsg()) {
                        Log.e(TAG, "---当前企业版和商机版不是对应关系---");
                        return false;
                    }
                } else {
                    if (pushData.isCompanyMsg()) {
                        Log.e(TAG, "---当前企业版和商机版不是对应关系---");
                        return false;
                    }
                }
            }

            //消息类型
            if (PushModuleManager.getPushService().isMessageMsgType(pushData.getMessage_type())) {
                // Within the current company, the company edition with the intercept view goes to
                // the message tab. Otherwise a thread id picks the reply page, a remind id picks
                // the poke detail page, and anything else opens the private chat page.
                if (PushModuleManager.getPushService().isSameCompany(pushData.getUsergroup_id())) {
                    if (PushModuleManager.getPushService().isCompany() && PushModuleManager.getPushService().isShowInterceptView()) {
                        PushModuleManager.getPushService().gotoMainPageWithMessageTab(context);
                        return true;
                    }
                    // A thread id made of all zeros counts as no thread, so such a message moves
                    // on to the remind-id or chat branch.
                    if (!TextUtils.isEmpty(pushData.getThread_id()) && !"000000000000000000000000".equals(pushData.getThread_id())) {
                        //回复消息页面
                        PushModuleManager.getPushService().gotoReplyPage(
                                context, pushData.getConversation_id(), pushData.getThread_id(), pushData.getMessage_id());
                    } else if (!TextUtils.isEmpty(pushData.getRemind_id())) {
                        //戳一戳详情页面
                        PushModuleManager.getPushService().gotoPokeDetailPage(context, pushData.getRemind_id());
                    } else {
                        //私信chat页面
                        PushModuleManager.getPushService().gotoChatPage(context, pushData.getConversation_id());
                    }
                } else {
                    // A push from another company is handed to selectedCompany with the raw
                    // payload; that method is declared to choose the company and then open the
                    // page.
                    Log.e(TAG, "---非同一个企业，需要切换企业然后跳转相关页面---");
                    PushModuleManager.getPushService().selectedCompany(context, pushContent);
                }
                // Both company branches count as handled.
                return true;
            } else if (PushModuleManager.getPushService().isVideoConferenceMsgType(pushData.getMessage_type())) {
                //正在音视频通话中
                if (PushModuleManager.getPushService().isVideoRoomOnCalling(context)) {
                    // A video push during an ongoing call returns false at once.
                    return false;
                }
                // The conference content is captured for use inside the callback below.
                String videoConferenceContent = pushData.getVideo_conference_content();
                // The call status arrives through the callback, with isPhoneCallBack passed as
                // true.
                PushModuleManager.getPushService().isVideoRoomOver(context, videoConferenceContent, true, new IPushModuleService.IGetVideoRoomStatusCallback() {
                    @Override
                    public void onResult(boolean over) {
                        // The in-call page opens only when the call has not ended.
                        if (!over) {
                            //音视频通话页面
                            PushModuleManager.getPushService().gotoVideoInCallPage(videoConferenceContent);
                        }
                    }
                });
            }
            // Reached by video pushes after the status request and by any other message type; both
            // return false.
            return false;
        } catch (Exception e) {
            // Exceptions are logged and turn into false.
            Log.e(TAG, "---openActivit-Exception---" + e.toString());
        }
        return false;
    }
}
