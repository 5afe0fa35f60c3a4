/*
 * Binds a SearchHistoryItem holder to its row through ButterKnife's required lookup of the text
 * view and the close icon, which fails if either view is absent or has another type. unbind clears
 * both fields and the target, so a second call throws IllegalStateException.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class SearchHistoryAdapter$SearchHistoryItem_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.SearchHistoryItem target;

  @UiThread
  public SearchHistoryAdapter$SearchHistoryItem_ViewBinding(SearchHistoryAdapter.SearchHistoryItem target,
      View source) {
    this.target = target;

    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_first_hor_text, "field 'searchText'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.search_first_hor_closeImg, "field 'closeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.SearchHistoryItem target = this.target;
    // Because target is nulled right after this check, unbind can succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.closeImg = null;
  }
}
