/*
 * Reads one conversation_id nested two levels deep, at data.conversation.conversation_id. Either
 * intermediate object can be null, so callers must check getData() and getConversation() before
 * reaching the id.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class TeamIdBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private DataBean.ConversationBean conversation;

        public DataBean.ConversationBean getConversation() {
            return conversation;
        }

        public static class ConversationBean implements Serializable {

            private String conversation_id;

            public String getConversation_id() {
                return conversation_id;
            }
        }
    }
}
