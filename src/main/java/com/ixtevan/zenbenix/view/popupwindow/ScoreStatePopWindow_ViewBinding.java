/*
 * Binds ScoreStatePopWindow's three option TextViews and gives each one a debounced click listener
 * that passes the clicked view to onClick, so the popup can tell the options apart by id. Each
 * view is also kept in its own field so that unbind can detach its listener. Lookups fail at once
 * if an id is missing or is not a TextView.
 */
package com.ixtevan.zenbenix.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ScoreStatePopWindow_ViewBinding implements Unbinder {
  private ScoreStatePopWindow target;

  private View view2131299791;

  private View view2131299792;

  private View view2131299793;

  @UiThread
  public ScoreStatePopWindow_ViewBinding(final ScoreStatePopWindow target, View source) {
    this.target = target;

    View view;
    // Each option follows the same steps: one lookup, a cast for the field, a copy kept for
    // unbind, then a listener.
    view = Utils.findRequiredView(source, R.id.tv_score_state_all, "field 'tvScoreStateAll' and method 'onClick'");
    target.tvScoreStateAll = Utils.castView(view, R.id.tv_score_state_all, "field 'tvScoreStateAll'", TextView.class);
    view2131299791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so onClick receives the id of tv_score_state_all.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_state_get, "field 'tvScoreStateGet' and method 'onClick'");
    target.tvScoreStateGet = Utils.castView(view, R.id.tv_score_state_get, "field 'tvScoreStateGet'", TextView.class);
    view2131299792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the tv_score_state_get view, so onClick can tell it from the other two options
        // by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_state_set, "field 'tvScoreStateSet' and method 'onClick'");
    target.tvScoreStateSet = Utils.castView(view, R.id.tv_score_state_set, "field 'tvScoreStateSet'", TextView.class);
    view2131299793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the tv_score_state_set view to the same onClick.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreStatePopWindow target = this.target;
    // unbind can run only once, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScoreStateAll = null;
    target.tvScoreStateGet = null;
    target.tvScoreStateSet = null;

    // Detaching all three listeners removes their references to target.
    view2131299791.setOnClickListener(null);
    view2131299791 = null;
    view2131299792.setOnClickListener(null);
    view2131299792 = null;
    view2131299793.setOnClickListener(null);
    view2131299793 = null;
  }
}
