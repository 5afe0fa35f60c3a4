/*
 * Binds the five views of the selected-detail screen into AddTeamHasSelectDetailActivity's fields,
 * with no click handling; the activity sets its own listeners in initView. There is no base-class
 * binding, so unbind only clears these fields.
 */
package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class AddTeamHasSelectDetailActivity_ViewBinding implements Unbinder {
  private AddTeamHasSelectDetailActivity target;

  @UiThread
  public AddTeamHasSelectDetailActivity_ViewBinding(AddTeamHasSelectDetailActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTeamHasSelectDetailActivity_ViewBinding(AddTeamHasSelectDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout mismatch
    // shows up as soon as binding runs.
    target.topBarLeft = Utils.findRequiredViewAsType(source, R.id.top_bar_left, "field 'topBarLeft'", ImageView.class);
    target.topBatTitle = Utils.findRequiredViewAsType(source, R.id.top_bat_title, "field 'topBatTitle'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTeamHasSelectDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLeft = null;
    target.topBatTitle = null;
    target.sure = null;
    target.title = null;
    target.recyclerView = null;
  }
}
