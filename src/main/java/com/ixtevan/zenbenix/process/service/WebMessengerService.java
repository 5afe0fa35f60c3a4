/*
 * Bound service that exposes a Messenger backed by ServiceProcessHandler, so clients can send it
 * messages across processes.
 */
package com.ixtevan.zenbenix.process.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import com.ixtevan.zenbenix.process.callback.WebServiceCallback;
import com.ixtevan.zenbenix.process.handler.ServiceProcessHandler;

public class WebMessengerService extends Service {

    /**
     * Static and replaced on each onBind, so getService returns the most recent one, or null
     * before any bind.
     */
    private static Messenger messengerService = null;

    public static Messenger getService() {
        return messengerService;
    }


    @Override
    public IBinder onBind(Intent intent) {
        //服务和客户端是不一样的，可把服务的messenger对象当作是一个Objecg对象转入到Ipc中
        messengerService = new Messenger(new ServiceProcessHandler(new WebServiceCallback(this)));
        //注意这里：返回的是Binder对象
        return messengerService.getBinder();
    }
}
