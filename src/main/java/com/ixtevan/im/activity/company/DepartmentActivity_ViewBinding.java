/*
 * Connects DepartmentActivity's mRecyclerView field to the view with id recyclerView inside the
 * given source view, or inside the activity's decor view when no source is given, and sets the
 * field back to null on unbind.
 */
package com.ixtevan.im.activity.company;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.imsdk.R;

public class DepartmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DepartmentActivity target;

  @UiThread
  public DepartmentActivity_ViewBinding(DepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentActivity_ViewBinding(DepartmentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepartmentActivity target = this.target;
    // unbind works once: it nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
