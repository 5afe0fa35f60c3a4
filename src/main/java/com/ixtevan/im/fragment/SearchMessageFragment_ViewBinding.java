/*
 * Binds the fragment's view: the constructor finds the R.id.rv view in source as a RecyclerView
 * and assigns it to target.mRecyclerView, failing if it is missing or of the wrong type; unbind
 * clears that field and throws if called a second time.
 */
package com.ixtevan.im.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class SearchMessageFragment_ViewBinding implements Unbinder {
  private SearchMessageFragment target;

  @UiThread
  public SearchMessageFragment_ViewBinding(SearchMessageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
