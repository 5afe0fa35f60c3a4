/*
 * Looks up the team-info screen's views by resource id, stores them in fields of a
 * TeamInfoActivity, and sends clicks on nine of them to that activity's single onClick method.
 * Construction does all lookups and listener wiring in one pass, and unbind undoes it in reverse:
 * it nulls the activity's fields, detaches every listener, then lets the base binding clear its
 * own fields. A binding is used once: after unbind its target is null, and a second unbind throws.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;

/**
 * Extends the base activity binding so the shared base views are bound first by super and released
 * last by super.unbind.
 */
public class TeamInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind; unbind uses the null as its "already
   * cleared" guard.
   */
  private TeamInfoActivity target;

  /**
   * Keeps each view that has a click listener so unbind can detach it, including rl_pin and
   * group_tipoff, which have no matching field in the activity.
   */
  private View editGroupView;
  private View novoiceView;
  private View groupListView;
  private View groupExitView;
  private View groupFileView;
  private View editHeaderImageViewView;
  private View noticeView;
  private View rlPinView;
  private View groupTipoffView;

  @UiThread
  public TeamInfoActivity_ViewBinding(TeamInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamInfoActivity_ViewBinding(final TeamInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
    target.groupImg = Utils.findRequiredViewAsType(source, R.id.group_img, "field 'groupImg'", CircleImageView.class);
    // Clickable views follow one pattern: find the view once, cast it for the activity field, keep
    // the raw view for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.edit_group, "field 'editGroup' and method 'onClick'");
    target.editGroup = Utils.castView(view, R.id.edit_group, "field 'editGroup'", RelativeLayout.class);
    editGroupView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession. It passes the
    // clicked view, so one activity handler serves every clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teamObjective = Utils.findRequiredViewAsType(source, R.id.team_objective, "field 'teamObjective'", TextView.class);
    target.teamObjectivedet = Utils.findRequiredViewAsType(source, R.id.team_objectivedet, "field 'teamObjectivedet'", TextView.class);
    target.teamTheme = Utils.findRequiredViewAsType(source, R.id.team_theme, "field 'teamTheme'", TextView.class);
    target.team_nickname = Utils.findRequiredViewAsType(source, R.id.team_nickname, "field 'team_nickname'", TextView.class);
    target.term_text = Utils.findRequiredViewAsType(source, R.id.term_text, "field 'term_text'", TextView.class);
    target.text_archive = Utils.findRequiredViewAsType(source, R.id.text_archive, "field 'text_archive'", TextView.class);
    target.team_shuoming = Utils.findRequiredViewAsType(source, R.id.team_shuoming, "field 'team_shuoming'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.onOff = Utils.findRequiredViewAsType(source, R.id.on_off, "field 'onOff'", ImageView.class);
    target.novoiceimg = Utils.findRequiredViewAsType(source, R.id.novoice_img, "field 'novoiceimg'", ImageView.class);
    target.senior = Utils.findRequiredViewAsType(source, R.id.senior, "field 'senior'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.novoice, "field 'novoice' and method 'onClick'");
    target.novoice = Utils.castView(view, R.id.novoice, "field 'novoice'", RelativeLayout.class);
    novoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_list, "field 'groupList' and method 'onClick'");
    target.groupList = Utils.castView(view, R.id.group_list, "field 'groupList'", RelativeLayout.class);
    groupListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupListcount = Utils.findRequiredViewAsType(source, R.id.group_listcount, "field 'groupListcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_exit, "field 'groupExit' and method 'onClick'");
    target.groupExit = Utils.castView(view, R.id.group_exit, "field 'groupExit'", RelativeLayout.class);
    groupExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_file, "field 'groupFile' and method 'onClick'");
    target.groupFile = Utils.castView(view, R.id.group_file, "field 'groupFile'", RelativeLayout.class);
    groupFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_header_imageView, "field 'editHeaderImageView' and method 'onClick'");
    target.editHeaderImageView = Utils.castView(view, R.id.edit_header_imageView, "field 'editHeaderImageView'", ImageView.class);
    editHeaderImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.caozuo_lin = Utils.findRequiredViewAsType(source, R.id.caozuo_lin, "field 'caozuo_lin'", LinearLayout.class);
    // The field name mNotice differs from the layout id notice; renaming either side means
    // updating this lookup.
    view = Utils.findRequiredView(source, R.id.notice, "field 'mNotice' and method 'onClick'");
    target.mNotice = Utils.castView(view, R.id.notice, "field 'mNotice'", LinearLayout.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNoticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'mNoticeContent'", TextView.class);
    target.mNoticeDes = Utils.findRequiredViewAsType(source, R.id.tv_notice_des, "field 'mNoticeDes'", TextView.class);
    target.tv_tag_show = Utils.findRequiredViewAsType(source, R.id.tv_tag_show, "field 'tv_tag_show'", TextView.class);
    target.mPinRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'mPinRed'", ImageView.class);
    // This view is bound only for its click, so the activity gets no field for it; the view is
    // still kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_pin, "method 'onClick'");
    rlPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // As with rl_pin, this is a click-only binding with no activity field.
    view = Utils.findRequiredView(source, R.id.group_tipoff, "method 'onClick'");
    groupTipoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field. The rest of unbind can still reach
    // the activity, and any later call hits the guard.
    TeamInfoActivity target = this.target;
    // Calling unbind twice fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field so the activity stops holding views after unbinding. Code that reads
    // these fields afterwards sees null.
    target.layoutLogin = null;
    target.groupImg = null;
    target.editGroup = null;
    target.teamObjective = null;
    target.teamObjectivedet = null;
    target.teamTheme = null;
    target.team_nickname = null;
    target.term_text = null;
    target.text_archive = null;
    target.team_shuoming = null;
    target.textView1 = null;
    target.onOff = null;
    target.novoiceimg = null;
    target.senior = null;
    target.novoice = null;
    target.groupList = null;
    target.groupListcount = null;
    target.groupExit = null;
    target.groupFile = null;
    target.editHeaderImageView = null;
    target.caozuo_lin = null;
    target.mNotice = null;
    target.mNoticeContent = null;
    target.mNoticeDes = null;
    target.tv_tag_show = null;
    target.mPinRed = null;

    // Each listener captures the activity through target, so detaching it stops clicks from
    // reaching an unbound activity and drops the view's reference to it.
    editGroupView.setOnClickListener(null);
    editGroupView = null;
    novoiceView.setOnClickListener(null);
    novoiceView = null;
    groupListView.setOnClickListener(null);
    groupListView = null;
    groupExitView.setOnClickListener(null);
    groupExitView = null;
    groupFileView.setOnClickListener(null);
    groupFileView = null;
    editHeaderImageViewView.setOnClickListener(null);
    editHeaderImageViewView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    rlPinView.setOnClickListener(null);
    rlPinView = null;
    groupTipoffView.setOnClickListener(null);
    groupTipoffView = null;

    // Runs last, so the base binding's fields are cleared only after this class has released
    // everything it bound.
    super.unbind();
  }
}
