/*
 * Receives broadcasts, reads the mobile and Wi-Fi connection state from the system connectivity
 * service, and checks Wi-Fi only when mobile data is absent or disconnected.
 */
package com.ixtevan.zenbenix.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetConnectionChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The mobile entry can be null, for example on a device without mobile networking, so the
        // check below handles that before calling it.
        NetworkInfo mobNetInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // The connection state is only queried; nothing acts on the result
        if (mobNetInfo == null || !mobNetInfo.isConnected()) {
            wifiNetInfo.isConnected();
        }
    }

}
