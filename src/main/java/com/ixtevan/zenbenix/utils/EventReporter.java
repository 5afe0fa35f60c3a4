/*
 * Sends one Umeng analytics event whose attribute map holds a single entry.
 */
package com.ixtevan.zenbenix.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports an analytics event with one key/value attribute.
 */
public class EventReporter {

    public static void onEvent(Context context, String eventId, String key, Object value) {
        Map<String, String> map = new HashMap<>();
        // String.valueOf turns a null value into the text "null" instead of failing.
        map.put(key, String.valueOf(value));
        MobclickAgent.onEvent(context, eventId, map);
    }
}
