/*
 * Connects FunctionActivityShao's list, title and header fields to views in its layout, and routes
 * clicks on the cancel view to the activity's onClick. unbind undoes all of it and may run only
 * once.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class FunctionActivityShao_ViewBinding implements Unbinder {
    private FunctionActivityShao target;

    /**
     * Cancel is click-only, so its view is kept here just so unbind can remove its listener.
     */
    private View tvCancelView;

    @UiThread
    public FunctionActivityShao_ViewBinding(FunctionActivityShao target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FunctionActivityShao_ViewBinding(final FunctionActivityShao target, View source) {
        this.target = target;
        // A missing id or the wrong widget type throws IllegalStateException naming the field, so
        // the failure happens at bind time.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FunctionActivityShao target = this.target;
        // target doubles as the bound flag. It is cleared first, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.listview = null;
        target.tvTitle = null;
        target.topLayout = null;

        // Removing the listener drops the reference to the activity that the anonymous listener
        // holds.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
