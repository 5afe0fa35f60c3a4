/*
 * Assigns BidSendActivity's annotated view fields from a root view and routes clicks on the bid
 * button to the activity's onClick. The one-argument constructor uses the window's decor view as
 * that root. unbind clears every field and the click listener, then releases the parent bindings;
 * a second call is refused.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.viewpager.FixedIndicator;

public class BidSendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BidSendActivity target;

  /**
   * Keeps the bid button so unbind can detach its click listener.
   */
  private View view7f090083;

  @UiThread
  public BidSendActivity_ViewBinding(BidSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidSendActivity_ViewBinding(final BidSendActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the view is missing or has the
    // wrong type.
    target.fixedIndica = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_fixedIndi, "field 'fixedIndica'", FixedIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_bid_send_bid, "field 'sendBid' and method 'onClick'");
    target.sendBid = Utils.castView(view, R.id.activity_bid_send_bid, "field 'sendBid'", TextView.class);
    view7f090083 = view;
    // The debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_bottomlayout, "field 'bottomlayout'", RelativeLayout.class);
    target.backgroudImg = Utils.findRequiredViewAsType(source, R.id.bid_send_backgroudImg, "field 'backgroudImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    BidSendActivity target = this.target;
    // A second unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fixedIndica = null;
    target.viewpager = null;
    target.sendBid = null;
    target.bottomlayout = null;
    target.backgroudImg = null;

    view7f090083.setOnClickListener(null);
    view7f090083 = null;

    // The parent bindings are released only after this class's own fields.
    super.unbind();
  }
}
