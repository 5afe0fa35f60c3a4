/*
 * Connects EvaluateListHolder's seven annotated fields to the views inside one row. The
 * constructor looks up each id in source and casts it to the field's type, and unbind sets them
 * all back to null. findRequiredViewAsType fails at bind time if the layout lacks one of these ids
 * or the view has a different class, so the layout and the holder's fields must change together.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class EvaluateListHolder_ViewBinding implements Unbinder {
  private EvaluateListHolder target;

  @UiThread
  public EvaluateListHolder_ViewBinding(EvaluateListHolder target, View source) {
    this.target = target;

    target.imgUserHeader = Utils.findRequiredViewAsType(source, R.id.img_user_header, "field 'imgUserHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateListHolder target = this.target;
    // The target is cleared before the fields are, so calling unbind twice throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserHeader = null;
    target.tvUserName = null;
    target.tvEvaluate = null;
    target.llTop = null;
    target.tvNumber = null;
    target.tvName = null;
    target.tvMoney = null;
  }
}
