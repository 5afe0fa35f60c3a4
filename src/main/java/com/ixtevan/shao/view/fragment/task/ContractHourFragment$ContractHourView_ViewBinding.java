/*
 * Binds the header views of ContractHourFragment.ContractHourView. The constructor finds each
 * header view by id under a root view and stores it in the matching field of the holder, and
 * unbind clears those fields again. ButterKnife.bind on a ContractHourView reaches this class, so
 * every id here must exist in the layout passed to that holder.
 */
package com.ixtevan.shao.view.fragment.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

/**
 * Implements Unbinder so the binding can be released later; the only state it keeps is the holder
 * whose fields it fills.
 */
public class ContractHourFragment$ContractHourView_ViewBinding implements Unbinder {
  private ContractHourFragment.ContractHourView target;

  /**
   * Each lookup is required: findRequiredViewAsType fails if the id is missing from source or the
   * view is not of the given class, and the quoted field text names the field in that error.
   */
  @UiThread
  public ContractHourFragment$ContractHourView_ViewBinding(ContractHourFragment.ContractHourView target, View source) {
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
    // The team block must be a RelativeLayout, while the amount block only needs to be some
    // ViewGroup.
    target.teamlayout = Utils.findRequiredViewAsType(source, R.id.contract_head_hour_teamlayout, "field 'teamlayout'", RelativeLayout.class);
    target.tvContractId = Utils.findRequiredViewAsType(source, R.id.tv_contract_id, "field 'tvContractId'", TextView.class);
    target.tvContractAmount = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'tvContractAmount'", TextView.class);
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
   * A second call finds target already null and throws; the reference is cleared before the
   * fields, so a repeated call cannot reach the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContractHourFragment.ContractHourView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder stops referencing the
    // header views.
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
