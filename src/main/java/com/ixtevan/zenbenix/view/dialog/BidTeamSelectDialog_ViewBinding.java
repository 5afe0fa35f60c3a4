/*
 * Connects BidTeamSelectDialog to its inflated layout. The constructor looks up the recycler view,
 * avatar and count text into the dialog's fields, and routes clicks on the three action views to
 * its onClick. unbind() reverses both steps. Required lookups fail at bind time when an id is
 * absent, rather than leaving a field null.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class BidTeamSelectDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which also marks this binding as spent.
   */
  private BidTeamSelectDialog target;

  /**
   * The clickable views are kept only so unbind() can detach their listeners.
   */
  private View view2131298528;

  private View view2131298529;

  private View view2131296399;

  @UiThread
  public BidTeamSelectDialog_ViewBinding(BidTeamSelectDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team_select_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.popupwindwon_bid_send_team_selectImg, "field 'selectImg'", CircleImageView.class);
    target.selectNumText = Utils.findRequiredViewAsType(source, R.id.popupwindwon_bid_send_team_selectNumText, "field 'selectNumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_bid_send_team_select_clear, "method 'onClick'");
    view2131296399 = view;
    // The debouncing listener suppresses a repeated click that arrives before the previous one has
    // been handled, so onClick is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popupwindow_bid_send_team_select_bottomlayout, "method 'onClick'");
    view2131298528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popupwindow_bid_send_team_select_bottomtext, "method 'onClick'");
    view2131298529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Can run only once: the target is nulled first, so a second call throws. It then clears the
   * dialog's view fields and removes each click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    BidTeamSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.selectImg = null;
    target.selectNumText = null;

    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131298528.setOnClickListener(null);
    view2131298528 = null;
    view2131298529.setOnClickListener(null);
    view2131298529 = null;
  }
}
