/*
 * Looks up the search box and the recycler view of InviteToGroupForOneActivity by id, after the
 * base class binds its own views, and clears them again on unbind.
 */
package com.ixtevan.im.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;

public class InviteToGroupForOneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InviteToGroupForOneActivity target;

  @UiThread
  public InviteToGroupForOneActivity_ViewBinding(InviteToGroupForOneActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteToGroupForOneActivity_ViewBinding(InviteToGroupForOneActivity target, View source) {
    // The base binding runs first, so views owned by BaseActivity are bound before this class's
    // two fields.
    super(target, source);

    this.target = target;

    target.etSearh = Utils.findRequiredViewAsType(source, R.id.et_searh, "field 'etSearh'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteToGroupForOneActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearh = null;
    target.recyclerView = null;

    // This class clears its own fields first, then the base class clears the views it bound.
    super.unbind();
  }
}
