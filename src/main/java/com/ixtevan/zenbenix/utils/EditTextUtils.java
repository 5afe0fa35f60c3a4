/*
 * Factories for InputFilter objects that Android runs on each insertion. Each filter gets the
 * inserted source range and the current dest text. It returns null to accept the insertion as
 * typed, or the text to insert in its place.
 */
package com.ixtevan.zenbenix.utils;

import android.text.InputFilter;

/**
 * Input filters for name and address fields.
 */
public class EditTextUtils {

    /** At most max characters. */
    public static InputFilter getInputFilter_Length(int max) {
        return new InputFilter.LengthFilter(max);
    }

    /** At most max characters where a Chinese character counts as two. */
    public static InputFilter getInputFilter_Length2(final int max) {
        return (source, start, end, dest, dstart, dend) -> {
            // Weighs the text that survives the edit: everything outside dstart..dend, which is
            // being replaced.
            int kept = weight(dest.subSequence(0, dstart)) + weight(dest.subSequence(dend, dest.length()));
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Any char above 0x7F weighs 2, not only Chinese ones; e.g. max 4 with dest "ab"
                // and "中文" typed keeps only "中".
                kept += c > 0x7F ? 2 : 1;
                if (kept > max) {
                    break;
                }
                sb.append(c);
            }
            // null accepts the whole insertion; a shorter builder inserts just the chars that fit.
            return sb.length() == end - start ? null : sb;
        };
    }

    private static int weight(CharSequence s) {
        int w = 0;
        for (int i = 0; i < s.length(); i++) {
            w += s.charAt(i) > 0x7F ? 2 : 1;
        }
        return w;
    }

    /** No blanks. */
    public static InputFilter getInputFilter_Space() {
        return (source, start, end, dest, dstart, dend) -> {
            String s = source.subSequence(start, end).toString();
            // Only the ASCII space is removed; tabs and full-width spaces pass through.
            return s.contains(" ") ? s.replace(" ", "") : null;
        };
    }

    /** Only letters, digits and Chinese characters. */
    public static InputFilter getInputFilter_SpeChar() {
        return (source, start, end, dest, dstart, dend) -> {
            String s = source.subSequence(start, end).toString();
            String kept = s.replaceAll("[^a-zA-Z0-9\\u4e00-\\u9fa5]", "");
            return kept.equals(s) ? null : kept;
        };
    }
}
