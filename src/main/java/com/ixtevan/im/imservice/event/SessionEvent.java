/*
 * Enum of recent-session notifications; IMGroupManager reacts to RECENT_SESSION_LIST_UPDATE by
 * re-requesting the group list.
 */
package com.ixtevan.im.imservice.event;

/**
 * 主要是针对最近回话的事件通知
 *
 */
public enum SessionEvent {
    RECENT_SESSION_LIST_SUCCESS,
    RECENT_SESSION_LIST_FAILURE,
    RECENT_SESSION_LIST_UPDATE,
    RECENT_SESSION_DISMISS,
    RECENT_SESSION_ADD,
    RECENT_SESSION_NAME_UPDATE,
    SET_SESSION_TOP,
    SET_SESSION_UNREAD,
}
