/*
 * Connects TeamMemberActivity's view fields to the views with matching ids through ButterKnife,
 * and clears them again on unbind. The constructor fills eleven fields after the base binding has
 * run, and unbind nulls the same eleven before handing off to the base unbind. A binding can be
 * released only once.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.zenbenix.widget.sort.SideBar;

public class TeamMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private TeamMemberActivity target;

  @UiThread
  public TeamMemberActivity_ViewBinding(TeamMemberActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMemberActivity_ViewBinding(TeamMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // field name only labels that error.
    target.etSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'etSeek'", ClearEditText.class);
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

  @Override
  public void unbind() {
    TeamMemberActivity target = this.target;
    // A second unbind fails here rather than touching fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSeek = null;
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

    // Base fields are released last, after this class's own.
    super.unbind();
  }
}
