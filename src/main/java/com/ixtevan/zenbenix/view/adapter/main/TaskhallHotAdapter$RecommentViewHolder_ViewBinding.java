/*
 * Binds a TaskhallHotAdapter.RecommentViewHolder to its recommendation item layout. The
 * constructor is reached from ButterKnife.bind in the holder. It looks up seven views by id and
 * casts each to its field type: the cover image, title, summary, price, view count, card and tag
 * text. Utils.findRequiredViewAsType fails with the quoted field name if an id is missing or the
 * view has another type. unbind nulls all seven fields after clearing target, so a second call
 * finds target null and throws IllegalStateException.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class TaskhallHotAdapter$RecommentViewHolder_ViewBinding implements Unbinder {
  private TaskhallHotAdapter.RecommentViewHolder target;

  @UiThread
  public TaskhallHotAdapter$RecommentViewHolder_ViewBinding(
      TaskhallHotAdapter.RecommentViewHolder target, View source) {
    this.target = target;

    target.recImage = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_image, "field 'recImage'", ImageView.class);
    target.recTitle = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_title, "field 'recTitle'", TextView.class);
    target.recContent = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_content, "field 'recContent'", TextView.class);
    target.recPrice = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_price, "field 'recPrice'", TextView.class);
    target.recScope = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_scope, "field 'recScope'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_cardView, "field 'cardView'", CardView.class);
    target.recommentTv = Utils.findRequiredViewAsType(source, R.id.iv_recomment, "field 'recommentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskhallHotAdapter.RecommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recImage = null;
    target.recTitle = null;
    target.recContent = null;
    target.recPrice = null;
    target.recScope = null;
    target.cardView = null;
    target.recommentTv = null;
  }
}
