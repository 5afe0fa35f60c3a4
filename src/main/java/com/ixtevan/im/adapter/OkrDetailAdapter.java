package com.ixtevan.im.adapter;

import android.view.View;

/** Row click callback of the OKR detail list (its holders are in im.adapter.hold). */
public class OkrDetailAdapter {
    public interface ViewClick {
        void itemOnClick(View view, int position);
    }
}
