/*
 * Looks up the three text views of a score row by id, assigns them to the holder's fields, and
 * unbind later sets them back to null. Each lookup fails with an exception naming the field if the
 * id is absent from the row or the view is not a TextView.
 */
package com.ixtevan.zenbenix.view.holder.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ScoreHolder_ViewBinding implements Unbinder {
  private ScoreHolder target;

  @UiThread
  public ScoreHolder_ViewBinding(ScoreHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_member_score_name, "field 'textName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_member_score_time, "field 'textTime'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_member_score_money, "field 'textMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textTime = null;
    target.textMoney = null;
  }
}
