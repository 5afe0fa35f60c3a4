/*
 * Connects each view field of ContractHourView to the view with the matching id inside the given
 * root, and clears those fields again on unbind. The constructor looks up every view once, and
 * unbind can be called only one time.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class ContractHourFragment$ContractHourView_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  private ContractHourFragment.ContractHourView target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType throws if the id is missing from source
   * or has the wrong type, and its message names the field. ContractHourView passes the root
   * inflated from layout_contract_head_hour, so that layout must contain every one of these ids.
   */
  @UiThread
  public ContractHourFragment$ContractHourView_ViewBinding(ContractHourFragment.ContractHourView target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.clientAvatr = Utils.findRequiredViewAsType(source, R.id.client_avatar, "field 'clientAvatr'", CircleImageView.class);
    target.tvClientname = Utils.findRequiredViewAsType(source, R.id.tv_clientname, "field 'tvClientname'", TextView.class);
    target.freelancerAvatr = Utils.findRequiredViewAsType(source, R.id.freenlancer_avatar, "field 'freelancerAvatr'", CircleImageView.class);
    target.tvFreenlancername = Utils.findRequiredViewAsType(source, R.id.tv_freenlancername, "field 'tvFreenlancername'", TextView.class);
    target.teamnameText = Utils.findRequiredViewAsType(source, R.id.contract_head_hour_teamnameText, "field 'teamnameText'", TextView.class);
    target.teamownernameText = Utils.findRequiredViewAsType(source, R.id.contract_head_hour_teamownernameText, "field 'teamownernameText'", TextView.class);
    target.teamownernameLabelText = Utils.findRequiredViewAsType(source, R.id.contract_head_hour_teamownernamelabelText, "field 'teamownernameLabelText'", TextView.class);
    target.teamlayout = Utils.findRequiredViewAsType(source, R.id.contract_head_hour_teamlayout, "field 'teamlayout'", RelativeLayout.class);
    target.tvContractId = Utils.findRequiredViewAsType(source, R.id.tv_contract_id, "field 'tvContractId'", TextView.class);
    target.tvContractAmount = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'tvContractAmount'", TextView.class);
    // Bound as a plain ViewGroup, so the amount container can be any layout type; ContractHourView
    // only changes its visibility.
    target.tvContractAmountLayout = Utils.findRequiredViewAsType(source, R.id.tv_contract_amountLayout, "field 'tvContractAmountLayout'", ViewGroup.class);
    target.tvContractTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_contract_timeTag, "field 'tvContractTimeTag'", TextView.class);
    target.tvContractTime = Utils.findRequiredViewAsType(source, R.id.tv_contract_time, "field 'tvContractTime'", TextView.class);
    target.tvContractTimeLayout = Utils.findRequiredViewAsType(source, R.id.tv_contract_time_layout, "field 'tvContractTimeLayout'", LinearLayout.class);
    target.tvHireTitle = Utils.findRequiredViewAsType(source, R.id.tv_hire_title, "field 'tvHireTitle'", TextView.class);
    target.tvHireTime = Utils.findRequiredViewAsType(source, R.id.tv_hire_time, "field 'tvHireTime'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.textElectronic = Utils.findRequiredViewAsType(source, R.id.text_contract_electronic, "field 'textElectronic'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContractHourFragment.ContractHourView target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the holder no longer keeps the header views alive.
    target.tvTitle = null;
    target.tvState = null;
    target.clientAvatr = null;
    target.tvClientname = null;
    target.freelancerAvatr = null;
    target.tvFreenlancername = null;
    target.teamnameText = null;
    target.teamownernameText = null;
    target.teamownernameLabelText = null;
    target.teamlayout = null;
    target.tvContractId = null;
    target.tvContractAmount = null;
    target.tvContractAmountLayout = null;
    target.tvContractTimeTag = null;
    target.tvContractTime = null;
    target.tvContractTimeLayout = null;
    target.tvHireTitle = null;
    target.tvHireTime = null;
    target.tvMessage = null;
    target.textElectronic = null;
  }
}
