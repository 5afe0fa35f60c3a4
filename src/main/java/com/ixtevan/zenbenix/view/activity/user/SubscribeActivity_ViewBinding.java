/*
 * Binds a SubscribeActivity's three fields to views found under a root view and sends clicks on
 * subscribe_layout to the activity's onClick. unbind undoes both steps. The one-argument
 * constructor uses the window's decor view as that root.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class SubscribeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SubscribeActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View subscribeLayoutView;

  @UiThread
  public SubscribeActivity_ViewBinding(SubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view gives an error that
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.subscribe_layout, "field 'subscribeLayout' and method 'onClick'");
    target.subscribeLayout = Utils.castView(view, R.id.subscribe_layout, "field 'subscribeLayout'", RelativeLayout.class);
    subscribeLayoutView = view;
    // The debouncing listener turns rapid repeated clicks into a single call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.subscribeIsOpenLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_isOpenLayout, "field 'subscribeIsOpenLayout'", RelativeLayout.class);
    target.subscribeOpenCheck = Utils.findRequiredViewAsType(source, R.id.subscribe_openCheck, "field 'subscribeOpenCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SubscribeActivity target = this.target;
    // target is cleared before the fields are, so a second unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribeLayout = null;
    target.subscribeIsOpenLayout = null;
    target.subscribeOpenCheck = null;

    subscribeLayoutView.setOnClickListener(null);
    subscribeLayoutView = null;

    super.unbind();
  }
}
