/*
 * Binds ScoreView's five fields to views in the row layout and clears them on unbind. The
 * constructor resolves each id inside source and casts the view to the field's type. unbind nulls
 * the target reference and then each field.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class ScoreView_ViewBinding implements Unbinder {
  private ScoreView target;

  /**
   * Runs on the UI thread. Any id missing from source, or a view of the wrong class, makes the
   * lookup throw with the quoted field name.
   */
  @UiThread
  public ScoreView_ViewBinding(ScoreView target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluate_name, "field 'name'", TextView.class);
    target.avaBar = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluate_avaRatingBar, "field 'avaBar'", RatingBar.class);
    target.avaScore = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluate_avaScore, "field 'avaScore'", TextView.class);
    // The field is typed as ViewGroup, so the layout element with this id must be a container.
    target.df_evl_layout = Utils.findRequiredViewAsType(source, R.id.user_profile_df_evl_layout, "field 'df_evl_layout'", ViewGroup.class);
    target.df_evl_Text = Utils.findRequiredViewAsType(source, R.id.user_profile_df_evl_num, "field 'df_evl_Text'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScoreView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.avaBar = null;
    target.avaScore = null;
    target.df_evl_layout = null;
    target.df_evl_Text = null;
  }
}
