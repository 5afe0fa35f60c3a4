/*
 * Binds ContractFixationOnceFragment's three input fields and its date label, and sends clicks on
 * the date label to target.onClick. Only the date label gets a listener, so it is the only view
 * this class keeps for unbind. unbind nulls the target's four view fields, and a second call
 * throws.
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

public class ContractFixationOnceFragment_ViewBinding implements Unbinder {
  private ContractFixationOnceFragment target;

  private View viewTvDay;

  @UiThread public ContractFixationOnceFragment_ViewBinding(
      final ContractFixationOnceFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // tvDay is both a field and a click source, so it is fetched with findRequiredView and then
    // cast, instead of with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onClick'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    viewTvDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRequire = Utils.findRequiredViewAsType(source, R.id.et_require, "field 'etRequire'", EditText.class);
  }

  /**
   * Text watchers added by the fragment are not removed here; only the click listener that this
   * binding installed is cleared.
   */
  @Override @CallSuper public void unbind() {
    ContractFixationOnceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etMoney = null;
    target.tvDay = null;
    target.etRequire = null;

    viewTvDay.setOnClickListener(null);
    viewTvDay = null;
  }
}
