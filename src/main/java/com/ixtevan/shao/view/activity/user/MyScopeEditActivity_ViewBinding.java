/*
 * Looks up the scope-edit screen's message text and its two recycler views by resource id and
 * stores them in the activity's fields, then nulls those fields again on unbind. The one-argument
 * constructor passes the window's decor view as the search root to the two-argument one. The base
 * binding binds its own views first and is released last.
 */
package com.ixtevan.shao.view.activity.user;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class MyScopeEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyScopeEditActivity target;

  @UiThread
  public MyScopeEditActivity_ViewBinding(MyScopeEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScopeEditActivity_ViewBinding(MyScopeEditActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view is of
    // another type.
    target.messageText = Utils.findRequiredViewAsType(source, R.id.scope_edit_message, "field 'messageText'", TextView.class);
    target.parentRecyclerview = Utils.findRequiredViewAsType(source, R.id.scope_parent_recyclerview, "field 'parentRecyclerview'", RecyclerView.class);
    target.childenRecyclerview = Utils.findRequiredViewAsType(source, R.id.scope_childen_recyclerview, "field 'childenRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyScopeEditActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.parentRecyclerview = null;
    target.childenRecyclerview = null;

    // The base fields are cleared after this class's own fields, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
