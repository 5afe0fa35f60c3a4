/*
 * Connects ScoreActivity's four annotated view fields to views in its layout and later clears
 * them. The constructor resolves each field by id and type after the base binding runs. unbind
 * nulls the fields and can run only once.
 */
package com.ixtevan.zenbenix.view.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ScoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScoreActivity target;

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target) {
    // Uses the activity window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the id to exist and the view to have the stated type; otherwise
    // ButterKnife throws an error naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.nodataImgs = Utils.findRequiredViewAsType(source, R.id.nodata_imgs, "field 'nodataImgs'", ImageView.class);
    target.nodataTexts = Utils.findRequiredViewAsType(source, R.id.nodata_texts, "field 'nodataTexts'", TextView.class);
    target.nodataLayouts = Utils.findRequiredViewAsType(source, R.id.nodata_layouts, "field 'nodataLayouts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScoreActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.nodataImgs = null;
    target.nodataTexts = null;
    target.nodataLayouts = null;

    // The base class's bindings are cleared after this class's own fields.
    super.unbind();
  }
}
