/*
 * Turns bracketed emoji words in text into image spans, in place.
 */
package com.ixtevan.imui.chatinput.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replaces known "[word]" tokens in a text with their emoji images; unknown tokens stay text.
 */
public class EmojiParseUtil {

    /**
     * Matches a bracketed run with no brackets inside; in "[[a]" only "[a]" matches.
     */
    private static final Pattern EMOJI = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static SpannableString getExpressionString(Context context, SpannableString text) {
        // Each emoji is scaled to a 20 dp square, which is 60 px at density 3.0.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        Matcher matcher = EMOJI.matcher(text);
        while (matcher.find()) {
            // A bitmap cached by EmojiUtils wins. Otherwise the word's drawable name is resolved
            // to a resource, and an empty name or a resource id of 0 leaves the token as plain
            // text.
            Bitmap bitmap = EmojiUtils.getEmojiBitmap().get(matcher.group());
            if (bitmap == null) {
                String img = EmojiUtils.getEmojiStr(matcher.group());
                int id = img.isEmpty() ? 0 : context.getResources().getIdentifier(img, "drawable", context.getPackageName());
                bitmap = id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
            }
            if (bitmap != null) {
                text.setSpan(new VerticalImgSpan(Bitmap.createScaledBitmap(bitmap, size, size, true)),
                        matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The same SpannableString that was passed in is returned, now carrying the added spans.
        return text;
    }
}
