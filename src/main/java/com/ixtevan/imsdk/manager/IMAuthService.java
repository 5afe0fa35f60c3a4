/*
 * Singleton that authenticates the IM socket connection, keeps it alive with a repeating
 * heartbeat, and sends logout or error packets before closing the socket. Heartbeats run on a
 * worker handler from IMThreadCrator as a runnable that reposts itself. An auth reply starts that
 * loop, posts the connect status on RxBus, and asks IMManager to sync conversations and fetch
 * offline read state. Logout and error paths clear pending handler messages and close the socket.
 */
package com.ixtevan.imsdk.manager;

import android.os.Handler;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.ixtevan.imsdk.bean.AuthInfo;
import com.ixtevan.imsdk.bean.Packable;
import com.ixtevan.imsdk.bean.Unpackable;
import com.ixtevan.imsdk.enumdef.IMOperation;
import com.ixtevan.imsdk.event.EventTagDef;
import com.ixtevan.imsdk.manager.thread.IMThreadCrator;
import com.ixtevan.imsdk.network.SocketClient;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

/***
 * 认证、心跳与登出.
 *
 */
public class IMAuthService implements IIMService {

    /**
     * Delay between heartbeats in milliseconds, so 30 seconds.
     */
    private final static int HEARTBEAT_TIME = 30 * 1000;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile IMAuthService mInstance;

    private IMAuthService() {
        create();
    }

    private Handler mWorkHandler;

    public static void init() {
        getInstance();
    }

    public static void exit() {
        getInstance().destroy();
    }

    /**
     * The first call builds the instance, and its constructor runs create(), which fetches the
     * worker handler.
     */
    public static IMAuthService getInstance() {
        if (mInstance == null) {
            synchronized (IMAuthService.class) {
                if (mInstance == null) {
                    mInstance = new IMAuthService();
                }
            }
        }
        return mInstance;
    }

    private void initHandler() {
        mWorkHandler = IMThreadCrator.getThreadHandler();
    }

    /**
     * Any queued heartbeat is removed before posting, so only one stays pending; time 0 runs it as
     * soon as the handler can.
     */
    public void heartbeat(int time) {
        initHandler();
        try {
            mWorkHandler.removeCallbacks(hearbeatRunnable);
            mWorkHandler.postDelayed(hearbeatRunnable, time);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if the handler was never fetched.
     */
    public void stopHearbeat() {
        if (mWorkHandler != null) {
            mWorkHandler.removeCallbacks(hearbeatRunnable);
        }
    }

    /**
     * send heartbeat message
     */
    public void startHearbeat() {
        if (SocketClient.instance().isConnected()) {
            heartbeat(0);
        }
    }

    /**
     * Each run sends one heartbeat and queues the next 30000 ms later, so the loop runs until
     * stopHearbeat removes it.
     */
    private Runnable hearbeatRunnable = new Runnable() {
        @Override
        public void run() {
            IMManager.heartbeat();
            heartbeat(HEARTBEAT_TIME);
        }
    };

    /**
     * socket send
     */
    public int sendAuthReq() {
        // The device UUID is sent as the auth user id.
        String deviceId = IMToken.init().getUUID();
        AuthInfo authInfo = new AuthInfo.Builder().setUserId(deviceId).build();
        Logger.d("sendAuthReq deviceId:" + authInfo.getKey());
        return SocketClient.instance().sendMsg(new Packable<AuthInfo>(IMManager.getSequenceId(), IMOperation.auth, authInfo));
    }

    public int sendHeartbeatReq() {
        return SocketClient.instance().sendMsg(new Packable<String>(IMManager.getSequenceId(), IMOperation.heartbeat, null));
    }

    /**
     * The packet is sent only while connected, but pending messages are cleared and the socket
     * closed either way; the result is 0 when nothing was sent.
     */
    public int sendLogoutReq() {
        int status = 0;
        if (IMManager.isSocketConnect()) {
            status = SocketClient.instance().sendMsg(new Packable<String>(IMManager.getSequenceId(), IMOperation.loginout, null));
        }
        IMThreadCrator.clearHandlerMsg();
        SocketClient.instance().socketClose(true);
        return status;
    }

    /**
     * Unlike logout, nothing is cleared or closed when the socket is already down.
     */
    public int sendSocketError() {
        int status = 0;
        if (IMManager.isSocketConnect()) {
            status = SocketClient.instance().sendMsg(new Packable<String>(IMManager.getSequenceId(), IMOperation.loginout, null));
            IMThreadCrator.clearHandlerMsg();
            SocketClient.instance().socketClose(false);
        }
        return status;
    }

    public void onAuthMsgReceive(int sequenceId) {
        Unpackable<String> unpackable = new Unpackable<String>(sequenceId, IMOperation.authReply);
        // The first heartbeat after auth goes out 30 seconds later.
        heartbeat(HEARTBEAT_TIME);
        RxBus.get().post(EventTagDef.SOCKET_CONNECT_STATUS, "1");

//      全量同步对话
        IMManager.sendSyncConversationReq();
        //获取离线状态
        IMManager.getOfflineReadStat();
    }

    public void onHeartbeatMsgReceive(int sequenceId) {
        Unpackable<String> unpackable = new Unpackable<String>(sequenceId, IMOperation.heartbeatReply);
    }

    public void onKickedoutReceive(int sequenceId, String unpackable) {
        Unpackable<String> unpackables = new Unpackable<String>(sequenceId, IMOperation.kickedout);
        RxBus.get().post(EventTagDef.KICKEDOUT_TAG, unpackable);
    }


    @Override
    public void destroy() {
    }

    @Override
    public void create() {
        initHandler();
    }

}
