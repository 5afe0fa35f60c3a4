/*
 * Android service that hosts the IM connection. onCreate subscribes itself to RxBus, takes the
 * SocketClient instance and initialises each IM manager in turn. onStartCommand either starts a
 * socket connection or sends a logout request when the connected workspace differs from the
 * current user workspace. onDestroy clears pending thread messages, unsubscribes and exits the
 * same managers in the same order. Nothing can bind to it, so it is driven only by start requests.
 */
package com.ixtevan.imsdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.ixtevan.imsdk.manager.IMActionService;
import com.ixtevan.imsdk.manager.IMAuthService;
import com.ixtevan.imsdk.manager.IMDBService;
import com.ixtevan.imsdk.manager.IMFileMessageService;
import com.ixtevan.imsdk.manager.IMHttpService;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.manager.IMMessageService;
import com.ixtevan.imsdk.manager.IMOverTimerService;
import com.ixtevan.imsdk.manager.IMSyncChatService;
import com.ixtevan.imsdk.manager.IMTimerService;
import com.ixtevan.imsdk.manager.thread.IMThreadCrator;
import com.ixtevan.imsdk.network.SocketClient;
import com.ixtevan.tt.retrofit.utils.Workspace;

public class WebSocketService extends Service {

    private SocketClient mSocketClient;

    public WebSocketService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        println("启动IM相关服务");
        RxBus.get().register(this);
        mSocketClient = SocketClient.instance();

        IMAuthService.init();
        IMMessageService.init();
        IMDBService.init();
        IMFileMessageService.init();
        IMHttpService.init();
        IMActionService.init();
        IMTimerService.init();
        IMSyncChatService.init();
        IMOverTimerService.init();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        println("IM服务启动时，Socket是否已连接：" + mSocketClient.isConnected());
        /*如果连接中，继续连接，如果未连接，连接*/
        if (!mSocketClient.isConnected() && !mSocketClient.isConnecting()) {
            println("Socket没有连接时，重新连接");
            mSocketClient.doConnect(0);
        } else {
            if (!Workspace.WORKSPACE_USER.equals(mSocketClient.getConnectWorkspce())) {
                println("Socket已连接时，工作空间不匹配，退出，用新的workspaceid重连");
                IMManager.sendLogoutReq();
            } else {
                println("Socket已连接，工作空间一致");
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent, which this method never reads.
        return START_STICKY;
    }


    private void println(String msg) {
        Logger.t("socket").d(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        println("关闭IM服务");
        IMThreadCrator.clearHandlerMsg();
        // stopForeground(true) also removes any foreground notification this service posted.
        stopForeground(true);
        RxBus.get().unregister(this);
        IMAuthService.exit();
        IMMessageService.exit();
        IMDBService.exit();
        IMFileMessageService.exit();
        IMHttpService.exit();
        IMActionService.exit();
        IMTimerService.exit();
        IMSyncChatService.exit();
        IMOverTimerService.exit();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only through start calls.
        return null;
    }
}
