/*
 * Binds PublishPlanActivity's budget and day inputs, checkbox and titles, plus five click targets
 * routed to the activity's single onClick: img_back, tv_close, tv_next, tv_paymethod and
 * tv_select_day. The constructor runs the base binding first and fails at once if any id is
 * missing from the searched tree or has the wrong type. unbind nulls every field, detaches all
 * five listeners, and then releases the base binding.
 */
package com.ixtevan.zenbenix.view.activity.publish;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CustomEditText;

public class PublishPlanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings are already
   * gone.
   */
  private PublishPlanActivity target;

  /**
   * One holder per click target so unbind can remove its listener. tvSelectDayView is the only
   * holder without a matching activity field.
   */
  private View imgBackView;
  private View tvCloseView;
  private View tvNextView;
  private View tvPaymethodView;
  private View tvSelectDayView;

  @UiThread
  public PublishPlanActivity_ViewBinding(PublishPlanActivity target) {
    // Searches from the window's decor view, so bound views may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPlanActivity_ViewBinding(final PublishPlanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView checks that the found view is an ImageView and otherwise throws, naming the field
    // in the message.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five inputs are cast to CustomEditText, so the layout must use that class or a
    // subclass at these ids.
    target.edLittleBudget = Utils.findRequiredViewAsType(source, R.id.ed_little_budget, "field 'edLittleBudget'", CustomEditText.class);
    target.edMoreBudget = Utils.findRequiredViewAsType(source, R.id.ed_more_budget, "field 'edMoreBudget'", CustomEditText.class);
    target.ed_select_day_fixed = Utils.findRequiredViewAsType(source, R.id.ed_select_day_fixed, "field 'ed_select_day_fixed'", CustomEditText.class);
    target.ed_select_day_hour = Utils.findRequiredViewAsType(source, R.id.ed_select_day_hour, "field 'ed_select_day_hour'", CustomEditText.class);
    target.ed_hour_budget = Utils.findRequiredViewAsType(source, R.id.ed_hour_budget, "field 'ed_hour_budget'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cb_box is bound as a field only. No listener is attached to it here.
    target.cb_box = Utils.findRequiredViewAsType(source, R.id.cb_box, "field 'cb_box'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_paymethod, "field 'tv_paymethod' and method 'onClick'");
    target.tv_paymethod = Utils.castView(view, R.id.tv_paymethod, "field 'tv_paymethod'", TextView.class);
    tvPaymethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_budget_title = Utils.findRequiredViewAsType(source, R.id.tv_budget_title, "field 'tv_budget_title'", TextView.class);
    target.tv_select_day_title = Utils.findRequiredViewAsType(source, R.id.tv_select_day_title, "field 'tv_select_day_title'", TextView.class);
    // tv_select_day is found by id alone. The activity receives its clicks but keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.tv_select_day, "method 'onClick'");
    tvSelectDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishPlanActivity target = this.target;
    // Guards a second unbind, which would otherwise call setOnClickListener on holders that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.mViewIndicator = null;
    target.tvTitle = null;
    target.tvClose = null;
    target.edLittleBudget = null;
    target.edMoreBudget = null;
    target.ed_select_day_fixed = null;
    target.ed_select_day_hour = null;
    target.ed_hour_budget = null;
    target.tvNext = null;
    target.cb_box = null;
    target.tv_paymethod = null;
    target.tv_budget_title = null;
    target.tv_select_day_title = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvPaymethodView.setOnClickListener(null);
    tvPaymethodView = null;
    tvSelectDayView.setOnClickListener(null);
    tvSelectDayView = null;

    // The base binding is released after this class's own fields, the reverse of the order they
    // were bound in.
    super.unbind();
  }
}
