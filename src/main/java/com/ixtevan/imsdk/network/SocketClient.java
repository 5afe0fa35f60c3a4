/*
 * Keeps one WebSocket connection to the IM server, frames outgoing packets and splits incoming
 * frames into packets for SocketBus. doConnect posts connectRunnable on a worker handler; the
 * runnable throttles repeated attempts, starts a token check, then socketConnect creates the
 * shared client or reconnects it. The client callbacks update mConnectStatus, start user auth on
 * open, and schedule a new connect on close or error while a UUID exists and the app is in front.
 * socketClose resets the state and drops the static client, so the next connect builds a fresh
 * one. Every packet uses a 16-byte big-endian header followed by a UTF-8 body.
 */
package com.ixtevan.imsdk.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.Packable;
import com.ixtevan.imsdk.enumdef.IMOperation;
import com.ixtevan.imsdk.manager.IMAuthService;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.manager.IMOverTimerService;
import com.ixtevan.imsdk.manager.thread.IMThreadCrator;
import com.ixtevan.imsdk.service.WebSocketService;
import com.ixtevan.imsdk.utils.AppUtils;
import com.ixtevan.imsdk.utils.ByteConverUtils;
import com.ixtevan.imsdk.utils.NetworkUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.ApiConnection;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

@SuppressWarnings("unused")
public class SocketClient
{
    /**
     * Default endpoint, used only when IMContext supplies no socket URL.
     */
    private static final String SOCKET_HOST = "wss://im.example/sub";

    private Context mContext;
    private SocketConnectStatus mConnectStatus;
    private Handler mWorkHandler;
    /**
     * Static, so all SocketClient objects share one connection; creation is guarded by a lock on
     * the class.
     */
    private static WebSocketClient mClient;
    /**
     * Holds the workspace recorded at the last connect; isSameWorkspace compares it with the
     * current user workspace.
     */
    private String connectWorkspce = "yunxun_999999999";
    private static volatile SocketClient mInstance;
    /**
     * Set by either callback of the token check and cleared in onOpen, so the check runs at most
     * once between successful connects.
     */
    private boolean mIsCheckedToken = false;//是否已检测过token
    /**
     * Zero until the first attempt; the first run is therefore never throttled.
     */
    private long mLastConnectTime = 0l;//上次重连的时间
    private boolean isAppFront=true;//是否在前台

    /**
     * 初始化单例
     *
     * @return
     */
    public static SocketClient instance()
    {
        // Double-checked locking; the volatile field makes the constructed instance visible to
        // other threads.
        if (mInstance == null)
        {
            synchronized (SocketClient.class)
            {
                if (mInstance == null)
                {
                    mInstance = new SocketClient();
                }
            }
        }
        return mInstance;
    }

    /**
     * Takes the context from IMContext, so IMContext must be set up before the first instance()
     * call.
     */
    public SocketClient()
    {
        this.mContext = IMContext.instance().get();
        this.mConnectStatus = SocketConnectStatus.SocketDisconnected;

        initHandler();
    }

    /**
     * Plain write with no notification; the WebSocket callbacks and socketClose are the usual
     * writers.
     */
    public void setConnectStatus(SocketConnectStatus connectStatus)
    {
        this.mConnectStatus = connectStatus;
    }

    public void setAppFront(boolean appFront) {
        isAppFront = appFront;
    }

    public boolean isConnected()
    {
        if (this.mConnectStatus == SocketConnectStatus.SocketConnected)
        {
            return true;
        }

        return false;
    }

    public boolean isConnecting()
    {
        if (this.mConnectStatus == SocketConnectStatus.SocketConnecting)
        {
            return true;
        }

        return false;
    }

    public boolean isDisconnected()
    {
        if (this.mConnectStatus == SocketConnectStatus.SocketDisconnected)
        {
            return true;
        }

        return false;
    }

    public String getConnectWorkspce()
    {
        return connectWorkspce;
    }

    /**
     * 是否需要重连
     *
     * @return true  需要重连
     */
    public boolean isNeedReConnect()
    {
        //如果app在后台，socket不用重连
        return !TextUtils.isEmpty(IMToken.init().getUUID()) && isAppFront;
    }

