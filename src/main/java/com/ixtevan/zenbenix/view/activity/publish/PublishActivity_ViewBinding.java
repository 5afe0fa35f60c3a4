/*
 * Binds PublishActivity's RecyclerView and TopToBottomFinishLayout and sends img_back clicks to
 * the activity's onclick. It implements Unbinder directly, so there is no base binding to call
 * first or release last.
 */
package com.ixtevan.zenbenix.view.activity.publish;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.person.TopToBottomFinishLayout;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  private View imgBackView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFinishLayout = Utils.findRequiredViewAsType(source, R.id.finish_layout, "field 'mFinishLayout'", TopToBottomFinishLayout.class);
    // img_back is found by id only, because the activity keeps no field for it. Only its listener
    // is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onclick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind throws. @CallSuper asks any override of unbind to call this one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFinishLayout = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
