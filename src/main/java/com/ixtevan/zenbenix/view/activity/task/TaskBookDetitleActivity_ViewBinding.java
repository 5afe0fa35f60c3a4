/*
 * Binds the seven detail views of TaskBookDetitleActivity from a root view into its fields, each
 * id required and type-checked, with the window's decor view as the default root. unbind nulls
 * those fields and then runs the parent unbind; a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class TaskBookDetitleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private TaskBookDetitleActivity target;

  @UiThread
  public TaskBookDetitleActivity_ViewBinding(TaskBookDetitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskBookDetitleActivity_ViewBinding(TaskBookDetitleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not the given class, naming the field
    // in the message.
    target.bookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'bookTitle'", TextView.class);
    target.bookDesc = Utils.findRequiredViewAsType(source, R.id.book_desc, "field 'bookDesc'", TextView.class);
    target.bookDescLayout = Utils.findRequiredViewAsType(source, R.id.book_desc_layout, "field 'bookDescLayout'", LinearLayout.class);
    target.bookBuget = Utils.findRequiredViewAsType(source, R.id.book_buget, "field 'bookBuget'", TextView.class);
    target.bookPhone = Utils.findRequiredViewAsType(source, R.id.book_phone, "field 'bookPhone'", TextView.class);
    target.bookEmail = Utils.findRequiredViewAsType(source, R.id.book_email, "field 'bookEmail'", TextView.class);
    target.bookEmailLayout = Utils.findRequiredViewAsType(source, R.id.book_email_layout, "field 'bookEmailLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskBookDetitleActivity target = this.target;
    // Rejects a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookTitle = null;
    target.bookDesc = null;
    target.bookDescLayout = null;
    target.bookBuget = null;
    target.bookPhone = null;
    target.bookEmail = null;
    target.bookEmailLayout = null;

    // The parent unbind runs last, after this class's fields are released.
    super.unbind();
  }
}
