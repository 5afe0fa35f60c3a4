/*
 * Binds and releases the two widgets of an AchievementAdapter row holder. The constructor finds
 * the image and text views by id in the row and stores them in the holder. unbind nulls them and
 * the holder reference, and throws if it is called a second time.
 */
package com.ixtevan.shao.view.holder.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class AchievementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchievementAdapter.ViewHolder target;

  @UiThread
  public AchievementAdapter$ViewHolder_ViewBinding(AchievementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is absent from the row layout or holds another widget type.
    target.adapterShareImage = Utils.findRequiredViewAsType(source, R.id.adapter_share_image, "field 'adapterShareImage'", ImageView.class);
    target.adapterShareText = Utils.findRequiredViewAsType(source, R.id.adapter_share_text, "field 'adapterShareText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterShareImage = null;
    target.adapterShareText = null;
  }
}
