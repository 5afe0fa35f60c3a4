package com.ixtevan.im.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.im.utils.NetUtils;
import com.ixtevan.imsdk.event.EventTagDef;

/** Posts NETWORK_CHANGE_NOTICE "on"/"off" when connectivity changes. */
public class NetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            RxBus.get().post(EventTagDef.NETWORK_CHANGE_NOTICE, NetUtils.isNetWorkAvailable(context) ? "on" : "off");
        }
    }
}
