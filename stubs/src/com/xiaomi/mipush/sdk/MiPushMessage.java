// Stand-in for MiPush (not served): a message the push service hands to MiPushClient.MiPushClientCallback.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
