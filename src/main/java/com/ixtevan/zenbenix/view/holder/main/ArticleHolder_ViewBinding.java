/*
 * Assigns ArticleHolder's seven annotated view fields from the item layout and nulls them on
 * unbind, so the holder stops referencing those views afterwards. The target is held only until
 * unbind.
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

public class ArticleHolder_ViewBinding implements Unbinder {
  private ArticleHolder target;

  @UiThread
  public ArticleHolder_ViewBinding(ArticleHolder target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type. A missing id or a view of another class
    // makes it throw, and the message names the field.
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
