/*
 * Wires the four view fields of a DynamicCommentHolder to views looked up by id under a given root
 * view, and clears them again on unbind. The constructor has to run, on the UI thread, before the
 * holder reads any of those fields. unbind is good for one call only; after it the fields are
 * null.
 */
package com.ixtevan.shao.view.holder.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class DynamicCommentHolder_ViewBinding implements Unbinder {
  private DynamicCommentHolder target;

  @UiThread
  public DynamicCommentHolder_ViewBinding(DynamicCommentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view is not the
    // requested class, and the quoted field name goes into that error message.
    target.imgAdapterDynamicHeader = Utils.findRequiredViewAsType(source, R.id.img_adapter_dynamic_header, "field 'imgAdapterDynamicHeader'", ImageView.class);
    target.textAdapterDynamicName = Utils.findRequiredViewAsType(source, R.id.text_adapter_dynamic_name, "field 'textAdapterDynamicName'", TextView.class);
    target.textAdapterDynamicTime = Utils.findRequiredViewAsType(source, R.id.text_adapter_dynamic_time, "field 'textAdapterDynamicTime'", TextView.class);
    target.textAdapterDynamicContent = Utils.findRequiredViewAsType(source, R.id.text_adapter_dynamic_content, "field 'textAdapterDynamicContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommentHolder target = this.target;
    // A second unbind fails here because the line below has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdapterDynamicHeader = null;
    target.textAdapterDynamicName = null;
    target.textAdapterDynamicTime = null;
    target.textAdapterDynamicContent = null;
  }
}
