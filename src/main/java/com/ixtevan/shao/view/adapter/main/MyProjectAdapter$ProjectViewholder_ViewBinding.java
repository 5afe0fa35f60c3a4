/*
 * Connects a ProjectViewholder to the fifteen views of one project row. The constructor finds each
 * view by id inside the row passed as source and assigns it to the matching holder field. unbind
 * nulls every one of those fields and drops the holder reference.
 */
package com.ixtevan.shao.view.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class MyProjectAdapter$ProjectViewholder_ViewBinding implements Unbinder {
  private MyProjectAdapter.ProjectViewholder target;

  /**
   * Each lookup searches only within source, so every id must exist in that row's layout.
   * ButterKnife's required lookups throw when an id is missing, and the typed ones also fail when
   * the view is not of the requested class, so renaming or retyping a view in the layout breaks
   * construction here.
   */
  @UiThread
  public MyProjectAdapter$ProjectViewholder_ViewBinding(MyProjectAdapter.ProjectViewholder target,
      View source) {
    this.target = target;

    target.myProjectTitle = Utils.findRequiredViewAsType(source, R.id.adapter_my_project_title, "field 'myProjectTitle'", TextView.class);
    target.myProjectType = Utils.findRequiredViewAsType(source, R.id.adapter_my_project_type, "field 'myProjectType'", ImageView.class);
    target.myProjectTime = Utils.findRequiredViewAsType(source, R.id.adapter_my_project_time, "field 'myProjectTime'", TextView.class);
    // The price and bid tags use the untyped lookup, matching holder fields declared as plain
    // View, so they can be any view class in the layout.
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
    // The holder is copied into a local before the field is cleared, so its views can still be
    // nulled afterwards. Calling unbind a second time throws because target is already null.
    MyProjectAdapter.ProjectViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
