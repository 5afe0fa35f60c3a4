/*
 * ButterKnife binding for ChoiceCityActivity: it finds the view with id recycler under a root view
 * and stores it in the activity's recycler field. The one-argument constructor uses the window's
 * decor view as that root. unbind clears the field and then the base bindings.
 */
package com.ixtevan.im.activity.company;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ChoiceCityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceCityActivity target;

  @UiThread
  public ChoiceCityActivity_ViewBinding(ChoiceCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceCityActivity_ViewBinding(ChoiceCityActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceCityActivity target = this.target;
    // Clearing target on the first unbind makes a second call throw, so unbind may be called only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    super.unbind();
  }
}
