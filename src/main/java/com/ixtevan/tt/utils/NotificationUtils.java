/*
 * Builds, posts and clears the app's push notifications on one shared channel. getNotification
 * creates that channel on first use (API 26 and above) and builds a high-priority public
 * notification; show posts it under the caller's id. Both clear methods cancel through
 * NotificationManager and MiPushClient and also drop stored data in BasePushUtils. Video
 * conference notification ids are collected in a static list by saveVideoConferenceId and
 * cancelled together by clearVideoConferenceNotification. The remaining helpers check whether
 * notifications are enabled, open the settings screen, delete a fixed set of channel ids, and
 * vibrate or play the default sound.
 */
package com.ixtevan.tt.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.ixtevan.tt.R;
import com.ixtevan.tt.base.BasePushUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationUtils {
    private static final String TAG = "NotificationUtils";
    /**
     * Used both when creating the channel and on every notification built by getNotification.
     */
    public static String channelID = "upush_default";
    private static String channelName = "新消息通知";
    /**
     * Process-lifetime flag; once it is set, createNotificationChannel does nothing for the rest
     * of the process.
     */
    private static boolean isCreateChannel = false;

    /**
     * Ids recorded by saveVideoConferenceId; the list is emptied only by cleanVideoConferenceId,
     * which clearVideoConferenceNotification calls after cancelling them.
     */
    private static ArrayList<Integer> videoConferenceIds = new ArrayList<>();

    /**
     * Posts the notification under id, replacing any current one with the same id, and returns
     * that id.
     */
    public static @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    int show(Context context, int id, @NonNull Notification notify)
    {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notify);
        return id;
    }

    public static Notification getNotification(Context context, String title, String content, int unreadCount)
    {
        // When the device brand is xiaomi the count is forced to 0 before setNumber.
        if("xiaomi".equals(Build.BRAND.toLowerCase())){
            unreadCount=0;
        }
        // Makes sure the channel exists before the notification that names it is built.
        createNotificationChannel(context);

        int smallIcon=R.drawable.push_ic_launcher;
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.push_ic_launcher);
        // Auto-cancel removes the notification when tapped; the large icon is decoded from the
        // same drawable used as the small icon.
        NotificationCompat.Builder build = new NotificationCompat.Builder(context, channelID)
                .setContentTitle(title)
                .setContentText(content)
                .setLargeIcon(largeIcon)
                .setSmallIcon(smallIcon)
                .setAutoCancel(true)
                .setChannelId(channelID)
                .setDefaults(Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE)
                .setPriority(Notification.PRIORITY_MAX)
                .setNumber(unreadCount)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE);

        build.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        return build.build();
    }

    /**
     * Cancels every notification of this app, then the MiPush ones, then all stored push data.
     */
    public static void clearNotification(Context context){
        Log.e(TAG, "clearNotification-start");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        MiPushClient.clearNotification(context);
        BasePushUtils.cleanData();
        Log.e(TAG, "clearNotification-end");

    }

    /**
     * Cancels one notification by id in both places, and clears only the push data stored for
     * messageId.
     */
    public static void clearNotification(Context context,int notificationId,String messageId){
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
        MiPushClient.clearNotification(context, notificationId);
        BasePushUtils.cleanData(messageId);

    }

    public static void clearVideoConferenceNotification(Context context){
        // Nothing has been recorded, so it returns without touching the manager.
        if(videoConferenceIds.size() == 0){
            return ;
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        for (Integer videoConferenceId : videoConferenceIds) {
            manager.cancel(videoConferenceId);
        }

        // Empties the list so ids already cancelled are not cancelled again on the next call.
        cleanVideoConferenceId();
    }

    public static void saveVideoConferenceId(int id) {
        videoConferenceIds.add(id);
    }

    public static void cleanVideoConferenceId() {
        videoConferenceIds = new ArrayList<>();
    }

    public static boolean isNotificationEnable(Context context) {
        return NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled();
    }

    /**
     * Chooses the settings intent by API level; if starting it throws, PermissionSettingPage is
     * opened instead.
     */
    public static void goToNotificationSetting(Context context) {
        if (context == null) {
            Log.e(">>>>>>", "goToNotificationSetting---context == null" );

            return;
        }

        try {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());

                //for some MIUI systems
                if(Build.MODEL.contains("MI") || Build.MODEL.contains("Redmi")){
                    // When the model contains MI or Redmi, the app details screen is opened
                    // instead; the package extra set above stays, but the action and data change.
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // On API 21 to 25 the package and uid are passed as plain extras named app_package
                // and app_uid.
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            } else {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            }
            // NEW_TASK lets this start from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
           e.printStackTrace();

           PermissionSettingPage.start(context, true);
        }
    }

    /**
     * On API 26 and above, creates the high-importance channel once per process with badge,
     * lights, vibration and public lock-screen visibility. Below API 26 it does nothing.
     */
    public static void createNotificationChannel(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(isCreateChannel){
                return;
            }

            NotificationManager notificationManager =
                    context.getSystemService(NotificationManager.class);

            NotificationChannel notificationChannel
                    = new NotificationChannel(channelID, channelName,NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(true);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
            isCreateChannel=true;
        }
    }

    /**
     * On API 26 and above, logs every channel group and channel, then deletes one group and three
     * channels by fixed id.
     */
    public static void deleteJpushNotificationChannel(Context context){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            return;
        }

        NotificationManager notificationManager =
                context.getSystemService(NotificationManager.class);
        List<NotificationChannelGroup> notificationChannelGroups = notificationManager.getNotificationChannelGroups();
        for (NotificationChannelGroup channelGroup : notificationChannelGroups) {
            Log.e("========", "channelGroup:" + channelGroup.getId() + "," + channelGroup.getName());

        }

        List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
        for (NotificationChannel channel : notificationChannels) {
            Log.e("========", "channel:" + channel.getId() + "," + channel.getName());

        }

        notificationManager.deleteNotificationChannelGroup("JIGUANG_CHANNEL_GROUP");
        notificationManager.deleteNotificationChannel("JPush_3_7");
        notificationManager.deleteNotificationChannel("JPush_2_0");
        notificationManager.deleteNotificationChannel("Heytap PUSH");

    }

    /**
     * Each flag acts on its own: it vibrates through VibartorUtils and/or plays the default
     * notification sound once, and with both false nothing happens.
     */
    public static void showVibartorAndVoice(Context context, boolean isVibartor, boolean isVoice) {
        if (isVibartor) {
            VibartorUtils.vibrate(context);
        }


        if (isVoice) {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, uri);
            r.play();

        }


    }
}
