/*
 * Binds ContractOverActivity to its layout. The constructor finds each required view in the source
 * view, assigns it to the activity's fields and attaches click listeners that forward to the
 * activity's onClick. unbind later clears those fields and detaches the listeners. The views that
 * carry listeners are also held here so that unbind can reach them; img_cloce has no field in the
 * activity and is held only for its listener.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ContractOverActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private ContractOverActivity target;

  private View tvCloseCauseView;
  private View cbPayCloceView;
  private View cbCloceDisputeView;
  private View tvSubmitView;
  private View imgCloceView;

  @UiThread
  public ContractOverActivity_ViewBinding(ContractOverActivity target) {
    // Without an explicit root view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractOverActivity_ViewBinding(final ContractOverActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws an error naming the field if the view is missing or has the
    // wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_close_cause, "field 'tvCloseCause' and method 'onClick'");
    target.tvCloseCause = Utils.castView(view, R.id.tv_close_cause, "field 'tvCloseCause'", TextView.class);
    tvCloseCauseView = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just passed on, so a
    // rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pay_cloce, "field 'cbPayCloce' and method 'onClick'");
    target.cbPayCloce = Utils.castView(view, R.id.cb_pay_cloce, "field 'cbPayCloce'", CheckBox.class);
    cbPayCloceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_cloce_dispute, "field 'cbCloceDispute' and method 'onClick'");
    target.cbCloceDispute = Utils.castView(view, R.id.cb_cloce_dispute, "field 'cbCloceDispute'", CheckBox.class);
    cbCloceDisputeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // This view is looked up only for its click listener; the description string names the method,
    // not a field.
    view = Utils.findRequiredView(source, R.id.img_cloce, "method 'onClick'");
    imgCloceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractOverActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCloseCause = null;
    target.cbPayCloce = null;
    target.cbCloceDispute = null;
    target.tvSubmit = null;
    target.llLayout = null;

    // Detaching the listeners stops these views from calling into the released activity.
    tvCloseCauseView.setOnClickListener(null);
    tvCloseCauseView = null;
    cbPayCloceView.setOnClickListener(null);
    cbPayCloceView = null;
    cbCloceDisputeView.setOnClickListener(null);
    cbCloceDisputeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    imgCloceView.setOnClickListener(null);
    imgCloceView = null;

    // The base binding is released last, after this class's own fields and listeners have been
    // cleared.
    super.unbind();
  }
}
