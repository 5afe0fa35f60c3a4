/*
 * Receives messages on the main looper in a client process. It unpacks each message's Bundle
 * payload through MessengerUtils, then forwards the what code and payload to the callback given at
 * construction.
 */
package com.ixtevan.zenbenix.process.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ixtevan.zenbenix.process.abs.AbsClientCallback;
import com.ixtevan.zenbenix.process.utils.MessengerUtils;

/**
 * Webview进程的callback
 *
 */

public class ClientProcessHandler extends Handler {

    private AbsClientCallback absClientCallback;

    public ClientProcessHandler(AbsClientCallback absClientCallback) {
        // Binding to the main looper makes the callback run on the UI thread, whichever thread
        // created the handler.
        super(Looper.getMainLooper());
        this.absClientCallback = absClientCallback;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Object data = "";
        if (msg.getData() != null) {
            data = MessengerUtils.getObjectData(msg.getData());
        }
        Log.i("---WebMessenger---", "WebClientHandler--msg.what:" + msg.what + ",data:" + data);
        absClientCallback.onProcessCallback(msg.what, data);
    }
}
