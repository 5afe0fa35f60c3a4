/*
 * ButterKnife binding for ChoiceIndustryActivty: it finds the views tv_seek, recy_parent and
 * recy_child under a root view, checks their types, and stores them in the activity's fields. The
 * one-argument constructor uses the activity window's decor view as the root. unbind nulls all
 * three fields before the base unbind runs, and it throws IllegalStateException if called a second
 * time.
 */
package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ChoiceIndustryActivty_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceIndustryActivty target;

  @UiThread
  public ChoiceIndustryActivty_ViewBinding(ChoiceIndustryActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceIndustryActivty_ViewBinding(ChoiceIndustryActivty target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails immediately if the id is missing from the layout or has a different view
    // type.
    target.tvSeek = Utils.findRequiredViewAsType(source, R.id.tv_seek, "field 'tvSeek'", TextView.class);
    target.recyParent = Utils.findRequiredViewAsType(source, R.id.recy_parent, "field 'recyParent'", RecyclerView.class);
    target.recyChild = Utils.findRequiredViewAsType(source, R.id.recy_child, "field 'recyChild'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceIndustryActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeek = null;
    target.recyParent = null;
    target.recyChild = null;

    super.unbind();
  }
}
