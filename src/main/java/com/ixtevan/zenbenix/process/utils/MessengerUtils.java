/*
 * Packs one value into a Message Bundle under a key chosen by its type and sends it. On receipt,
 * it reads the Bundle back into a single object, preferring a bean, then an int, then a string.
 */
package com.ixtevan.zenbenix.process.utils;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.ixtevan.zenbenix.process.bean.BaseProcessBean;
import com.ixtevan.zenbenix.process.constant.Constants;

/**
 * 消息的发送（序列化传输的处理）
 *
 */

public class MessengerUtils {

    public static void sendMessage(Messenger messenger, Messenger replyTo, int what, Object data) {
        // A null target drops the message silently, and a failed send is only printed.
        if (messenger == null) {
            return;
        }

        Message msg = Message.obtain(null, what);
        Bundle bundle = new Bundle();
        if (data != null) {
            if (data instanceof BaseProcessBean) {
                bundle.putSerializable(Constants.INTENT_KEY_DATA_BEAN, (BaseProcessBean) data);
            } else if (data instanceof Integer) {
                // Other types, such as Long or Boolean, fall through to the string branch and
                // arrive as their String.valueOf text.
                bundle.putInt(Constants.INTENT_KEY_DATA_INT, Integer.parseInt(String.valueOf(data)));
            } else {
                bundle.putString(Constants.INTENT_KEY_DATA_STR, String.valueOf(data));
            }
        }
        msg.setData(bundle);//此处只支持序列化对象（因为要在两个进程间传递）
        msg.replyTo = replyTo;
        try {
            messenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    public static Object getObjectData(Bundle bundle) {
        BaseProcessBean data_bean = null;
        // -9999 marks an absent int, so sending exactly -9999 yields null on receipt, as does
        // sending an empty string.
        int data_int = -9999;
        String data_str = "";
        if (bundle.containsKey(Constants.INTENT_KEY_DATA_BEAN)) {
            data_bean = (BaseProcessBean) bundle.getSerializable(Constants.INTENT_KEY_DATA_BEAN);
        }
        if (bundle.containsKey(Constants.INTENT_KEY_DATA_INT)) {
            data_int = bundle.getInt(Constants.INTENT_KEY_DATA_INT);
        }
        if (bundle.containsKey(Constants.INTENT_KEY_DATA_STR)) {
            data_str = bundle.getString(Constants.INTENT_KEY_DATA_STR);
        }

        // Null is returned when none of the three keys holds a usable value.
        Object data = null;
        if (data_bean != null) {
            data = data_bean;
        } else if (data_int != -9999) {
            data = data_int;
        } else if (!TextUtils.isEmpty(data_str)) {
            data = data_str;
        }
        return data;
    }
}
