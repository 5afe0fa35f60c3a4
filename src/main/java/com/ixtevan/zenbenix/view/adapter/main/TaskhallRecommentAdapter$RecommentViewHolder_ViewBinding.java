/*
 * Connects the seven view fields of a TaskhallRecommentAdapter.RecommentViewHolder to the child
 * views of its item layout, and later clears them. The constructor does every lookup at once, and
 * unbind releases them and may run only once.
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

public class TaskhallRecommentAdapter$RecommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private TaskhallRecommentAdapter.RecommentViewHolder target;

  @UiThread
  public TaskhallRecommentAdapter$RecommentViewHolder_ViewBinding(
      TaskhallRecommentAdapter.RecommentViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by resource id and casts the view to the given class; the quoted
    // text names the field for error messages.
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
    TaskhallRecommentAdapter.RecommentViewHolder target = this.target;
    // Reading the field into a local first lets the method clear this.target before it nulls the
    // holder's fields.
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
