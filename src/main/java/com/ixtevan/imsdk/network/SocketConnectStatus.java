package com.ixtevan.imsdk.network;

/**
 * SocketClient treats only SocketConnected and SocketConnecting as live.
 */
public enum SocketConnectStatus
{
    SocketConnected,//连接成功
    SocketConnecting,//连接中
    SocketConnectError,//连接发生错误
    SocketDisconnected //连接断开
}
