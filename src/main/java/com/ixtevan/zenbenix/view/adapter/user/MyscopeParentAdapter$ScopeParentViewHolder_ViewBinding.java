/*
 * Binds the title, underline view and row layout of MyscopeParentAdapter.ScopeParentViewHolder and
 * clears them again. The constructor looks up each view by id in the inflated row. unbind drops
 * its own reference before nulling the three fields, so it can run only once.
 */
package com.ixtevan.zenbenix.view.adapter.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class MyscopeParentAdapter$ScopeParentViewHolder_ViewBinding implements Unbinder {
    private MyscopeParentAdapter.ScopeParentViewHolder target;

    @UiThread
    public MyscopeParentAdapter$ScopeParentViewHolder_ViewBinding(MyscopeParentAdapter.ScopeParentViewHolder target,
                                                                  View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.adapter_scope_parent_title, "field 'title'", TextView.class);
        // The line needs no cast, so findRequiredView returns it as a plain View; it still throws
        // if the id is missing.
        target.line = Utils.findRequiredView(source, R.id.adapter_scope_parent_line, "field 'line'");
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.adapter_scope_parent_layout, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyscopeParentAdapter.ScopeParentViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.line = null;
        target.relativeLayout = null;
    }
}
