/*
 * Connects ContractFragment's mRecyclerView field to the view with id recyclerView in the source
 * view. unbind clears that field again and may be called only once.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixtevan.zenbenix.R;

public class ContractFragment_ViewBinding implements Unbinder {
  private ContractFragment target;

  @UiThread
  public ContractFragment_ViewBinding(final ContractFragment target, View source) {
    this.target = target;

    // Throws if there is no RecyclerView with this id under source; the quoted field name is used
    // in the error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractFragment target = this.target;
    // A repeated unbind throws here. Target is cleared first so this binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
