/*
 * Binds the eight view fields of ContractSendHourlyKeepFragment to views found under the given
 * root, and routes clicks on the start-date view to the fragment's onClick. unbind reverses this
 * by clearing each bound field and the click listener and dropping the target. Because the target
 * is dropped, a second unbind throws IllegalStateException.
 */
package com.ixtevan.shao.view.fragment.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class ContractSendHourlyKeepFragment_ViewBinding implements Unbinder {
  private ContractSendHourlyKeepFragment target;

  private View textStartDayView;

  @UiThread
  public ContractSendHourlyKeepFragment_ViewBinding(final ContractSendHourlyKeepFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not of the requested type.
    // The description string names the field in that error.
    target.edtContractName = Utils.findRequiredViewAsType(source, R.id.edt_contract_name, "field 'edtContractName'", EditText.class);
    target.edtContractMoney = Utils.findRequiredViewAsType(source, R.id.edt_contract_money, "field 'edtContractMoney'", EditText.class);
    target.textContractMoneyType = Utils.findRequiredViewAsType(source, R.id.text_contract_money_type, "field 'textContractMoneyType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_start_day, "field 'textStartDay' and method 'onClick'");
    target.textStartDay = Utils.castView(view, R.id.text_start_day, "field 'textStartDay'", TextView.class);
    // The raw view is kept so unbind can still remove its click listener after the fragment's
    // field is nulled.
    textStartDayView = view;
    // DebouncingOnClickListener drops a rapid repeat tap, so a double tap opens only one date
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtWorkDuration = Utils.findRequiredViewAsType(source, R.id.edt_work_duration, "field 'edtWorkDuration'", EditText.class);
    target.textWorkDurationType = Utils.findRequiredViewAsType(source, R.id.text_work_duration_type, "field 'textWorkDurationType'", TextView.class);
    target.textWorkDurationTitle = Utils.findRequiredViewAsType(source, R.id.text_work_duration_title, "field 'textWorkDurationTitle'", TextView.class);
    target.edtWoekContent = Utils.findRequiredViewAsType(source, R.id.edt_woek_content, "field 'edtWoekContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractSendHourlyKeepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContractName = null;
    target.edtContractMoney = null;
    target.textContractMoneyType = null;
    target.textStartDay = null;
    target.edtWorkDuration = null;
    target.textWorkDurationType = null;
    target.textWorkDurationTitle = null;
    target.edtWoekContent = null;

    textStartDayView.setOnClickListener(null);
    textStartDayView = null;
  }
}
