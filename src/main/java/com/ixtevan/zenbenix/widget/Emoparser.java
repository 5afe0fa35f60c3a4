package com.ixtevan.zenbenix.widget;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

/**
 * Tells the animated (GIF) emoji of the old chat from plain text. The app ships no animated
 * emoji, so no "[name]" text is one.
 */
public class Emoparser {
    private static Emoparser instance;
    private final Set<String> gifEmoji = Collections.emptySet();

    public static synchronized Emoparser getInstance(Context context) {
        if (instance == null) {
            instance = new Emoparser();
        }
        return instance;
    }

    public boolean isMessageGif(String content) {
        return gifEmoji.contains(content);
    }
}
