/*
 * Connects BidSendActivity's annotated fields and click handler to the views of its layout. The
 * constructors look up each required view by id, cast it to the field's type and store it. Taps on
 * the send button and on the background image go to the activity's onClick through debouncing
 * listeners. unbind reverses this once: it nulls the fields, detaches both listeners, then lets
 * the base class clear its own bindings.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.viewpager.FixedIndicator;

public class BidSendActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private BidSendActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View view2131689714;

  private View view2131689715;

  @UiThread
  public BidSendActivity_ViewBinding(BidSendActivity target) {
    // Searches the activity's whole window decor view, so any view in its content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidSendActivity_ViewBinding(final BidSendActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.fixedIndica = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_fixedIndi, "field 'fixedIndica'", FixedIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_viewpager, "field 'viewpager'", ViewPager.class);
    // If the id is missing, the lookup fails with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.activity_bid_send_bid, "field 'sendBid' and method 'onClick'");
    target.sendBid = Utils.castView(view, R.id.activity_bid_send_bid, "field 'sendBid'", TextView.class);
    view2131689714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_bottomlayout, "field 'bottomlayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bid_send_backgroudImg, "field 'backgroudImg' and method 'onClick'");
    target.backgroudImg = Utils.castView(view, R.id.bid_send_backgroudImg, "field 'backgroudImg'", ImageView.class);
    view2131689715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BidSendActivity target = this.target;
    // A second unbind throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fixedIndica = null;
    target.viewpager = null;
    target.sendBid = null;
    target.bottomlayout = null;
    target.backgroudImg = null;

    view2131689714.setOnClickListener(null);
    view2131689714 = null;
    view2131689715.setOnClickListener(null);
    view2131689715 = null;

    // The base class clears its bindings after this class has cleared its own.
    super.unbind();
  }
}
