/*
 * Binds TeamStayJoinActivity's search box and grid to views with matching ids under a root view,
 * and clears them again in unbind.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;

public class TeamStayJoinActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamStayJoinActivity target;

  @UiThread
  public TeamStayJoinActivity_ViewBinding(TeamStayJoinActivity target) {
    // The window's decor view becomes the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamStayJoinActivity_ViewBinding(TeamStayJoinActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the expected type.
    target.etSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'etSeek'", ClearEditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    TeamStayJoinActivity target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSeek = null;
    target.gridView = null;

    // The base binding is released after this class's fields are cleared.
    super.unbind();
  }
}
