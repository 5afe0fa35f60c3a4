/*
 * Binds BaseActivity's view fields by looking up each id in a source view and casting it to the
 * field's type. It also sends clicks on the left bar icon to onClickLeft through a debouncing
 * listener. unbind clears every field and that listener, and may run only once.
 */
package com.ixtevan.shao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View topBarLeftView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Searches the whole window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.top_bar_left, "field 'topBarLeft' and method 'onClickLeft'");
    target.topBarLeft = Utils.castView(view, R.id.top_bar_left, "field 'topBarLeft'", ImageView.class);
    // Kept so unbind can detach the click listener.
    topBarLeftView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
    // rapid taps call onClickLeft once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft();
      }
    });
    target.topBatRight = Utils.findRequiredViewAsType(source, R.id.top_bat_right, "field 'topBatRight'", ImageView.class);
    target.topBatRightText = Utils.findRequiredViewAsType(source, R.id.top_bat_right_text, "field 'topBatRightText'", TextView.class);
    target.topBatTitle = Utils.findRequiredViewAsType(source, R.id.top_bat_title, "field 'topBatTitle'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.top_bat_rightText, "field 'rightText'", TextView.class);
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'topBarLayout'", RelativeLayout.class);
    target.nodataImg = Utils.findRequiredViewAsType(source, R.id.nodata_img, "field 'nodataImg'", ImageView.class);
    target.nodataText = Utils.findRequiredViewAsType(source, R.id.nodata_text, "field 'nodataText'", TextView.class);
    target.nodataButton = Utils.findRequiredViewAsType(source, R.id.nodata_button, "field 'nodataButton'", TextView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLeft = null;
    target.topBatRight = null;
    target.topBatRightText = null;
    target.topBatTitle = null;
    target.rightText = null;
    target.topBarLayout = null;
    target.nodataImg = null;
    target.nodataText = null;
    target.nodataButton = null;
    target.nodataLayout = null;

    // Removing the listener drops its reference to the activity.
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
  }
}
