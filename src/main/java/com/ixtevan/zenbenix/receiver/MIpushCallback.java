/*
 * Keeps one shared MiPush client callback whose overrides each hand their arguments unchanged to
 * the SDK base class. Command results, received messages and initialization results all take the
 * default base-class handling.
 */
package com.ixtevan.zenbenix.receiver;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

public class MIpushCallback extends MiPushClient.MiPushClientCallback {

    /**
     * A private constructor leaves instance() as the only way to obtain the callback.
     */
    private MIpushCallback() {
    }

    /**
     * Volatile is needed for double-checked locking, so another thread never sees a partly
     * constructed instance.
     */
    static volatile MIpushCallback callback;

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static MIpushCallback instance() {
        if (callback == null) {
            synchronized (MIpushCallback.class) {
                if (callback == null) {
                    callback = new MIpushCallback();
                }
            }
        }
        return callback;

    }

    @Override
    public void onCommandResult(String command, long resultCode, String reason, List<String> params) {
        super.onCommandResult(command, resultCode, reason, params);
    }

    @Override
    public void onReceiveMessage(MiPushMessage miPushMessage) {
        super.onReceiveMessage(miPushMessage);
    }

    @Override
    public void onReceiveMessage(String content, String alias, String topic, boolean notified) {
        super.onReceiveMessage(content, alias, topic, notified);
    }

    @Override
    public void onInitializeResult(long resultCode, String reason, String regId) {
        super.onInitializeResult(resultCode, reason, regId);
    }
}
