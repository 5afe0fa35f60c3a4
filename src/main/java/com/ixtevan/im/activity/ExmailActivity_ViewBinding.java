/*
 * Butter Knife binding for ExmailActivity: it stores the account field and wires the next button
 * to the activity's no-argument onClick through a debouncing listener. The button view is kept so
 * unbind() can detach that listener, and a second unbind throws.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ExmailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExmailActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewIvNext;

  @UiThread
  public ExmailActivity_ViewBinding(ExmailActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExmailActivity_ViewBinding(final ExmailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mAccountEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    viewIvNext = view;
    // The anonymous listener holds the final target, so it keeps the activity reachable until
    // unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExmailActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountEt = null;

    // Removing the listener drops the listener's reference to the activity, which clearing the
    // field alone would not do.
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;

    super.unbind();
  }
}
