/*
 * Fills the holder's four profile header fields from the row view and clears them on unbind.
 * Lookups run in the order written, so if the avatar id is missing, the exception fires before any
 * text view is assigned.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class BaseProfileView_ViewBinding implements Unbinder {
    private BaseProfileView target;

    @UiThread
    public BaseProfileView_ViewBinding(BaseProfileView target, View view) {
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(view, R.id.user_profile_avatar, "field 'avatar'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.user_profile_name, "field 'name'", TextView.class);
        target.location = Utils.findRequiredViewAsType(view, R.id.user_profile_location, "field 'location'", TextView.class);
        target.overview = Utils.findRequiredViewAsType(view, R.id.user_profile_overview, "field 'overview'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseProfileView target = this.target;
        // Testing the field instead of the local copy is the same check, since both hold the same
        // reference here. A second call therefore throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.avatar = null;
        target.name = null;
        target.location = null;
        target.overview = null;
    }
}
