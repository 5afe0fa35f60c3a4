/*
 * Fills the four view fields of SearchResultTaskFragment from its inflated layout and sets them
 * back to null on unbind. ButterKnife.bind in the fragment's onCreateView creates this binding,
 * and the same views are then set up there.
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

public class SearchResultTaskFragment_ViewBinding implements Unbinder {
  private SearchResultTaskFragment target;

  @UiThread
  public SearchResultTaskFragment_ViewBinding(SearchResultTaskFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class; the quoted field name
    // goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodataImg = Utils.findRequiredViewAsType(source, R.id.nodata_img, "field 'nodataImg'", ImageView.class);
    target.nodataText = Utils.findRequiredViewAsType(source, R.id.nodata_text, "field 'nodataText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied before this.target is cleared, so a second unbind fails the null check and throws.
    SearchResultTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields assigned in the constructor so the fragment no longer refers to the old
    // layout.
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.nodataImg = null;
    target.nodataText = null;
  }
}
