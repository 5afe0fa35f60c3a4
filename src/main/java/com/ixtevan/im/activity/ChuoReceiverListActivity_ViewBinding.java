/*
 * Butter Knife binding for ChuoReceiverListActivity: it looks up the list, the select text and the
 * checkbox by id and stores them in the activity's fields. unbind() clears them, and it throws if
 * the binding was already cleared.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ChuoReceiverListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChuoReceiverListActivity target;

  @UiThread
  public ChuoReceiverListActivity_ViewBinding(ChuoReceiverListActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChuoReceiverListActivity_ViewBinding(ChuoReceiverListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mSelectTv'", TextView.class);
    // The checkbox id comes from the xpopup library's R class rather than the app's own.
    target.checkbox = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChuoReceiverListActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSelectTv = null;
    target.checkbox = null;

    super.unbind();
  }
}
