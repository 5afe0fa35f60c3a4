/*
 * Links a FragmentActivity to WebMessengerService through a pair of Android Messengers. init binds
 * the service and wraps the given callback in a client Messenger; when the binding connects, the
 * service Messenger is kept and code 9999 goes out. Instance sends pass both Messengers to
 * MessengerUtils, while the static sends run on the service side and fan out to the client list
 * held by ServiceProcessHandler. destroy sends code 10000, then unbinds and drops every reference,
 * so it belongs after init.
 */
package com.ixtevan.zenbenix.process;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import androidx.fragment.app.FragmentActivity;

import com.ixtevan.zenbenix.process.abs.AbsClientCallback;
import com.ixtevan.zenbenix.process.handler.ClientProcessHandler;
import com.ixtevan.zenbenix.process.handler.ServiceProcessHandler;
import com.ixtevan.zenbenix.process.service.WebMessengerService;
import com.ixtevan.zenbenix.process.utils.MessengerUtils;

import java.util.ArrayList;

public class ProcessManager {

    /**
     * Null until onServiceConnected runs, and again after a disconnect or destroy; sends made then
     * hand null to MessengerUtils.
     */
    private Messenger messengerService;
    private Messenger messengerClient;
    private ServiceConnection serviceConnection;
    private FragmentActivity activity;

    public String init(FragmentActivity activity, AbsClientCallback context) {
        this.activity = activity;
        this.messengerClient = new Messenger(new ClientProcessHandler(context));
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                messengerService = new Messenger(service);
                // announce this client to the service
                sendMessage2Service(9999);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Android keeps such a binding and reconnects it on its own, and the next
                // onServiceConnected sends 9999 again.
                messengerService = null;
            }
        };
        activity.bindService(new Intent(activity, WebMessengerService.class),
                serviceConnection, Service.BIND_AUTO_CREATE);

        return getRandomId();
    }


    /**
     * Builds "h5_code_" plus eight random digits; each digit is Math.random()*10 truncated, so
     * 0.734 gives 7.
     */
    public static String getRandomId() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("h5_code_");
        for (int i = 0; i <8; i++) {
            stringBuilder.append((int) (Math.random() * 10));
        }
        return stringBuilder.toString();
    }


    public void destroy() {
        // tell the service this client is closing
        sendMessage2Service(10000);
        // This comes after the close code is sent, because the Messengers are cleared just below.
        if (serviceConnection != null) {
            activity.unbindService(serviceConnection);
        }
        messengerClient = null;
        messengerService = null;
        activity = null;
    }


    public Messenger getServiceMessenger() {
        return messengerService;
    }

    public Messenger getClientMessenger() {
        return messengerClient;
    }


    public void sendMessage2Service(int code) {
        sendMessage2Service(code, null);
    }


    public void sendMessage2Service(int code, Object content) {
        MessengerUtils.sendMessage(getServiceMessenger(), getClientMessenger(), code, content);
    }


    public static void sendMessage2Client(int code) {
        sendMessage2Client(code, null);
    }


    public static void sendMessage2Client(int code, Object content) {
        // A null or empty list sends nothing; each client gets the service's own Messenger
        // alongside the code.
        ArrayList<Messenger> messengerClients = ServiceProcessHandler.getClientMessengers();
        if (messengerClients != null && messengerClients.size() > 0) {
            for (Messenger messenger : messengerClients) {
                MessengerUtils.sendMessage(messenger, WebMessengerService.getService(), code, content);
            }
        }
    }
}
