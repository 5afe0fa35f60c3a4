/*
 * Binds the single image of a DynamicImgAdapter.DynamicImgHolder by looking it up by id in the
 * item view. unbind clears the image and drops the holder, and throws if called a second time.
 */
package com.ixtevan.zenbenix.view.adapter.discover;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class DynamicImgAdapter$DynamicImgHolder_ViewBinding implements Unbinder {
  private DynamicImgAdapter.DynamicImgHolder target;

  @UiThread
  public DynamicImgAdapter$DynamicImgHolder_ViewBinding(DynamicImgAdapter.DynamicImgHolder target,
      View source) {
    this.target = target;

    // Binding fails if the layout lacks this id or the view there is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.adapter_dynamic_imgs_img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicImgAdapter.DynamicImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
