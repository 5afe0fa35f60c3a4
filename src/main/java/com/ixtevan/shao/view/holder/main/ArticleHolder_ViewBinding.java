/*
 * Binds the seven views of an article holder by resource id, and unbind clears them. Any missing
 * or wrongly typed view throws during binding. unbind works once: it nulls the target first, so a
 * second call throws IllegalStateException.
 */
package com.ixtevan.shao.view.holder.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class ArticleHolder_ViewBinding implements Unbinder {
  private ArticleHolder target;

  @UiThread
  public ArticleHolder_ViewBinding(ArticleHolder target, View source) {
    this.target = target;

    // Bound as a TextView even though its name starts with img; the layout view must be a
    // TextView.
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
    ArticleHolder target = this.target;
    // Guards against unbinding twice: the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields, so this binding keeps no reference to the holder.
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
