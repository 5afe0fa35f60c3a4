/*
 * Holds the generated view binding for a contract stone row holder. The constructor looks up each
 * child view of the inflated row by its resource id and stores it in the matching holder field.
 * unbind() then sets every field back to null. The target reference doubles as a one-shot guard,
 * so a binding can be cleared only once.
 */
package com.ixtevan.shao.view.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class ContractStoneAdapter$RecommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled in. It is non-null from construction until unbind() runs, and
   * unbind() uses that to spot a second call.
   */
  private ContractStoneAdapter.RecommentViewHolder target;

  @UiThread
  public ContractStoneAdapter$RecommentViewHolder_ViewBinding(ContractStoneAdapter.RecommentViewHolder target, View source) {
    this.target = target;

    // ButterKnife's required lookups fail with an exception that names the quoted field if the id
    // is missing from the row layout or the view is not of the given class. The row layout must
    // therefore contain every id used here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMulber = Utils.findRequiredViewAsType(source, R.id.tv_mulber, "field 'tvMulber'", TextView.class);
    // The two divider lines and the status dot are stored as plain View, so no type cast is
    // checked for them.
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
    ContractStoneAdapter.RecommentViewHolder target = this.target;
    // A second unbind() on the same binding lands here, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views once the binding is
    // cleared.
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
