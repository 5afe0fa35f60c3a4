/*
 * Binds the two views of MyProjectAdapter's empty-list row through ButterKnife. The constructor
 * finds the image and text by id inside the inflated row and stores them on the holder, and unbind
 * clears them again.
 */
package com.ixtevan.shao.view.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class MyProjectAdapter$NoDataViewholder_ViewBinding implements Unbinder {
  private MyProjectAdapter.NoDataViewholder target;

  @UiThread
  public MyProjectAdapter$NoDataViewholder_ViewBinding(MyProjectAdapter.NoDataViewholder target,
      View source) {
    this.target = target;

    target.nodataImg = Utils.findRequiredViewAsType(source, R.id.nodata_img, "field 'nodataImg'", ImageView.class);
    target.nodataText = Utils.findRequiredViewAsType(source, R.id.nodata_text, "field 'nodataText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectAdapter.NoDataViewholder target = this.target;
    // unbind may run only once per instance. A second call finds target already null and throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodataImg = null;
    target.nodataText = null;
  }
}
