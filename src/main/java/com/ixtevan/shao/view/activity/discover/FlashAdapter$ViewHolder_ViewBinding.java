/*
 * Binds the eight view fields of FlashAdapter.ViewHolder to the views with matching ids inside an
 * item view, and clears them again through ButterKnife's Unbinder contract. The constructor looks
 * up each view with Utils.findRequiredViewAsType, which fails with the quoted field description
 * when a view is missing or has another type. unbind nulls every field along with its own target
 * reference, so it works only once per binding.
 */
package com.ixtevan.shao.view.activity.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class FlashAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value here marks the bindings as already cleared.
   */
  private FlashAdapter.ViewHolder target;

  @UiThread
  public FlashAdapter$ViewHolder_ViewBinding(FlashAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlyouatFlashDate = Utils.findRequiredViewAsType(source, R.id.rlyouat_flash_date, "field 'rlyouatFlashDate'", RelativeLayout.class);
    target.textFlashDate = Utils.findRequiredViewAsType(source, R.id.text_flash_date, "field 'textFlashDate'", TextView.class);
    target.textFlashWhatDay = Utils.findRequiredViewAsType(source, R.id.text_flash_what_day, "field 'textFlashWhatDay'", TextView.class);
    target.textFlashTime = Utils.findRequiredViewAsType(source, R.id.text_flash_time, "field 'textFlashTime'", TextView.class);
    target.textFlashTitle = Utils.findRequiredViewAsType(source, R.id.text_flash_title, "field 'textFlashTitle'", TextView.class);
    target.textFlashContent = Utils.findRequiredViewAsType(source, R.id.text_flash_content, "field 'textFlashContent'", TextView.class);
    target.chebFlashUnfold = Utils.findRequiredViewAsType(source, R.id.cheb_flash_unfold, "field 'chebFlashUnfold'", CheckBox.class);
    target.textFlashShare = Utils.findRequiredViewAsType(source, R.id.text_flash_share, "field 'textFlashShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashAdapter.ViewHolder target = this.target;
    // A second unbind call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder is released even
    // though its fields are nulled through the local copy.
    this.target = null;

    target.rlyouatFlashDate = null;
    target.textFlashDate = null;
    target.textFlashWhatDay = null;
    target.textFlashTime = null;
    target.textFlashTitle = null;
    target.textFlashContent = null;
    target.chebFlashUnfold = null;
    target.textFlashShare = null;
  }
}
