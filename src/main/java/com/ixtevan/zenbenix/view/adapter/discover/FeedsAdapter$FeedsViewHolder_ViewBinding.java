/*
 * Binds the eight views of a FeedsAdapter.FeedsViewHolder by id from the swipeable feed row and
 * clears them again in unbind. The avatar is looked up as a CircleImageView and the row root as a
 * SwipeItemLayout, so the layout must supply those classes at those ids or binding fails.
 */
package com.ixtevan.zenbenix.view.adapter.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.SwipeItemLayout;

public class FeedsAdapter$FeedsViewHolder_ViewBinding implements Unbinder {
  private FeedsAdapter.FeedsViewHolder target;

  @UiThread
  public FeedsAdapter$FeedsViewHolder_ViewBinding(FeedsAdapter.FeedsViewHolder target,
      View source) {
    this.target = target;

    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_avatarImg, "field 'avatarImg'", CircleImageView.class);
    target.messageImg = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_messageImg, "field 'messageImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_nameText, "field 'nameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_timeText, "field 'timeText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_contentText, "field 'contentText'", TextView.class);
    target.zanImg = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_zanImg, "field 'zanImg'", ImageView.class);
    // The field named deleteText is bound to an ImageView under the item_contact_delete id.
    target.deleteText = Utils.findRequiredViewAsType(source, R.id.item_contact_delete, "field 'deleteText'", ImageView.class);
    // swipeLayout is the row root that the adapter attaches its swipe delegate and row click
    // handler to.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.item_contact_swipe_root, "field 'swipeLayout'", SwipeItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedsAdapter.FeedsViewHolder target = this.target;
    // Unbinding twice throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.messageImg = null;
    target.nameText = null;
    target.timeText = null;
    target.contentText = null;
    target.zanImg = null;
    target.deleteText = null;
    target.swipeLayout = null;
  }
}
