package com.ixtevan.imui.messages;

import android.content.Context;

/**
 * Sizes shared by the message rows: the window width and the largest bubble width as a share of
 * it.
 */
public class MessageListStyle {

    private final int mWindowWidth;
    private final float mBubbleMaxWidth;

    public MessageListStyle(Context context) {
        mWindowWidth = context.getResources().getDisplayMetrics().widthPixels;
        mBubbleMaxWidth = 0.7f;
    }

    public int getWindowWidth() {
        return mWindowWidth;
    }

    public float getBubbleMaxWidth() {
        return mBubbleMaxWidth;
    }
}
