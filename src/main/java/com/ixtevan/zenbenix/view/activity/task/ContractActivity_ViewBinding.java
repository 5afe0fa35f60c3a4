/*
 * Attaches ContractActivity's annotated view fields, covering its two view pagers, bottom bar and
 * pay area, to views in its layout. Three of them, the accept, refuse and pay views, get
 * debouncing listeners that forward the clicked view to the activity's onClick(View), so one
 * handler can tell them apart by that view. Those three are also kept in fields so unbind can
 * detach their listeners after clearing every bound field; a second unbind throws.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ContractActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContractActivity target;

  /**
   * Kept for unbind: the accept view here, then the refuse view and the pay button in the next two
   * fields.
   */
  private View view7f090097;

  private View view7f0900a0;

  private View view7f090285;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must be in
    // place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Bound as a plain View, so any view type under this id is accepted.
    target.viewPagerHeadLeft = Utils.findRequiredView(source, R.id.view_pager_head_left, "field 'viewPagerHeadLeft'");
    target.viewPagerHeadRightt = Utils.findRequiredView(source, R.id.view_pager_head_right, "field 'viewPagerHeadRightt'");
    target.viewPagerHeadLayout = Utils.findRequiredViewAsType(source, R.id.view_pager_layout, "field 'viewPagerHeadLayout'", RelativeLayout.class);
    target.viewPagerHead = Utils.findRequiredViewAsType(source, R.id.view_pager_head, "field 'viewPagerHead'", ViewPager.class);
    target.viewPagerInformation = Utils.findRequiredViewAsType(source, R.id.view_pager_information, "field 'viewPagerInformation'", ViewPager.class);
    // The error text names both the field and the method, since this one view feeds both.
    view = Utils.findRequiredView(source, R.id.activity_contract_accept, "field 'freenlancerAccept' and method 'onClick'");
    target.freenlancerAccept = Utils.castView(view, R.id.activity_contract_accept, "field 'freenlancerAccept'", TextView.class);
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets a single onClick handle accept, refuse and pay.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_contract_refuse, "field 'freenlancerRefuse' and method 'onClick'");
    target.freenlancerRefuse = Utils.castView(view, R.id.activity_contract_refuse, "field 'freenlancerRefuse'", TextView.class);
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.activity_contract_bottomlayout, "field 'bottomlayout'", LinearLayout.class);
    target.textPayTime = Utils.findRequiredViewAsType(source, R.id.text_contract_pay_time, "field 'textPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_contract_pay, "field 'butContractPay' and method 'onClick'");
    target.butContractPay = Utils.castView(view, R.id.but_contract_pay, "field 'butContractPay'", TextView.class);
    view7f090285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contractPayLayout = Utils.findRequiredViewAsType(source, R.id.contract_pay_layout, "field 'contractPayLayout'", LinearLayout.class);
    target.mRelativeBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRelativeBottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails at the check above.
    this.target = null;

    target.viewPagerHeadLeft = null;
    target.viewPagerHeadRightt = null;
    target.viewPagerHeadLayout = null;
    target.viewPagerHead = null;
    target.viewPagerInformation = null;
    target.freenlancerAccept = null;
    target.freenlancerRefuse = null;
    target.bottomlayout = null;
    target.textPayTime = null;
    target.butContractPay = null;
    target.contractPayLayout = null;
    target.mRelativeBottomLayout = null;

    // The anonymous listeners capture the activity, so detaching them drops those references from
    // the views.
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f090285.setOnClickListener(null);
    view7f090285 = null;

    super.unbind();
  }
}