    private void initHandler()
    {
        mWorkHandler = IMThreadCrator.getThreadHandler();
    }

    /**
     * Closes with enforceClose true, which leaves the state Disconnected, then drops any pending
     * connect so it cannot reopen the socket.
     */
    public synchronized void stopWorker()
    {
        println("WebSocketClient stopWorker");

        socketClose(true);

        if (mWorkHandler != null)
        {
            mWorkHandler.removeCallbacks(connectRunnable);
        }
    }

    /**
     * True when the user workspace has not changed since socketConnect last recorded it.
     */
    private boolean isSameWorkspace()
    {
        return (Workspace.WORKSPACE_USER.equals(getConnectWorkspce()));
    }

    /**
     * Removing before posting keeps at most one connect queued; the handler is fetched again in
     * case it has not been set.
     */
    public synchronized void doConnect(long delay)
    {
        initHandler();
        mWorkHandler.removeCallbacks(connectRunnable);
        mWorkHandler.postDelayed(connectRunnable, delay);
    }

    /**
     * Runs on the worker handler thread.
     */
    private Runnable connectRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            println("WebSocket 开始连接");

            long curTime = System.currentTimeMillis();
            long dur = curTime - mLastConnectTime;

            // A run within SOCKET_DELAY of the previous attempt reposts itself after SOCKET_DELAY
            // instead of connecting, so a burst of close or error callbacks becomes one attempt.
            if (mLastConnectTime > 0 && dur < SocketCons.SOCKET_DELAY)
            {
                //重连时间太短，延时重连
                println("和上次重连的间隔过短，延时连接");
                SocketClient.this.doConnect(SocketCons.SOCKET_DELAY);
                return;
            }


            //检测token
            checkLogin();

