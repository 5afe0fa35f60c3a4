/*
 * Looks up the row's one text view by id, requires it to be a TextView and stores it on the
 * holder. unbind sets it back to null, and a second unbind throws IllegalStateException.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class MoreView_ViewBinding implements Unbinder {

    private MoreView target;

    @UiThread
    public MoreView_ViewBinding(MoreView target, View view) {
        this.target = target;

        target.moreText = Utils.findRequiredViewAsType(view, R.id.look_more, "field 'moreText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.moreText = null;
    }
}
