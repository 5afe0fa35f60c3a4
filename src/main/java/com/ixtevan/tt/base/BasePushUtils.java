/*
 * Filters incoming push payloads and turns the ones that pass into system notifications, keeping
 * per-conversation state in static maps. A JPush payload enters through handleJPushMessage and is
 * parsed from JSON into PushData in handlePushMessage. It is then checked against login, user id,
 * alias type, edition and foreground state, and may be checked for read status through a callback
 * before reaching showNotification. showNotification drops repeated message ids, reuses or
 * allocates a notification id per conversation, sets the badge, shows the notification and records
 * it in the maps. Every static method shares these maps, and the two cleanData overloads reset
 * them.
 */
package com.ixtevan.tt.base;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ixtevan.tt.IPushModuleService;
import com.ixtevan.tt.PushModuleManager;
import com.ixtevan.tt.bean.PushData;
import com.ixtevan.tt.jpush.JNotificationActionBroadcast;
import com.ixtevan.tt.utils.BadgeUtils;
import com.ixtevan.tt.utils.NotificationUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class BasePushUtils {
    private static final String TAG = "BasePushUtils";
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    //标识每个通知的Id
    public static int mNotificationId = 1;

    //标识conversationId id,每个私信都有conversationId
    public static HashMap<String, Integer> notificationIdMap = new HashMap<>();

    //标识conversationId id,未读消息数，每来一条未读+1
    public static HashMap<String, Integer> notificationCountMap = new HashMap<>();

    //标识不同usergroupId
    public static HashMap<String, HashMap<String, Integer>> notificationCompanyMap = new HashMap<>();

    //标识conversationId,每个私信都有conversationId
    public static HashMap<String, Notification> notificationMap = new HashMap<>();

    //标识messageId
    public static HashMap<String, PushData> messageIdMap = new HashMap<>();

    /**
     * 清除conversationId对应数据
     *
     * @param conversationId
     */
    public static void cleanData(String conversationId) {
        // Drops this conversation's notification, count and id, then walks messageIdMap with an
        // explicit iterator so matching entries can be removed inside the loop without a
        // ConcurrentModificationException; a null conversationId throws NullPointerException once
        // messageIdMap has any entry.
        notificationMap.remove(conversationId);
        notificationCountMap.remove(conversationId);
        notificationIdMap.remove(conversationId);
        Iterator<Map.Entry<String, PushData>> iterator = messageIdMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, PushData> next = iterator.next();
            PushData pushData = next.getValue();
            if (conversationId.equals(pushData.getConversation_id())) {
                iterator.remove();
            }
        }
    }

    /**
     * 清除全部数据
     */
    public static void cleanData() {
        // Assigns new maps instead of calling clear(), so any code still holding a reference to an
        // old map keeps seeing its old entries.
        notificationIdMap = new HashMap<>();
        notificationMap = new HashMap<>();
        notificationCompanyMap = new HashMap<>();
        notificationCountMap = new HashMap<>();
        messageIdMap = new HashMap<>();
    }

    public static String getAliasType() {
        // handlePushMessage compares this value with the payload's alias type and drops the
        // payload when they differ.
        return "release";
    }

    /**
     * Sets the badge count on the notification; on the brand checked below the badge carries only
     * this conversation's share of num, and on any other brand it is num as given.
     */
    public static void setBadge(Context context, int num, String conversationId, Notification notification) {
        //判断手机类型，如果是小米，重置之前通知的角标，重新计算未读数
        if ("xiaomi".equals(Build.BRAND.toLowerCase())) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Each stored notification has its badge zeroed and is re-posted under the id stored
            // for this conversationId; when this conversation has no stored id, nothing is
            // re-posted.
            Iterator<Map.Entry<String, Notification>> iterator = notificationMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Notification> next = iterator.next();
                Notification value = next.getValue();
                Integer oldNotificationId = notificationIdMap.get(conversationId);
                if (null != oldNotificationId) {
                    BadgeUtils.setCount(context, 0, value);
                    notificationManager.notify(oldNotificationId, value);
                }
            }

            int sumCount = 0;
            Set<Map.Entry<String, Integer>> notificationCountMapEntries = notificationCountMap.entrySet();
            for (Map.Entry<String, Integer> entry : notificationCountMapEntries) {
                Integer value = entry.getValue();
                // Null counts and this conversation's own entry are left out of the sum.
                if (null != value && !entry.getKey().equals(conversationId)) {
                    sumCount = sumCount + value;
                }
            }
            // Example: num 10 with other conversations stored at 3 and 2 gives 10 - 5 = 5; with
            // num 4 the difference is -1, so the badge falls back to 4.
            sumCount = num - sumCount;
            if (sumCount < 0) {
                BadgeUtils.setCount(context, num, notification);
            } else {
                BadgeUtils.setCount(context, sumCount, notification);
            }
        } else {
            BadgeUtils.setCount(context, num, notification);
        }
    }

    /**
     * 处理JPush消息，推送类型0为JPush
     *
     * @param context
     * @param content
     * @param jMsgId
     */
    public static void handleJPushMessage(Context context, String content, String jMsgId) {
        // Type 0 marks the payload as JPush, which makes showNotification attach click and dismiss
        // intents.
        handlePushMessage(context, content, 0, jMsgId);
    }

    /**
     * 处理推送消息、
     * 1、判断是否是当前登录用户
     * 2、判断是否是企业版/商机版的消息
     * 3、应用是否在前台并且是同一个企业，则直接跳过
     * 4、判断当前消息是否已读未读
     *
     * @param context
     * @param content
     */
    private static void handlePushMessage(final Context context, final String content, final int type, final String jMsgId) {
        Log.e(TAG, "----handlePushMessage----content:" + content);
        Log.e(TAG, "----handlePushMessage----pushType:" + type);
        Log.e(TAG, "----handlePushMessage----jMsgId:" + jMsgId);
        try {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // The service hears about every non-empty payload before any filtering, including
            // payloads the later checks reject.
            PushModuleManager.getPushService().onPushMessageArrived(context, content);
            if (!PushModuleManager.getPushService().isLogin()) {
                Log.e(TAG, "---return not login---");
                return;
            }
            Gson gson = new Gson();
            // Gson returns null for JSON that reads as null; malformed JSON throws and ends in the
            // catch below.
            final PushData pushData = gson.fromJson(content, PushData.class);
            if (pushData == null) {
                Log.e(TAG, "---return pushData == null ---");
                return;
            }
            boolean runForeground = PushModuleManager.getPushService().isApplicationFront();
            boolean isSameCompany = PushModuleManager.getPushService().isSameCompany(pushData.getUsergroup_id());
            boolean isVideoConferenceMsgType = PushModuleManager.getPushService().isVideoConferenceMsgType(pushData.getMessage_type());
            String uuid = PushModuleManager.getPushService().getUUID();
            String aliasType = BasePushUtils.getAliasType();
            Log.e(TAG, "----handlePushMessage----uuid:" + uuid);
            Log.e(TAG, "----handlePushMessage----aliasType:" + aliasType);

            //用户不匹配
            if (!uuid.equals(pushData.getUuid()) || !aliasType.equals(pushData.getAlias_type())) {
                Log.e(TAG, "---服务端和本地uuid和aliasType不是对应关系---");
                return;
            }

            //企业版/商机版不匹配
            if (!isVideoConferenceMsgType) {
                if (PushModuleManager.getPushService().isCompany()) {
                    if (!pushData.isCompanyMsg()) {
                        Log.e(TAG, "---当前企业版和商机版不是对应关系---");
                        return;
                    }
                } else {
                    if (pushData.isCompanyMsg()) {
                        Log.e(TAG, "---当前企业版和商机版不是对应关系---");
                        return;
                    }
                }
            }

            // In the foreground, a message from the current company is never shown, and a video
            // message from another company only has its command saved; other messages from other
            // companies go on to the notification path.
            if (runForeground) {
                //应用在前台，并且是同一个企业，跳过
                if (isSameCompany) {
                    Log.e(TAG, "---return 应用在前台,并且是当前企业---");
                    return;
                } else if (isVideoConferenceMsgType) {
                    //音视频消息，不展示通知，前台有接听界面直接弹出
                    Log.e(TAG, "---return 应用在前台,并且不是是当前企业，不展示音视频通知，前台有接听界面直接弹出---");
                    PushModuleManager.getPushService().saveVideoPushCmd(pushData.getVideo_conference_content());
                    return;
                }
            }

            //查询已读未读状态
            if (TextUtils.isEmpty(pushData.getRemind_id()) && !TextUtils.isEmpty(pushData.getMessage_id())) {
                Log.e(TAG, "---查询消息已读未读状态---");
                PushModuleManager.getPushService().isMessageRead(context, pushData.getMessage_id(), new IPushModuleService.IGetMessageReadStatusCallback() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            Log.e(TAG, "---消息已读，不上通知---");
                            return;
                        }
                        Log.e(TAG, "---消息未读，上通知---");
                        showNotification(context, content, pushData, type, jMsgId);
                    }
                });
            } else {
                showNotification(context, content, pushData, type, jMsgId);
            }
        } catch (Exception e) {
            // Any failure in parsing or in the checks is only printed, so the payload is dropped
            // without a notification.
            e.printStackTrace();
        }
    }

    //展示通知的整个过程处理逻辑
    private static void showNotification(Context context, String content, PushData pushData, int type, String jMsgId) {

        //去除重复
        if (!TextUtils.isEmpty(pushData.getMessage_id()) && messageIdMap.containsKey(pushData.getMessage_id())) {
            // Repeats are detected only by message id, so a payload without one is shown every
            // time it arrives.
            Log.e(TAG, "---这条消息展示过了---：" + pushData.getMessage_id());
            return;
        }
        //发送通知
        int conversationCount = TextUtils.isEmpty(pushData.getBadge()) ? 0 : Integer.parseInt(pushData.getBadge());
        Notification notification = NotificationUtils.getNotification(context, pushData.getPush_title(), pushData.getPush_content(), conversationCount);

        //JPush消息的点击事件和删除事件处理
        if (type == 0) {
            // Only JPush payloads get click and dismiss intents, and the full raw content is
            // passed to both.
            PendingIntent clickPendingIntent = JNotificationActionBroadcast.getClickPendingIntent(context, content, jMsgId);
            notification.deleteIntent = JNotificationActionBroadcast.getDismissPendingIntent(context, content);
            notification.contentIntent = clickPendingIntent;
        }
        // A conversation that already has an id reuses it, so the new notification replaces its
        // earlier one; otherwise, including for an empty conversationId, the counter is advanced
        // first, so the first new id is 2.
        int notificationId = 0;
        String conversationId = pushData.getConversation_id();
        if (!TextUtils.isEmpty(conversationId)) {
            if (notificationIdMap.containsKey(conversationId)) {
                Integer storedId = notificationIdMap.get(conversationId);
                notificationId = storedId == null ? 0 : storedId;
            }
        }
        if (notificationId == 0) {
            mNotificationId++;
            notificationId = mNotificationId;
        }

        //需要分角标，相同的conversationId之前通知去掉，然后计算conversationId的通知数量，通知总计等于conversationCount之和即可
        setBadge(context, conversationCount, conversationId, notification);
        // The badge is set before showing, so the posted notification carries the computed count.
        NotificationUtils.show(context, notificationId, notification);

        //本地缓存已展示消息
        if (!TextUtils.isEmpty(pushData.getMessage_id())) {
            // Recorded only after showing, so the repeat check above blocks this id until
            // cleanData removes it.
            messageIdMap.put(pushData.getMessage_id(), pushData);
        }

        // The first conversation stored takes the server badge as its count, while later messages
        // add 1 to a known conversation or start a new one at 1; for example, an empty map and
        // badge 5 store 5, the next message in that conversation stores 6, and a message in
        // another conversation stores 1 for it.
        if (notificationCountMap.size() == 0) {
            notificationCountMap.put(conversationId, conversationCount);
        } else {
            if (notificationCountMap.containsKey(conversationId)) {
                Integer storedCount = notificationCountMap.get(conversationId);
                if (storedCount != null) {
                    notificationCountMap.put(conversationId, storedCount + 1);
                }
            } else {
                notificationCountMap.put(conversationId, 1);
            }
        }
        // Written even for a null conversationId, since HashMap accepts a null key.
        notificationIdMap.put(conversationId, notificationId);
        // Each company entry holds the notificationIdMap instance itself, not a copy.
        notificationCompanyMap.put(pushData.getUsergroup_id(), notificationIdMap);
        notificationMap.put(conversationId, notification);

        //音视频消息
        if (PushModuleManager.getPushService().isVideoConferenceMsgType(pushData.getMessage_type())) {
            //缓存音视频通知id
            NotificationUtils.saveVideoConferenceId(notificationId);
            // Video messages that reach this point get both a notification and a saved command,
            // whereas the foreground case above only saves the command.
            PushModuleManager.getPushService().saveVideoPushCmd(pushData.getVideo_conference_content());
        }
    }
}
