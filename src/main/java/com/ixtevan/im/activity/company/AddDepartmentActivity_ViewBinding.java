/*
 * Binds the views of AddDepartmentActivity's layout into the activity's fields and sends clicks on
 * the confirm button, the confirm row and the top-bar left view to the activity's handlers. The
 * base-class binding runs first in the constructor and last in unbind, so its views are bound
 * before these and released after them. Each clickable view is also kept in a field of this
 * binding so that unbind can detach its listener.
 */
package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.imsdk.R;

public class AddDepartmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddDepartmentActivity target;

  /**
   * Kept apart from target.sure because unbind nulls the activity field before it clears this
   * view's listener.
   */
  private View sureClickView;

  private View rlSureClickView;

  private View topBarLeftView;

  @UiThread
  public AddDepartmentActivity_ViewBinding(AddDepartmentActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDepartmentActivity_ViewBinding(final AddDepartmentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.txtSelected = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.txt_selected, "field 'txtSelected'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener; a missing id throws at bind time,
    // with this description in the message.
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, com.ixtevan.zenbenix.R.id.sure, "field 'sure'", Button.class);
    sureClickView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click is
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.rl_sure, "field 'rlSure' and method 'onClick'");
    target.rlSure = Utils.castView(view, com.ixtevan.zenbenix.R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
    rlSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top-bar left view is not stored on the activity; only this binding holds it, so that its
    // listener can be removed later.
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.top_bar_left, "method 'onClickLeft'");
    topBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft();
      }
    });
  }

  @Override
  public void unbind() {
    AddDepartmentActivity target = this.target;
    // A second unbind throws here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.txtSelected = null;
    target.sure = null;
    target.rlSure = null;

    sureClickView.setOnClickListener(null);
    sureClickView = null;
    rlSureClickView.setOnClickListener(null);
    rlSureClickView = null;
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;

    // The base class releases its own bindings last, after every field and listener of this class
    // is cleared.
    super.unbind();
  }
}
