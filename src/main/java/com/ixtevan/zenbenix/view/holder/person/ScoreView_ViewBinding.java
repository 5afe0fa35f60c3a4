/*
 * Binds and unbinds the five annotated views of a ScoreView: the constructor resolves each id in
 * source and writes the view into the holder, and unbind nulls the same fields and the stored
 * target.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ScoreView_ViewBinding implements Unbinder {
  private ScoreView target;

  @UiThread
  public ScoreView_ViewBinding(ScoreView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or holds another view class.
    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluate_name, "field 'name'", TextView.class);
    target.avaBar = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluate_avaRatingBar, "field 'avaBar'", RatingBar.class);
    target.avaScore = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluate_avaScore, "field 'avaScore'", TextView.class);
    // df_evl_layout is checked only as a ViewGroup, so any layout container under that id passes.
    target.df_evl_layout = Utils.findRequiredViewAsType(source, R.id.user_profile_df_evl_layout, "field 'df_evl_layout'", ViewGroup.class);
    target.df_evl_Text = Utils.findRequiredViewAsType(source, R.id.user_profile_df_evl_num, "field 'df_evl_Text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreView target = this.target;
    // A null target means unbind already ran, so a second call throws instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.avaBar = null;
    target.avaScore = null;
    target.df_evl_layout = null;
    target.df_evl_Text = null;
  }
}
