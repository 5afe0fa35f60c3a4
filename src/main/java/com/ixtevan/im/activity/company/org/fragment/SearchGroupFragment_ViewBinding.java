/*
 * Binds the fragment's mRecyclerView field to the recyclerView view inside source, and unbind
 * clears it again. Create one binding per inflated view; unbind may run only once.
 */
package com.ixtevan.im.activity.company.org.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.imsdk.R;

public class SearchGroupFragment_ViewBinding implements Unbinder {
  private SearchGroupFragment target;

  @UiThread
  public SearchGroupFragment_ViewBinding(SearchGroupFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView; the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
