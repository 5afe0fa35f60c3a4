/*
 * Looks up the eight views of a discover row by id inside the inflated row view and stores each in
 * the matching field of DiscoverNewAdapter.ViewHolder, cast to that field's type. unbind later
 * nulls those fields and drops the holder, so the pair must run in order: construct first, unbind
 * at most once.
 */
package com.ixtevan.shao.view.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class DiscoverNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private DiscoverNewAdapter.ViewHolder target;

  @UiThread
  public DiscoverNewAdapter$ViewHolder_ViewBinding(DiscoverNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: the quoted field name is used in the error raised when the id is
    // missing from source or the view has another type.
    target.imgDiscoverTopNum = Utils.findRequiredViewAsType(source, R.id.img_discover_top_num, "field 'imgDiscoverTopNum'", TextView.class);
    target.imgDiscoverTopHeader = Utils.findRequiredViewAsType(source, R.id.img_discover_top_header, "field 'imgDiscoverTopHeader'", ImageView.class);
    target.textDiscoverTopName = Utils.findRequiredViewAsType(source, R.id.text_discover_top_name, "field 'textDiscoverTopName'", TextView.class);
    target.textDiscoverTopTime = Utils.findRequiredViewAsType(source, R.id.text_discover_top_time, "field 'textDiscoverTopTime'", TextView.class);
    target.textDiscoverTopContent = Utils.findRequiredViewAsType(source, R.id.text_discover_top_content, "field 'textDiscoverTopContent'", TextView.class);
    target.textDiscoverTopState = Utils.findRequiredViewAsType(source, R.id.text_discover_top_state, "field 'textDiscoverTopState'", TextView.class);
    target.imgDiscoverTopIllustrating = Utils.findRequiredViewAsType(source, R.id.img_discover_top_illustrating, "field 'imgDiscoverTopIllustrating'", ImageView.class);
    target.llayoutDiscoverNew = Utils.findRequiredViewAsType(source, R.id.llayout_discover_new, "field 'llayoutDiscoverNew'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverNewAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder stop referencing the row's views.
    target.imgDiscoverTopNum = null;
    target.imgDiscoverTopHeader = null;
    target.textDiscoverTopName = null;
    target.textDiscoverTopTime = null;
    target.textDiscoverTopContent = null;
    target.textDiscoverTopState = null;
    target.imgDiscoverTopIllustrating = null;
    target.llayoutDiscoverNew = null;
  }
}
