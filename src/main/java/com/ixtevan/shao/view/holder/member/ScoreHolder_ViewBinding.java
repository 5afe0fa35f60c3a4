/*
 * Binds the name, time and score text views of a ScoreHolder from the row by id. unbind clears
 * them and the holder reference so the views can be released, and a second unbind throws.
 */
package com.ixtevan.shao.view.holder.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class ScoreHolder_ViewBinding implements Unbinder {
  private ScoreHolder target;

  @UiThread
  public ScoreHolder_ViewBinding(ScoreHolder target, View source) {
    this.target = target;

    // Lookups throw at bind time if the row layout lacks one of these ids or holds a different
    // widget there.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_member_score_name, "field 'textName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_member_score_time, "field 'textTime'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_member_score_money, "field 'textMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textTime = null;
    target.textMoney = null;
  }
}
