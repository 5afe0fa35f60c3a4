/*
 * Extends BaseBean with a data payload carrying one Msg.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.google.gson.annotations.SerializedName;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import java.io.Serializable;

public class HrefBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Gson reads and writes this field under the key msg, so the Java name msgX need not match
         * the JSON.
         */
        @SerializedName("msg")
        private Msg msgX;

        public Msg getMsgX() {
            return msgX;
        }
    }
}
