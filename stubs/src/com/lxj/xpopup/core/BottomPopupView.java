// Stand-in for XPopup (not served): popup shown at the bottom of the screen, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int windowWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }
}
