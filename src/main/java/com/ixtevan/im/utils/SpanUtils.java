/*
 * Sets a TextView's text and colors the first occurrence of a key with a foreground color span. If
 * the key is absent or the text is empty, it sets plain text.
 */
package com.ixtevan.im.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import java.util.regex.Pattern;

public class SpanUtils {
    public static void showForegroundColorSpan(TextView textView, String str, String key){
        int defulatColor = Color.parseColor("#FFF46A00");
        showForegroundColorSpan(textView, str, key, defulatColor);
    }
    public static void showForegroundColorSpan(TextView textView, String str, String key,
                                               @ColorInt int fileColor){
        if(!TextUtils.isEmpty(str) && str.contains(key)){
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            // The text before the first match gives the start index. For "hello world" and "wor"
            // the parts are "hello " and "ld", so the span covers 6 to 9. Quoting makes the key
            // match literally.
            String[] keyS = str.split(Pattern.quote(key));
            int begin = 0;
            // When str equals key, split returns an empty array, so begin stays 0.
            if(keyS.length > 0){
                begin = keyS[0].length();
            }
            int end =  begin + key.length();
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(fileColor), begin, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            textView.setText(spannableStringBuilder);
        }else {
            textView.setText(str);
        }

    }
}
