/*
 * Connects the four @BindView fields of BidntSendTeamActivity to views found in the given root and
 * routes clicks on both avatar layouts to its no-argument onClick; unbind undoes all of this.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class BidntSendTeamActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BidntSendTeamActivity target;

  private View jjiaruLayoutView;
  private View daiJiaRuLayoutView;

  @UiThread
  public BidntSendTeamActivity_ViewBinding(BidntSendTeamActivity target) {
    // Without an explicit root, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidntSendTeamActivity_ViewBinding(final BidntSendTeamActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView fails with an error naming the field when the id is missing from the
    // layout, so a layout that drops any of these ids breaks binding.
    target.jiaruText = Utils.findRequiredViewAsType(source, R.id.bidnt_team_daijiaruText, "field 'jiaruText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bidnt_team_daijiaruLayout, "field 'jjiaruLayout' and method 'onClick'");
    target.jjiaruLayout = Utils.castView(view, R.id.bidnt_team_daijiaruLayout, "field 'jjiaruLayout'", LinearLayout.class);
    // The view is kept here so unbind can detach its listener after the target fields are cleared.
    jjiaruLayoutView = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread resets it, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.bidnt_recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bidnt_team_daijiarulayout, "field 'daiJiaRuLayout' and method 'onClick'");
    target.daiJiaRuLayout = Utils.castView(view, R.id.bidnt_team_daijiarulayout, "field 'daiJiaRuLayout'", LinearLayout.class);
    daiJiaRuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BidntSendTeamActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jiaruText = null;
    target.jjiaruLayout = null;
    target.recyclerview = null;
    target.daiJiaRuLayout = null;

    // The listeners are removed so the views no longer refer back to the activity.
    jjiaruLayoutView.setOnClickListener(null);
    jjiaruLayoutView = null;
    daiJiaRuLayoutView.setOnClickListener(null);
    daiJiaRuLayoutView = null;

    super.unbind();
  }
}
