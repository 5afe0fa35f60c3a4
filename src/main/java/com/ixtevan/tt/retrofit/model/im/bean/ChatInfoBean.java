/*
 * Extends BaseBean with data typed as the socket-layer Chat class.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Chat;

public class ChatInfoBean extends BaseBean {

    private Chat data;

    public Chat getData() {
        return data;
    }
}
