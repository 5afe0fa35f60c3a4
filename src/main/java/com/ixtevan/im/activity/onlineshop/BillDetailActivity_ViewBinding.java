/*
 * Connects BillDetailActivity's layout views to its fields and sends clicks on the edit and delete
 * views to its onClick. The constructor looks up each id with findRequired calls, which fail when
 * the layout lacks that id. It keeps the two clickable views so unbind can detach their listeners.
 * unbind clears every field and listener, and a second call throws.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class BillDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillDetailActivity target;

  /**
   * Edit view, kept only so unbind can remove its listener.
   */
  private View view7f09035f;

  private View view7f09032a;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    // With no explicit root, ids are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.mAmountTitleTv = Utils.findRequiredViewAsType(source, R.id.amount_title_tv, "field 'mAmountTitleTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
    target.mOperatorTv = Utils.findRequiredViewAsType(source, R.id.operator_tv, "field 'mOperatorTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_tv, "method 'onClick'");
    view7f09035f = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat taps before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onClick'");
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillDetailActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountTitleTv = null;
    target.mAmountTv = null;
    target.mCategoryTv = null;
    target.mAccountTv = null;
    target.mOperatorTv = null;
    target.mDateTv = null;

    view7f09035f.setOnClickListener(null);
    view7f09035f = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;

    // The base class's bindings are released after this class's own fields.
    super.unbind();
  }
}
