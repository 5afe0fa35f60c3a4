/*
 * Assigns the activity's bound view fields from a root view and clears them again when unbinding.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.imsdk.R;

/**
 * Binds the four views of GoodsSpecAddActivity. The recycler id comes from the imsdk R class and
 * the rest from zenbenix R, matching the activity's annotations.
 */
public class GoodsSpecAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsSpecAddActivity target;

  @UiThread
  public GoodsSpecAddActivity_ViewBinding(GoodsSpecAddActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSpecAddActivity_ViewBinding(GoodsSpecAddActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlAddSpu = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.rl_add_spu, "field 'rlAddSpu'", RelativeLayout.class);
    target.imgReturn = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.img_return, "field 'imgReturn'", ImageView.class);
    target.txtNext = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.txt_next, "field 'txtNext'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsSpecAddActivity target = this.target;
    // The first unbind nulls the target, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlAddSpu = null;
    target.imgReturn = null;
    target.txtNext = null;

    // The base class is unbound only after this class's own fields are cleared.
    super.unbind();
  }
}
