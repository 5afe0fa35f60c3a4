/*
 * Contract for handlers that act on one Android Message and return a boolean.
 */
package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;

public interface MsgDispose {

    boolean dispose(Message msg);

}
