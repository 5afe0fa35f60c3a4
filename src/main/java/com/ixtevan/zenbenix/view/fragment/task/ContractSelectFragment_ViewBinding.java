/*
 * Connects the two cards in ContractSelectFragment's layout to the fragment's single onClick
 * handler, and removes that connection again. The constructor looks up each card in the given root
 * view and stores it here. It then gives the card a debouncing listener that passes the clicked
 * view on to onClick. unbind may run only once: it clears the target and both stored views.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ContractSelectFragment_ViewBinding implements Unbinder {
  private ContractSelectFragment target;

  private View cardViewFixationView;

  private View cardViewWageView;

  @UiThread
  public ContractSelectFragment_ViewBinding(final ContractSelectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this id, and the description string names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.card_view_fixation, "method 'onClick'");
    cardViewFixationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_view_wage, "method 'onClick'");
    cardViewWageView = view;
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
    // target is already null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cardViewFixationView.setOnClickListener(null);
    cardViewFixationView = null;
    cardViewWageView.setOnClickListener(null);
    cardViewWageView = null;
  }
}
