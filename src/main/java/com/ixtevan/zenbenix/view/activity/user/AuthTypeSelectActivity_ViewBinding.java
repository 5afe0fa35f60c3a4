/*
 * Ties AuthTypeSelectActivity's layout to its two status fields and its click handler in Butter
 * Knife's binding style, and unbinds them again. The constructor looks up every view under one
 * root and gives the close button and both rows debounced listeners that all forward to
 * target.onClick, which tells them apart by view id. unbind clears the fields and listeners, then
 * lets the base binding clear its own.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class AuthTypeSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AuthTypeSelectActivity target;
    private View viewClose;
    private View viewFlayout;
    private View viewClayout;

    @UiThread
    public AuthTypeSelectActivity_ViewBinding(AuthTypeSelectActivity target) {
        // The window's decor view is the lookup root, so ids are found anywhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthTypeSelectActivity_ViewBinding(final AuthTypeSelectActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws when the id is missing or the view has another type; the quoted text names the
        // member in that error.
        target.fstatusText = Utils.findRequiredViewAsType(source, R.id.auth_type_select_fstatus, "field 'fstatusText'", TextView.class);
        target.cstatusText = Utils.findRequiredViewAsType(source, R.id.auth_type_select_cstatus, "field 'cstatusText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.auth_type_select_close, "method 'onClick'");
        // Kept only so unbind can detach the listener later.
        viewClose = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_type_select_flayout, "method 'onClick'");
        viewFlayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_type_select_clayout, "method 'onClick'");
        viewClayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuthTypeSelectActivity target = this.target;
        // Nulling target right after this check makes any second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fstatusText = null;
        target.cstatusText = null;

        // Detaching listeners drops the anonymous classes that hold the activity.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewFlayout.setOnClickListener(null);
        viewFlayout = null;
        viewClayout.setOnClickListener(null);
        viewClayout = null;

        super.unbind();
    }
}
