/*
 * Connects a ShareDialog to its inflated view. The constructor looks up each required view by id,
 * casts it into the dialog's package-private fields, and sends clicks on close and pop to the
 * dialog's close(View) method through debouncing listeners. unbind() reverses this by nulling the
 * fields and click listeners, and it may be called only once.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * Kept so that unbind() can detach the click listeners set on these views.
   */
  private View closeView;
  private View popView;

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so the layout must contain
    // close, title_rel, the grid and pop.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'titleRel'", RelativeLayout.class);
    target.popupwindownShareGridview = Utils.findRequiredViewAsType(source, R.id.popupwindown_share_gridview, "field 'popupwindownShareGridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.pop, "field 'pop' and method 'close'");
    target.pop = Utils.castView(view, R.id.pop, "field 'pop'", RelativeLayout.class);
    popView = view;
    // A debouncing listener ignores a second tap that arrives before the first one has been
    // handled, so a double tap does not call close() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // A second call finds the cleared target and throws instead of touching views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.titleRel = null;
    target.popupwindownShareGridview = null;
    target.pop = null;

    closeView.setOnClickListener(null);
    closeView = null;
    popView.setOnClickListener(null);
    popView = null;
  }
}
