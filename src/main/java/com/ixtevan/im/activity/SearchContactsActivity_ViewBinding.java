/*
 * Binds SearchContactsActivity's back button, search field and result list to views found under a
 * root view, by default the window's decor view, and clears those fields on unbind.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;

public class SearchContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchContactsActivity target;

  @UiThread
  public SearchContactsActivity_ViewBinding(SearchContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchContactsActivity_ViewBinding(SearchContactsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or belongs to another view
    // class, so the layout must contain all three ids.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_searh, "field 'mSearchEt'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchContactsActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mSearchEt = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
