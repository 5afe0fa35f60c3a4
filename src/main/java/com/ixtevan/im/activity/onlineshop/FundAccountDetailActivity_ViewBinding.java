/*
 * Butter Knife view binding for FundAccountDetailActivity: the constructor looks up each annotated
 * view by id under a root view and stores it in the activity field, and unbind sets those fields
 * back to null before the base binding clears its own.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class FundAccountDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FundAccountDetailActivity target;

  @UiThread
  public FundAccountDetailActivity_ViewBinding(FundAccountDetailActivity target) {
    // With no root given, the window's decor view is used, so every id must be reachable from the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundAccountDetailActivity_ViewBinding(FundAccountDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // stated class; the quoted field name goes into that error message.
    target.mCardNameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'mCardNameTv'", TextView.class);
    target.mCardNoTv = Utils.findRequiredViewAsType(source, R.id.card_no_tv, "field 'mCardNoTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.fund_total_val_tv, "field 'mTotalTv'", TextView.class);
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.card_icon_iv, "field 'mLogoIv'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FundAccountDetailActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardNameTv = null;
    target.mCardNoTv = null;
    target.mTotalTv = null;
    target.mLogoIv = null;
    target.mSwipeRefreshLayout = null;

    // The base class is released last, after the fields declared in this activity.
    super.unbind();
  }
}
