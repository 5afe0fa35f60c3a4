/*
 * Connects BidntSendTeamActivity's annotated fields to views in its layout and routes clicks on
 * its two linear layouts to the activity's onClick. The constructor looks each view up, failing
 * through Utils if one is missing or of the wrong type, and keeps both clickable views so unbind
 * can detach their listeners. unbind clears the activity's fields and listeners, then the base
 * binding; a second call throws.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class BidntSendTeamActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BidntSendTeamActivity target;

  /**
   * Holds the view bound to jjiaruLayout so unbind can remove its click listener.
   */
  private View view7f090209;

  /**
   * Holds the view bound to daiJiaRuLayout so unbind can remove its click listener.
   */
  private View view7f09020b;

  @UiThread
  public BidntSendTeamActivity_ViewBinding(BidntSendTeamActivity target) {
    // Views are looked up under the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidntSendTeamActivity_ViewBinding(final BidntSendTeamActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.jiaruText = Utils.findRequiredViewAsType(source, R.id.bidnt_team_daijiaruText, "field 'jiaruText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bidnt_team_daijiaruLayout, "field 'jjiaruLayout' and method 'onClick'");
    target.jjiaruLayout = Utils.castView(view, R.id.bidnt_team_daijiaruLayout, "field 'jjiaruLayout'", LinearLayout.class);
    view7f090209 = view;
    // The debouncing listener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.bidnt_recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bidnt_team_daijiarulayout, "field 'daiJiaRuLayout' and method 'onClick'");
    target.daiJiaRuLayout = Utils.castView(view, R.id.bidnt_team_daijiarulayout, "field 'daiJiaRuLayout'", LinearLayout.class);
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BidntSendTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jiaruText = null;
    target.jjiaruLayout = null;
    target.recyclerview = null;
    target.daiJiaRuLayout = null;

    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;

    super.unbind();
  }
}
