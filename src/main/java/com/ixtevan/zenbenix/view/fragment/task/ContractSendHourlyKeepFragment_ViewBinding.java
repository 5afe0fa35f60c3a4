/*
 * Binds ContractSendHourlyKeepFragment's edit and text views into the fragment's fields and routes
 * clicks on the start-day view to its onClick. The other seven views are only looked up and cast.
 * unbind nulls all eight fields, then detaches the one stored listener. A second unbind throws.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ContractSendHourlyKeepFragment_ViewBinding implements Unbinder {
  private ContractSendHourlyKeepFragment target;

  private View textStartDayView;

  @UiThread
  public ContractSendHourlyKeepFragment_ViewBinding(
      final ContractSendHourlyKeepFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given class. The
    // string names the field in that error.
    target.edtContractName = Utils.findRequiredViewAsType(source, R.id.edt_contract_name, "field 'edtContractName'", EditText.class);
    target.edtContractMoney = Utils.findRequiredViewAsType(source, R.id.edt_contract_money, "field 'edtContractMoney'", EditText.class);
    target.textContractMoneyType = Utils.findRequiredViewAsType(source, R.id.text_contract_money_type, "field 'textContractMoneyType'", TextView.class);
    // The start day is the only clickable view here, so it alone is looked up in two steps and
    // kept in textStartDayView.
    view = Utils.findRequiredView(source, R.id.text_start_day, "field 'textStartDay' and method 'onClick'");
    target.textStartDay = Utils.castView(view, R.id.text_start_day, "field 'textStartDay'", TextView.class);
    textStartDayView = view;
    // The debouncing listener passes one tap of a rapid burst on to the fragment's onClick.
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
    // A local copy lets the fields be cleared after this.target is nulled, which makes any repeat
    // call fail at the check.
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

    // The start-day view must lose its listener so that later taps no longer reach the unbound
    // fragment.
    textStartDayView.setOnClickListener(null);
    textStartDayView = null;
  }
}
