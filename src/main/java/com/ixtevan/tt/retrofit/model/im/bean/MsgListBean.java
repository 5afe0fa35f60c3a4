/*
 * Holds a message-list payload: data wraps two lists of Msg and a next flag. There are no setters,
 * so values arrive only by direct field writes.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import java.io.Serializable;
import java.util.List;

public class MsgListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<Msg> messages;
        /**
         * Primitive, so it reads false when the source leaves it out, and callers cannot tell
         * absent from false.
         */
        private boolean next;
        private List<Msg> recent_messages;

        public List<Msg> getMessages() {
            return messages;
        }

        public boolean isNext() {
            return next;
        }

        public List<Msg> getRecent_messages() {
            return recent_messages;
        }
    }
}
