/*
 * Connects MessageWarnActivity's annotated fields to views in its layout and sends clicks on five
 * of them to the activity's onClick. The constructor looks up every view by id. It keeps the
 * clickable views so that unbind can detach their listeners, and unbind then clears each field.
 * unbind works once per binding; a second call throws IllegalStateException.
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

public class MessageWarnActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and this is how a second unbind is detected.
   */
  private MessageWarnActivity target;

  /**
   * The clickable views are held here only so that unbind can remove their click listeners.
   */
  private View topBarLeftView;
  private View topBatCancelView;
  private View topBatRightTextView;
  private View textImMemberAllView;
  private View butConfirmView;

  @UiThread
  public MessageWarnActivity_ViewBinding(MessageWarnActivity target) {
    // The window's decor view serves as the search root, so every view in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageWarnActivity_ViewBinding(final MessageWarnActivity target, View source) {
    // The base binding runs first and binds its own fields on the same target.
    super(target, source);

    this.target = target;

    // The description string names the field in the exception thrown when the id is missing or the
    // view has the wrong type.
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
    View view;
    // A single lookup serves both the field and the click binding. castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.top_bar_lefts, "field 'topBarLeft' and method 'onClick'");
    target.topBarLeft = Utils.castView(view, R.id.top_bar_lefts, "field 'topBarLeft'", ImageView.class);
    topBarLeftView = view;
    // The debouncing listener filters rapid repeated clicks before passing them to target.onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bat_cancel, "field 'topBatCancel' and method 'onClick'");
    target.topBatCancel = Utils.castView(view, R.id.top_bat_cancel, "field 'topBatCancel'", TextView.class);
    topBatCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title view only gets a field; no click binding is added.
    target.topBatTitle = Utils.findRequiredViewAsType(source, R.id.top_bat_titles, "field 'topBatTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_bat_rightTexts, "field 'topBatRightText' and method 'onClick'");
    target.topBatRightText = Utils.castView(view, R.id.top_bat_rightTexts, "field 'topBatRightText'", TextView.class);
    topBatRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_im_member_all, "field 'textImMemberAll' and method 'onClick'");
    target.textImMemberAll = Utils.castView(view, R.id.text_im_member_all, "field 'textImMemberAll'", TextView.class);
    textImMemberAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The counter layout and label are plain field bindings that showSelectedView and
    // showChoiceView update.
    target.mSelectNumLayout = Utils.findRequiredViewAsType(source, R.id.select_num_layout, "field 'mSelectNumLayout'", RelativeLayout.class);
    target.textSelected = Utils.findRequiredViewAsType(source, R.id.text_im_member_selected, "field 'textSelected'", TextView.class);
    // The confirm button is bound both as a field and to onClick, where it returns mSelectedData
    // when that list is not empty.
    view = Utils.findRequiredView(source, R.id.but_im_member_confirm, "field 'butConfirm' and method 'onClick'");
    target.butConfirm = Utils.castView(view, R.id.but_im_member_confirm, "field 'butConfirm'", Button.class);
    butConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageWarnActivity target = this.target;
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

    // Removing each listener drops its reference to the activity, so a view that outlives the
    // activity no longer holds on to it.
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
    topBatCancelView.setOnClickListener(null);
    topBatCancelView = null;
    topBatRightTextView.setOnClickListener(null);
    topBatRightTextView = null;
    textImMemberAllView.setOnClickListener(null);
    textImMemberAllView = null;
    butConfirmView.setOnClickListener(null);
    butConfirmView = null;

    // The base class unbinds last, after this class has cleared its own state.
    super.unbind();
  }
}
