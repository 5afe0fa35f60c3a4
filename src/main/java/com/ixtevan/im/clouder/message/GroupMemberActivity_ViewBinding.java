/*
 * Binds the views of a list screen with a search box, an index side bar and a confirm button into
 * the fields of GroupMemberActivity, and routes clicks on five of those views to that activity's
 * onClick. The two-argument constructor looks up each required view under the given root, casts it
 * to the field's type and stores it. The one-argument form uses the activity window's decor view
 * as that root. Views that get a click handler are also kept in private fields so that unbind can
 * detach their listeners. unbind may run only once after construction: it nulls every bound field,
 * removes the listeners and then lets the base class clear its own bindings.
 */
package com.ixtevan.im.clouder.message;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.zenbenix.widget.sort.SideBar;
import com.ixtevan.tt.R;

public class GroupMemberActivity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Activity whose fields this class fills; unbind sets it to null, and that null marks the
   * bindings as already cleared.
   */
  private GroupMemberActivity target;

  /**
   * Each of these five fields holds a view that was given a click listener, so unbind can reach it
   * again to remove that listener without another lookup.
   */
  private View view2131689941;
  private View view2131689942;
  private View view2131689944;
  private View view2131689946;
  private View view2131689955;

  @UiThread
  public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberActivity_ViewBinding(final GroupMemberActivity target, View source) {
    // Passes the same target and root to the base binding before this class fills its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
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
    // Views that also need a click handler are first looked up without a type, so the same
    // reference can be cast into the field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.top_bar_lefts, "field 'topBarLeft' and method 'onClick'");
    target.topBarLeft = Utils.castView(view, R.id.top_bar_lefts, "field 'topBarLeft'", ImageView.class);
    view2131689941 = view;
    // DebouncingOnClickListener ignores a click that comes right after another debounced click and
    // otherwise calls doClick; each of the five handlers passes the clicked view to the same
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bat_cancel, "field 'topBatCancel' and method 'onClick'");
    target.topBatCancel = Utils.castView(view, R.id.top_bat_cancel, "field 'topBatCancel'", TextView.class);
    view2131689942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topBatTitle = Utils.findRequiredViewAsType(source, R.id.top_bat_titles, "field 'topBatTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_bat_rightTexts, "field 'topBatRightText' and method 'onClick'");
    target.topBatRightText = Utils.castView(view, R.id.top_bat_rightTexts, "field 'topBatRightText'", TextView.class);
    view2131689944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_im_member_all, "field 'textImMemberAll' and method 'onClick'");
    target.textImMemberAll = Utils.castView(view, R.id.text_im_member_all, "field 'textImMemberAll'", TextView.class);
    view2131689946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSelectNumLayout = Utils.findRequiredViewAsType(source, R.id.select_num_layout, "field 'mSelectNumLayout'", RelativeLayout.class);
    target.textSelected = Utils.findRequiredViewAsType(source, R.id.text_im_member_selected, "field 'textSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_im_member_confirm, "field 'butConfirm' and method 'onClick'");
    target.butConfirm = Utils.castView(view, R.id.but_im_member_confirm, "field 'butConfirm'", Button.class);
    view2131689955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call has already nulled target.
    GroupMemberActivity target = this.target;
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
    target.topBarLeft = null;
    target.topBatCancel = null;
    target.topBatTitle = null;
    target.topBatRightText = null;
    target.textImMemberAll = null;
    target.mSelectNumLayout = null;
    target.textSelected = null;
    target.butConfirm = null;

    // Removing the listeners stops these views from holding the anonymous classes that capture the
    // activity.
    view2131689941.setOnClickListener(null);
    view2131689941 = null;
    view2131689942.setOnClickListener(null);
    view2131689942 = null;
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689946.setOnClickListener(null);
    view2131689946 = null;
    view2131689955.setOnClickListener(null);
    view2131689955 = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
