/*
 * Binds the four view fields of AllThreadsActivity to views found by id under a root view, by
 * default the window's decor view, and clears them again on unbind. Each lookup is required, so a
 * missing id or a view of another type fails during construction with the field name in the
 * message.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.imsdk.R;

public class AllThreadsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllThreadsActivity target;

  @UiThread
  public AllThreadsActivity_ViewBinding(AllThreadsActivity target) {
    // Uses the decor view as the root, so views anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllThreadsActivity_ViewBinding(AllThreadsActivity target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    // The ids come from two R classes, imsdk and zenbenix, and must match the @BindView ids on
    // the activity fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.thread_swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.thread_swipeRefreshLayout, "field 'thread_swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.reply_count = Utils.findRequiredViewAsType(source, R.id.reply_count, "field 'reply_count'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    AllThreadsActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.thread_swipeRefreshLayout = null;
    target.reply_count = null;
    target.nestedScrollView = null;

    // The base class clears its bindings after this class has cleared its fields.
    super.unbind();
  }
}
