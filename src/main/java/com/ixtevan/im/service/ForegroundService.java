/*
 * Runs a foreground service that shows an ongoing, low-importance notification, whose tap brings
 * VideoMeetActivity back to the front. open starts it with optional title and text extras, and
 * onStartCommand calls startForeground on every start. stop ends it, and onDestroy removes the
 * notification.
 */
package com.ixtevan.im.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.VideoMeetActivity;

/** Keeps the app in the foreground with an ongoing notification while a video meeting runs. */
public class ForegroundService extends Service {
    private static final String CHANNEL_ID = "video_meet";
    private static final int NOTIFICATION_ID = 0x1001;

    /**
     * From API 26 a background start must use startForegroundService, after which the service has
     * to call startForeground quickly, which onStartCommand always does.
     */
    public static void open(Context context, String title, String content) {
        Intent intent = new Intent(context, ForegroundService.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, ForegroundService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or missing extras fall back to the default title and text below.
        String title = intent == null ? null : intent.getStringExtra("title");
        String content = intent == null ? null : intent.getStringExtra("content");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Channels are required from API 26; creating one that already exists is harmless, and
            // low importance means the notification makes no sound.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "音视频通话", NotificationManager.IMPORTANCE_LOW));
        }
        // REORDER_TO_FRONT brings an existing VideoMeetActivity forward; NEW_TASK is needed
        // because the activity is started from outside an activity.
        Intent back = new Intent(this, VideoMeetActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE is required from API 31; FLAG_UPDATE_CURRENT replaces the extras of an
        // earlier PendingIntent with the same request code.
        PendingIntent pi = PendingIntent.getActivity(this, 0, back, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title == null ? "音视频通话" : title)
                .setContentText(content == null ? "通话进行中，点击返回" : content)
                .setContentIntent(pi)
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        // If the system kills the service, it is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
