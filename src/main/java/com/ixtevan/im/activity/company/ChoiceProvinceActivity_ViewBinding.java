/*
 * ButterKnife binding for ChoiceProvinceActivity: it finds the view with id recycler, as a
 * RecyclerView, under the given root, which defaults to the window's decor view. unbind clears
 * that field before the base unbind. After the first unbind, target is null, so any further call
 * throws IllegalStateException.
 */
package com.ixtevan.im.activity.company;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ChoiceProvinceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceProvinceActivity target;

  @UiThread
  public ChoiceProvinceActivity_ViewBinding(ChoiceProvinceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceProvinceActivity_ViewBinding(ChoiceProvinceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws right away if the layout has no view with id recycler, or if that view is of another
    // type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceProvinceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    super.unbind();
  }
}
