/*
 * Connects JobLocationActivity to its layout. It finds the item container, the bottom bar, and the
 * reset and confirm text views in the source view and assigns them to the activity's bound fields.
 * Clicks on reset and confirm go to the activity's one onClick, wrapped in
 * DebouncingOnClickListener so a rapid repeat tap is dropped. The bottom bar is bound here so that
 * initView can hide it. unbind releases everything and may run only once.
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

public class JobLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JobLocationActivity target;

  private View view7f090969;

  private View view7f090301;

  @UiThread
  public JobLocationActivity_ViewBinding(JobLocationActivity target) {
    // Uses the window's decor view as the root, so ids set through the activity's content view are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobLocationActivity_ViewBinding(final JobLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSearchItemView = Utils.findRequiredViewAsType(source, R.id.search_item_ll, "field 'mSearchItemView'", LinearLayout.class);
    // Must be assigned before the activity's initView runs, because initView hides this bar right
    // away.
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottomLl'", LinearLayout.class);
    View view;
    // Throws, with the quoted description, if the layout lacks this id.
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
    JobLocationActivity target = this.target;
    // Guards against a second unbind; target is nulled right after, so only the first call clears
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchItemView = null;
    target.mBottomLl = null;
    target.mResetTv = null;
    target.mConfirmTv = null;

    view7f090969.setOnClickListener(null);
    view7f090969 = null;
    view7f090301.setOnClickListener(null);
    view7f090301 = null;

    super.unbind();
  }
}
