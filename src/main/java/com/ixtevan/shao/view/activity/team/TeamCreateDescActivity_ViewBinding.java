/*
 * Connects TeamCreateDescActivity's createText, rightlayout and middlelayout fields to views under
 * a given root, and routes clicks on the create view to the activity's no-argument onClick. The
 * views must all exist with the expected types, or the lookups throw. unbind clears the target,
 * nulls the fields, detaches the click listener and then runs the base unbind, in that order, and
 * it may be called only once.
 */
package com.ixtevan.shao.view.activity.team;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class TeamCreateDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamCreateDescActivity target;

  /**
   * Holds the view that owns the click listener so unbind can remove that listener without going
   * through the target.
   */
  private View createTextView;

  @UiThread
  public TeamCreateDescActivity_ViewBinding(TeamCreateDescActivity target) {
    // Uses the window's decor view as the lookup root, which requires setContentView to have run
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamCreateDescActivity_ViewBinding(final TeamCreateDescActivity target, View source) {
    super(target, source);

    this.target = target;

    View view = Utils.findRequiredView(source, R.id.team_create_desc_create, "field 'createText' and method 'onClick'");
    target.createText = Utils.castView(view, R.id.team_create_desc_create, "field 'createText'", TextView.class);
    createTextView = view;
    // The clicked view is not passed on, because the activity's handler takes no arguments; quick
    // repeat clicks are dropped by the debouncer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rightlayout = Utils.findRequiredViewAsType(source, R.id.team_create_desc_rightlayout, "field 'rightlayout'", LinearLayout.class);
    target.middlelayout = Utils.findRequiredViewAsType(source, R.id.team_create_desc_middlelayout, "field 'middlelayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamCreateDescActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createText = null;
    target.rightlayout = null;
    target.middlelayout = null;

    // Removing the listener releases the anonymous class that still refers to the activity.
    createTextView.setOnClickListener(null);
    createTextView = null;

    super.unbind();
  }
}
