// Stand-in for MiPush (not served): no Xiaomi push here, so there are no push notifications to clear, and no
// command result, message or start result reaches a callback.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.List;

public class MiPushClient {
    public static void clearNotification(Context context) {
    }

    public static void clearNotification(Context context, int notifyId) {
    }

    /** What the app hears from the push service; each hook does nothing unless a subclass overrides it. */
    public abstract static class MiPushClientCallback {
        public void onCommandResult(String command, long resultCode, String reason, List<String> params) {
        }

        public void onReceiveMessage(MiPushMessage message) {
        }

        public void onReceiveMessage(String content, String alias, String topic, boolean notified) {
        }

        public void onInitializeResult(long resultCode, String reason, String regId) {
        }
    }
}
