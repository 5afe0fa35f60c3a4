/*
 * Wraps a list of Chat conversations under data. With no setters, getConversations returns
 * whatever list was written in, or null if none was, so callers should check before iterating.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Chat;
import java.io.Serializable;
import java.util.List;

public class ServiceNotificationConvListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<Chat> conversations;

        public List<Chat> getConversations() {
            return conversations;
        }
    }
}
