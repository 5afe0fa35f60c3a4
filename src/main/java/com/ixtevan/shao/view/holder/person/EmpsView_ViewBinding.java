/*
 * Binds and later releases the six views of an EmpsView. The constructor resolves every id before
 * returning, so a binding built without an exception has set all six fields; unbind nulls them and
 * can run only once.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class EmpsView_ViewBinding implements Unbinder {
  private EmpsView target;

  @UiThread
  public EmpsView_ViewBinding(EmpsView target, View source) {
    this.target = target;

    // The two divider lookups only require the id to exist; the other four also require a TextView
    // or LinearLayout and otherwise throw with the quoted field name.
    target.line = Utils.findRequiredView(source, R.id.user_profile_employment_line, "field 'line'");
    target.line_top = Utils.findRequiredView(source, R.id.user_profile_employment_linetop, "field 'line_top'");
    target.message = Utils.findRequiredViewAsType(source, R.id.user_profile_employment_message, "field 'message'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_employment_name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.user_profile_employment_desc, "field 'desc'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_employment_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    EmpsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Runs after target is cleared; once these six assignments finish, none of the fields refers
    // to a view.
    target.line = null;
    target.line_top = null;
    target.message = null;
    target.name = null;
    target.desc = null;
    target.linearLayout = null;
  }
}
