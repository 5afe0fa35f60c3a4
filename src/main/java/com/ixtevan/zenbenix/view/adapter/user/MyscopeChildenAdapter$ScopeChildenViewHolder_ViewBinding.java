/*
 * Binds the row's background layout and title text of MyscopeChildenAdapter.ScopeChildenViewHolder
 * and clears them again. The constructor looks up both views by id in the inflated row and casts
 * them. unbind drops its own reference before nulling the fields, so it can run only once.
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

public class MyscopeChildenAdapter$ScopeChildenViewHolder_ViewBinding implements Unbinder {
    private MyscopeChildenAdapter.ScopeChildenViewHolder target;

    @UiThread
    public MyscopeChildenAdapter$ScopeChildenViewHolder_ViewBinding(MyscopeChildenAdapter.ScopeChildenViewHolder target,
                                                                    View source) {
        this.target = target;

        // Throws if source lacks this id or the view is not a RelativeLayout; the quoted field
        // name is used in the error.
        target.titlelayout = Utils.findRequiredViewAsType(source, R.id.adapter_scope_childen_layout, "field 'titlelayout'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.adapter_scope_childen_title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyscopeChildenAdapter.ScopeChildenViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlelayout = null;
        target.title = null;
    }
}
