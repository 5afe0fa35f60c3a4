/*
 * Connects TeamBidAcitvity's annotated view fields and its text_team_found click handler to the
 * activity's views, and clears them again on unbind. The constructor looks up each required view
 * by id and casts it to the field's type, so a missing or mismatched view fails here instead of
 * later.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class TeamBidAcitvity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamBidAcitvity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View textTeamFoundView;

  @UiThread
  public TeamBidAcitvity_ViewBinding(TeamBidAcitvity target) {
    // Binds against the window's decor view, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamBidAcitvity_ViewBinding(final TeamBidAcitvity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted field name is used only in the error message when a view is missing or has the
    // wrong type.
    target.rl_bid_send_priceActualLayout = Utils.findRequiredViewAsType(source, R.id.rl_bid_send_priceActualLayout, "field 'rl_bid_send_priceActualLayout'", RelativeLayout.class);
    target.actualText = Utils.findRequiredViewAsType(source, R.id.tv_bid_send_priceActualText, "field 'actualText'", TextView.class);
    target.iv_bid_send_priceActualImg = Utils.findRequiredViewAsType(source, R.id.iv_bid_send_priceActualImg, "field 'iv_bid_send_priceActualImg'", ImageView.class);
    target.rlayoutTeamBidNot = Utils.findRequiredViewAsType(source, R.id.rlayout_team_bid_not, "field 'rlayoutTeamBidNot'", RelativeLayout.class);
    target.edtTeamBidQuote = Utils.findRequiredViewAsType(source, R.id.edt_team_bid_quote, "field 'edtTeamBidQuote'", EditText.class);
    target.edtTeamBidDay = Utils.findRequiredViewAsType(source, R.id.edt_team_bid_day, "field 'edtTeamBidDay'", EditText.class);
    target.edtTeamBidSendMessage = Utils.findRequiredViewAsType(source, R.id.edt_team_bid_send_message, "field 'edtTeamBidSendMessage'", EditText.class);
    target.llayoutTaemBid = Utils.findRequiredViewAsType(source, R.id.llayout_taem_bid, "field 'llayoutTaemBid'", LinearLayout.class);
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.topBatRightText = Utils.findRequiredViewAsType(source, R.id.top_bat_right_text, "field 'topBatRightText'", TextView.class);
    target.llayoutTeamNotOneself = Utils.findRequiredViewAsType(source, R.id.llayout_team_not_oneself, "field 'llayoutTeamNotOneself'", LinearLayout.class);
    target.tv_open_mayi = Utils.findRequiredViewAsType(source, R.id.tv_open_mayi, "field 'tv_open_mayi'", TextView.class);
    // This view has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.text_team_found, "method 'onClick'");
    textTeamFoundView = view;
    // The debouncing listener forwards a tap to the activity's onClick method.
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
    // A second unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call reaches the exception above.
    this.target = null;

    target.rl_bid_send_priceActualLayout = null;
    target.actualText = null;
    target.iv_bid_send_priceActualImg = null;
    target.rlayoutTeamBidNot = null;
    target.edtTeamBidQuote = null;
    target.edtTeamBidDay = null;
    target.edtTeamBidSendMessage = null;
    target.llayoutTaemBid = null;
    target.btn_start = null;
    target.mRecyclerView = null;
    target.topBatRightText = null;
    target.llayoutTeamNotOneself = null;
    target.tv_open_mayi = null;

    // Removing the listener releases its reference to the activity.
    textTeamFoundView.setOnClickListener(null);
    textTeamFoundView = null;

    // The base class then clears the bindings it made itself.
    super.unbind();
  }
}
