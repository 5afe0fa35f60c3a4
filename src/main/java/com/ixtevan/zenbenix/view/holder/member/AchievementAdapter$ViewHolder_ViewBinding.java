/*
 * Binds the achievement row holder: the constructor finds the medal image and caption views in the
 * row and stores them in the ViewHolder. unbind clears both fields and throws if called twice.
 */
package com.ixtevan.zenbenix.view.holder.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class AchievementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchievementAdapter.ViewHolder target;

  @UiThread
  public AchievementAdapter$ViewHolder_ViewBinding(AchievementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row layout lacks the id or the view has
    // another type.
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
