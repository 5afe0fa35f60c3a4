/*
 * Binds ContractFixationFragment's views and click handling from an inflated layout, then releases
 * them on unbind. The constructor looks up each required view, stores the two checkboxes on the
 * target, and routes clicks on the two checkboxes and the two cards to target.onClick. Each
 * clickable view is also kept in this class so unbind can detach its listener. After unbind has
 * run once, a second call throws.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ContractFixationFragment_ViewBinding implements Unbinder {
  private ContractFixationFragment target;

  private View viewTextContractFixationOnce;
  private View viewTextTextContractFixationStage;
  private View viewCardViewOnce;
  private View viewCardViewStage;

  /**
   * A missing id or a view of the wrong type makes the Utils lookup throw, and the quoted string
   * names the field or method in that error.
   */
  @UiThread public ContractFixationFragment_ViewBinding(final ContractFixationFragment target,
      View source) {
    this.target = target;

    View view;
    // The same view serves as both a bound field and a click source, so it is looked up once, cast
    // for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.text_contract_fixation_once,
        "field 'textContractFixationOnce' and method 'onClick'");
    target.textContractFixationOnce = Utils.castView(view, R.id.text_contract_fixation_once,
        "field 'textContractFixationOnce'", CheckBox.class);
    viewTextContractFixationOnce = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current click has been
    // handled, so a quick double tap does not build two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_text_contract_fixation_stage,
        "field 'textTextContractFixationStage' and method 'onClick'");
    target.textTextContractFixationStage = Utils.castView(view, R.id.text_text_contract_fixation_stage,
        "field 'textTextContractFixationStage'", CheckBox.class);
    viewTextTextContractFixationStage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cards are not stored on the target and are kept here only so their listeners can be
    // cleared.
    view = Utils.findRequiredView(source, R.id.card_view_once, "method 'onClick'");
    viewCardViewOnce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_view_stage, "method 'onClick'");
    viewCardViewStage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing this.target first marks the binding as released, which is why a repeated call reaches
   * the null check and throws.
   */
  @Override @CallSuper public void unbind() {
    ContractFixationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textContractFixationOnce = null;
    target.textTextContractFixationStage = null;

    // Removing the listeners drops the anonymous handlers, which hold the fragment as target.
    viewTextContractFixationOnce.setOnClickListener(null);
    viewTextContractFixationOnce = null;
    viewTextTextContractFixationStage.setOnClickListener(null);
    viewTextTextContractFixationStage = null;
    viewCardViewOnce.setOnClickListener(null);
    viewCardViewOnce = null;
    viewCardViewStage.setOnClickListener(null);
    viewCardViewStage = null;
  }
}
