/*
 * Binds TitleView's one title field from the row layout, throwing if the id is missing or the view
 * is not a TextView, and nulls the field on unbind.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class TitleView_ViewBinding implements Unbinder {
  private TitleView target;

  @UiThread
  public TitleView_ViewBinding(TitleView target, View source) {
    this.target = target;

    target.userProfileTitle = Utils.findRequiredViewAsType(source, R.id.user_profile_title, "field 'userProfileTitle'", TextView.class);
  }

  /**
   * The target is copied into a local and then cleared, so a second unbind fails on the null check
   * instead of nulling the field twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    TitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProfileTitle = null;
  }
}
