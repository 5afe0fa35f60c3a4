/*
 * Binds TaskBookDetitleActivity's seven view fields to views looked up by id in a source view, and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view as
 * the source, and the superclass binds and unbinds its own fields.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class TaskBookDetitleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskBookDetitleActivity target;

  @UiThread
  public TaskBookDetitleActivity_ViewBinding(TaskBookDetitleActivity target) {
    // Uses the activity's whole window as the source view, so every id is looked up in the full
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskBookDetitleActivity_ViewBinding(TaskBookDetitleActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name is used in that error message.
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
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookTitle = null;
    target.bookDesc = null;
    target.bookDescLayout = null;
    target.bookBuget = null;
    target.bookPhone = null;
    target.bookEmail = null;
    target.bookEmailLayout = null;

    // The superclass unbinds after this class's own fields are cleared.
    super.unbind();
  }
}
