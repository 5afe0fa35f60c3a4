package com.ixtevan.imsdk.bean;

import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

/**
 * Reply to a sent message (sendMsgReply, same sequence id): error_code 0 is success, data.msg is
 * the message as the server stored it.
 */
public class SendMsgReply {
    private int error_code;
    private String msg;
    private DataBean data;

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Msg msg;

        public Msg getMsg() {
            return msg;
        }
    }
}
