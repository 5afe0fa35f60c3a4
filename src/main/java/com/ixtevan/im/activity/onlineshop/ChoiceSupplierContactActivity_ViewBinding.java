/*
 * Binds the activity's search label, search container and list to their views in the layout, and
 * clears those fields again on unbind.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ChoiceSupplierContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceSupplierContactActivity target;

  @UiThread
  public ChoiceSupplierContactActivity_ViewBinding(ChoiceSupplierContactActivity target) {
    // With no root view given, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceSupplierContactActivity_ViewBinding(ChoiceSupplierContactActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all three.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextView.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceSupplierContactActivity target = this.target;
    // A second unbind throws because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.linSearch = null;
    target.recyclerView = null;

    // The activity's own fields are cleared before the base class releases the ones it bound.
    super.unbind();
  }
}
