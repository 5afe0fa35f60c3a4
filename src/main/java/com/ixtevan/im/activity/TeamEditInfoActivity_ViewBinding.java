/*
 * Butter Knife binder that looks up each view of the group edit screen by id, assigns it to the
 * activity's fields and clears those fields again on unbind. It extends the base activity binder,
 * so the base constructor binds inherited views first and the base unbind runs last.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class TeamEditInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind knows which activity to clear; it is null after unbind.
   */
  private TeamEditInfoActivity target;

  @UiThread
  public TeamEditInfoActivity_ViewBinding(TeamEditInfoActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamEditInfoActivity_ViewBinding(TeamEditInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.etGroupname = Utils.findRequiredViewAsType(source, R.id.et_groupname, "field 'etGroupname'", AppCompatEditText.class);
    target.line1 = Utils.findRequiredView(source, butterknife.R.id.line1, "field 'line1'");
    target.tvGroupexplain = Utils.findRequiredViewAsType(source, R.id.tv_groupexplain, "field 'tvGroupexplain'", TextView.class);
    target.groupPurpose = Utils.findRequiredViewAsType(source, R.id.group_purpose, "field 'groupPurpose'", TextView.class);
    target.etGroupPurpose = Utils.findRequiredViewAsType(source, R.id.et_group_purpose, "field 'etGroupPurpose'", AppCompatEditText.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.groupTheme = Utils.findRequiredViewAsType(source, R.id.group_theme, "field 'groupTheme'", TextView.class);
    target.line3 = Utils.findRequiredView(source, butterknife.R.id.line3, "field 'line3'");
    target.etGroupTheme = Utils.findRequiredViewAsType(source, R.id.et_group_theme, "field 'etGroupTheme'", AppCompatEditText.class);
    target.group_name_lin = Utils.findRequiredViewAsType(source, R.id.group_name_lin, "field 'group_name_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamEditInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupName = null;
    target.etGroupname = null;
    target.line1 = null;
    target.tvGroupexplain = null;
    target.groupPurpose = null;
    target.etGroupPurpose = null;
    target.line2 = null;
    target.groupTheme = null;
    target.line3 = null;
    target.etGroupTheme = null;
    target.group_name_lin = null;

    // Base bindings are cleared only after this class's own fields.
    super.unbind();
  }
}
