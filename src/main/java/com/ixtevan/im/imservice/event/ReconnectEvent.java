package com.ixtevan.im.imservice.event;

/**
 * 所有和重连相关的事件都在这里配置
 */
public enum ReconnectEvent {
    NONE,
    SUCCESS,  // 重连成功
    /**
     * Means reconnecting stops altogether, not that a single attempt failed.
     */
    DISABLE,  //不再重连

}
