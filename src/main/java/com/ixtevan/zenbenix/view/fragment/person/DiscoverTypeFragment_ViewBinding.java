/*
 * Connects DiscoverTypeFragment's mRecyclerView field to the view with id recyclerView in the
 * source view. unbind clears that field again and may be called only once.
 */
package com.ixtevan.zenbenix.view.fragment.person;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixtevan.zenbenix.R;

public class DiscoverTypeFragment_ViewBinding implements Unbinder {
  private DiscoverTypeFragment target;

  @UiThread
  public DiscoverTypeFragment_ViewBinding(final DiscoverTypeFragment target, View source) {
    this.target = target;

    // Throws if the source lacks a RecyclerView with this id; the quoted field name goes into the
    // error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverTypeFragment target = this.target;
    // A second unbind throws here. Target is nulled before the field so the binding holds no
    // fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
