/*
 * Binds ContractFixationStageFragment's name and requirements fields and the milestone container,
 * and routes clicks on the add-milestone image to the target's no-argument onClick. The image is
 * not a field on the fragment and is kept here only so unbind can detach its listener. unbind
 * nulls the three view fields, and a second call throws.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ContractFixationStageFragment_ViewBinding implements Unbinder {
  private ContractFixationStageFragment target;

  private View viewImgAddMilestone;

  @UiThread public ContractFixationStageFragment_ViewBinding(
      final ContractFixationStageFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llLayoutMilestone = Utils.findRequiredViewAsType(source, R.id.ll_layout_milestone, "field 'llLayoutMilestone'", LinearLayout.class);
    target.etRequire = Utils.findRequiredViewAsType(source, R.id.et_require, "field 'etRequire'", EditText.class);
    // The handler takes no view, so the clicked view p0 is ignored and target.onClick() is called.
    view = Utils.findRequiredView(source, R.id.img_add_milestone, "method 'onClick'");
    viewImgAddMilestone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the views bound here are cleared. Milestone rows that the fragment added to
   * llLayoutMilestone keep their own listeners.
   */
  @Override @CallSuper public void unbind() {
    ContractFixationStageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.llLayoutMilestone = null;
    target.etRequire = null;

    viewImgAddMilestone.setOnClickListener(null);
    viewImgAddMilestone = null;
  }
}
