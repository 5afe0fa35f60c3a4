/*
 * Binds the eight view fields of a FlashAdapter.ViewHolder to views found by id in a row view, and
 * later clears them. The constructor looks up each required view, casts it to the field's type and
 * stores it. unbind then drops the target reference and nulls every field. unbind succeeds only
 * once per instance, because a second call throws.
 */
package com.ixtevan.zenbenix.view.adapter.zone;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class FlashAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FlashAdapter.ViewHolder target;

  @UiThread
  public FlashAdapter$ViewHolder_ViewBinding(FlashAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when an id is missing from
    // source or its view has another type; the string argument is that field description.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent, so a second unbind hits the
    // check above and throws instead of nulling again.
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
