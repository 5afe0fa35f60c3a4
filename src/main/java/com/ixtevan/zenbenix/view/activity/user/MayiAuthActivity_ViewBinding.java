/*
 * Binds MayiAuthActivity's views: the constructor finds each view in the given root, assigns it to
 * the activity's field, and attaches debounced click listeners that pass btn_back, item_zfb,
 * item_wx and btn_pay to target.onClick. unbind nulls those fields and removes the listeners, and
 * works only once.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class MayiAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private MayiAuthActivity target;

  /**
   * Click views are kept here because the item and pay views have no field on the activity, yet
   * unbind must remove their listeners.
   */
  private View btnBackView;

  private View itemZfbView;

  private View itemWxView;

  private View btnPayView;

  @UiThread
  public MayiAuthActivity_ViewBinding(MayiAuthActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MayiAuthActivity_ViewBinding(final MayiAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.cb_zfb = Utils.findRequiredViewAsType(source, R.id.cb_zfb, "field 'cb_zfb'", CheckBox.class);
    target.cb_wx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cb_wx'", CheckBox.class);
    target.rl_pay_root = Utils.findRequiredViewAsType(source, R.id.rl_pay_root, "field 'rl_pay_root'", RelativeLayout.class);
    // btn_back is both a field and a click target, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", TextView.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before passing one
    // on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_pay_complete = Utils.findRequiredViewAsType(source, R.id.rl_pay_complete, "field 'rl_pay_complete'", RelativeLayout.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_idcard = Utils.findRequiredViewAsType(source, R.id.tv_user_idcard, "field 'tv_user_idcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_zfb, "method 'onClick'");
    itemZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_wx, "method 'onClick'");
    itemWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MayiAuthActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_zfb = null;
    target.cb_wx = null;
    target.rl_pay_root = null;
    target.btn_back = null;
    target.rl_pay_complete = null;
    target.iv_status = null;
    target.tv_status = null;
    target.tv_user_name = null;
    target.tv_user_idcard = null;

    // Removing the listeners drops the views' references to the target through the anonymous
    // listeners.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    itemZfbView.setOnClickListener(null);
    itemZfbView = null;
    itemWxView.setOnClickListener(null);
    itemWxView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