            // Stamped before connecting so the throttle above measures from this attempt.
            mLastConnectTime = System.currentTimeMillis();
            socketConnect();
        }
    };

    /**
     * Builds the handshake headers each time, but they take effect only when a new client is
     * created; reconnect reuses the existing client.
     */
    private void socketConnect()
    {
        Map<String, String> tmpHeaders = new HashMap<>();

        // The SSO token goes in as the Cookie header for the handshake.
        tmpHeaders.put("Cookie", IMToken.init().getCwssoToken());
        tmpHeaders.put("User-Agent", ApiConnection.getInstance().getUser_Agent());

        try
        {
            //创建连接

            String connectHost = SOCKET_HOST;

            // A URL set in IMContext overrides the built-in host.
            if (!TextUtils.isEmpty(IMContext.instance().getSocketConnetUrl()))
            {
                connectHost = IMContext.instance().getSocketConnetUrl();
            }
            println("WebSocket  连接地址：" + connectHost
                    + "，连接的工作空间:" + Workspace.WORKSPACE_USER + "，memory addr:" + System.identityHashCode(mClient));
            connectWorkspce = Workspace.WORKSPACE_USER;
            // No client means either the first connect or a connect after socketClose cleared it.
            if (mClient == null)
            {
                setConnectStatus(SocketConnectStatus.SocketConnecting);

                // Second null check inside the class lock keeps two threads from building two
                // clients.
                synchronized (SocketClient.class)
                {

                    if (mClient == null)
                    {
                        // Anonymous subclass whose callbacks drive the state machine of this
                        // class.
                        mClient = new WebSocketClient(new URI(connectHost), tmpHeaders)
                        {
                            @Override
                            public void onOpen(ServerHandshake serverHandshake)
                            {
                                println("WebSocketClient  已连通，连接的工作空间是:" + Workspace.WORKSPACE_USER+ "，memory addr:" + System.identityHashCode(this));
                                setConnectStatus(SocketConnectStatus.SocketConnected);
                                // Authentication is sent only after the socket is open.
                                IMManager.userAuth();

                                //连接成功，重置检测状态
                                mIsCheckedToken = false;
                            }

                            @Override
                            public void onMessage(String message)
                            {
                            }

                            @Override
                            public void onMessage(ByteBuffer bytes)
                            {
                                // Binary frames are the protocol channel; text frames are ignored
                                // above.
                                super.onMessage(bytes);

                                parseReceiveData(bytes);
                            }

                            @Override
                            public void onClose(int code, String reason, boolean remote)
                            {
                                //根据当前连接状态区分处理
                                println("WebSocket 关闭 \n" + "code:" + code
                                        + "\n" + "reason:" + reason
                                        + "\n" + "remote:" + remote
                                        + "\n" + "工作空间:" + getConnectWorkspce()
                                        + "，memory addr:" + System.identityHashCode(this));

                                // Connected or Connecting here means the close was not requested
                                // by socketClose, so it is reported as an error; otherwise a
                                // status of "0" is posted on RxBus.
                                if (isConnected() || isConnecting())
                                {
                                    println("onClose回调,连接状态，是否相同工作空间：" + isSameWorkspace() + "，重新连接的工作空间:" + Workspace.WORKSPACE_USER);
                                    IMManager.sendSocketError();
                                } else
                                {
                                    println("onClose回调,断开状态，是否相同工作空间：" + isSameWorkspace() + "，重新连接的工作空间:" + Workspace.WORKSPACE_USER);
                                    RxBus.get().post("SOCKET_CONNECT_STATUS", "0");
                                }

                                //自动重连
                                if (isNeedReConnect()){
                                    // Retries right away; connectRunnable's own throttle spaces
                                    // out repeated attempts.
                                    SocketClient.this.doConnect(0);
                                }
                            }

                            @Override
                            public void onError(Exception e)
                            {
                                // In Connected or Connecting state only an error broadcast is
                                // sent; a retry in this state is left to onClose.
                                if (isConnected() || isConnecting())
                                {
                                    println("WebSocket error 连接中：" + e.toString());
                                    //发送错误广播
                                    IMManager.sendSocketError();
                                } else
                                {
                                    println("WebSocket error 断开：" + e.toString());
                                    //自动重连
                                    if (isNeedReConnect()){
                                        SocketClient.this.doConnect(0);
                                    }
                                }
                            }
                        };

                    }

                    println("WebSocketClient 准备连接 memory addr:" + System.identityHashCode(mClient));
                    mClient.connect();

                }
            } else
            {
                // An open client is left alone; a closed or closing one is reused through
                // reconnect only when the state is not Connected or Connecting.
                if (mClient.isClosed() || mClient.isClosing())
                {
                    if (!isConnected() && !isConnecting())
                    {
                        println("WebSocket 重新连接 ");

                        mClient.reconnect();
                    }
                } else
                {
                    println("WebSocket 已经连接，无需重复连接");
                }
            }

        } catch (Exception e)
        {
            Logger.e("WebSocket 连接异常: " + e.getMessage());
        }
    }

    /**
     * enforceClose true marks a deliberate stop (Disconnected); false marks a protocol failure
     * (ConnectError), which onClose then treats as not connected.
     */
    public void socketClose(boolean enforceClose)
    {
        try
        {
            IMAuthService.getInstance().stopHearbeat();

            println("WebSocket " + (mClient != null && isConnected() && enforceClose ? "主动" : "被动") +
                    "断开,工作空间" + getConnectWorkspce() + ",devicesId:" + IMToken.init().getDEVICE() + ",time:" + new Date().getTime()
                    + "，memory addr:" + System.identityHashCode(mClient));

            // The state is set before closing so the onClose callback sees the new state.
            if (enforceClose)
            {
                this.mConnectStatus = SocketConnectStatus.SocketDisconnected;
            } else
            {
                this.mConnectStatus = SocketConnectStatus.SocketConnectError;
            }

            // Exceptions here, including a missing client, are caught and only logged.
            mClient.closeConnection(-1, "");

        } catch (Exception e)
        {
            println("WebSocket 主动关闭异常 工作空间: " + e.getMessage() + ",devicesId:" + IMToken.init().getDEVICE() + ",time:" + new Date().getTime());

        } finally
        {
            // Always clears the client so the next socketConnect creates a new one with fresh
            // headers.
            mClient = null;
            System.gc();
        }
    }

    /**
     * Returns 1 when the frame was handed to the socket and 0 for a null message, no connection,
     * or a failure; SocketBus.dispatchError is called when there is no connection or the build or
     * send throws.
     */
    public int sendMsg(Packable msg)
    {
        if (msg == null)
        {
            return 0;
        }

        // When disconnected, the message fails at once and, if the app is in the foreground,
        // WebSocketService is started.
        if (!isConnected())
        {
            SocketBus.dispatchError(msg);
            //判断是否在前台进程
            if (AppUtils.isRunForeground(IMContext.instance().get()))
            {
                mContext.startService(new Intent(mContext, WebSocketService.class));
            }
            return 0;
        }

        IMOperation opId = msg.getOperation();
        int sequenceId = msg.getSequenceId();
        String sendBody = msg == null ? "" : msg.getBodyData();

        // The header fields are 4, 2, 2, 4 and 4 bytes, 16 in all, written big-endian.
        DataOutputSerializer bo = DataOutputSerializer.bigEndianByteOrder(SocketCons.HEAD_LEN);

        try
        {

            // Packet length counts header plus UTF-8 body bytes, not characters; a body "hi" gives
            // HEAD_LEN + 2.
            bo.writeInt(SocketCons.HEAD_LEN + sendBody.getBytes("UTF-8").length);
            bo.writeShort(SocketCons.HEAD_LEN);
            bo.writeShort(SocketCons.VER);
            bo.writeInt(opId.value());
            bo.writeInt(sequenceId);
            bo.write(sendBody.getBytes("UTF-8"));

            // The connection is checked again because it may have dropped while the frame was
            // built.
            if (mClient != null && isConnected())
            {
                println("发送的Socket信息: " +
                        "\n" + "sendOp:" + opId.value()
                        + "\n" + "sendBody:" + sendBody
                        + "\n" + "workspace:" + getConnectWorkspce());

                mClient.send(bo.getSharedBuffer());

                // Only Msg bodies are registered by sequence id with the timeout service, so other
                // packet types are not tracked for replies.
                if (msg.getSendBody() != null && msg.getSendBody() instanceof Msg)
                {
                    Msg sentMsg = (Msg) msg.getSendBody();
                    IMOverTimerService.getInstance().putReqMsg(sequenceId, sentMsg);
                }
                return 1;
            }

        } catch (Exception e)
        {
            e.printStackTrace();
            SocketBus.dispatchError(msg);
        }

        return 0;
    }

    /**
     * Converts the frame to a byte array and hands it to the array overload.
     */
    public void parseReceiveData(ByteBuffer byteBuffer)
    {
        parseReceiveData(ByteConverUtils.byteBufferToBytes(byteBuffer));
    }

    /**
     * Handles one frame; a raw frame is split by parseRow, which calls back here for each inner
     * packet.
     */
    public void parseReceiveData(byte[] recvData)
    {
        /**
         * recvData数据说明：
         *
         * message{
         *  packetlen   int32 // 包长
         *  headerlen   int16 // 包头长
         *  ver         int16 // 协议版本
         *  opration    int32 // 操作码
         *  seq         int32 // 序列
         *  body        byte[]// 包体
         * }
         */
        if (recvData == null || recvData.length == 0)
        {
            return;
        }

        // A frame shorter than a header is treated as a protocol error and closes the socket as
        // ConnectError.
        if (recvData.length < SocketCons.HEAD_LEN)
        {
            //关闭连接
            socketClose(false);

            Logger.e("=====socket协议错误=====");
            return;
        }

        int packageStartIndex = 0;
        int packageLen = 0;
        int headerLen = 0;
        int opration = 0;
        int sequenceId = 0;
        String body = "";
        int bodyByteCnt;

        // Header length must be exactly 16 and the packet length must lie between the header
        // length and the frame size, or the socket is closed.
        headerLen = ByteConverUtils.bytesToShort(recvData, SocketCons.getHeadBegin(packageStartIndex), SocketCons.HEAD_BYTE_COUNT);
        packageLen = ByteConverUtils.bytesToInt(recvData, packageStartIndex, SocketCons.PACKAGE_BYTE_COUNT);

        //防错机制
        if (headerLen != 16 || packageLen < headerLen || packageLen > recvData.length)
        {
            //关闭连接
            socketClose(false);

            Logger.e("=====socket协议错误=====");
            return;
        }

        opration = ByteConverUtils.bytesToInt(recvData, SocketCons.getOpBegin(packageStartIndex), SocketCons.OP_BYTE_COUNT);

        // A raw operation carries several packets inside one frame.
        if (opration == IMOperation.raw.value())
        {
            parseRow(recvData, packageLen);
            return;
        }

        sequenceId = ByteConverUtils.bytesToInt(recvData, SocketCons.getSequenceIdBegin(packageStartIndex), SocketCons.SEQ_BYTE_COUNT);

        // Body length comes from the header, not the array; bytes past packageLen are ignored.
        bodyByteCnt = packageLen - headerLen;
        if (bodyByteCnt > 0)
        {
            // A heartbeat reply body is read as an integer and passed on as its decimal text.
            if (opration == IMOperation.heartbeatReply.value())
            {
                body = "" + ByteConverUtils.bytesToInt(recvData, SocketCons.getBodyBegin(packageStartIndex), bodyByteCnt);
            } else
            {
                body = ByteConverUtils.bytesToString(recvData, SocketCons.getBodyBegin(packageStartIndex), bodyByteCnt);
            }
        }

        // An empty body arrives as "" when the packet has no body bytes.
        SocketBus.dispatch(opration, sequenceId, body);
    }

    /**
     * Walks packets laid end to end inside a raw frame, stopping at rowLen, the outer packet
     * length.
     */
    private void parseRow(byte[] rowData, int rowLen)
    {
        // Inner packets start at RAW_START_INDEX, after the outer header.
        int curIndex = SocketCons.RAW_START_INDEX;
        int onePacketLen = 0;
        int onePacketHeadLen = 0;

        while (curIndex < rowLen)
        {
            // A tail shorter than a header cannot hold a packet and ends the walk.
            if (rowLen - curIndex < SocketCons.HEAD_LEN)
            {
                break;
            }

            onePacketLen = ByteConverUtils.bytesToInt(rowData, curIndex, SocketCons.PACKAGE_BYTE_COUNT);
            onePacketHeadLen = ByteConverUtils.bytesToShort(rowData, curIndex + (SocketCons.PACKAGE_BYTE_COUNT), SocketCons.HEAD_BYTE_COUNT);

            // An inner length that is below a header or runs past the outer packet ends the walk,
            // since later offsets cannot be trusted.
            if (onePacketLen < SocketCons.HEAD_LEN || onePacketLen > rowLen - curIndex)
            {
                break;
            }

            //防错机制，包头不合法时跳过该包
            if (onePacketHeadLen == SocketCons.HEAD_LEN && onePacketLen >= onePacketHeadLen)
            {
                // Only packets whose header length equals HEAD_LEN are parsed; others are skipped
                // by their length, e.g. from index 16 packets of 18 and 16 bytes move curIndex to
                // 34, then 50.
                byte[] tmpOnePacketData = ByteConverUtils.subBytes(rowData, curIndex, onePacketLen);
                parseReceiveData(tmpOnePacketData);
            }

            // Advancing by the packet length keeps the walk in step even when a packet is skipped.
            curIndex += onePacketLen;
        }
    }

    /**
     * Runs only with a network, a token value and no earlier check since the last successful open.
     */
    private void checkLogin()
    {
        if (!mIsCheckedToken && NetworkUtils.isNetWorkAvailable(mContext) && !TextUtils.isEmpty(IMToken.init().getCwssoTokenVal()))
        {
            println("Websocket 断开状态，开始检测token是否有效");

            // Both the fail and success callbacks only mark the check as done; the result does not
            // change the connect flow.
            IMApiBase.loginToReport(IMContext.instance().get(), new DefaultObserver<BaseBean>()
            {
                @Override
                public void onFail(int code, String msg)
                {
                    mIsCheckedToken = true;
                    println("检测完成，回调onFail,token正常可用");
                }

                @Override
                public void onSuccess(BaseBean bean)
                {
                    mIsCheckedToken = true;
                    println("检测完成，回调成功,token正常可用");
                }
            });
        }
    }

    /**
     * 发送socket 日志
     *
     * @param msg
     */
    private void println(String msg)
    {
        // Logs under the "socket" tag at debug level.
        Logger.t("socket").d(msg);
    }
}
