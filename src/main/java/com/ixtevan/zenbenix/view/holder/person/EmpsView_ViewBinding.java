/*
 * Connects the six employment row views to the holder and disconnects them on unbind. The two
 * dividers are fetched as plain views. The message, name and desc views must be TextViews and the
 * container a LinearLayout, or the lookup throws with the field's name. After unbind the holder's
 * fields are null and this binding can't be used again.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class EmpsView_ViewBinding implements Unbinder {

    private EmpsView target;

    @UiThread
    public EmpsView_ViewBinding(EmpsView target, View view) {

        this.target = target;

        target.line = Utils.findRequiredView(view, R.id.user_profile_employment_line, "field 'line'");
        target.line_top = Utils.findRequiredView(view, R.id.user_profile_employment_linetop, "field 'line_top'");
        target.message = Utils.findRequiredViewAsType(view, R.id.user_profile_employment_message, "field 'message'", TextView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.user_profile_employment_name, "field 'name'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(view, R.id.user_profile_employment_desc, "field 'desc'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(view, R.id.user_profile_employment_layout, "field 'linearLayout'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        EmpsView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Forgetting the holder before clearing its fields means any later unbind fails at the
        // check above instead of clearing again.
        this.target = null;

        target.line = null;
        target.line_top = null;
        target.message = null;
        target.name = null;
        target.desc = null;
        target.linearLayout = null;
    }
}
