/*
 * Binds FunctionActivity's three option text views and its divider to the layout. Clicks on all
 * three options go to the activity's single onClick, which tells them apart by view id. The
 * constructor fills the fields and attaches the listeners, and unbind reverses both. unbind may
 * run only once.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class FunctionActivity_ViewBinding implements Unbinder {
    private FunctionActivity target;

    /**
     * These views are kept separately from the activity's fields so unbind can still remove the
     * listeners after those fields are nulled.
     */
    private View tvPrivatelyView;
    private View tvProjectCloseView;
    private View tvCancelView;

    @UiThread
    public FunctionActivity_ViewBinding(FunctionActivity target) {
        // This uses the decor view, so the layout must already be set. FunctionActivity calls
        // ButterKnife.bind after setContentView, which meets this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FunctionActivity_ViewBinding(final FunctionActivity target, View source) {
        this.target = target;

        View view;
        // Each option is looked up once and used as both field and click target. An absent id
        // throws IllegalStateException, and a view that is not a TextView fails the cast.
        view = Utils.findRequiredView(source, R.id.tv_privately, "field 'tvPrivately' and method 'onClick'");
        target.tvPrivately = Utils.castView(view, R.id.tv_privately, "field 'tvPrivately'", TextView.class);
        tvPrivatelyView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to the shared
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_project_close, "field 'tvProjectClose' and method 'onClick'");
        target.tvProjectClose = Utils.castView(view, R.id.tv_project_close, "field 'tvProjectClose'", TextView.class);
        tvProjectCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The divider is bound as plain View, so any widget type at this id is accepted.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FunctionActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPrivately = null;
        target.tvProjectClose = null;
        target.tvCancel = null;
        target.viewLine = null;

        // Listener removal can come after the fields are nulled because it uses the views kept
        // here, not the activity's fields.
        tvPrivatelyView.setOnClickListener(null);
        tvPrivatelyView = null;
        tvProjectCloseView.setOnClickListener(null);
        tvProjectCloseView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
