/*
 * Mutable holder pairing an Event type with an untyped parameter object.
 */
package com.ixtevan.im.imservice.event;

/**
 * 消息接收事件的中转，携带事件类型和参数
 */
public class PriorityEvent {
    public enum Event{
        MSG_RECEIVED_MESSAGE,
    }
    public Event event;
    public Object object;// 传递的参数
}
