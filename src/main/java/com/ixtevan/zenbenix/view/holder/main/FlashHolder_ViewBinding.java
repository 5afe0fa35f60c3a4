/*
 * Binds FlashHolder's seven fields (six TextViews and the cheb_flash_unfold CheckBox) to views
 * found in the row, and releases them in unbind. Each lookup is required: a missing id or a view
 * of another class makes construction fail. A layout change must therefore be matched both here
 * and in the holder's annotations.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class FlashHolder_ViewBinding implements Unbinder {
  private FlashHolder target;

  @UiThread
  public FlashHolder_ViewBinding(FlashHolder target, View source) {
    this.target = target;

    target.textFlashDate = Utils.findRequiredViewAsType(source, R.id.text_flash_date, "field 'textFlashDate'", TextView.class);
    target.textFlashWhatDay = Utils.findRequiredViewAsType(source, R.id.text_flash_what_day, "field 'textFlashWhatDay'", TextView.class);
    target.textFlashTime = Utils.findRequiredViewAsType(source, R.id.text_flash_time, "field 'textFlashTime'", TextView.class);
    target.textFlashTitle = Utils.findRequiredViewAsType(source, R.id.text_flash_title, "field 'textFlashTitle'", TextView.class);
    target.textFlashContent = Utils.findRequiredViewAsType(source, R.id.text_flash_content, "field 'textFlashContent'", TextView.class);
    // This is the only lookup that is not a TextView; the layout must declare cheb_flash_unfold as
    // a CheckBox or a subclass of it.
    target.chebFlashUnfold = Utils.findRequiredViewAsType(source, R.id.cheb_flash_unfold, "field 'chebFlashUnfold'", CheckBox.class);
    target.textFlashShare = Utils.findRequiredViewAsType(source, R.id.text_flash_share, "field 'textFlashShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashHolder target = this.target;
    // Unbind is single-use: target is nulled first, so a second call throws IllegalStateException.
    // After the first call, the holder's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textFlashDate = null;
    target.textFlashWhatDay = null;
    target.textFlashTime = null;
    target.textFlashTitle = null;
    target.textFlashContent = null;
    target.chebFlashUnfold = null;
    target.textFlashShare = null;
  }
}
