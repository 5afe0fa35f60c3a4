/*
 * Wires the tv_next view of a MoreSkillActivity to the activity's no-argument onClick through a
 * debouncing click listener, and removes that listener in unbind. unbind can run once only; a
 * second call finds target cleared and throws IllegalStateException.
 */
package com.ixtevan.shao.view.activity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class MoreSkillActivity_ViewBinding implements Unbinder {
  private MoreSkillActivity target;

  private View tvNext;

  @UiThread
  public MoreSkillActivity_ViewBinding(MoreSkillActivity target) {
    // Uses the activity's window decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSkillActivity_ViewBinding(final MoreSkillActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_next is absent from source; the quoted text names the binding in that error.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSkillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvNext.setOnClickListener(null);
    tvNext = null;
  }
}
