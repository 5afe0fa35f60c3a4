/*
 * Returns the conversation_id nested under data. getData() is null when nothing filled data, so
 * check it before reading the id.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class TeamNewBean extends BaseBean {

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
