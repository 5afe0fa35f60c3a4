/*
 * Connects SearchSupplierContactActivity's view fields to the views in its layout when it is
 * created, and releases them on unbind.
 */
package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.imsdk.R;

public class SearchSupplierContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchSupplierContactActivity target;

  @UiThread
  public SearchSupplierContactActivity_ViewBinding(SearchSupplierContactActivity target) {
    // With no root view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSupplierContactActivity_ViewBinding(SearchSupplierContactActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // The list id comes from the imsdk resources and the search views from the zenbenix ones.
    // Each lookup throws if the view is absent or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.linSearch = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.lin_search, "field 'linSearch'", RelativeLayout.class);
    target.etSearh = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.et_searh, "field 'etSearh'", ClearEditText.class);
    target.editSearch = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.edit_search, "field 'editSearch'", EditText.class);
    target.imgClear = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.img_clear, "field 'imgClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchSupplierContactActivity target = this.target;
    // Unbind can run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.linSearch = null;
    target.etSearh = null;
    target.editSearch = null;
    target.imgClear = null;

    // The parent's bindings are released after this class clears its own fields.
    super.unbind();
  }
}
