/*
 * Butter Knife view binding for the product detail screen. The constructor looks up the recycler
 * view in the given root, which is the window's decor view when only the activity is passed, and
 * assigns it to the activity's field. unbind clears that field before the base class unbinds its
 * own views.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class GoodsDetailInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsDetailInfoActivity target;

  @UiThread
  public GoodsDetailInfoActivity_ViewBinding(GoodsDetailInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailInfoActivity_ViewBinding(GoodsDetailInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailInfoActivity target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    super.unbind();
  }
}
