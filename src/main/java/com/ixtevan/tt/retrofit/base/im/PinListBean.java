/*
 * Extends BaseBean with a page of pinned messages. Each MessagesEntity pairs a Msg with its
 * conversation id and pin id, and the page also carries last_pin_id and a boolean next flag. Every
 * field is read-only through getters.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import java.io.Serializable;
import java.util.List;

public class PinListBean extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {

        private List<DataEntity.MessagesEntity> messages;
        /**
         * Stored apart from the entries, so nothing here ties it to the last element of messages.
         */
        private String last_pin_id;
        private boolean next;

        public List<DataEntity.MessagesEntity> getMessages() {
            return messages;
        }

        public String getLast_pin_id() {
            return last_pin_id;
        }

        public boolean isNext() {
            return next;
        }

        public static class MessagesEntity implements Serializable {

            private Msg message;
            private String conversation_id;
            /**
             * Each entry keeps its own conversation id beside the message, so one page can hold
             * entries from different conversations.
             */
            private String pin_id;

            public Msg getMessage() {
                return message;
            }

            public String getConversation_id() {
                return conversation_id;
            }

            public String getPin_id() {
                return pin_id;
            }
        }
    }
}
