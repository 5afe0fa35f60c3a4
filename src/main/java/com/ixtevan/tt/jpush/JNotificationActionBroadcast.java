/*
 * Handles broadcasts fired when a custom push notification is tapped or dismissed. The two static
 * factories build PendingIntents aimed at this receiver, carrying the message JSON, the message id
 * and an action code. onReceive reads those extras back. On a click it reports the open to JPush
 * and passes the JSON to PushRouteUtils. On a dismiss it parses the JSON and clears that
 * conversation's notification entries held in JPushUtils.
 */
package com.ixtevan.tt.jpush;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.ixtevan.tt.PushRouteUtils;
import com.ixtevan.tt.bean.PushData;

public class JNotificationActionBroadcast extends BroadcastReceiver {

    private static final String TAG = "JNotificationBroadcast";

    public final static String EXTRA_KEY_MSG = "MSG";
    public final static String EXTRA_KEY_MSG_ID = "MSG_ID";
    public final static String EXTRA_KEY_ACTION = "ACTION";
    /**
     * Action codes stored under EXTRA_KEY_ACTION; a missing extra yields EXTRA_ACTION_NOT_EXIST,
     * which falls to the default branch and does nothing.
     */
    public final static int ACTION_CLICK = 10;
    public final static int ACTION_DISMISS = 11;
    public final static int EXTRA_ACTION_NOT_EXIST = -1;


    @Override
    public void onReceive(Context context, Intent intent) {
        String extra = intent.getStringExtra(EXTRA_KEY_MSG);
        int id = intent.getIntExtra(EXTRA_KEY_ACTION, EXTRA_ACTION_NOT_EXIST);
        String msgId = intent.getStringExtra(EXTRA_KEY_MSG_ID);
        // Any exception, such as malformed JSON rejected by Gson, is caught and printed so
        // onReceive never throws.
        try {
            Log.i(TAG, "----JNotificationActionBroadcast----content:" + extra);
            switch (id) {
                case ACTION_CLICK: //  click
                    Log.i(TAG, "click notification");
                    JPushInterface.reportNotificationOpened(context, msgId);
                    // The literal 2 is passed through unchanged as the routing mode argument of
                    // PushRouteUtils.
                    PushRouteUtils.handlerPushMsgClick(context,2, extra);
                    break;
                case ACTION_DISMISS:
                    Log.i(TAG, "dismiss notification");
                    Gson gson = new Gson();
                    PushData pushData = gson.fromJson(extra, PushData.class);
                    // Gson returns null for a null or empty string, so a dismiss without message
                    // content ends here.
                    if (pushData == null) {
                        return;
                    }
                    // Cleanup runs only on one device brand at Android 10 (API 29) or higher; on
                    // other devices a dismiss is only logged.
                    if ("xiaomi".equals((Build.BRAND.toLowerCase())) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        String conversationId = pushData.getConversation_id();
                        // An empty conversation id skips removal; otherwise the id is removed from
                        // all three maps together so they stay consistent.
                        if (!TextUtils.isEmpty(conversationId)) {
                            JPushUtils.notificationCountMap.remove(conversationId);
                            JPushUtils.notificationIdMap.remove(conversationId);
                            JPushUtils.notificationMap.remove(conversationId);
                        }
                    }
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static PendingIntent getClickPendingIntent(Context context, String content, String msgId) {
        Intent clickIntent = new Intent();
        clickIntent.setClass(context, JNotificationActionBroadcast.class);
        clickIntent.putExtra(EXTRA_KEY_MSG, content);
        clickIntent.putExtra(EXTRA_KEY_MSG_ID, msgId);
        clickIntent.putExtra(EXTRA_KEY_ACTION, ACTION_CLICK);
        // Extras are ignored when PendingIntents are matched, so the truncated current time serves
        // as a per-call request code, and FLAG_CANCEL_CURRENT replaces only an intent with that
        // same code.
        return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), clickIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public static PendingIntent getDismissPendingIntent(Context context, String content) {
        Intent dismissIntent = new Intent();
        dismissIntent.setClass(context, JNotificationActionBroadcast.class);
        dismissIntent.putExtra(EXTRA_KEY_MSG, content);
        dismissIntent.putExtra(EXTRA_KEY_ACTION, ACTION_DISMISS);

        // Adding 1 keeps this request code different from a click intent built in the same
        // millisecond, so creating one does not cancel the other.
        return PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() + 1)
                , dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
