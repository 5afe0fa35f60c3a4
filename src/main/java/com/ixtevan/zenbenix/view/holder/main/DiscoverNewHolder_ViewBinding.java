/*
 * Connects a DiscoverNewHolder to its row layout. The constructor looks up seven views by id and
 * assigns them to the holder's bound fields, and unbind releases them. The holder's setData writes
 * to these fields, so this binding must run first, and after unbind the fields are null.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class DiscoverNewHolder_ViewBinding implements Unbinder {
  private DiscoverNewHolder target;

  @UiThread
  public DiscoverNewHolder_ViewBinding(DiscoverNewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another class.
    // imgDiscoverTopNum is bound as a TextView.
    target.imgDiscoverTopNum = Utils.findRequiredViewAsType(source, R.id.img_discover_top_num, "field 'imgDiscoverTopNum'", TextView.class);
    target.imgDiscoverTopHeader = Utils.findRequiredViewAsType(source, R.id.img_discover_top_header, "field 'imgDiscoverTopHeader'", ImageView.class);
    target.textDiscoverTopName = Utils.findRequiredViewAsType(source, R.id.text_discover_top_name, "field 'textDiscoverTopName'", TextView.class);
    target.textDiscoverTopTime = Utils.findRequiredViewAsType(source, R.id.text_discover_top_time, "field 'textDiscoverTopTime'", TextView.class);
    target.textDiscoverTopContent = Utils.findRequiredViewAsType(source, R.id.text_discover_top_content, "field 'textDiscoverTopContent'", TextView.class);
    target.textDiscoverTopState = Utils.findRequiredViewAsType(source, R.id.text_discover_top_state, "field 'textDiscoverTopState'", TextView.class);
    target.imgDiscoverTopIllustrating = Utils.findRequiredViewAsType(source, R.id.img_discover_top_illustrating, "field 'imgDiscoverTopIllustrating'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields makes a second unbind call throw instead of running
    // again.
    DiscoverNewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDiscoverTopNum = null;
    target.imgDiscoverTopHeader = null;
    target.textDiscoverTopName = null;
    target.textDiscoverTopTime = null;
    target.textDiscoverTopContent = null;
    target.textDiscoverTopState = null;
    target.imgDiscoverTopIllustrating = null;
  }
}
