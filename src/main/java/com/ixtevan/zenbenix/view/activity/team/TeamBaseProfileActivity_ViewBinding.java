/*
 * Binds TeamBaseProfileActivity's views from the layout: the constructor looks up four views by
 * id, assigns the avatar image and the three text views to the activity's fields, and attaches
 * debouncing click listeners that all call the activity's onClick. Each clicked view is also kept
 * in a field so unbind can detach its listener, clear the activity's fields and then call the base
 * unbind.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class TeamBaseProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamBaseProfileActivity target;

  /**
   * Each of these holds a clickable view so unbind can remove its listener.
   */
  private View view7f090b21;

  private View view7f090b23;

  private View view7f090b22;

  private View view7f090b1d;

  @UiThread
  public TeamBaseProfileActivity_ViewBinding(TeamBaseProfileActivity target) {
    // Without an explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamBaseProfileActivity_ViewBinding(final TeamBaseProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.teamAvatarImg = Utils.findRequiredViewAsType(source, R.id.team_create_avatar, "field 'teamAvatarImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.team_create_name, "field 'teamNameText' and method 'onClick'");
    target.teamNameText = Utils.castView(view, R.id.team_create_name, "field 'teamNameText'", TextView.class);
    view7f090b21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_create_overview, "field 'teamOverviewText' and method 'onClick'");
    target.teamOverviewText = Utils.castView(view, R.id.team_create_overview, "field 'teamOverviewText'", TextView.class);
    view7f090b23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_create_next, "field 'teamNextText' and method 'onClick'");
    target.teamNextText = Utils.castView(view, R.id.team_create_next, "field 'teamNextText'", TextView.class);
    view7f090b22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar row has no field; it is bound only for clicks, which open the photo source sheet.
    view = Utils.findRequiredView(source, R.id.team_create_avatarlayout, "method 'onClick'");
    view7f090b1d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamBaseProfileActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamAvatarImg = null;
    target.teamNameText = null;
    target.teamOverviewText = null;
    target.teamNextText = null;

    view7f090b21.setOnClickListener(null);
    view7f090b21 = null;
    view7f090b23.setOnClickListener(null);
    view7f090b23 = null;
    view7f090b22.setOnClickListener(null);
    view7f090b22 = null;
    view7f090b1d.setOnClickListener(null);
    view7f090b1d = null;

    // The base class unbinds its own views after this class's views are cleared.
    super.unbind();
  }
}
