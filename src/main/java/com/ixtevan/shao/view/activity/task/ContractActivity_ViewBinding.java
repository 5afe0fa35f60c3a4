/*
 * Connects twelve fields of ContractActivity to views in the given root and routes clicks on the
 * accept, refuse and pay views to the activity's onClick(View). The clicked view is passed along,
 * so the one handler can tell the three apart. unbind clears all twelve fields and the three
 * listeners, then calls super.unbind().
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class ContractActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ContractActivity target;

  /**
   * Kept only so unbind can remove the click listeners of these three views.
   */
  private View freenlancerAcceptView;
  private View freenlancerRefuseView;
  private View butContractPayView;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    // With no root given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    // The parent binding runs first, before any field of this class is set.
    super(target, source);

    this.target = target;

    // These two fields are bound as plain View, so no type cast is made.
    target.viewPagerHeadLeft = Utils.findRequiredView(source, R.id.view_pager_head_left, "field 'viewPagerHeadLeft'");
    target.viewPagerHeadRightt = Utils.findRequiredView(source, R.id.view_pager_head_right, "field 'viewPagerHeadRightt'");
    // findRequiredViewAsType checks the view's class and fails with the quoted field name in the
    // message if the view is missing or of another type.
    target.viewPagerHeadLayout = Utils.findRequiredViewAsType(source, R.id.view_pager_layout, "field 'viewPagerHeadLayout'", RelativeLayout.class);
    target.viewPagerHead = Utils.findRequiredViewAsType(source, R.id.view_pager_head, "field 'viewPagerHead'", ViewPager.class);
    target.viewPagerInformation = Utils.findRequiredViewAsType(source, R.id.view_pager_information, "field 'viewPagerInformation'", ViewPager.class);
    View view;
    // Views with a click handler are found and cast in two steps because the raw view is also
    // needed for the listener; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.activity_contract_accept, "field 'freenlancerAccept' and method 'onClick'");
    target.freenlancerAccept = Utils.castView(view, R.id.activity_contract_accept, "field 'freenlancerAccept'", TextView.class);
    freenlancerAcceptView = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread resets it, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so accept, refuse and pay share a single handler.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_contract_refuse, "field 'freenlancerRefuse' and method 'onClick'");
    target.freenlancerRefuse = Utils.castView(view, R.id.activity_contract_refuse, "field 'freenlancerRefuse'", TextView.class);
    freenlancerRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining fields have no click handler and are bound in a single step.
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.activity_contract_bottomlayout, "field 'bottomlayout'", LinearLayout.class);
    target.textPayTime = Utils.findRequiredViewAsType(source, R.id.text_contract_pay_time, "field 'textPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_contract_pay, "field 'butContractPay' and method 'onClick'");
    target.butContractPay = Utils.castView(view, R.id.but_contract_pay, "field 'butContractPay'", TextView.class);
    butContractPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.contractPayLayout = Utils.findRequiredViewAsType(source, R.id.contract_pay_layout, "field 'contractPayLayout'", LinearLayout.class);
    target.mRelativeBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRelativeBottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ContractActivity target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are set to null so the activity no longer refers to the views.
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

    // Removing the listeners drops their references back to the activity.
    freenlancerAcceptView.setOnClickListener(null);
    freenlancerAcceptView = null;
    freenlancerRefuseView.setOnClickListener(null);
    freenlancerRefuseView = null;
    butContractPayView.setOnClickListener(null);
    butContractPayView = null;

    // The parent bindings are cleared last.
    super.unbind();
  }
}
