package com.ixtevan.im.imservice.event;

/**
 * 所有和登陆相关的事件都在这里配置
 * 1.被踢
 * 2.异地登陆
 */
public enum LoginEvent {

    /**
     * The status IMLoginManager holds before any login and after reset.
     */
    NONE,

    LOGINING,   //登陆中
    LOGIN_OK,   //登陆成功
    LOGIN_INNER_FAILED,//登陆内部错误
    LOGIN_AUTH_FAILED, // 登录验证错误
    LOGIN_OUT, // 登出
    LOCAL_LOGIN_SUCCESS, // 本地账号登录成功
    LOCAL_LOGIN_MSG_SERVICE,
    LOGIN_API_SERVICE,//IM登录成功后登录平台
    LOGOUT_API_SERVICE,//IM退出成功后,退出平台登录
    API_USER_CHAGE,
    PC_ONLINE,
    PC_OFFLINE,
    KICK_PC_SUCCESS,
    KICK_PC_FAILED

}
