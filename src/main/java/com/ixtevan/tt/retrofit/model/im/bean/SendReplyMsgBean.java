/*
 * Carries the result of sending a reply as a single Msg nested under data. getData and getMsg both
 * return null until something writes those fields.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import java.io.Serializable;

public class SendReplyMsgBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private Msg msg;

        public Msg getMsg() {
            return msg;
        }
    }
}
