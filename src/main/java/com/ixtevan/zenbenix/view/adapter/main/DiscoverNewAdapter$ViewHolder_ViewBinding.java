/*
 * Wires the eight view fields of DiscoverNewAdapter.ViewHolder to views found by id under an item
 * view, and clears them again on unbind. The constructor does every lookup at once. Each lookup
 * requires the view to exist with the stated type, and the quoted field name goes into the error
 * raised when it does not. unbind works once per binding, because the first call drops the target
 * reference.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class DiscoverNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverNewAdapter.ViewHolder target;

  @UiThread
  public DiscoverNewAdapter$ViewHolder_ViewBinding(DiscoverNewAdapter.ViewHolder target,
      View source) {
    // The target is kept so that unbind can later null the same holder's fields.
    this.target = target;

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
    // A second unbind finds the target already null and throws IllegalStateException, so callers
    // must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row's views.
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
