/*
 * Binds the fragment's four count TextViews and its parent layout from a root view, and clears
 * them again on unbind; the rows and the more icon are left to the fragment's own initView.
 */
package com.ixtevan.im.fragment.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class OkrMangerFragment_ViewBinding implements Unbinder {
    private OkrMangerFragment target;

    @UiThread
    public OkrMangerFragment_ViewBinding(OkrMangerFragment target, View source) {
        this.target = target;

        // If the id is absent or the view is not of the given class, these lookups throw, and the
        // quoted text names the field in that error.
        target.txtTarget = Utils.findRequiredViewAsType(source, R.id.txt_target, "field 'txtTarget'", TextView.class);
        target.txtWaitForCompleteOkr = Utils.findRequiredViewAsType(source, R.id.txt_wait_for_complete_okr, "field 'txtWaitForCompleteOkr'", TextView.class);
        target.txtWaitForCompleteTask = Utils.findRequiredViewAsType(source, R.id.txt_wait_for_complete_task, "field 'txtWaitForCompleteTask'", TextView.class);
        target.txtWaitForShenpi = Utils.findRequiredViewAsType(source, R.id.txt_wait_for_shenpi, "field 'txtWaitForShenpi'", TextView.class);
        target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OkrMangerFragment target = this.target;
        // The first unbind nulls target, so any later call fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTarget = null;
        target.txtWaitForCompleteOkr = null;
        target.txtWaitForCompleteTask = null;
        target.txtWaitForShenpi = null;
        target.linParent = null;
    }
}
