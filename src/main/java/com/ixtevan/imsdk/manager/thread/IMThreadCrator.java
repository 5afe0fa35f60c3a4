package com.ixtevan.imsdk.manager.thread;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The one IM work thread: connects, heartbeats, sync checks and timers are posted to its handler.
 */
public class IMThreadCrator {

    private static HandlerThread sThread;
    private static Handler sHandler;

    public static synchronized Handler getThreadHandler() {
        if (sHandler == null || sThread == null || !sThread.isAlive()) {
            sThread = new HandlerThread("IMWorkThread");
            sThread.setDaemon(true);
            sThread.start();
            sHandler = new Handler(sThread.getLooper());
        }
        return sHandler;
    }

    public static synchronized void clearHandlerMsg() {
        if (sHandler != null) {
            sHandler.removeCallbacksAndMessages(null);
        }
    }
}
