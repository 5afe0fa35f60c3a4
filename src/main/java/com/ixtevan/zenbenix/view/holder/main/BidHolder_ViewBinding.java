/*
 * Binds each view field of a BidHolder to its child view in the item layout, and clears those
 * fields again on unbind. The constructor resolves every id inside source through ButterKnife's
 * Utils, which throws when a required view is absent or has the wrong type, so every field is
 * non-null once construction returns. unbind nulls the same fields and the stored holder, and it
 * can succeed only once per binding. Both calls are meant for the UI thread.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class BidHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; kept so unbind can reach them, and set to null there to mark
   * this binding as cleared.
   */
  private BidHolder target;

  /**
   * Precondition: source must contain every id listed below. The quoted field name is only used in
   * the error message when a lookup fails.
   */
  @UiThread
  public BidHolder_ViewBinding(BidHolder target, View source) {
    this.target = target;

    target.imgHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'imgHeadPortrait'", ImageView.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'imgDown'", ImageView.class);
    target.img_mayi_auth = Utils.findRequiredViewAsType(source, R.id.img_mayi_auth, "field 'img_mayi_auth'", ImageView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_money_flag = Utils.findRequiredViewAsType(source, R.id.tv_money_flag, "field 'tv_money_flag'", TextView.class);
    target.tvMoneyLabelText = Utils.findRequiredViewAsType(source, R.id.tv_money_labelText, "field 'tvMoneyLabelText'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btHire = Utils.findRequiredViewAsType(source, R.id.bt_hire, "field 'btHire'", Button.class);
    target.btLink = Utils.findRequiredViewAsType(source, R.id.bt_link, "field 'btLink'", Button.class);
    // Typed only as ViewGroup, so any container in the layout is accepted for this id.
    target.day_layout = Utils.findRequiredViewAsType(source, R.id.day_layout, "field 'day_layout'", ViewGroup.class);
    // Untyped lookup: the field receives a plain View, so any view type with this id is accepted.
    target.day_layout_line = Utils.findRequiredView(source, R.id.day_layout_line, "field 'day_layout_line'");
    target.teamnameText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_item_teamnameText, "field 'teamnameText'", TextView.class);
    // The view with this id must be the app's CircleImageView, or the typed lookup fails.
    target.teamowneravatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_bid_item_teamowneravatarImg, "field 'teamowneravatarImg'", CircleImageView.class);
    target.teamownerNameText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_item_teamownerNameText, "field 'teamownerNameText'", TextView.class);
    target.teamLayout = Utils.findRequiredViewAsType(source, R.id.adapter_bid_item_teamLayout, "field 'teamLayout'", RelativeLayout.class);
    target.mBidState = Utils.findRequiredViewAsType(source, R.id.adapter_bid_item_state, "field 'mBidState'", TextView.class);
    target.rlLyaoutAll = Utils.findRequiredViewAsType(source, R.id.rllyaout_all, "field 'rlLyaoutAll'", RelativeLayout.class);
    target.rlLayoutBottomAll = Utils.findRequiredViewAsType(source, R.id.rllayout_bottom_all, "field 'rlLayoutBottomAll'", RelativeLayout.class);
    // Bound as a RelativeLayout whatever its name suggests, so the layout element with this id
    // must be a RelativeLayout.
    target.llayoutMoreAll = Utils.findRequiredViewAsType(source, R.id.llayout__more_all, "field 'llayoutMoreAll'", RelativeLayout.class);
    target.tvBidTimeMore = Utils.findRequiredViewAsType(source, R.id.tv_bid_time_more, "field 'tvBidTimeMore'", TextView.class);
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field once so the null check and the clearing below act on the same reference.
    BidHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any repeat call hit the check above.
    this.target = null;

    // Dropping every view reference lets the holder stop keeping the item's view hierarchy
    // reachable; the order of these assignments has no effect.
    target.imgHeadPortrait = null;
    target.imgDown = null;
    target.img_mayi_auth = null;
    target.imgCollect = null;
    target.tvUserName = null;
    target.tvMoney = null;
    target.tv_money_flag = null;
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
