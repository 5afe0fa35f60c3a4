// Stand-in for XPopup (not served): builder that shows a custom popup view.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean autoOpenSoftInput;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            this.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.autoOpenSoftInput = autoOpenSoftInput;
            return popupView;
        }
    }
}
