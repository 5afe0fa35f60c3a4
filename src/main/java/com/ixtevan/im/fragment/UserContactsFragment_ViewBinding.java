/*
 * Assigns UserContactsFragment's annotated view fields from the inflated root and clears them
 * again on unbind. ButterKnife.bind(this, mRootView) in the fragment creates it.
 */
package com.ixtevan.im.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.sort.SideBar;

public class UserContactsFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can null the same fragment's fields; cleared once unbind runs.
   */
  private UserContactsFragment target;

  @UiThread
  public UserContactsFragment_ViewBinding(UserContactsFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view has a different type. The quoted
    // field name appears in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSideBar'", SideBar.class);
    target.mLetterAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'mLetterAlert'", TextView.class);
    target.mBottomLoyout = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottomLoyout'", RelativeLayout.class);
    target.mSelectNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'mSelectNumberTv'", TextView.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserContactsFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released from this point on.
    this.target = null;

    target.mRecyclerView = null;
    target.mSideBar = null;
    target.mLetterAlert = null;
    target.mBottomLoyout = null;
    target.mSelectNumberTv = null;
    target.mConfirmBtn = null;
  }
}
