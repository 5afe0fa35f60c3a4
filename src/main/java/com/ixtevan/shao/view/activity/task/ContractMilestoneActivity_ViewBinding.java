/*
 * Connects the views of the contract milestone screen to fields of ContractMilestoneActivity and
 * sends clicks on the add-milestone image and the pay-confirm text to its onClick. The constructor
 * finds every view by id in the source view and fails at once if any is absent or of the wrong
 * type. It also keeps the two clickable views so unbind can detach their listeners. unbind may run
 * only once: it clears the activity's fields and both listeners, then lets the base binding clear
 * its own.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.CircleImageView;

public class ContractMilestoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared and makes a
   * second unbind throw.
   */
  private ContractMilestoneActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view and remove its
   * listener after that field has been nulled.
   */
  private View imgAddMilestoneView;
  private View payConfirmView;

  @UiThread
  public ContractMilestoneActivity_ViewBinding(ContractMilestoneActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set on the
    // window before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractMilestoneActivity_ViewBinding(ContractMilestoneActivity target, View source) {
    // The base binding runs first and binds whatever the parent activity declares, before this
    // class fills the subclass fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the source hierarchy or the view is not of the
    // requested class; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.clientAvatar = Utils.findRequiredViewAsType(source, R.id.client_avatar, "field 'clientAvatar'", CircleImageView.class);
    target.tvClientname = Utils.findRequiredViewAsType(source, R.id.tv_clientname, "field 'tvClientname'", TextView.class);
    target.freenlancerAvatar = Utils.findRequiredViewAsType(source, R.id.freenlancer_avatar, "field 'freenlancerAvatar'", CircleImageView.class);
    target.tvFreenlancername = Utils.findRequiredViewAsType(source, R.id.tv_freenlancername, "field 'tvFreenlancername'", TextView.class);
    target.tvContractId = Utils.findRequiredViewAsType(source, R.id.tv_contract_id, "field 'tvContractId'", TextView.class);
    target.tvContractAmount = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'tvContractAmount'", TextView.class);
    target.tvContractTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_contract_timeTag, "field 'tvContractTimeTag'", TextView.class);
    target.tvContractTime = Utils.findRequiredViewAsType(source, R.id.tv_contract_time, "field 'tvContractTime'", TextView.class);
    target.tvContractTimeLayout = Utils.findRequiredViewAsType(source, R.id.tv_contract_time_layout, "field 'tvContractTimeLayout'", LinearLayout.class);
    target.llLayoutMilestone = Utils.findRequiredViewAsType(source, R.id.ll_layout_milestone, "field 'llLayoutMilestone'", LinearLayout.class);
    // The view is found once as a plain View and then cast for the field, so the field and the
    // click listener refer to the same instance.
    View view = Utils.findRequiredView(source, R.id.img_add_milestone, "field 'imgAddMilestone' and method 'onClick'");
    target.imgAddMilestone = Utils.castView(view, R.id.img_add_milestone, "field 'imgAddMilestone'", ImageView.class);
    imgAddMilestoneView = view;
    // The library's debouncing listener ignores further clicks that arrive in quick succession,
    // across all debounced views, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views forward to the same onClick method and pass in the tapped view.
        target.onClick(p0);
      }
    });
    target.activityContractPayPrice = Utils.findRequiredViewAsType(source, R.id.activity_contract_payPrice, "field 'activityContractPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_contract_payConfirm, "field 'activityContractPayConfirm' and method 'onClick'");
    target.activityContractPayConfirm = Utils.castView(view, R.id.activity_contract_payConfirm, "field 'activityContractPayConfirm'", TextView.class);
    payConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_title, "field 'tvDeliveryTitle'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractMilestoneActivity target = this.target;
    // Reading target and then nulling it means a repeated unbind fails with IllegalStateException
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
    target.clientAvatar = null;
    target.tvClientname = null;
    target.freenlancerAvatar = null;
    target.tvFreenlancername = null;
    target.tvContractId = null;
    target.tvContractAmount = null;
    target.tvContractTimeTag = null;
    target.tvContractTime = null;
    target.tvContractTimeLayout = null;
    target.llLayoutMilestone = null;
    target.imgAddMilestone = null;
    target.activityContractPayPrice = null;
    target.activityContractPayConfirm = null;
    target.tvDeliveryTitle = null;
    target.tvDeliveryTime = null;
    target.tvMessage = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes, which capture target.
    imgAddMilestoneView.setOnClickListener(null);
    imgAddMilestoneView = null;
    payConfirmView.setOnClickListener(null);
    payConfirmView = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
