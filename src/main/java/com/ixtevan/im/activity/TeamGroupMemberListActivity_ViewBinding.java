/*
 * Binder for the group member list screen. It finds the list, search, sidebar and top bar views by
 * id and stores them in the activity's fields. It also routes clicks on five views to the
 * activity's single onClick, so that method must tell the views apart by id. Each clickable view
 * is kept in a private field here as well, because unbind needs it to remove the listener after
 * the activity's fields are nulled. It implements Unbinder directly rather than extending a base
 * binder.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.widget.sort.SideBar;
import com.ixtevan.imsdk.R;

public class TeamGroupMemberListActivity_ViewBinding implements Unbinder {
  private TeamGroupMemberListActivity target;

  /**
   * Each of these five view references exists only so unbind can detach that view's click
   * listener.
   */
  private View imgAllcosleView;

  private View topBarLeftView;

  private View topBatDelView;

  private View topBatAddView;

  private View topBatRightTextView;

  @UiThread
  public TeamGroupMemberListActivity_ViewBinding(TeamGroupMemberListActivity target) {
    // Views are searched from the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamGroupMemberListActivity_ViewBinding(final TeamGroupMemberListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    // The field-and-method description is used in the error text if the view is missing; castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.img_allcosle, "field 'imgAllcosle' and method 'onClick'");
    target.imgAllcosle = Utils.castView(view, com.ixtevan.zenbenix.R.id.img_allcosle, "field 'imgAllcosle'", ImageView.class);
    imgAllcosleView = view;
    // The debouncing listener filters rapid repeated clicks and passes the clicked view on to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.menuLinerLayout = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.linearLayoutMenu, "field 'menuLinerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.top_bat_del, "field 'topBatDel' and method 'onClick'");
    target.topBatDel = Utils.castView(view, com.ixtevan.zenbenix.R.id.top_bat_del, "field 'topBatDel'", ImageView.class);
    topBatDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.top_bat_add, "field 'topBatAdd' and method 'onClick'");
    target.topBatAdd = Utils.castView(view, com.ixtevan.zenbenix.R.id.top_bat_add, "field 'topBatAdd'", ImageView.class);
    topBatAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.top_bat_right_text, "field 'topBatRightText' and method 'onClick'");
    target.topBatRightText = Utils.castView(view, com.ixtevan.zenbenix.R.id.top_bat_right_text, "field 'topBatRightText'", TextView.class);
    topBatRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.top_bat_title = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.top_bat_title, "field 'top_bat_title'", TextView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.tv_alert, "field 'tvAlert'", TextView.class);
    // top_bar_left gets only a click listener; the activity has no field for this view.
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.top_bar_left, "method 'onClick'");
    topBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamGroupMemberListActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.iv_search = null;
    target.etSearch = null;
    target.imgAllcosle = null;
    target.menuLinerLayout = null;
    target.topBatDel = null;
    target.topBatAdd = null;
    target.topBatRightText = null;
    target.top_bat_title = null;
    target.sidebar = null;
    target.tvAlert = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, so the views
    // no longer keep it reachable.
    imgAllcosleView.setOnClickListener(null);
    imgAllcosleView = null;
    topBatDelView.setOnClickListener(null);
    topBatDelView = null;
    topBatAddView.setOnClickListener(null);
    topBatAddView = null;
    topBatRightTextView.setOnClickListener(null);
    topBatRightTextView = null;
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
  }
}
