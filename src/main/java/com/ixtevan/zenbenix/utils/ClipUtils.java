/*
 * Puts a non-empty string on the system clipboard as plain text under a fixed label.
 */
package com.ixtevan.zenbenix.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipUtils {
    public static void copy(Context context, String copyString) {
        // A null or empty string returns early and leaves the existing clipboard content in place.
        if (TextUtils.isEmpty(copyString)) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个新的文本clip对象
        ClipData clip = ClipData.newPlainText("Label", copyString);
        // 把clip对象放在剪贴板中
        clipboardManager.setPrimaryClip(clip);
    }
}
