/*
 * Looks up the nodata image and text views in a source view for a NoDataViewholder and nulls them
 * on unbind; the holder's own itemView field is not touched.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class NoDataViewholder_ViewBinding implements Unbinder {
  private NoDataViewholder target;

  @UiThread
  public NoDataViewholder_ViewBinding(NoDataViewholder target, View source) {
    this.target = target;

    // Each call throws, naming the quoted field, when the id is absent or the view is of another
    // class.
    target.nodataImg = Utils.findRequiredViewAsType(source, R.id.nodata_img, "field 'nodataImg'", ImageView.class);
    target.nodataText = Utils.findRequiredViewAsType(source, R.id.nodata_text, "field 'nodataText'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    NoDataViewholder target = this.target;
    // Throws on a repeat call, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodataImg = null;
    target.nodataText = null;
  }
}
