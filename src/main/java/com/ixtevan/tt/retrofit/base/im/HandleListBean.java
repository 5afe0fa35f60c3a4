/*
 * Holds one response whose data payload carries a handle count, a next flag and a list of entries.
 * Each entry pairs a conversation's id, name and type with a handle id, a handle time and a full
 * socket Msg. The nested classes are static and only store and return values.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.List;

public class HandleListBean extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Stored independently of messages; nothing here keeps it equal to messages.size().
         */
        private int handle_num;
        private boolean next;
        private List<MessagesEntity> messages;

        public int getHandle_num() {
            return handle_num;
        }

        public void setHandle_num(int handle_num) {
            this.handle_num = handle_num;
        }

        public boolean isNext() {
            return next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }

        public List<MessagesEntity> getMessages() {
            return messages;
        }

        public void setMessages(List<MessagesEntity> messages) {
            this.messages = messages;
        }

        public static class MessagesEntity {

            private String conversation_id;
            private String conversation_name;
            private int conversation_type;
            private String handle_id;
            /**
             * An int, so values above 2147483647, such as a millisecond timestamp, cannot be held.
             */
            private int handle_time;
            /**
             * The whole Msg object, not just an id, so each entry carries the message itself.
             */
            private Msg message;

            public String getConversation_id() {
                return conversation_id;
            }

            public void setConversation_id(String conversation_id) {
                this.conversation_id = conversation_id;
            }

            public Msg getMessage() {
                return message;
            }

            public void setMessage(Msg message) {
                this.message = message;
            }

            public String getConversation_name() {
                return conversation_name;
            }

            public void setConversation_name(String conversation_name) {
                this.conversation_name = conversation_name;
            }

            public int getConversation_type() {
                return conversation_type;
            }

            public void setConversation_type(int conversation_type) {
                this.conversation_type = conversation_type;
            }

            public String getHandle_id() {
                return handle_id;
            }

            public void setHandle_id(String handle_id) {
                this.handle_id = handle_id;
            }

            public int getHandle_time() {
                return handle_time;
            }

            public void setHandle_time(int handle_time) {
                this.handle_time = handle_time;
            }

        }
    }
}
