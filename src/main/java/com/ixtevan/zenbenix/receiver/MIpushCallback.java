package com.ixtevan.zenbenix.receiver;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

/**
 * One shared callback for the MiPush SDK; the private constructor leaves instance() as the only
 * way to get one.
 */
public class MIpushCallback extends MiPushClient.MiPushClientCallback {

    private MIpushCallback() {
    }

    static volatile MIpushCallback callback;

    /**
     * Created lazily on the first call that finds callback null.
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

    /**
     * Each override here only forwards to the SDK base class and adds no handling of its own.
     */
    @Override
    public void onCommandResult(String s, long l, String s1, List<String> list) {
        super.onCommandResult(s, l, s1, list);
    }

    @Override
    public void onReceiveMessage(MiPushMessage miPushMessage) {
        super.onReceiveMessage(miPushMessage);
    }

    /**
     * The base class has two onReceiveMessage overloads, and both are forwarded.
     */
    @Override
    public void onReceiveMessage(String s, String s1, String s2, boolean b) {
        super.onReceiveMessage(s, s1, s2, b);
    }

    @Override
    public void onInitializeResult(long l, String s, String s1) {
        super.onInitializeResult(l, s, s1);
    }
}
