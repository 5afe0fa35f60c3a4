/*
 * Binds a search-history row holder's text field and close icon to views found by id under the
 * given root, and clears both fields on unbind. A missing view or one of the wrong type makes the
 * lookup throw with the field name in the message. Unbind works once; a second call throws
 * IllegalStateException.
 */
package com.ixtevan.shao.view.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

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
    // The target is cleared before the fields, so any later call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.closeImg = null;
  }
}
