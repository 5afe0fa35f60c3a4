/*
 * Connects a BidHolder to the views of one inflated row. The constructor looks up 23 child views
 * of source by resource id and stores each one in the holder field of the same name, and unbind
 * later sets those same fields back to null. The binding keeps a reference to its holder between
 * the two calls. That reference also records that unbind has not yet run, so the constructor must
 * come first and unbind may be called only once.
 */
package com.ixtevan.shao.view.holder.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

public class BidHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set in the constructor and cleared by unbind, so
   * null here means the bindings are already gone.
   */
  private BidHolder target;

  /**
   * Must run on the main thread, as the annotation states. Each ButterKnife lookup finds the id
   * under source and casts the view to the given class. If the id is absent or the view has
   * another type, it throws IllegalStateException with the quoted field description in its
   * message, so the row layout has to contain all 23 ids.
   */
  @UiThread
  public BidHolder_ViewBinding(BidHolder target, View source) {
    this.target = target;

    target.imgHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'imgHeadPortrait'", ImageView.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'imgDown'", ImageView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyLabelText = Utils.findRequiredViewAsType(source, R.id.tv_money_labelText, "field 'tvMoneyLabelText'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btHire = Utils.findRequiredViewAsType(source, R.id.bt_hire, "field 'btHire'", Button.class);
    target.btLink = Utils.findRequiredViewAsType(source, R.id.bt_link, "field 'btLink'", Button.class);
    target.day_layout = Utils.findRequiredViewAsType(source, R.id.day_layout, "field 'day_layout'", ViewGroup.class);
    // Unlike the typed lookups, this one and the one for viewBottomLine keep the result as a plain
    // View, so no cast or type check happens for those two fields.
    target.day_layout_line = Utils.findRequiredView(source, R.id.day_layout_line, "field 'day_layout_line'");
    target.teamnameText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_item_teamnameText, "field 'teamnameText'", TextView.class);
    target.teamowneravatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_bid_item_teamowneravatarImg, "field 'teamowneravatarImg'", CircleImageView.class);
    target.teamownerNameText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_item_teamownerNameText, "field 'teamownerNameText'", TextView.class);
    target.teamLayout = Utils.findRequiredViewAsType(source, R.id.adapter_bid_item_teamLayout, "field 'teamLayout'", RelativeLayout.class);
    target.mBidState = Utils.findRequiredViewAsType(source, R.id.adapter_bid_item_state, "field 'mBidState'", TextView.class);
    target.rlLyaoutAll = Utils.findRequiredViewAsType(source, R.id.rllyaout_all, "field 'rlLyaoutAll'", RelativeLayout.class);
    target.rlLayoutBottomAll = Utils.findRequiredViewAsType(source, R.id.rllayout_bottom_all, "field 'rlLayoutBottomAll'", RelativeLayout.class);
    target.llayoutMoreAll = Utils.findRequiredViewAsType(source, R.id.llayout__more_all, "field 'llayoutMoreAll'", RelativeLayout.class);
    target.tvBidTimeMore = Utils.findRequiredViewAsType(source, R.id.tv_bid_time_more, "field 'tvBidTimeMore'", TextView.class);
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the check above. Once the
    // fields below are nulled, the holder can no longer reach its views, and holder code that runs
    // afterwards must not use them.
    this.target = null;

    target.imgHeadPortrait = null;
    target.imgDown = null;
    target.imgCollect = null;
    target.tvUserName = null;
    target.tvMoney = null;
    target.tvMoneyLabelText = null;
    target.tvDay = null;
    target.tvContent = null;
    target.btHire = null;
    target.btLink = null;
    target.day_layout = null;
    target.day_layout_line = null;
    target.teamnameText = null;
    target.teamowneravatarImg = null;
    target.teamownerNameText = null;
    target.teamLayout = null;
    target.mBidState = null;
    target.rlLyaoutAll = null;
    target.rlLayoutBottomAll = null;
    target.llayoutMoreAll = null;
    target.tvBidTimeMore = null;
    target.viewBottomLine = null;
    target.linearLayout = null;
  }
}
