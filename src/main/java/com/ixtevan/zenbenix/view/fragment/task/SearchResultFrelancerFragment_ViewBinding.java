/*
 * Fills the four view fields of SearchResultFrelancerFragment from its inflated layout, and sets
 * them back to null on unbind. ButterKnife.bind in the fragment's onCreateView creates it. After
 * unbinding, the fragment's null check on mRecyclerView in setAdapter treats the view as gone.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class SearchResultFrelancerFragment_ViewBinding implements Unbinder {
  private SearchResultFrelancerFragment target;

  @UiThread
  public SearchResultFrelancerFragment_ViewBinding(SearchResultFrelancerFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not of the given class; the
    // quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodataImg = Utils.findRequiredViewAsType(source, R.id.nodata_img, "field 'nodataImg'", ImageView.class);
    target.nodataText = Utils.findRequiredViewAsType(source, R.id.nodata_text, "field 'nodataText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is copied to a local and cleared before the fields, so a repeated unbind throws
    // on the null check instead of clearing again.
    SearchResultFrelancerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same four fields the constructor assigned, cleared so the fragment stops
    // referring to the discarded layout.
    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.nodataImg = null;
    target.nodataText = null;
  }
}
