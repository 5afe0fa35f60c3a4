/*
 * Connects TeamNotBidActivity to its layout. The constructor finds each view by id, stores it in
 * the activity's fields and routes clicks on four views to the activity's onClick. unbind reverses
 * all of that. The four clickable views are kept here so unbind can remove their listeners. The
 * activity's view fields are set to null so no view is reached through them after unbinding.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class TeamNotBidActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private TeamNotBidActivity target;

  private View renzhengLayoutView;
  private View sendTextView;
  private View ziliaoduLayoutView;
  private View memberLayoutView;

  @UiThread
  public TeamNotBidActivity_ViewBinding(TeamNotBidActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamNotBidActivity_ViewBinding(final TeamNotBidActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type. The message names the field involved.
    target.ziliaoduText = Utils.findRequiredViewAsType(source, R.id.team_not_bid_ziliaoduText, "field 'ziliaoduText'", TextView.class);
    target.ziliaoImg = Utils.findRequiredViewAsType(source, R.id.team_not_bid_ziliaoImg, "field 'ziliaoImg'", ImageView.class);
    target.memberText = Utils.findRequiredViewAsType(source, R.id.team_not_bid_memberText, "field 'memberText'", TextView.class);
    target.memberImg = Utils.findRequiredViewAsType(source, R.id.team_not_bid_memberImg, "field 'memberImg'", ImageView.class);
    target.renzhengText = Utils.findRequiredViewAsType(source, R.id.team_not_bid_renzhengText, "field 'renzhengText'", TextView.class);
    target.renzhengImg = Utils.findRequiredViewAsType(source, R.id.team_not_bid_renzhengImg, "field 'renzhengImg'", ImageView.class);
    // This view is both a field and a click target, so it is found once, cast for the field and
    // kept for unbind.
    View view = Utils.findRequiredView(source, R.id.team_not_bid_renzhengLayout, "field 'renzhengLayout' and method 'onClick'");
    target.renzhengLayout = Utils.castView(view, R.id.team_not_bid_renzhengLayout, "field 'renzhengLayout'", RelativeLayout.class);
    renzhengLayoutView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, then
    // hands the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_not_bid_sendText, "field 'sendText' and method 'onClick'");
    target.sendText = Utils.castView(view, R.id.team_not_bid_sendText, "field 'sendText'", TextView.class);
    sendTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teamNotBidLayout = Utils.findRequiredViewAsType(source, R.id.activity_team_not_bid, "field 'teamNotBidLayout'", SwipeRefreshLayout.class);
    // The profile and member rows are click targets only; they are found and kept for unbind but
    // are not stored in the activity.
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
    // A second call to unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners are removed so the views no longer hold a reference back to the activity.
    renzhengLayoutView.setOnClickListener(null);
    renzhengLayoutView = null;
    sendTextView.setOnClickListener(null);
    sendTextView = null;
    ziliaoduLayoutView.setOnClickListener(null);
    ziliaoduLayoutView = null;
    memberLayoutView.setOnClickListener(null);
    memberLayoutView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
