/*
 * Wires TeamNotBidActivity's views and click handling from a root view, which defaults to the
 * window's decor view. Each required lookup throws if its id is missing or the view has the wrong
 * type. Four views, namely the completeness, member and verification rows and the send text, all
 * route taps to the activity's single onClick. Each uses ButterKnife's debouncing listener, so
 * rapid repeat taps are ignored. unbind nulls every bound field, detaches the four listeners and
 * then delegates to the base binding; calling it a second time throws.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class TeamNotBidActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamNotBidActivity target;

  /**
   * Click sources are kept so that unbind can remove their listeners; the completeness and member
   * rows have no field in the activity, so these are the only references to them.
   */
  private View renzhengLayoutView;
  private View sendTextView;
  private View ziliaoduLayoutView;
  private View memberLayoutView;

  @UiThread
  public TeamNotBidActivity_ViewBinding(TeamNotBidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamNotBidActivity_ViewBinding(final TeamNotBidActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ziliaoduText = Utils.findRequiredViewAsType(source, R.id.team_not_bid_ziliaoduText, "field 'ziliaoduText'", TextView.class);
    target.ziliaoImg = Utils.findRequiredViewAsType(source, R.id.team_not_bid_ziliaoImg, "field 'ziliaoImg'", ImageView.class);
    target.memberText = Utils.findRequiredViewAsType(source, R.id.team_not_bid_memberText, "field 'memberText'", TextView.class);
    target.memberImg = Utils.findRequiredViewAsType(source, R.id.team_not_bid_memberImg, "field 'memberImg'", ImageView.class);
    target.renzhengText = Utils.findRequiredViewAsType(source, R.id.team_not_bid_renzhengText, "field 'renzhengText'", TextView.class);
    target.renzhengImg = Utils.findRequiredViewAsType(source, R.id.team_not_bid_renzhengImg, "field 'renzhengImg'", ImageView.class);
    // The verification row is both a field and a click source, so it is found once as a plain
    // View, cast for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.team_not_bid_renzhengLayout, "field 'renzhengLayout' and method 'onClick'");
    target.renzhengLayout = Utils.castView(view, R.id.team_not_bid_renzhengLayout, "field 'renzhengLayout'", RelativeLayout.class);
    renzhengLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The send text is handled the same way: one lookup serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.team_not_bid_sendText, "field 'sendText' and method 'onClick'");
    target.sendText = Utils.castView(view, R.id.team_not_bid_sendText, "field 'sendText'", TextView.class);
    sendTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a field; the activity sets its refresh listener in onCreate.
    target.teamNotBidLayout = Utils.findRequiredViewAsType(source, R.id.activity_team_not_bid, "field 'teamNotBidLayout'", SwipeRefreshLayout.class);
    // Bound only for its click, with no matching activity field.
    view = Utils.findRequiredView(source, R.id.team_not_bid_ziliaoduLayout, "method 'onClick'");
    ziliaoduLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_not_bid_memberLayout, "method 'onClick'");
    memberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamNotBidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the exception above instead of touching views that
    // are already nulled.
    this.target = null;

    target.ziliaoduText = null;
    target.ziliaoImg = null;
    target.memberText = null;
    target.memberImg = null;
    target.renzhengText = null;
    target.renzhengImg = null;
    target.renzhengLayout = null;
    target.sendText = null;
    target.teamNotBidLayout = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // anonymous listeners that point back to the activity.
    renzhengLayoutView.setOnClickListener(null);
    renzhengLayoutView = null;
    sendTextView.setOnClickListener(null);
    sendTextView = null;
    ziliaoduLayoutView.setOnClickListener(null);
    ziliaoduLayoutView = null;
    memberLayoutView.setOnClickListener(null);
    memberLayoutView = null;

    super.unbind();
  }
}
