/*
 * Per-chat setting for receiving messages as an int code from 0 to 2, as noted beside each
 * constant.
 */
package com.ixtevan.imsdk.enumdef;

public enum ChatReceiveStatus {
    notify(0),//接收消息
    quiet(1),//接收静默消息
    block(2),//屏蔽消息
    ;
    private int value = 0;

    private ChatReceiveStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
