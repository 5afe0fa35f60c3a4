/*
 * Binds ContractSendHourlyFragment's five checkboxes and its option LinearLayout into the
 * fragment's fields, and routes clicks on the five checkboxes to its onClick. For each clickable
 * box the constructor looks up the view and casts it into the target field. It then keeps the view
 * here for unbind and sets a debouncing listener. unbind reverses this: it nulls the target's
 * bound fields and then detaches each stored listener. After one unbind, a further call throws.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ContractSendHourlyFragment_ViewBinding implements Unbinder {
  private ContractSendHourlyFragment target;

  private View textHourlyView;

  private View textWeekView;

  private View textMonthView;

  private View chbContractHourlyTimeView;

  private View chbContractHourlyElseView;

  @UiThread
  public ContractSendHourlyFragment_ViewBinding(final ContractSendHourlyFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and castView throws if the view is
    // not a CheckBox. The strings name the field in those errors.
    view = Utils.findRequiredView(source, R.id.text_hourly, "field 'textHourly' and method 'onClick'");
    target.textHourly = Utils.castView(view, R.id.text_hourly, "field 'textHourly'", CheckBox.class);
    // The view is kept here as well, so unbind can still reach it after the target's fields are
    // cleared.
    textHourlyView = view;
    // The debouncing listener suppresses rapid repeat taps, so the fragment's onClick runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_week, "field 'textWeek' and method 'onClick'");
    target.textWeek = Utils.castView(view, R.id.text_week, "field 'textWeek'", CheckBox.class);
    textWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_month, "field 'textMonth' and method 'onClick'");
    target.textMonth = Utils.castView(view, R.id.text_month, "field 'textMonth'", CheckBox.class);
    textMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chb_contract_hourly_time, "field 'chbContractHourlyTime' and method 'onClick'");
    target.chbContractHourlyTime = Utils.castView(view, R.id.chb_contract_hourly_time, "field 'chbContractHourlyTime'", CheckBox.class);
    chbContractHourlyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chb_contract_hourly_else, "field 'chbContractHourlyElse' and method 'onClick'");
    target.chbContractHourlyElse = Utils.castView(view, R.id.chb_contract_hourly_else, "field 'chbContractHourlyElse'", CheckBox.class);
    chbContractHourlyElseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout is only looked up and gets no listener, so no separate view field is kept for it.
    target.llayoutContractHourlyCheck = Utils.findRequiredViewAsType(source, R.id.llayout_contract_hourly_check, "field 'llayoutContractHourlyCheck'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the target's fields be cleared after this.target is nulled.
    ContractSendHourlyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind reaches the exception above.
    this.target = null;

    target.textHourly = null;
    target.textWeek = null;
    target.textMonth = null;
    target.chbContractHourlyTime = null;
    target.chbContractHourlyElse = null;
    target.llayoutContractHourlyCheck = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    textHourlyView.setOnClickListener(null);
    textHourlyView = null;
    textWeekView.setOnClickListener(null);
    textWeekView = null;
    textMonthView.setOnClickListener(null);
    textMonthView = null;
    chbContractHourlyTimeView.setOnClickListener(null);
    chbContractHourlyTimeView = null;
    chbContractHourlyElseView.setOnClickListener(null);
    chbContractHourlyElseView = null;
  }
}
