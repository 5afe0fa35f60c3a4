/*
 * Looks up recyclerView under a root view as a FeedRootRecyclerView, assigns it to the
 * FeedsActivity field, and clears it again on unbind. The one-argument constructor uses the
 * window's decor view as that root.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.recycleview.FeedRootRecyclerView;

public class FeedsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedsActivity target;

  @UiThread
  public FeedsActivity_ViewBinding(FeedsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedsActivity_ViewBinding(final FeedsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with a message naming the field if the id is missing or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedsActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
