/*
 * ButterKnife binding that finds R.id.frame in the given view (the window's decor view by default)
 * and stores it in target.frame; unbind clears it before the base class unbinds.
 */
package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class WorkLineWebActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WorkLineWebActivity target;

    @UiThread
    public WorkLineWebActivity_ViewBinding(WorkLineWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkLineWebActivity_ViewBinding(WorkLineWebActivity target, View source) {
        super(target, source);

        this.target = target;

        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WorkLineWebActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frame = null;

        super.unbind();
    }
}
