/*
 * Binds the recharge screen's views and click handling to its layout. The constructor looks up the
 * type label, the amount field and the next button, and sends clicks on the next button and on the
 * type row to the activity's single onClick(View). unbind() undoes this once by clearing the
 * activity's fields and both listeners, then hands off to the base binding.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeActivity target;

  private View view7f090935;

  private View view7f090939;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.typeText = Utils.findRequiredViewAsType(source, R.id.recharge_typeText, "field 'typeText'", TextView.class);
    target.amountEdit = Utils.findRequiredViewAsType(source, R.id.recharge_amountEdit, "field 'amountEdit'", EditText.class);
    // The next button is both a field and a click source, so it is found once as a plain View and
    // then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.recharge_next, "field 'rechargeNext' and method 'onClick'");
    target.rechargeNext = Utils.castView(view, R.id.recharge_next, "field 'rechargeNext'", TextView.class);
    // Kept only so unbind() can detach this listener later.
    view7f090935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The type row is a click source only, so no field of the activity holds it.
    view = Utils.findRequiredView(source, R.id.recharge_typeLayout, "method 'onClick'");
    view7f090939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A null target means unbind() already ran, and because the target is cleared right after this
    // check, a second call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeText = null;
    target.amountEdit = null;
    target.rechargeNext = null;

    view7f090935.setOnClickListener(null);
    view7f090935 = null;
    view7f090939.setOnClickListener(null);
    view7f090939 = null;

    super.unbind();
  }
}
