/*
 * Relays one broadcast to another: when the received intent's action equals PIP_ERROR_EVENT, it
 * sends a new broadcast with action PIP_ERROR and no extras.
 */
package com.ixtevan.tt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBroadcastReceiver extends BroadcastReceiver {

    private static final String PIP_ERROR_EVENT = "com.ixtevan.tt.android.JitsiMeet";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PIP_ERROR_EVENT.equals(intent.getAction())) {
            Intent pipErrorIntent = new Intent();
            pipErrorIntent.setAction("PIP_ERROR");
            context.sendBroadcast(pipErrorIntent);
        }
    }
}
