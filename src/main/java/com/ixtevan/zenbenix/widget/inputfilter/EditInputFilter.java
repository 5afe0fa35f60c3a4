/*
 * Restricts typed text to a non-negative decimal number: deletions pass, only digits or one point
 * are accepted, a second leading zero is refused, and digits after the point are capped.
 */
package com.ixtevan.zenbenix.widget.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputFilter implements InputFilter {
    public static final int MAX_VALUE = 10000;
    public static final int PONTINT_LENGTH = 2;//小数点后的位数
    Pattern pattern = Pattern.compile("[0-9]*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String destText = dest.toString();
        //验证删除等按键
        if ("".equals(source.toString())) {
            return null;
        }
        //验证非数字或者小数点的情况
        Matcher matcher = pattern.matcher(source);
        if (destText.contains(".")) {
            if (!matcher.matches()) {
                // A typed non-digit is turned away.
                return end - start == 1 ? dest.subSequence(dstart, dend) : null;
            }
        } else {
            if (!matcher.matches() && !".".equals(source.toString())) {
                return end - start == 1 ? dest.subSequence(dstart, dend) : null;
            } else {
                // With "0" in place, another "0" is refused, but "." still gives "0.".
                if (destText.startsWith("0") && source.toString().startsWith("0")) {
                    return dest.subSequence(dstart, dend);
                }
            }
        }

        //验证小数点精度，保证小数点后两位
        if (destText.contains(".")) {
            // For "3.14" the point is at 1: inserting at dend 4 gives 3 > 2 and is refused, and at
            // dend 3 gives 2 and passes.
            if ((dend - destText.indexOf(".")) > PONTINT_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        }

        return source.subSequence(start, end);
    }
}
