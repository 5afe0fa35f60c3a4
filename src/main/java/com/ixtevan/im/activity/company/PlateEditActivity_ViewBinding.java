/*
 * Binds the single RecyclerView field of a PlateEditActivity, looking it up by id in the given
 * view or, by default, in the window's decor view. unbind clears that field and the stored
 * activity, throws if it is called a second time, and then unbinds the base binding.
 */
package com.ixtevan.im.activity.company;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class PlateEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlateEditActivity target;

  @UiThread
  public PlateEditActivity_ViewBinding(PlateEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlateEditActivity_ViewBinding(PlateEditActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlateEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    super.unbind();
  }
}
