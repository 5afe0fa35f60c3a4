/*
 * Binds a TaskhallHotAdapter.RecommentViewHolder to its row view. The constructor finds six views
 * by id, the image, title, content, price, scope text and the card, and stores each in the holder;
 * a missing or wrongly typed view makes the lookup fail. unbind nulls all six fields and drops the
 * holder, so a second call throws.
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

public class TaskhallHotAdapter$RecommentViewHolder_ViewBinding implements Unbinder {
  private TaskhallHotAdapter.RecommentViewHolder target;

  @UiThread
  public TaskhallHotAdapter$RecommentViewHolder_ViewBinding(TaskhallHotAdapter.RecommentViewHolder target,
      View source) {
    this.target = target;

    target.recImage = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_image, "field 'recImage'", ImageView.class);
    target.recTitle = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_title, "field 'recTitle'", TextView.class);
    target.recContent = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_content, "field 'recContent'", TextView.class);
    target.recPrice = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_price, "field 'recPrice'", TextView.class);
    target.recScope = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_scope, "field 'recScope'", TextView.class);
    // Looked up as a CardView so the adapter can set the card background color when it switches
    // between the light and dark colors.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskhallHotAdapter.RecommentViewHolder target = this.target;
    // The first unbind sets target to null, which makes any later call stop here.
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
