/*
 * Binds BidSendTeamActivity's annotated fields to views found under a given root and routes taps
 * on the selection avatar and the bid button to the activity's onClick. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may run only once.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.CircleImageView;

public class BidSendTeamActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; it is null afterwards, which is how a second unbind is detected.
   */
  private BidSendTeamActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131689720;

  private View view2131689722;

  @UiThread
  public BidSendTeamActivity_ViewBinding(BidSendTeamActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidSendTeamActivity_ViewBinding(final BidSendTeamActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team_recyclerview, "field 'recyclerview'", RecyclerView.class);
    // findRequiredView fails with the quoted description if the id is missing, and castView then
    // checks that the view is a CircleImageView.
    view = Utils.findRequiredView(source, R.id.activity_bid_send_team_selectImg, "field 'selectAvatarImg' and method 'onClick'");
    target.selectAvatarImg = Utils.castView(view, R.id.activity_bid_send_team_selectImg, "field 'selectAvatarImg'", CircleImageView.class);
    view2131689720 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectNumText = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team_selectNumText, "field 'selectNumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_bid_send_team_bidText, "field 'bidText' and method 'onClick'");
    target.bidText = Utils.castView(view, R.id.activity_bid_send_team_bidText, "field 'bidText'", TextView.class);
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avaPriceText = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team_avapriceText, "field 'avaPriceText'", TextView.class);
    target.avaPriceLabelText = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team_avapricelabelText, "field 'avaPriceLabelText'", TextView.class);
    target.sendTeamLayout = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team, "field 'sendTeamLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BidSendTeamActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.selectAvatarImg = null;
    target.selectNumText = null;
    target.bidText = null;
    target.avaPriceText = null;
    target.avaPriceLabelText = null;
    target.sendTeamLayout = null;

    // Clearing the listeners means the views no longer hold references to the activity.
    view2131689720.setOnClickListener(null);
    view2131689720 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    super.unbind();
  }
}
