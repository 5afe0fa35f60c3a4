/*
 * Binds OverviewActivity's views with ButterKnife. The constructor looks up each required view in
 * the source tree, stores it in the activity's fields, and routes clicks on tv_more_describe,
 * img_back and bt_submit to the activity's single onClick. unbind reverses this: it nulls the
 * fields and detaches the three listeners before calling super.unbind().
 */
package com.ixtevan.zenbenix.view.activity.publish;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.taglistview.TagListView;

public class OverviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private OverviewActivity target;

  /**
   * Clickable views are held here so unbind can detach their listeners. img_back and bt_submit
   * have no field on the activity, so these holders are the only references kept to them.
   */
  private View tvMoreDescribeView;
  private View imgBackView;
  private View btSubmitView;

  @UiThread
  public OverviewActivity_ViewBinding(OverviewActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverviewActivity_ViewBinding(final OverviewActivity target, View source) {
    // The base binding runs first, so its fields are set before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent, so a layout missing any of these views fails at bind time instead of leaving a null
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.tv_budget_title = Utils.findRequiredViewAsType(source, R.id.tv_budget_title, "field 'tv_budget_title'", TextView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tvBudget'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tv_day_title = Utils.findRequiredViewAsType(source, R.id.tv_day_title, "field 'tv_day_title'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    // tv_more_describe is both a field and a click target, so it is found once, cast to TextView,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_more_describe, "field 'tvMoreDescribe' and method 'onClick'");
    target.tvMoreDescribe = Utils.castView(view, R.id.tv_more_describe, "field 'tvMoreDescribe'", TextView.class);
    tvMoreDescribeView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks before calling doClick. All three
    // targets share one onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTagSkill = Utils.findRequiredViewAsType(source, R.id.tag_skill, "field 'mTagSkill'", TagListView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llLayoutSkill = Utils.findRequiredViewAsType(source, R.id.ll_layout_skill, "field 'llLayoutSkill'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OverviewActivity target = this.target;
    // Clearing this.target right after the check makes any later unbind throw instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNext = null;
    target.mViewIndicator = null;
    target.tvProjectTitle = null;
    target.tv_budget_title = null;
    target.tvBudget = null;
    target.tvDay = null;
    target.tv_day_title = null;
    target.tvDescribe = null;
    target.tvMoreDescribe = null;
    target.mTagSkill = null;
    target.tvType = null;
    target.tvState = null;
    target.viewLine = null;
    target.llLayoutSkill = null;

    tvMoreDescribeView.setOnClickListener(null);
    tvMoreDescribeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    // The base binding is released last, after this class's fields and listeners.
    super.unbind();
  }
}
