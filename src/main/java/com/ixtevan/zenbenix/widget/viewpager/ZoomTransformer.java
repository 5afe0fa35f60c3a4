/*
 * Scales ViewPager pages by their offset from the centre. Within one page of the centre the scale
 * is 1 minus the absolute position, with a floor of 0.75. Pages further out are held at 0.75. With
 * MIN_ALPHA at 1.0 the alpha expression reduces to 1 + x × 0, so alpha stays 1.
 */
package com.ixtevan.zenbenix.widget.viewpager;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

public class ZoomTransformer implements ViewPager.PageTransformer{
    private static float MIN_SCALE = 0.75f;
    private static float MIN_ALPHA = 1.0f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(1);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if(position <= 1){//[-1,1]
            // Example: position 0.2 gives 0.8; position 0.4 gives 0.6, which is raised to the 0.75
            // floor.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setAlpha(MIN_ALPHA+(scaleFactor-MIN_SCALE)/(1-MIN_SCALE)*(1-MIN_ALPHA));
        }else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(1);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
