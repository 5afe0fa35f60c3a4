/*
 * Dispatches messages arriving at the service on the main looper and decodes each Bundle payload.
 * Two reserved what codes add or remove the sender's replyTo Messenger in a process-wide list.
 * Every message, reserved ones included, is then passed to the service callback.
 */
package com.ixtevan.zenbenix.process.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ixtevan.zenbenix.process.abs.AbsServiceCallback;
import com.ixtevan.zenbenix.process.utils.MessengerUtils;

import java.util.ArrayList;

/**
 * MessengerService服务中的callback
 *
 */

public class ServiceProcessHandler extends Handler {
    private AbsServiceCallback absWebServiceCallback;

    /**
     * Static, so every handler instance shares it, and other code reads it through
     * getClientMessengers; a replyTo registered twice is stored twice.
     */
    private static ArrayList<Messenger> clientMessengers = new ArrayList<>();

    /**
     * Reserved what codes; the sender must set replyTo to its own Messenger for registration or
     * removal to be useful.
     */
    public static final int WHAT_PUT_CLIENTMESSENGER = 9999;
    public static final int WHAT_REMOVE_CLIENTMESSENGER = 10000;

    public static ArrayList<Messenger> getClientMessengers() {
        return clientMessengers;
    }

    public ServiceProcessHandler(AbsServiceCallback absWebServiceCallback) {
        super(Looper.getMainLooper());
        this.absWebServiceCallback = absWebServiceCallback;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Object data = null;
        if (msg.getData() != null) {
            data = MessengerUtils.getObjectData(msg.getData());
        }
        Log.i("---WebMessenger---", "WebServiceHandler--msg.what:" + msg.what + ",data:" + data);
        //将当前进程进行保存
        if (msg.what == WHAT_PUT_CLIENTMESSENGER) {
            Log.i("---WebMessenger---", "保存--clientMessenger");
            Messenger clientMessenger = msg.replyTo;
            clientMessengers.add(clientMessenger);
        } else if (msg.what == WHAT_REMOVE_CLIENTMESSENGER) {
            Log.i("---WebMessenger---", "移除--clientMessenger");
            Messenger clientMessenger = msg.replyTo;
            clientMessengers.remove(clientMessenger);
        }
        absWebServiceCallback.onProcessCallback(msg.what, data);
    }
}
