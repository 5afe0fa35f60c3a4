// Stand-in for XPopup (not served): popup shown in the middle of the screen, 80% of its width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    int gravity() {
        return Gravity.CENTER;
    }

    @Override
    int windowWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
