/*
 * Connects ReceiverListActivity's list, selection label and confirm label fields to views found
 * under a root view, and sets those fields back to null on unbind. The one-argument constructor
 * uses the window's decor view as that root.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ReceiverListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReceiverListActivity target;

  @UiThread
  public ReceiverListActivity_ViewBinding(ReceiverListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiverListActivity_ViewBinding(ReceiverListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or belongs to another view
    // class, so the layout must contain all three ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mSelectTv'", TextView.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiverListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSelectTv = null;
    target.mConfirm = null;

    super.unbind();
  }
}
