/*
 * Binds the placeholder row's image and text fields to the views with matching ids inside the
 * inflated row, and unbind sets both fields back to null. Unbind works only once: it clears the
 * target reference, so a second call throws.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class MyProjectAdapter$NoDataViewholder_ViewBinding implements Unbinder {
  private MyProjectAdapter.NoDataViewholder target;

  @UiThread
  public MyProjectAdapter$NoDataViewholder_ViewBinding(MyProjectAdapter.NoDataViewholder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view makes this lookup throw, and the quoted field name goes into
    // that error.
    target.nodataImg = Utils.findRequiredViewAsType(source, R.id.nodata_img, "field 'nodataImg'", ImageView.class);
    target.nodataText = Utils.findRequiredViewAsType(source, R.id.nodata_text, "field 'nodataText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectAdapter.NoDataViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodataImg = null;
    target.nodataText = null;
  }
}
