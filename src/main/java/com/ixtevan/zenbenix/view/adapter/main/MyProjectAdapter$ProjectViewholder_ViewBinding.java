/*
 * Fills every view field of a project card holder by looking up its id in the inflated card, and
 * clears them all on unbind. This constructor is reached from ButterKnife.bind in the holder's
 * constructor, so every field is set before any bind call reads it. Unbind drops the target
 * reference first, which makes a second unbind throw instead of clearing again.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class MyProjectAdapter$ProjectViewholder_ViewBinding implements Unbinder {
  private MyProjectAdapter.ProjectViewholder target;

  /**
   * source is the card's root view; each lookup throws if its id is absent or the view has the
   * wrong type, and the quoted field name goes into that error.
   */
  @UiThread
  public MyProjectAdapter$ProjectViewholder_ViewBinding(MyProjectAdapter.ProjectViewholder target,
      View source) {
    this.target = target;

    target.myProjectTitle = Utils.findRequiredViewAsType(source, R.id.adapter_my_project_title, "field 'myProjectTitle'", TextView.class);
    target.myProjectType = Utils.findRequiredViewAsType(source, R.id.adapter_my_project_type, "field 'myProjectType'", ImageView.class);
    target.myProjectTime = Utils.findRequiredViewAsType(source, R.id.adapter_my_project_time, "field 'myProjectTime'", TextView.class);
    // The price and bid tags are looked up as plain View, because the adapter only sets their
    // background or visibility.
    target.myProjectPriceTag = Utils.findRequiredView(source, R.id.adapter_my_project_priceTag, "field 'myProjectPriceTag'");
    target.myProjectPrice = Utils.findRequiredViewAsType(source, R.id.adapter_my_project_price, "field 'myProjectPrice'", TextView.class);
    target.myProjectBidTag = Utils.findRequiredView(source, R.id.adapter_my_project_bidTag, "field 'myProjectBidTag'");
    target.myProjectBid = Utils.findRequiredViewAsType(source, R.id.adapter_my_project_bid, "field 'myProjectBid'", TextView.class);
    target.myProjectStatus = Utils.findRequiredViewAsType(source, R.id.adapter_my_project_status, "field 'myProjectStatus'", TextView.class);
    target.myProjectPrivate = Utils.findRequiredViewAsType(source, R.id.adapter_my_project_private, "field 'myProjectPrivate'", TextView.class);
    target.myProjectBidUserlayout = Utils.findRequiredViewAsType(source, R.id.adapter_my_project_bidUserlayout, "field 'myProjectBidUserlayout'", RelativeLayout.class);
    target.noticeView = Utils.findRequiredView(source, R.id.adapter_my_project_noticeView, "field 'noticeView'");
    target.topline = Utils.findRequiredView(source, R.id.my_project_topline, "field 'topline'");
    target.layout = Utils.findRequiredViewAsType(source, R.id.my_project_layout, "field 'layout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.my_project_bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.adapter_my_project_more, "field 'moreImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectAdapter.ProjectViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the null check above catches every later
    // call.
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there needs a matching
    // line here.
    target.myProjectTitle = null;
    target.myProjectType = null;
    target.myProjectTime = null;
    target.myProjectPriceTag = null;
    target.myProjectPrice = null;
    target.myProjectBidTag = null;
    target.myProjectBid = null;
    target.myProjectStatus = null;
    target.myProjectPrivate = null;
    target.myProjectBidUserlayout = null;
    target.noticeView = null;
    target.topline = null;
    target.layout = null;
    target.bottomLayout = null;
    target.moreImg = null;
  }
}
