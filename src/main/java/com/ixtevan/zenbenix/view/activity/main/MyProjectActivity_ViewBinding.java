/*
 * Binds MyProjectActivity's FrameLayout field by id on top of the bindings
 * BaseActivity_ViewBinding makes, calling the superclass constructor first. unbind throws
 * IllegalStateException on a second call, clears its own target and field, then lets the
 * superclass clear its part.
 */
package com.ixtevan.zenbenix.view.activity.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class MyProjectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyProjectActivity target;

  @UiThread
  public MyProjectActivity_ViewBinding(MyProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProjectActivity_ViewBinding(MyProjectActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the field description if the id is missing or the view is
    // not a FrameLayout.
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.activity_myproject_framelayout, "field 'framelayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framelayout = null;

    super.unbind();
  }
}
