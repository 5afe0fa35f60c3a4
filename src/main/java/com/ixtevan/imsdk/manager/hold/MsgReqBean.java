package com.ixtevan.imsdk.manager.hold;

import android.os.CountDownTimer;

/**
 * A pending request (sequence id or message id) with its timeout timer.
 */
public class MsgReqBean {

    private String id;
    private CountDownTimer timer;

    public MsgReqBean(String id, CountDownTimer timer) {
        this.id = id;
        this.timer = timer;
    }

    public CountDownTimer getTimer() {
        return timer;
    }
}
