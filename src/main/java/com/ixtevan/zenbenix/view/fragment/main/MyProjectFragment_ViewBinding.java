/*
 * Connects MyProjectFragment's recyclerView field to the view with id recyclerView in the source
 * view. unbind clears that field and may be called only once.
 */
package com.ixtevan.zenbenix.view.fragment.main;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class MyProjectFragment_ViewBinding implements Unbinder {
  private MyProjectFragment target;

  @UiThread
  public MyProjectFragment_ViewBinding(MyProjectFragment target, View source) {
    this.target = target;

    // Throws if no RecyclerView with this id exists under source; the quoted field name appears in
    // the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectFragment target = this.target;
    // A second unbind throws here. Dropping target first releases the fragment from this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
