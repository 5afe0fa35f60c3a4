/*
 * Binds MyScopeEditActivity's message text and its two RecyclerViews by id after the base binding
 * runs, then clears them on unbind before handing back to the base class.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class MyScopeEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyScopeEditActivity target;

  @UiThread
  public MyScopeEditActivity_ViewBinding(MyScopeEditActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScopeEditActivity_ViewBinding(MyScopeEditActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.messageText = Utils.findRequiredViewAsType(source, R.id.scope_edit_message, "field 'messageText'", TextView.class);
    target.parentRecyclerview = Utils.findRequiredViewAsType(source, R.id.scope_parent_recyclerview, "field 'parentRecyclerview'", RecyclerView.class);
    target.childenRecyclerview = Utils.findRequiredViewAsType(source, R.id.scope_childen_recyclerview, "field 'childenRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyScopeEditActivity target = this.target;
    // unbind may run only once. target is nulled first, so a second call throws, and the base
    // unbind runs last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.parentRecyclerview = null;
    target.childenRecyclerview = null;

    super.unbind();
  }
}
