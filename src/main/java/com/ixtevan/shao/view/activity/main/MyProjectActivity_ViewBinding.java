/*
 * Binds MyProjectActivity's framelayout field to its view after the base binding runs, and on
 * unbind clears that field before handing over to the base unbind.
 */
package com.ixtevan.shao.view.activity.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class MyProjectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyProjectActivity target;

  @UiThread
  public MyProjectActivity_ViewBinding(MyProjectActivity target) {
    // Uses the window's decor view as the root in which the bound view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProjectActivity_ViewBinding(MyProjectActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a FrameLayout; the
    // string names the field in that error.
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.activity_myproject_framelayout, "field 'framelayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyProjectActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framelayout = null;

    // The field is cleared before the base class clears its own bindings.
    super.unbind();
  }
}
