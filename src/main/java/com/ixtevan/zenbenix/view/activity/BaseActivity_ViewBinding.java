/*
 * Connects BaseActivity's annotated fields to views found in a source view, by default the
 * window's decor view. The constructor looks up each id, checks its type and assigns it to the
 * target; a missing view or wrong type throws an exception naming the field. The back icon also
 * gets a debouncing click listener that calls onClickLeft. unbind nulls every field and that
 * listener so the views are not held after the activity ends, and a second call throws.
 */
package com.ixtevan.zenbenix.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View topBarLeftView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_bar_left, "field 'topBarLeft' and method 'onClickLeft'");
    target.topBarLeft = Utils.castView(view, R.id.top_bar_left, "field 'topBarLeft'", ImageView.class);
    topBarLeftView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a fast double tap calls onClickLeft once.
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
    target.mTopBarLine = Utils.findRequiredView(source, R.id.top_bar_line, "field 'mTopBarLine'");
    target.baseParent = Utils.findRequiredViewAsType(source, R.id.base_parent, "field 'baseParent'", LinearLayout.class);
    target.mTopBatLeftText = Utils.findRequiredViewAsType(source, R.id.top_bat_left_text, "field 'mTopBatLeftText'", TextView.class);
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fakeStatusBar, "field 'fakeStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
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
    target.mTopBarLine = null;
    target.baseParent = null;
    target.mTopBatLeftText = null;
    target.fakeStatusBar = null;

    // The listener is cleared on the view itself, since the field referring to it on the target is
    // already null.
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
  }
}
