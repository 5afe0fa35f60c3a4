// Stand-in for MiPush (not served): no Xiaomi push here, so there are no push notifications to clear.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void clearNotification(Context context) {
    }

    public static void clearNotification(Context context, int notifyId) {
    }
}
