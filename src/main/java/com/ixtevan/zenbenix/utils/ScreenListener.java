/*
 * Forwards screen-on, screen-off and user-present broadcasts to a single ScreenStateListener.
 * begin stores the listener and registers one receiver on the application context. release
 * unregisters it and drops the listener. Each begin should be matched by a release, and begin may
 * be called again after it.
 */
package com.ixtevan.zenbenix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells a ScreenStateListener when the screen goes on or off and when the user unlocks it.
 */
public class ScreenListener {
    private final Context context;
    private ScreenStateListener listener;
    /**
     * Dispatches on the broadcast's action; broadcasts that arrive while no listener is set are
     * ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (listener == null || action == null) {
                return;
            }
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUserPresent();
            }
        }
    };
    /**
     * Stops begin from registering twice and release from unregistering a receiver that is not
     * registered, which the platform rejects with IllegalArgumentException.
     */
    private boolean registered;

    public ScreenListener(Context context) {
        // The application context is kept, so the registration does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public void begin(ScreenStateListener listener) {
        // A repeated begin only swaps the listener; the receiver stays registered once.
        this.listener = listener;
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            context.registerReceiver(receiver, filter);
            registered = true;
        }
    }

    public void release() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
        // Cleared even when nothing was registered, so any broadcast that still comes in is
        // dropped.
        listener = null;
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
