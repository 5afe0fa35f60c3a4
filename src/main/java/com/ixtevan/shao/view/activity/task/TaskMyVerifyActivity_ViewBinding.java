/*
 * Connects TaskMyVerifyActivity's annotated fields to views in its layout and clears them again.
 * The one-argument constructor uses the activity's window decor view as the search root. The
 * two-argument constructor lets the parent binding run first, then looks up each view by id.
 * unbind works once: it drops the stored target first, so a second call finds null and throws.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.taglistview.TagListView;

public class TaskMyVerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskMyVerifyActivity target;

  @UiThread
  public TaskMyVerifyActivity_ViewBinding(TaskMyVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskMyVerifyActivity_ViewBinding(TaskMyVerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the id to be present and of the given type. ButterKnife reports a
    // missing or mismatched view with the quoted field name in the exception message.
    target.verifyTitle = Utils.findRequiredViewAsType(source, R.id.verify_title, "field 'verifyTitle'", TextView.class);
    target.verifyScopeTitle = Utils.findRequiredViewAsType(source, R.id.verify_titleScope, "field 'verifyScopeTitle'", TextView.class);
    target.verifyTitleView = Utils.findRequiredView(source, R.id.verify_titleScopeView, "field 'verifyTitleView'");
    target.verifyDesc = Utils.findRequiredViewAsType(source, R.id.verify_desc, "field 'verifyDesc'", TextView.class);
    target.verifySkillTaglistview = Utils.findRequiredViewAsType(source, R.id.verify_skillTaglistview, "field 'verifySkillTaglistview'", TagListView.class);
    target.skillLayout = Utils.findRequiredView(source, R.id.verify_skilllayout, "field 'skillLayout'");
    target.verifyBuget = Utils.findRequiredViewAsType(source, R.id.verify_buget, "field 'verifyBuget'", TextView.class);
    target.verifyTime = Utils.findRequiredViewAsType(source, R.id.verify_time, "field 'verifyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskMyVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views so the activity no longer references them after
    // unbinding; the parent's unbind runs last.
    target.verifyTitle = null;
    target.verifyScopeTitle = null;
    target.verifyTitleView = null;
    target.verifyDesc = null;
    target.verifySkillTaglistview = null;
    target.skillLayout = null;
    target.verifyBuget = null;
    target.verifyTime = null;

    super.unbind();
  }
}
