package com.ixtevan.zenbenix.widget.viewpager.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Page dots for a light background: the current page's dot is blue, the others grey.
 */
public class CustomIndicator extends CirclePageIndicator {

    public CustomIndicator(Context context) {
        this(context, null);
    }

    public CustomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedColor = Color.parseColor("#3399FF");
        normalColor = Color.parseColor("#DDDDDD");
    }
}
