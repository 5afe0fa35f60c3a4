/*
 * Finds the six views that NewContactsActivity declares with @BindView inside a root view and
 * assigns them to its fields, then clears them again on unbind. The parent binding handles the
 * views of the base activity.
 */
package com.ixtevan.im.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.tt.R;

public class NewContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewContactsActivity target;

  @UiThread
  public NewContactsActivity_ViewBinding(NewContactsActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewContactsActivity_ViewBinding(NewContactsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not of
    // the requested type.
    target.textNewTriduumTitle = Utils.findRequiredViewAsType(source, R.id.text_contactss_new_triduum_title, "field 'textNewTriduumTitle'", TextView.class);
    target.mNewTriduumLayout = Utils.findRequiredViewAsType(source, R.id.contactss_new_triduum_layout, "field 'mNewTriduumLayout'", LinearLayout.class);
    target.textTriduumLaterTitle = Utils.findRequiredViewAsType(source, R.id.text_contactss_triduum_later_title, "field 'textTriduumLaterTitle'", TextView.class);
    target.mTriduumLaterLayout = Utils.findRequiredViewAsType(source, R.id.contactss_triduum_later_layout, "field 'mTriduumLaterLayout'", LinearLayout.class);
    target.contactssLayout = Utils.findRequiredViewAsType(source, R.id.contactss_layout, "field 'contactssLayout'", LinearLayout.class);
    target.contactssEmptyLayout = Utils.findRequiredViewAsType(source, R.id.contactss_empty_layout, "field 'contactssEmptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewContactsActivity target = this.target;
    // A second unbind finds target null and throws, so the bindings can be cleared only once. The
    // activity's fields are nulled before the parent binding is unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNewTriduumTitle = null;
    target.mNewTriduumLayout = null;
    target.textTriduumLaterTitle = null;
    target.mTriduumLaterLayout = null;
    target.contactssLayout = null;
    target.contactssEmptyLayout = null;

    super.unbind();
  }
}
