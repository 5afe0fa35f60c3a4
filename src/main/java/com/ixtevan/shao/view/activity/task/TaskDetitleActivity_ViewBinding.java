/*
 * Binds the collapsing-toolbar task-detail layout to TaskDetitleActivity's fields and routes four
 * clickable views to the activity's onClick(View): back, share, shoucang and the owner avatar. The
 * activity tells the clicks apart by the view it receives, normally by its id. The constructor
 * looks up every view under the root, so all ids must exist there with the expected types.
 * unbind() may run once: it clears the same fields, detaches all four listeners through the kept
 * View references, and then calls the base unbind.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.shao.widget.taglistview.TagListView;

public class TaskDetitleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound. unbind() clears it first, and that is how a second call is caught.
   */
  private TaskDetitleActivity target;

  /**
   * Each of these four View fields mirrors one clickable view. They exist only so unbind() can
   * detach the listeners, whose closures hold the activity.
   */
  private View backView;

  private View shareView;

  private View shoucangView;

  private View owneravatarView;

  /**
   * This form uses the decor view as the root, so it must be called after setContentView, or every
   * required lookup throws.
   */
  @UiThread
  public TaskDetitleActivity_ViewBinding(TaskDetitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetitleActivity_ViewBinding(final TaskDetitleActivity target, View source) {
    // The base binding's views are bound before this class's own views.
    super(target, source);

    this.target = target;

    // One local is reused for each clickable view. After each lookup it is cast into the activity
    // field and stored in the matching listener field.
    View view;
    // findRequiredView throws IllegalStateException if the id is missing, and the description
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.task_detile_back, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.task_detile_back, "field 'backImg'", ImageView.class);
    backView = view;
    // All four listeners forward the clicked view unchanged. The debouncing base drops repeated
    // clicks that arrive in quick succession before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_detile_share, "field 'shareImg' and method 'onClick'");
    target.shareImg = Utils.castView(view, R.id.task_detile_share, "field 'shareImg'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_detile_shoucang, "field 'shoucangImg' and method 'onClick'");
    target.shoucangImg = Utils.castView(view, R.id.task_detile_shoucang, "field 'shoucangImg'", ImageView.class);
    shoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here on are bound without listeners. Each typed lookup throws if the view is
    // absent or is not of the stated class.
    target.jobBigImg = Utils.findRequiredViewAsType(source, R.id.task_detitle_bigImg, "field 'jobBigImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.layoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'layoutAppBar'", AppBarLayout.class);
    target.userAvatarlayout = Utils.findRequiredViewAsType(source, R.id.task_detitle_userAvatarlayout, "field 'userAvatarlayout'", RelativeLayout.class);
    target.userText = Utils.findRequiredViewAsType(source, R.id.task_detitle_userText, "field 'userText'", TextView.class);
    target.userlayout = Utils.findRequiredViewAsType(source, R.id.task_detitle_userlayout, "field 'userlayout'", LinearLayout.class);
    target.descWebView = Utils.findRequiredViewAsType(source, R.id.task_detitle_desc, "field 'descWebView'", WebView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.task_detitle_descText, "field 'descText'", TextView.class);
    // The avatar follows the same pattern as back, share and shoucang, so it also shares the
    // single onClick(View) entry point.
    view = Utils.findRequiredView(source, R.id.task_detitle_owneravatar, "field 'owneravatarImg' and method 'onClick'");
    target.owneravatarImg = Utils.castView(view, R.id.task_detitle_owneravatar, "field 'owneravatarImg'", CircleImageView.class);
    owneravatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ownernameText = Utils.findRequiredViewAsType(source, R.id.task_detitle_ownername, "field 'ownernameText'", TextView.class);
    target.ownertimeText = Utils.findRequiredViewAsType(source, R.id.task_detitle_ownertime, "field 'ownertimeText'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.operationtext = Utils.findRequiredViewAsType(source, R.id.task_detile_operation, "field 'operationtext'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.task_detile_price, "field 'priceText'", TextView.class);
    target.scheduleText = Utils.findRequiredViewAsType(source, R.id.task_detile_schedule, "field 'scheduleText'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.task_detile_bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.taskAllLayout = Utils.findRequiredViewAsType(source, R.id.task_detile_all_layout, "field 'taskAllLayout'", RelativeLayout.class);
    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.task_detitle_title, "field 'taskTitle'", TextView.class);
    target.taskTopTitle = Utils.findRequiredViewAsType(source, R.id.task_detitle_titletop, "field 'taskTopTitle'", TextView.class);
    target.scopeTypetext = Utils.findRequiredViewAsType(source, R.id.job_detitle_scope, "field 'scopeTypetext'", TextView.class);
    target.scopeTypeImg = Utils.findRequiredViewAsType(source, R.id.job_detitle_scopeImg, "field 'scopeTypeImg'", ImageView.class);
    target.scopeTypeSkilltext = Utils.findRequiredViewAsType(source, R.id.job_detitle_scopeskill, "field 'scopeTypeSkilltext'", TextView.class);
    // skillLayout, noImageLayout and the two divider lines are bound as plain View. The activity
    // gets no layout-specific type for them.
    target.skillLayout = Utils.findRequiredView(source, R.id.task_detitle_skillLayout, "field 'skillLayout'");
    target.skillTagListview = Utils.findRequiredViewAsType(source, R.id.task_detitle_skillTagListview, "field 'skillTagListview'", TagListView.class);
    target.noImageLayout = Utils.findRequiredView(source, R.id.task_detitle_noimageLayout, "field 'noImageLayout'");
    target.viewJobDetitleLine = Utils.findRequiredView(source, R.id.view_job_detitle_line, "field 'viewJobDetitleLine'");
    target.viewHourJobDetitleLine = Utils.findRequiredView(source, R.id.view_job_detitle_lineHour, "field 'viewHourJobDetitleLine'");
    target.imgPaymethod = Utils.findRequiredViewAsType(source, R.id.img_job_detitle_paymethod, "field 'imgPaymethod'", ImageView.class);
    target.jobDetitleZhuchang = Utils.findRequiredViewAsType(source, R.id.job_detitle_zhuchang, "field 'jobDetitleZhuchang'", TextView.class);
    target.textPeriod = Utils.findRequiredViewAsType(source, R.id.text_task_detile_period, "field 'textPeriod'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.task_detitle_location, "field 'textLocation'", TextView.class);
    target.taskDetitleSkillTag = Utils.findRequiredViewAsType(source, R.id.task_detitle_skillTag, "field 'taskDetitleSkillTag'", TextView.class);
    target.textAccessoryTitile = Utils.findRequiredViewAsType(source, R.id.text_task_detitle_accessory_titile, "field 'textAccessoryTitile'", TextView.class);
    target.llayoutAccessory = Utils.findRequiredViewAsType(source, R.id.llayout_task_detitle_accessory, "field 'llayoutAccessory'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.textTaskhallTitile = Utils.findRequiredViewAsType(source, R.id.text_adapter_taskhall_titile, "field 'textTaskhallTitile'", TextView.class);
    // The field named view is bound to the id view; it has nothing to do with the local variable
    // used for the clickable lookups.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    // The activity is copied into a local before the field is cleared, so the assignments below
    // still have a target.
    TaskDetitleActivity target = this.target;
    // This throws on a second call, because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, in the same order, so the activity keeps
    // no references to views after unbinding.
    target.backImg = null;
    target.shareImg = null;
    target.shoucangImg = null;
    target.jobBigImg = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.layoutAppBar = null;
    target.userAvatarlayout = null;
    target.userText = null;
    target.userlayout = null;
    target.descWebView = null;
    target.descText = null;
    target.owneravatarImg = null;
    target.ownernameText = null;
    target.ownertimeText = null;
    target.nestedScrollView = null;
    target.operationtext = null;
    target.priceText = null;
    target.scheduleText = null;
    target.bottomLayout = null;
    target.taskAllLayout = null;
    target.taskTitle = null;
    target.taskTopTitle = null;
    target.scopeTypetext = null;
    target.scopeTypeImg = null;
    target.scopeTypeSkilltext = null;
    target.skillLayout = null;
    target.skillTagListview = null;
    target.noImageLayout = null;
    target.viewJobDetitleLine = null;
    target.viewHourJobDetitleLine = null;
    target.imgPaymethod = null;
    target.jobDetitleZhuchang = null;
    target.textPeriod = null;
    target.textLocation = null;
    target.taskDetitleSkillTag = null;
    target.textAccessoryTitile = null;
    target.llayoutAccessory = null;
    target.mRecyclerView = null;
    target.textTaskhallTitile = null;
    target.view = null;

    // Each stored view has its listener removed and is then dropped. Skipping this would leave the
    // views holding closures that reference the cleared activity.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    owneravatarView.setOnClickListener(null);
    owneravatarView = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
