/*
 * Binds ChoiceAreaActivity's single RecyclerView after the base-class binding, and on unbind
 * clears it before the base binding is released.
 */
package com.ixtevan.im.activity.company;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ChoiceAreaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceAreaActivity target;

  @UiThread
  public ChoiceAreaActivity_ViewBinding(ChoiceAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceAreaActivity_ViewBinding(ChoiceAreaActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the layout has no view with this id or it is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceAreaActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    super.unbind();
  }
}
