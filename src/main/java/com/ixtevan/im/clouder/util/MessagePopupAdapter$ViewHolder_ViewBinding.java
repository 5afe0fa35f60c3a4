/*
 * ButterKnife binding for MessagePopupAdapter.ViewHolder. The constructor assigns the row's text
 * view, and unbind clears it and the stored target.
 */
package com.ixtevan.im.clouder.util;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.tt.R;

public class MessagePopupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessagePopupAdapter.ViewHolder target;

  @UiThread
  public MessagePopupAdapter$ViewHolder_ViewBinding(MessagePopupAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView, naming the field in the message.
    target.adapterMessagePopupText = Utils.findRequiredViewAsType(source, R.id.adapter_message_popup_text, "field 'adapterMessagePopupText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePopupAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterMessagePopupText = null;
  }
}
