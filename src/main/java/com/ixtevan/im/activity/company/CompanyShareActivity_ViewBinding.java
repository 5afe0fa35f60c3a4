/*
 * Binds CompanyShareActivity's annotated fields to views found by id under a root view and routes
 * back-button clicks to its click method; unbind clears those fields and the listener, and may run
 * only once.
 */
package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;

public class CompanyShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompanyShareActivity target;

  private View ivBackView;

  @UiThread
  public CompanyShareActivity_ViewBinding(CompanyShareActivity target) {
    // Uses the window's decor view as the root, so ids are looked up in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyShareActivity_ViewBinding(final CompanyShareActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on a
    // later main-thread post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etSearh = Utils.findRequiredViewAsType(source, R.id.et_searh, "field 'etSearh'", ClearEditText.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyShareActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearh = null;
    target.searchRl = null;
    target.mRecyclerView = null;

    // The saved view reference lets the listener be removed after the ivBack field has been
    // cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
