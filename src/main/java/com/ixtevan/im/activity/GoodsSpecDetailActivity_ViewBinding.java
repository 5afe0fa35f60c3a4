/*
 * Butter Knife view binding for GoodsSpecDetailActivity. The constructor finds each view by its id
 * under source and assigns it, cast to the declared type, to the matching field of the activity.
 * By default source is the window's decor view. unbind clears those fields and the stored target,
 * so it may run only once per binding.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class GoodsSpecDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsSpecDetailActivity target;

  @UiThread
  public GoodsSpecDetailActivity_ViewBinding(GoodsSpecDetailActivity target) {
    // Falls back to the whole window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSpecDetailActivity_ViewBinding(GoodsSpecDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type; the quoted field name
    // only appears in that error message.
    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlAddSpu = Utils.findRequiredViewAsType(source, R.id.rl_add_spu, "field 'rlAddSpu'", RelativeLayout.class);
    target.txtSkuName = Utils.findRequiredViewAsType(source, R.id.txt_sku_name, "field 'txtSkuName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsSpecDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgReturn = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.rlAddSpu = null;
    target.txtSkuName = null;

    super.unbind();
  }
}
