/*
 * Sending platform as an int code: unknow 0, web 1, ios 2, android 3.
 */
package com.ixtevan.imsdk.enumdef;

public enum MsgPlatform {
    unknow(0),
    web(1),
    ios(2),
    android(3),
    ;
    private int value = 0;
    private MsgPlatform(int value) {
        this.value = value;
    }
    public int value() {
        return value;
    }
}
