/*
 * Binds CompanyUnAuthActivity's back button to its onViewClicked handler using ButterKnife, and
 * detaches that listener on unbind. The activity has no bound fields, so only the listener and the
 * view reference are tracked.
 */
package com.ixtevan.im.activity.company;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class CompanyUnAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompanyUnAuthActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View btnBackView;

  @UiThread
  public CompanyUnAuthActivity_ViewBinding(CompanyUnAuthActivity target) {
    // Uses the activity window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyUnAuthActivity_ViewBinding(final CompanyUnAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The back button is required in the layout and is bound for its click only.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // Debouncing keeps a rapid double tap from calling finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws if bindings were already cleared; otherwise target is nulled first, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;

    super.unbind();
  }
}
