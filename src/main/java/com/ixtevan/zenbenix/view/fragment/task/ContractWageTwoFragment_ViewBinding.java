/*
 * Connects ContractWageTwoFragment's two cards to its onClick method. The constructor finds both
 * card views in the inflated layout, keeps them, and gives each a debouncing listener that
 * forwards the clicked view to the fragment. unbind removes both listeners and drops every
 * reference.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ContractWageTwoFragment_ViewBinding implements Unbinder {
  private ContractWageTwoFragment target;

  /**
   * Kept only so unbind can detach the listener from the card_view_fixation view; the field below
   * does the same for card_view_wage.
   */
  private View view7f0902a0;

  private View view7f0902a3;

  @UiThread
  public ContractWageTwoFragment_ViewBinding(final ContractWageTwoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.card_view_fixation, "method 'onClick'");
    view7f0902a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_view_wage, "method 'onClick'");
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag, so a second unbind throws instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
  }
}
