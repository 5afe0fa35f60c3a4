/*
 * Assigns the activity's @BindView fields from views found under a root view, and nulls them again
 * on unbind. The one-argument constructor uses the window's decor view as that root. super binds
 * the base activity's own fields before these are set.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.imsdk.R;

public class TeamDeleteMembersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamDeleteMembersActivity target;

  @UiThread
  public TeamDeleteMembersActivity_ViewBinding(TeamDeleteMembersActivity target) {
    // Binding from the decor view needs the activity's content to be set already, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDeleteMembersActivity_ViewBinding(TeamDeleteMembersActivity target, View source) {
    super(target, source);

    this.target = target;

    // recyclerView resolves through the imported com.ixtevan.imsdk.R, the others through
    // com.ixtevan.zenbenix.R. Each must match the id in the activity's @BindView.
    // findRequiredViewAsType throws if a view is missing or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.reLayoutMenu = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.reLayoutMenu, "field 'reLayoutMenu'", RelativeLayout.class);
    target.reLayoutMenu1 = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.reLayoutMenu1, "field 'reLayoutMenu1'", RelativeLayout.class);
    target.grid_list = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.grid_list, "field 'grid_list'", GridView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.imgAllcosle = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.img_allcosle, "field 'imgAllcosle'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamDeleteMembersActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference keeps the activity from holding detached views after unbinding.
    target.recyclerView = null;
    target.iv_search = null;
    target.reLayoutMenu = null;
    target.reLayoutMenu1 = null;
    target.grid_list = null;
    target.etSearch = null;
    target.imgAllcosle = null;

    // This class's fields are cleared first, and then the base class releases its own.
    super.unbind();
  }
}
