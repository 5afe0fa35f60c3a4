/*
 * Connects a MessagePopupWindown to its inflated layout: the constructor looks up the RecyclerView
 * by id and stores it in the target's field, failing if it is missing or of another type, and
 * unbind clears that field.
 */
package com.ixtevan.im.clouder.util;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.tt.R;

public class MessagePopupWindown_ViewBinding implements Unbinder {
  private MessagePopupWindown target;

  @UiThread
  public MessagePopupWindown_ViewBinding(MessagePopupWindown target, View source) {
    this.target = target;

    target.messagePopupRecyclerview = Utils.findRequiredViewAsType(source, R.id.message_popup_recyclerview, "field 'messagePopupRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePopupWindown target = this.target;
    // A second unbind finds target already null and throws, so the binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messagePopupRecyclerview = null;
  }
}
