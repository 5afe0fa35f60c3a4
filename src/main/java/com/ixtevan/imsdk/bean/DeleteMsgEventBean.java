/*
 * Event holder wrapping a Message in a public field set by the constructor.
 */
package com.ixtevan.imsdk.bean;

import com.ixtevan.imsdk.bean.db.Message;

public class DeleteMsgEventBean {
    public Message message;

    public DeleteMsgEventBean(Message chat) {
        this.message = chat;
    }
}
