/*
 * Wires a ShopOrderActivity to its layout. The constructor looks up fourteen views by id and
 * stores them in the activity's fields. It then finds four clickable rows and routes each row's
 * taps to the activity's single click method. unbind reverses this: it clears the activity fields,
 * detaches the four listeners, drops the row references and then lets the base binding release its
 * own views. A second unbind throws.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.yzq.zxinglibrary.R;

public class ShopOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ShopOrderActivity target;

  /**
   * These row views are kept only so unbind can remove the click listeners set on them.
   */
  private View rlTimeView;
  private View rlTagView;
  private View rlShopView;
  private View rlOrderView;

  @UiThread
  public ShopOrderActivity_ViewBinding(ShopOrderActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderActivity_ViewBinding(final ShopOrderActivity target, View source) {
    // The base binding runs first, so its bindings exist before this class adds the order screen's
    // views.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field it was meant for.
    target.mTopBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'mTopBarLayout'", RelativeLayout.class);
    target.mTopBarLeft = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.top_bar_left, "field 'mTopBarLeft'", ImageView.class);
    target.mTopBarTitle = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.top_bat_title, "field 'mTopBarTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.tv_shop, "field 'mTvShop'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mLlType = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.ll_type, "field 'mLlType'", LinearLayout.class);
    target.mIvShop = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.iv_shop, "field 'mIvShop'", ImageView.class);
    target.mIvTime = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.iv_time, "field 'mIvTime'", ImageView.class);
    target.mIvTag = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.iv_tag, "field 'mIvTag'", ImageView.class);
    target.mIvOrder = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.iv_order, "field 'mIvOrder'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.et_search, "field 'mSearch'", EditText.class);
    // All four rows share one handler, and the activity tells them apart by the id of the view
    // passed to click. DebouncingOnClickListener drops a click that comes while an earlier one is
    // still pending, so a quick double tap reaches click only once.
    rlTimeView = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.rl_time, "method 'click'");
    rlTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    rlTagView = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.rl_tag, "method 'click'");
    rlTagView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    rlShopView = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.rl_shop, "method 'click'");
    rlShopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    rlOrderView = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.rl_order, "method 'click'");
    rlOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopOrderActivity target = this.target;
    // A second unbind throws here instead of writing to a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above trips on any later call.
    this.target = null;

    target.mTopBarLayout = null;
    target.mTopBarLeft = null;
    target.mTopBarTitle = null;
    target.mTvTime = null;
    target.mTvTag = null;
    target.mTvShop = null;
    target.mTvOrder = null;
    target.mLlType = null;
    target.mIvShop = null;
    target.mIvTime = null;
    target.mIvTag = null;
    target.mIvOrder = null;
    target.mRecyclerView = null;
    target.mSearch = null;

    // Each anonymous listener captures the activity, so listeners are removed before the row
    // references are dropped.
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlTagView.setOnClickListener(null);
    rlTagView = null;
    rlShopView.setOnClickListener(null);
    rlShopView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
