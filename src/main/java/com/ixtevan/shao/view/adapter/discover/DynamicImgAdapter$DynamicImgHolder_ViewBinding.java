/*
 * Binds the single image view of a DynamicImgHolder to its field when the holder is built, and
 * clears it on unbind. A second unbind() throws.
 */
package com.ixtevan.shao.view.adapter.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class DynamicImgAdapter$DynamicImgHolder_ViewBinding implements Unbinder {
  private DynamicImgAdapter.DynamicImgHolder target;

  @UiThread
  public DynamicImgAdapter$DynamicImgHolder_ViewBinding(DynamicImgAdapter.DynamicImgHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.adapter_dynamic_imgs_img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicImgAdapter.DynamicImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() hit the check above.
    this.target = null;

    target.img = null;
  }
}
