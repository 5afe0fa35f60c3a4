/*
 * Wraps a BaseBean response whose data holds one conversation_id string; getData returns null if
 * data was never filled.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class ConversationIdBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String conversation_id;

        public String getConversation_id() {
            return conversation_id;
        }
    }
}
