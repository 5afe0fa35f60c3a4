/*
 * ButterKnife binding that connects clicks on the close and pop views inside source to
 * SpinerPopNew.close. unbind removes both listeners and drops the references to the target and
 * views.
 */
package com.ixtevan.shao.widget.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class SpinerPopNew_ViewBinding implements Unbinder {
  private SpinerPopNew target;

  private View view2131691029;

  private View view2131691229;

  @UiThread
  public SpinerPopNew_ViewBinding(final SpinerPopNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the string names the bound method in its error
    // message.
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view2131691029 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop, "method 'close'");
    view2131691229 = view;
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
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners breaks the link from the views back to the target.
    view2131691029.setOnClickListener(null);
    view2131691029 = null;
    view2131691229.setOnClickListener(null);
    view2131691229 = null;
  }
}
