package com.ixtevan.imsdk.bean;

import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

/**
 * Withdraw or delete of a message (msg_id), with the updated reply info of its thread.
 */
public class WithdrawCmd extends BaseCmd {
    private Msg.ReplyInfo reply_info;

    public Msg.ReplyInfo getReply_info() {
        return reply_info;
    }
}
