/*
 * Fills ShareChoiceFriendActivity's five view fields from its window or a given root view, and
 * unbind sets them back to null once. No listeners are set here, because the activity wires its
 * own text watcher and item clicks.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ShareChoiceFriendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareChoiceFriendActivity target;

  @UiThread
  public ShareChoiceFriendActivity_ViewBinding(ShareChoiceFriendActivity target) {
    // The decor view lets the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareChoiceFriendActivity_ViewBinding(ShareChoiceFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not an EditText.
    target.tvSeek = Utils.findRequiredViewAsType(source, R.id.tv_seek, "field 'tvSeek'", EditText.class);
    target.groupRecycler = Utils.findRequiredViewAsType(source, R.id.group_recycler, "field 'groupRecycler'", RecyclerView.class);
    target.linGroup = Utils.findRequiredViewAsType(source, R.id.lin_group, "field 'linGroup'", LinearLayout.class);
    target.friendRecycler = Utils.findRequiredViewAsType(source, R.id.friend_recycler, "field 'friendRecycler'", RecyclerView.class);
    target.linFriend = Utils.findRequiredViewAsType(source, R.id.lin_friend, "field 'linFriend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareChoiceFriendActivity target = this.target;
    // A repeat unbind fails because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeek = null;
    target.groupRecycler = null;
    target.linGroup = null;
    target.friendRecycler = null;
    target.linFriend = null;

    // The base class bindings are cleared after this class's own fields.
    super.unbind();
  }
}
