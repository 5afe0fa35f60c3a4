/*
 * Connects SelectCompanyActivity's two annotated fields to their views: the constructor looks each
 * id up under the source view and assigns it, failing if the view is absent or of another type,
 * and unbind nulls both fields before the base class clears its own.
 */
package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class SelectCompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectCompanyActivity target;

  @UiThread
  public SelectCompanyActivity_ViewBinding(SelectCompanyActivity target) {
    // With no source given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCompanyActivity_ViewBinding(SelectCompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlEnterCompany = Utils.findRequiredViewAsType(source, R.id.rl_enter_company, "field 'rlEnterCompany'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectCompanyActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlEnterCompany = null;

    super.unbind();
  }
}
