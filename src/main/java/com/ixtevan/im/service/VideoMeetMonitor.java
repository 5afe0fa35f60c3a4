/*
 * Tracks a running video meeting from a started service. onStartCommand stores the meeting ids
 * from the intent, registers for heartbeat events on RxBus, marks the app as on a call and arms a
 * watchdog on the main looper. Each heartbeat refreshes lastBeat, and the watchdog calls leave
 * once no heartbeat has arrived within TIMEOUT. Removing the task also leaves. onDestroy undoes
 * the registration, the call flag and the pending callbacks.
 */
package com.ixtevan.im.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.im.eventbus.EventTag;
import com.ixtevan.im.network.SipHttpClient;
import com.ixtevan.im.utils.OnCallingUtils;

/**
 * Watches the running video meeting: VideoMeetActivity posts a heartbeat every 3 s. When the
 * heartbeat stops or the task is removed, the user leaves the meeting on the server.
 */
public class VideoMeetMonitor extends Service {
    /**
     * The watchdog checks every 3 s against a 10 s limit, so leave runs between about 10 and 13 s
     * after the last heartbeat.
     */
    private static final long TIMEOUT = 10_000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String conversationId, room, userId, device;
    private long lastBeat;
    private boolean registered;

    private final Runnable watchdog = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() - lastBeat > TIMEOUT) {
                leave();
            } else {
                handler.postDelayed(this, 3000);
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent keeps the ids from an earlier start.
        if (intent != null) {
            conversationId = intent.getStringExtra("conversationId");
            room = intent.getStringExtra("room");
            userId = intent.getStringExtra("userId");
            device = intent.getStringExtra("device");
        }
        // The flag prevents registering twice with RxBus when the service is started again.
        if (!registered) {
            RxBus.get().register(this);
            registered = true;
        }
        OnCallingUtils.setIsOnCalling(true);
        // The timer starts from now, so the first check does not compare against a stale or zero
        // timestamp.
        lastBeat = System.currentTimeMillis();
        // Removing before posting leaves exactly one pending watchdog after repeated starts.
        handler.removeCallbacks(watchdog);
        handler.postDelayed(watchdog, 3000);
        return START_NOT_STICKY;
    }

    @Subscribe(tags = {@Tag(EventTag.VIDEO_HEARTBEAT)})
    public void onHeartbeat(String time) {
        lastBeat = System.currentTimeMillis();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        leave();
        super.onTaskRemoved(rootIntent);
    }

    private void leave() {
        // Clearing conversationId means a timeout followed by task removal sends only one leave
        // request to the server; stopSelf then leads to onDestroy.
        if (conversationId != null && room != null) {
            SipHttpClient.leaveVideoconference(conversationId, room, userId, device);
            conversationId = null;
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (registered) RxBus.get().unregister(this);
        OnCallingUtils.setIsOnCalling(false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
