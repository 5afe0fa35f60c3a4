/*
 * Connects a DepartNavAdapter.ViewHolder to its item view by finding the view with id title and
 * storing it as the holder's TextView. The lookup fails if that id is missing. unbind drops both
 * references and throws if it is called a second time.
 */
package com.ixtevan.im.activity.company.org.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DepartNavAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DepartNavAdapter.ViewHolder target;

  @UiThread
  public DepartNavAdapter$ViewHolder_ViewBinding(DepartNavAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartNavAdapter.ViewHolder target = this.target;
    // A cleared target marks an unbind that already ran, so a repeat call fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
