/*
 * Connects VideoInCallActivity's annotated view fields to views found in a source view, and sends
 * taps on the hang-up and answer buttons to the activity's onViewClicked. The one-argument
 * constructor uses the window's decor view as the source. unbind must be called at most once: it
 * nulls the fields, removes the click listeners and refuses a second call.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.imui.view.CircleImageView;

public class VideoInCallActivity_ViewBinding implements Unbinder {
  private VideoInCallActivity target;

  /**
   * Kept so unbind can remove the listeners even after the activity's fields are nulled.
   */
  private View ivHangupView;
  private View ivUpView;

  @UiThread
  public VideoInCallActivity_ViewBinding(VideoInCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoInCallActivity_ViewBinding(final VideoInCallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_hangup, "field 'ivHangup' and method 'onViewClicked'");
    target.ivHangup = Utils.castView(view, R.id.iv_hangup, "field 'ivHangup'", ImageView.class);
    ivHangupView = view;
    // Each tap goes through a DebouncingOnClickListener, which drops rapid repeat clicks before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'ivNormalVideo' and method 'onViewClicked'");
    target.ivNormalVideo = Utils.castView(view, R.id.iv_up, "field 'ivNormalVideo'", ImageView.class);
    ivUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if a view is missing from the layout or has the wrong type, so
    // the layout must contain all four ids.
    target.headView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headView'", CircleImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.tv_title, "field 'titleView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.tv_name, "field 'nameView'", TextView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoInCallActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHangup = null;
    target.ivNormalVideo = null;
    target.headView = null;
    target.titleView = null;
    target.nameView = null;
    target.typeView = null;

    ivHangupView.setOnClickListener(null);
    ivHangupView = null;
    ivUpView.setOnClickListener(null);
    ivUpView = null;
  }
}
