/*
 * Assigns BindShopActivity's recycler and txt_zanbubangding fields from the layout and clears them
 * again in unbind. Each lookup fails if its id is missing. No click listeners are attached here,
 * because the activity sets its own in initView.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class BindShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindShopActivity target;

  @UiThread
  public BindShopActivity_ViewBinding(BindShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindShopActivity_ViewBinding(BindShopActivity target, View source) {
    super(target, source);
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.txt_zanbubangding = Utils.findRequiredViewAsType(source, R.id.txt_zanbubangding, "field 'txt_zanbubangding'", TextView.class);
  }

  @Override
  public void unbind() {
    BindShopActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.txt_zanbubangding = null;

    super.unbind();
  }
}
