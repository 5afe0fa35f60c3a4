/*
 * Connects the views of a contract-milestone screen to the fields of a ContractMilestoneActivity
 * and sends taps on two of them to its onClick. The two-argument constructor looks up each view by
 * resource ID under a root view, casts it to the field's type and stores it on the activity. The
 * one-argument constructor uses the activity window's decor view as that root. unbind undoes this
 * once: it clears every field, detaches both listeners and then lets the base binding release its
 * own part.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class ContractMilestoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ContractMilestoneActivity target;

  /**
   * Keeps the add-milestone image so unbind can still remove its listener after the activity's
   * field has been cleared.
   */
  private View view2131297481;

  /**
   * Keeps the pay-confirm text view for the same reason, so its listener can be detached in
   * unbind.
   */
  private View view2131296409;

  @UiThread
  public ContractMilestoneActivity_ViewBinding(ContractMilestoneActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractMilestoneActivity_ViewBinding(final ContractMilestoneActivity target,
      View source) {
    // The base binding fills the fields BaseActivity declares before this constructor fills the
    // subclass's.
    super(target, source);

    this.target = target;

    // Scratch reference, reused for the two views that need both a field and a click listener.
    View view;
    // findRequiredViewAsType throws if the ID is missing under source or the view is not of the
    // given class. The quoted text names the field in that error.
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
    // A view that carries a handler is fetched once, cast into its field and also kept in a member
    // so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.img_add_milestone, "field 'imgAddMilestone' and method 'onClick'");
    target.imgAddMilestone = Utils.castView(view, R.id.img_add_milestone, "field 'imgAddMilestone'", ImageView.class);
    view2131297481 = view;
    // The debouncing listener ignores repeat taps until the main thread has handled the previous
    // one. It passes the tapped view, so target.onClick can tell the two buttons apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityContractPayPrice = Utils.findRequiredViewAsType(source, R.id.activity_contract_payPrice, "field 'activityContractPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_contract_payConfirm, "field 'activityContractPayConfirm' and method 'onClick'");
    target.activityContractPayConfirm = Utils.castView(view, R.id.activity_contract_payConfirm, "field 'activityContractPayConfirm'", TextView.class);
    view2131296409 = view;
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
    // A second call fails here because the first call nulls target just below.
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

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable after unbind.
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;

    // Runs last, so the base class's fields are cleared after this subclass's.
    super.unbind();
  }
}
