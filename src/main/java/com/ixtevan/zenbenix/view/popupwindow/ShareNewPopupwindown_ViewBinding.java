/*
 * Fills ShareNewPopupwindown's four view fields from the share layout and wires the close icon and
 * the pop layout to its close method through debounced listeners. title_rel and the grid get
 * fields only, with no listener. unbind clears all four fields, detaches both listeners and may
 * run only once.
 */
package com.ixtevan.zenbenix.view.popupwindow;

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

public class ShareNewPopupwindown_ViewBinding implements Unbinder {
  private ShareNewPopupwindown target;

  private View view2131296994;

  private View view2131298524;

  @UiThread
  public ShareNewPopupwindown_ViewBinding(final ShareNewPopupwindown target, View source) {
    this.target = target;

    View view;
    // close is both a field and a click source, so a single lookup serves both, and the view is
    // kept in view2131296994 for unbind.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    // These two are fields only; the grid's item clicks are set up by the popup itself in
    // initView.
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'titleRel'", RelativeLayout.class);
    target.popupwindownShareGridview = Utils.findRequiredViewAsType(source, R.id.popupwindown_share_gridview, "field 'popupwindownShareGridview'", GridView.class);
    // pop follows the same steps as close and sends its taps to the same close method.
    view = Utils.findRequiredView(source, R.id.pop, "field 'pop' and method 'close'");
    target.pop = Utils.castView(view, R.id.pop, "field 'pop'", RelativeLayout.class);
    view2131298524 = view;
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
    ShareNewPopupwindown target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.titleRel = null;
    target.popupwindownShareGridview = null;
    target.pop = null;

    // Detaching both listeners drops their references to target before the stored views are
    // cleared.
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131298524.setOnClickListener(null);
    view2131298524 = null;
  }
}
