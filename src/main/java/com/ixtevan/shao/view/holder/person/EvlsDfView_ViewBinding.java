/*
 * Assigns an EvlsDfView's image and text fields from a source view and nulls them on unbind. The
 * image is looked up before the text, the reverse of the field order in the holder, which does not
 * change the result.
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

public class EvlsDfView_ViewBinding implements Unbinder {
  private EvlsDfView target;

  @UiThread
  public EvlsDfView_ViewBinding(EvlsDfView target, View source) {
    this.target = target;

    target.dfEvlImg = Utils.findRequiredViewAsType(source, R.id.df_evl_img, "field 'dfEvlImg'", ImageView.class);
    target.dfEvlText = Utils.findRequiredViewAsType(source, R.id.df_evl_text, "field 'dfEvlText'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    EvlsDfView target = this.target;
    // Throws on a repeat call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dfEvlImg = null;
    target.dfEvlText = null;
  }
}
