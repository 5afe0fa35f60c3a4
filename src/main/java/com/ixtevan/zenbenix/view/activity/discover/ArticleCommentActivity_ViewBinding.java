/*
 * Binds ArticleCommentActivity's comment list, comment input and refresh layout by id, after
 * passing the same target and root to BaseActivity_ViewBinding. When no view is given, the
 * window's decor view is used as the root. unbind clears these three fields, then calls the
 * superclass unbind, and throws if called twice.
 */
package com.ixtevan.zenbenix.view.activity.discover;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ArticleCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArticleCommentActivity target;

  @UiThread
  public ArticleCommentActivity_ViewBinding(ArticleCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleCommentActivity_ViewBinding(ArticleCommentActivity target, View source) {
    // The superclass constructor runs before this class assigns its own fields.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_dynamic_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.eitDynamicCommentSend = Utils.findRequiredViewAsType(source, R.id.eit_dynamic_comment_send, "field 'eitDynamicCommentSend'", EditText.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArticleCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.eitDynamicCommentSend = null;
    target.mSwipeRefreshLayout = null;

    // This class's fields are cleared before handing off to the superclass unbind.
    super.unbind();
  }
}
