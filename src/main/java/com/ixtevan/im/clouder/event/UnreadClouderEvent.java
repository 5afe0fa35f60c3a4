/*
 * Mutable event carrying an unread-message Event kind and optionally one MessageBean, both public
 * and null unless set.
 */
package com.ixtevan.im.clouder.event;

import com.ixtevan.tt.retrofit.base.im.MessageBean;

public class UnreadClouderEvent {
    public MessageBean entity;
    public Event event;

    public UnreadClouderEvent() {
    }

    public UnreadClouderEvent(Event e) {
        this.event = e;
    }

    public enum Event {
        UNREAD_MSG_LIST_OK,
        UNREAD_MSG_RECEIVED,
        SESSION_READED_UNREAD_MSG
    }
}
