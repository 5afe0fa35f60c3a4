/*
 * Connects a DynamicCommentHolder to its row layout. Four views are found by id and stored in the
 * holder, and unbind, which may run only once, nulls them again.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class DynamicCommentHolder_ViewBinding implements Unbinder {
  private DynamicCommentHolder target;

  @UiThread
  public DynamicCommentHolder_ViewBinding(DynamicCommentHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not the ImageView or TextView given.
    // A layout mismatch therefore fails at binding rather than later in setData.
    target.imgAdapterDynamicHeader = Utils.findRequiredViewAsType(source, R.id.img_adapter_dynamic_header, "field 'imgAdapterDynamicHeader'", ImageView.class);
    target.textAdapterDynamicName = Utils.findRequiredViewAsType(source, R.id.text_adapter_dynamic_name, "field 'textAdapterDynamicName'", TextView.class);
    target.textAdapterDynamicTime = Utils.findRequiredViewAsType(source, R.id.text_adapter_dynamic_time, "field 'textAdapterDynamicTime'", TextView.class);
    target.textAdapterDynamicContent = Utils.findRequiredViewAsType(source, R.id.text_adapter_dynamic_content, "field 'textAdapterDynamicContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, which makes a second unbind throw.
    DynamicCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdapterDynamicHeader = null;
    target.textAdapterDynamicName = null;
    target.textAdapterDynamicTime = null;
    target.textAdapterDynamicContent = null;
  }
}
