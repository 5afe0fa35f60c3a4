package com.ixtevan.zenbenix.widget.swipebacklayout;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layout a {@link SwipeBackActivityBase} activity hands out. No activity of the app implements that interface,
 * so nothing makes one.
 */
public class SwipeBackLayout extends FrameLayout {

    public SwipeBackLayout(Context context) {
        super(context);
    }
}
