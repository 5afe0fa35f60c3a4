/*
 * Fills the eight view fields of a FeedsAdapter.FeedsViewHolder from an inflated feed row and
 * later clears them. The constructor looks up each field's view by resource id under the source
 * view, casts it to the field's type and writes it straight into the holder. unbind nulls the same
 * fields and drops the holder reference, so each binding can be cleared only once.
 */
package com.ixtevan.shao.view.adapter.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.shao.widget.SwipeItemLayout;

public class FeedsAdapter$FeedsViewHolder_ViewBinding implements Unbinder {
  private FeedsAdapter.FeedsViewHolder target;

  @UiThread
  public FeedsAdapter$FeedsViewHolder_ViewBinding(FeedsAdapter.FeedsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, while the row
    // is being built, not later when the field is used.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_avatarImg, "field 'avatarImg'", CircleImageView.class);
    target.messageImg = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_messageImg, "field 'messageImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_nameText, "field 'nameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_timeText, "field 'timeText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_contentText, "field 'contentText'", TextView.class);
    target.zanImg = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_zanImg, "field 'zanImg'", ImageView.class);
    target.deleteText = Utils.findRequiredViewAsType(source, R.id.item_contact_delete, "field 'deleteText'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.item_contact_swipe_root, "field 'swipeLayout'", SwipeItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is nulled, so the fields can still be
    // cleared after the binding stops referencing it.
    FeedsAdapter.FeedsViewHolder target = this.target;
    // A second unbind call finds the reference already null and throws instead of silently doing
    // nothing.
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
