/*
 * Copies plain text to the system clipboard and reads back the text of the first clip item.
 */
package com.ixtevan.imui.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    public static void copyToClipboard(Context context,String text){

        ClipboardManager clipboardManager =(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label",text));
    }


    public static CharSequence getClipboard(Context context){
        try {
            ClipboardManager clipboardManager =(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // getText can return null when the first item is not text.
            return clipboardManager.getPrimaryClip().getItemAt(0).getText();
        }catch (Exception e){
            // Any failure, such as there being no primary clip, yields an empty string instead of
            // an exception.
            return  "";
        }
    }

}
