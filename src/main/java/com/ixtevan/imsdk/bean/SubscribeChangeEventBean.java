package com.ixtevan.imsdk.bean;

import com.ixtevan.imsdk.bean.db.Conversation;

/**
 * Event: a service conversation's subscription changed.
 */
public class SubscribeChangeEventBean {
    private Conversation conversation;

    public SubscribeChangeEventBean(Conversation conversation) {
        this.conversation = conversation;
    }

}
