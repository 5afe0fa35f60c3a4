/*
 * Connects TeamBidAcitvity's eight annotated view fields and its no-argument onClick to views
 * found under a root view, and clears them in unbind. The team-found text view is bound only for
 * its click and is not stored as a field on the activity.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class TeamBidAcitvity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamBidAcitvity target;

  private View textTeamFoundView;

  @UiThread
  public TeamBidAcitvity_ViewBinding(TeamBidAcitvity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamBidAcitvity_ViewBinding(final TeamBidAcitvity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing or has the wrong view
    // type.
    target.rlayoutTeamBidNot = Utils.findRequiredViewAsType(source, R.id.rlayout_team_bid_not, "field 'rlayoutTeamBidNot'", RelativeLayout.class);
    target.edtTeamBidQuote = Utils.findRequiredViewAsType(source, R.id.edt_team_bid_quote, "field 'edtTeamBidQuote'", EditText.class);
    target.edtTeamBidDay = Utils.findRequiredViewAsType(source, R.id.edt_team_bid_day, "field 'edtTeamBidDay'", EditText.class);
    target.edtTeamBidSendMessage = Utils.findRequiredViewAsType(source, R.id.edt_team_bid_send_message, "field 'edtTeamBidSendMessage'", EditText.class);
    target.llayoutTaemBid = Utils.findRequiredViewAsType(source, R.id.llayout_taem_bid, "field 'llayoutTaemBid'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.topBatRightText = Utils.findRequiredViewAsType(source, R.id.top_bat_right_text, "field 'topBatRightText'", TextView.class);
    target.llayoutTeamNotOneself = Utils.findRequiredViewAsType(source, R.id.llayout_team_not_oneself, "field 'llayoutTeamNotOneself'", LinearLayout.class);
    // Bound only as a click source, so no cast is made. The view is kept here because the activity
    // has no field for it.
    View view = Utils.findRequiredView(source, R.id.text_team_found, "method 'onClick'");
    textTeamFoundView = view;
    // Debouncing drops a repeat click arriving in quick succession. The view argument is ignored,
    // because the target's onClick takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TeamBidAcitvity target = this.target;
    // Nulling target right after this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutTeamBidNot = null;
    target.edtTeamBidQuote = null;
    target.edtTeamBidDay = null;
    target.edtTeamBidSendMessage = null;
    target.llayoutTaemBid = null;
    target.mRecyclerView = null;
    target.topBatRightText = null;
    target.llayoutTeamNotOneself = null;

    // Detaching the listener stops the view from keeping a reference to the activity.
    textTeamFoundView.setOnClickListener(null);
    textTeamFoundView = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}
