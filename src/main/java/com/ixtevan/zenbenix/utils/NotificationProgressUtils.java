/*
 * Builds and posts progress-bar notifications on one shared channel, and cancels them by id. Every
 * public show method goes through getNotificationBuilder, which on Android O and later first
 * creates the channel and then returns an auto-cancelling builder with the title, text and
 * launcher icon. The caller adds a 0–100 progress bar and posts it through a NotificationManager
 * cached in a static field on first use. The APK-download variant always uses the fixed id 9999,
 * so each call replaces the previous one, and cancleApkDownNotification removes it.
 */
package com.ixtevan.zenbenix.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ixtevan.zenbenix.R;

public class NotificationProgressUtils {

    private static String channelID="com.ixtevan.tt.other";
    private static String channelName="其它通知";

    /**
     * Filled from the first Context passed to getManager and reused for every later call, whatever
     * context those calls pass.
     */
    private static NotificationManager manager;

    private static NotificationManager getManager(Context context){
        if(manager==null){
            manager =(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }
    private static NotificationCompat.Builder getNotificationBuilder(Context context, String title, String content, String channelID){
        // Channels exist only from API 26. This runs on every build, and the platform keeps an
        // existing channel with this ID instead of adding a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel=new NotificationChannel(channelID,channelName,NotificationManager.IMPORTANCE_HIGH);
            getManager(context).createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder=new NotificationCompat.Builder(context,channelID)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.mipmap.ic_launcher);
        return builder;
    }

    /**
     * 显示通知进度
     */
    public static void showNotificationProgress(Context context, String title,
                                                 String content, int notificationId, int progress) {
        NotificationCompat.Builder builder=getNotificationBuilder(context,title,content,channelID);
        // Updates reposted under the same id only alert the user the first time, so a stream of
        // progress updates does not sound repeatedly.
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(8);
        // The max is fixed at 100, so progress is a percentage: 45 draws a bar 45% full, and false
        // keeps the bar determinate.
        builder.setProgress(100, progress, false);

        builder.setWhen(System.currentTimeMillis());
        Notification notification = builder.build();

        // Posting again with the same notificationId updates the existing notification in place
        // instead of stacking a new one.
        getManager(context).notify(notificationId, notification);


    }

    public static void showNotificationProgressApkDown(Context context, int progress) {
        // The text is built from progress, so 42 shows "下载进度：42%".
        NotificationCompat.Builder builder=getNotificationBuilder(context,"新版本下载","下载进度："+progress+"%",channelID);
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(8);
        builder.setAutoCancel(true);
        builder.setProgress(100, progress, false);
        builder.setWhen(System.currentTimeMillis());
        Notification notification = builder.build();
        // This fixed id is the same one cancleApkDownNotification cancels, so the two must stay in
        // step.
        getManager(context).notify(9999, notification);
        // At 100 the notification is posted and then cancelled at once, so a finished download
        // leaves nothing in the tray.
        if(progress==100){
            cancleApkDownNotification(context);
        }

    }
    /**
     * 取消apk下载通知
     *
     * @param context
     *            上下文
     */
    public static void cancleApkDownNotification(Context context) {

        getManager(context).cancel(9999);

    }
    public static void cancleNotification(Context context,int notificationId) {

        getManager(context).cancel(notificationId);

    }
}
