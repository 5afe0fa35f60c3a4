package com.ixtevan.im.imservice.event;

/**
 * 所有和消息服务器连接相关的事件都在这里配置
 */
public enum SocketEvent {

    /**
     * A neutral value. The rest follow one connect attempt in order: address request, connect,
     * then disconnect.
     */
    NONE,

    /**获取loginServer地址*/
    REQING_MSG_SERVER_ADDRS,
    /**获取loginServer地址失败，重新获取*/
    REQ_MSG_SERVER_ADDRS_FAILED,
    /**获取loginServer地址成功 通知UI修改*/
    REQ_MSG_SERVER_ADDRS_SUCCESS,
    /**连接loginServer ，当且仅当ip地址以及更新*/
    CONNECTING_MSG_SERVER,
    /**连接login Server 成功*/
    CONNECT_MSG_SERVER_SUCCESS,
    /**连接login server 失败*/
    CONNECT_MSG_SERVER_FAILED,
    /**
     * login从Server 断开的回调,所有触发断开连接的函数
     *  1.消息服务器心跳超时
     *  2.读写消息，状态为DISCONNECT
     */
    MSG_SERVER_DISCONNECTED





}
