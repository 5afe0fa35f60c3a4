// Stand-in for JPush (not served): a command result of the push service.
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {
    public int cmd, errorCode;
    public String msg;
    public Bundle extra;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "', extra=" + extra + "}";
    }
}
