/*
 * Binds TeamMemberActivity's annotated view fields for ButterKnife: the constructors look up each
 * id in a source view, checking its type, and assign it to the activity, and unbind later clears
 * them. The parent binding handles BaseActivity's own views first and is released last.
 */
package com.ixtevan.shao.view.activity.team;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.sort.ClearEditText;
import com.ixtevan.shao.widget.sort.SideBar;

public class TeamMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamMemberActivity target;

  /**
   * Uses the window's decor view as the source, so every bound id must exist in the activity's
   * content.
   */
  @UiThread
  public TeamMemberActivity_ViewBinding(TeamMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMemberActivity_ViewBinding(TeamMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.etSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'etSeek'", ClearEditText.class);
    target.tvAdminHeader = Utils.findRequiredViewAsType(source, R.id.tv_admin_header, "field 'tvAdminHeader'", ImageView.class);
    target.tvAdminName = Utils.findRequiredViewAsType(source, R.id.tv_admin_name, "field 'tvAdminName'", TextView.class);
    target.tvStayJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_stay_join_num, "field 'tvStayJoinNum'", TextView.class);
    target.llLayoutTop = Utils.findRequiredViewAsType(source, R.id.ll_layout_top, "field 'llLayoutTop'", LinearLayout.class);
    target.llLayoutJoin = Utils.findRequiredViewAsType(source, R.id.ll_layout_join, "field 'llLayoutJoin'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.titleLayoutNoFriends = Utils.findRequiredViewAsType(source, R.id.title_layout_no_friends, "field 'titleLayoutNoFriends'", TextView.class);
    target.titleLayoutCatalog = Utils.findRequiredViewAsType(source, R.id.title_layout_catalog, "field 'titleLayoutCatalog'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.llLayoutJoinHeader = Utils.findRequiredViewAsType(source, R.id.ll_layout_join_header, "field 'llLayoutJoinHeader'", LinearLayout.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
  }

  /**
   * Can run only once: target is cleared before the fields, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    TeamMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSeek = null;
    target.tvAdminHeader = null;
    target.tvAdminName = null;
    target.tvStayJoinNum = null;
    target.llLayoutTop = null;
    target.llLayoutJoin = null;
    target.mListView = null;
    target.titleLayoutNoFriends = null;
    target.titleLayoutCatalog = null;
    target.titleLayout = null;
    target.llLayoutJoinHeader = null;
    target.dialog = null;
    target.sidrbar = null;

    // Parent bindings are released after this class's fields are nulled.
    super.unbind();
  }
}
