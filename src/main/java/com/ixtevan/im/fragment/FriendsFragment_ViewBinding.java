/*
 * Connects FriendsFragment's annotated fields to views in its layout. The constructor finds six
 * views by id under the given root and assigns them, and unbind clears the same six fields.
 * Utils.findRequiredViewAsType throws when a view is missing or has another type, and the error
 * message names the field.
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

public class FriendsFragment_ViewBinding implements Unbinder {
  private FriendsFragment target;

  @UiThread
  public FriendsFragment_ViewBinding(FriendsFragment target, View source) {
    this.target = target;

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
    FriendsFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.mRecyclerView = null;
    target.mSideBar = null;
    target.mLetterAlert = null;
    target.mBottomLoyout = null;
    target.mSelectNumberTv = null;
    target.mConfirmBtn = null;
  }
}
