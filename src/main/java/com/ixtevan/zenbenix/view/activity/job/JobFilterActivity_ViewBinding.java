/*
 * Connects JobFilterActivity to its layout. It finds the item container and the reset and confirm
 * text views inside the source view and stores them in the activity's bound fields. Clicks on both
 * text views go to the activity's single onClick, wrapped in DebouncingOnClickListener so a rapid
 * second tap is dropped. unbind clears the fields and listeners and may run only once.
 */
package com.ixtevan.zenbenix.view.activity.job;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class JobFilterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JobFilterActivity target;

  private View view7f090969;

  private View view7f090301;

  @UiThread
  public JobFilterActivity_ViewBinding(JobFilterActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobFilterActivity_ViewBinding(final JobFilterActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or has the
    // wrong type, so a broken layout fails at bind time.
    target.mSearchItemView = Utils.findRequiredViewAsType(source, R.id.search_item_ll, "field 'mSearchItemView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'mResetTv' and method 'onClick'");
    target.mResetTv = Utils.castView(view, R.id.reset_tv, "field 'mResetTv'", TextView.class);
    // Kept so unbind can detach this listener later.
    view7f090969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confrim_tv, "field 'mConfirmTv' and method 'onClick'");
    target.mConfirmTv = Utils.castView(view, R.id.confrim_tv, "field 'mConfirmTv'", TextView.class);
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobFilterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchItemView = null;
    target.mResetTv = null;
    target.mConfirmTv = null;

    view7f090969.setOnClickListener(null);
    view7f090969 = null;
    view7f090301.setOnClickListener(null);
    view7f090301 = null;

    super.unbind();
  }
}
