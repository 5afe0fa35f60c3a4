/*
 * Wires the recommendation card's child views into the holder's fields, and later releases them.
 * The constructor looks up each view by id under the given root and assigns it to its field.
 * unbind() may then be called once, and it nulls every field it set.
 */
package com.ixtevan.shao.view.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class TaskhallRecommentAdapter$RecommentViewHolder_ViewBinding implements Unbinder {
  private TaskhallRecommentAdapter.RecommentViewHolder target;

  @UiThread
  public TaskhallRecommentAdapter$RecommentViewHolder_ViewBinding(
      TaskhallRecommentAdapter.RecommentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the id is missing from the
    // inflated layout or the view has another type.
    target.recImage = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_image, "field 'recImage'", ImageView.class);
    target.recTitle = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_title, "field 'recTitle'", TextView.class);
    target.recContent = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_content, "field 'recContent'", TextView.class);
    target.recPrice = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_price, "field 'recPrice'", TextView.class);
    target.recScope = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_scope, "field 'recScope'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskhallRecommentAdapter.RecommentViewHolder target = this.target;
    // A second unbind() finds the target already cleared and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recImage = null;
    target.recTitle = null;
    target.recContent = null;
    target.recPrice = null;
    target.recScope = null;
    target.cardView = null;
  }
}
