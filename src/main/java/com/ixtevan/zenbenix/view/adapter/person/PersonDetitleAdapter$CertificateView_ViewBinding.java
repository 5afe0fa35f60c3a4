/*
 * Looks up a certificate row's title text, look and delete icons, and divider, and stores them in
 * a PersonDetitleAdapter.CertificateView holder. unbind nulls the holder reference and all four
 * fields. A second unbind throws IllegalStateException.
 */
package com.ixtevan.zenbenix.view.adapter.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class PersonDetitleAdapter$CertificateView_ViewBinding implements Unbinder {
  private PersonDetitleAdapter.CertificateView target;

  @UiThread
  public PersonDetitleAdapter$CertificateView_ViewBinding(
      PersonDetitleAdapter.CertificateView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup fail while the holder is built.
    // view_line is fetched as a plain View, so any type passes.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_look = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'iv_look'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDetitleAdapter.CertificateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_look = null;
    target.iv_delete = null;
    target.view_line = null;
  }
}
