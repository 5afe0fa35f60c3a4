/*
 * Looks up each of the twelve widgets in an inflated contract row by resource id and stores it in
 * the matching field of a RecommentViewHolder; unbind later clears the same twelve fields. The
 * ButterKnife lookups throw when an id is missing from the layout or the view has a different
 * type, and the error names the field. So the row layout must contain every id used here.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.adapter.task.ContractStoneAdapter.RecommentViewHolder;

public class ContractStoneAdapter$RecommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null on unbind, which is what marks the binding as released.
   */
  private RecommentViewHolder target;

  @UiThread
  public ContractStoneAdapter$RecommentViewHolder_ViewBinding(RecommentViewHolder target, View source) {
    // The holder is kept so that unbind can clear the fields it assigned.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMulber = Utils.findRequiredViewAsType(source, R.id.tv_mulber, "field 'tvMulber'", TextView.class);
    target.viewLineTop = Utils.findRequiredView(source, R.id.view_line_top, "field 'viewLineTop'");
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.tvMonye = Utils.findRequiredViewAsType(source, R.id.tv_monye, "field 'tvMonye'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.butSwitch = Utils.findRequiredViewAsType(source, R.id.but_switch, "field 'butSwitch'", ImageView.class);
    target.stonesTopLayout = Utils.findRequiredViewAsType(source, R.id.stones_top_layout, "field 'stonesTopLayout'", RelativeLayout.class);
    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tvOver'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.llLayoutBut = Utils.findRequiredViewAsType(source, R.id.ll_layout_but, "field 'llLayoutBut'", LinearLayout.class);
    target.viewCharacteristic = Utils.findRequiredView(source, R.id.view_characteristic, "field 'viewCharacteristic'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommentViewHolder target = this.target;
    // Only one unbind is allowed. A second call finds target already null and throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views once the binding is
    // released.
    target.tvTitle = null;
    target.tvMulber = null;
    target.viewLineTop = null;
    target.viewLineBottom = null;
    target.tvMonye = null;
    target.tvContent = null;
    target.butSwitch = null;
    target.stonesTopLayout = null;
    target.tvOver = null;
    target.tvPayment = null;
    target.llLayoutBut = null;
    target.viewCharacteristic = null;
  }
}
