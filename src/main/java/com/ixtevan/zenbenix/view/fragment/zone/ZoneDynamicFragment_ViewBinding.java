/*
 * Connects ZoneDynamicFragment's recyclerView field to the view with id recyclerView in the source
 * view. unbind clears that field again and may be called only once.
 */
package com.ixtevan.zenbenix.view.fragment.zone;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixtevan.zenbenix.R;

public class ZoneDynamicFragment_ViewBinding implements Unbinder {
  private ZoneDynamicFragment target;

  @UiThread
  public ZoneDynamicFragment_ViewBinding(final ZoneDynamicFragment target, View source) {
    this.target = target;

    // Throws if the source holds no RecyclerView with this id; the quoted field name appears in
    // the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneDynamicFragment target = this.target;
    // A second unbind throws here. Nulling target first drops this binding's reference to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
