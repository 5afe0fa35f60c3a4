/*
 * Assigns the education row's views to the holder and releases them on unbind. The three text
 * views are looked up and cast to TextView. The divider is fetched without a type check, so any
 * kind of view is accepted for it. unbind throws if called twice.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class EduView_ViewBinding implements Unbinder {

    private EduView target;

    @UiThread
    public EduView_ViewBinding(EduView target, View view) {
        this.target = target;

        target.time = Utils.findRequiredViewAsType(view, R.id.user_profile_education_time, "field 'time'", TextView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.user_profile_education_name, "field 'name'", TextView.class);
        target.message = Utils.findRequiredViewAsType(view, R.id.user_profile_education_message, "field 'message'", TextView.class);
        // This lookup comes last, out of field order, which has no effect because each lookup is
        // independent.
        target.line = Utils.findRequiredView(view, R.id.user_profile_education_line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        EduView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.time = null;
        target.name = null;
        target.message = null;
        target.line = null;
    }
}
