/*
 * Filters edits to a money amount in a text field by accepting, rejecting or passing through each
 * change that Android's InputFilter hands it. Deletions pass, non-digit typing is refused except a
 * decimal point, a zero cannot follow a leading zero, and at most two digits are allowed after the
 * point.
 */
package com.ixtevan.shao.widget.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额输入框验证
 */
public class EditInputFilter implements InputFilter {
    public static final int MAX_VALUE = 10000;
    public static final int PONTINT_LENGTH = 2;

    Pattern p = Pattern.compile("[0-9]*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String oldText = dest.toString();

        // Deletions arrive as an empty source, and returning null keeps them as they are.
        if("".equals(source.toString())) {
            return null;
        }

        Matcher m = p.matcher(source);
        if(oldText.contains(".")) {
            // Once a point exists, a typed non-digit is turned away.
            if(!m.matches()) {
                // Returning the replaced range of dest undoes the edit, so the text stays
                // unchanged.
                return end - start == 1 ? dest.subSequence(dstart, dend) : null;
            }
        } else {
            if(!m.matches() && !".".equals(source.toString())) {
                return end - start == 1 ? dest.subSequence(dstart, dend) : null;
            }
            else if(oldText.startsWith("0")
                    && source.toString().startsWith("0")) {
                return dest.subSequence(dstart, dend);
            }
        }
        // 小数点后两位
        if(oldText.contains(".")) {
            int index = oldText.indexOf(".");
            // 不允許輸入超過兩位小數
            if(dend - index > PONTINT_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        }
        // The typed text replaces any selected text.
        return source.subSequence(start, end);
    }
}
