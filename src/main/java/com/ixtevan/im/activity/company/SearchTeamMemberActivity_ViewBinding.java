/*
 * Binds the search screen's seven views to the activity's fields by id and routes clicks on the
 * back, row and confirm controls to its onClick through debouncing listeners. The three clickable
 * views are kept so unbind can detach their listeners while clearing the fields, which allows a
 * single unbind.
 */
package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.imsdk.R;

public class SearchTeamMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchTeamMemberActivity target;

  private View mSureView;
  private View mRlSureView;
  private View mIvBackView;

  @UiThread
  public SearchTeamMemberActivity_ViewBinding(SearchTeamMemberActivity target) {
    // Uses the window's decor view as the root that all ids are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTeamMemberActivity_ViewBinding(final SearchTeamMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or has another type, so a layout without these ids fails
    // during binding rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.txtSelected = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.txt_selected, "field 'txtSelected'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, com.ixtevan.zenbenix.R.id.sure, "field 'sure'", Button.class);
    mSureView = view;
    // The debouncing listener drops a second click that arrives right after the first, so one tap
    // cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.rl_sure, "field 'rlSure' and method 'onClick'");
    target.rlSure = Utils.castView(view, com.ixtevan.zenbenix.R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
    mRlSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linSearch = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.lin_search, "field 'linSearch'", RelativeLayout.class);
    target.et_searh = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.et_searh, "field 'et_searh'", ClearEditText.class);
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, com.ixtevan.zenbenix.R.id.iv_back, "field 'iv_back'", ImageView.class);
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchTeamMemberActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.txtSelected = null;
    target.sure = null;
    target.rlSure = null;
    target.linSearch = null;
    target.et_searh = null;
    target.iv_back = null;

    // Detaching the listeners stops the views from holding the activity through their click
    // callbacks.
    mSureView.setOnClickListener(null);
    mSureView = null;
    mRlSureView.setOnClickListener(null);
    mRlSureView = null;
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;

    super.unbind();
  }
}
