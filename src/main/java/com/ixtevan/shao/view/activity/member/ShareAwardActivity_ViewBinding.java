/*
 * Connects ShareAwardActivity's package-private view fields to views found by id and routes taps
 * on the regulation text to target.onClick(). The constructor fills the fields and registers the
 * listener. unbind clears them again and may run only once. The field names used here must match
 * the activity's fields.
 */
package com.ixtevan.shao.view.activity.member;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.NonScrollGridView;

public class ShareAwardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareAwardActivity target;

  private View textRegulationView;

  @UiThread
  public ShareAwardActivity_ViewBinding(ShareAwardActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAwardActivity_ViewBinding(final ShareAwardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.texHint = Utils.findRequiredViewAsType(source, R.id.text_award_hint, "field 'texHint'", TextView.class);
    // The description strings are used in the error raised when a required view is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.text_award_regulation, "field 'textRegulation' and method 'onClick'");
    target.textRegulation = Utils.castView(view, R.id.text_award_regulation, "field 'textRegulation'", TextView.class);
    textRegulationView = view;
    // The debouncing listener filters rapid repeated taps before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.shareGridview = Utils.findRequiredViewAsType(source, R.id.share_award_gridview, "field 'shareGridview'", NonScrollGridView.class);
    target.textAwardOr = Utils.findRequiredViewAsType(source, R.id.text_award_hint_or, "field 'textAwardOr'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareAwardActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texHint = null;
    target.textRegulation = null;
    target.shareGridview = null;
    target.textAwardOr = null;

    // Detaching the listener drops its reference back to the activity through the captured target.
    textRegulationView.setOnClickListener(null);
    textRegulationView = null;

    super.unbind();
  }
}
