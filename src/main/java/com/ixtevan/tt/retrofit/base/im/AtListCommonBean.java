/*
 * Describes one mention entry: the conversation's id, type and name, the mention's id, and the
 * message itself as a Msg. Only the message can be replaced after loading, through setMessage.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import java.io.Serializable;

public class AtListCommonBean implements Serializable {

    private String conversation_id;
    private Msg message;
    private String at_id;
    /**
     * The conversation type is an int code that this class does not interpret.
     */
    private int conversation_type;
    private String conversation_name;

    public String getConversation_id() {
        return conversation_id;
    }

    public Msg getMessage() {
        return message;
    }

    public void setMessage(Msg message) {
        this.message = message;
    }

    public String getAt_id() {
        return at_id;
    }

    public int getConversation_type() {
        return conversation_type;
    }

    public String getConversation_name() {
        return conversation_name;
    }
}
