/*
 * Butter Knife view binding for FundAccountMainActivity: the constructor assigns the list and
 * total views found under the root view, and unbind clears them before releasing the base binding.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class FundAccountMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FundAccountMainActivity target;

  @UiThread
  public FundAccountMainActivity_ViewBinding(FundAccountMainActivity target) {
    // Without an explicit root, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundAccountMainActivity_ViewBinding(FundAccountMainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is absent from the layout or is not the expected view class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFundTotalTv = Utils.findRequiredViewAsType(source, R.id.fund_total_val_tv, "field 'mFundTotalTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FundAccountMainActivity target = this.target;
    // Calling unbind a second time throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFundTotalTv = null;

    super.unbind();
  }
}
