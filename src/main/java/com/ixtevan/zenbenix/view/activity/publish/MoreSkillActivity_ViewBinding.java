/*
 * Connects the tv_next view to MoreSkillActivity.onClick through a debouncing click listener, and
 * unbind removes that listener again. The one-argument constructor searches the activity window's
 * decor view. findRequiredView fails if the layout has no tv_next, and calling unbind a second
 * time throws IllegalStateException.
 */
package com.ixtevan.zenbenix.view.activity.publish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class MoreSkillActivity_ViewBinding implements Unbinder {
  private MoreSkillActivity target;

  private View tvNextView;

  @UiThread
  public MoreSkillActivity_ViewBinding(MoreSkillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSkillActivity_ViewBinding(final MoreSkillActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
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
    // Clearing target first makes any later unbind call hit the "already cleared" check.
    this.target = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
