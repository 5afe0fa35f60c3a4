/*
 * Binds the task-detail layout's views to TaskDetilFlowActivity's fields, finding each one by
 * resource id under a root view, and wires the owner avatar's click to the activity's no-argument
 * onClick(). The constructor must run on the UI thread once the layout is in place. Binding is
 * all-or-nothing, since any missing view aborts it. unbind() undoes the work exactly once: it
 * clears every field it set, detaches the avatar listener and then hands off to the base binding.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.ixtevan.shao.widget.MYSwipeRefreshLayout;
import com.ixtevan.shao.widget.taglistview.TagListView;

public class TaskDetilFlowActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity only between construction and unbind(). unbind() nulls it first, so a
   * repeat call can be detected.
   */
  private TaskDetilFlowActivity target;

  /**
   * Kept so unbind() can remove the click listener, which captures the activity; otherwise the
   * view would keep the activity reachable.
   */
  private View owneravatarView;

  /**
   * This form binds against the window's decor view, so the layout must already be set, or the
   * required lookups fail.
   */
  @UiThread
  public TaskDetilFlowActivity_ViewBinding(TaskDetilFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetilFlowActivity_ViewBinding(final TaskDetilFlowActivity target, View source) {
    // The base binding's own fields are bound before any of this class's views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // under source or the view has another type. A single missing id therefore stops the whole
    // binding partway through.
    target.taskDetitleBigImg = Utils.findRequiredViewAsType(source, R.id.task_detitle_bigImg, "field 'taskDetitleBigImg'", ImageView.class);
    target.scopeTypetext = Utils.findRequiredViewAsType(source, R.id.job_detitle_scope, "field 'scopeTypetext'", TextView.class);
    target.scopeTypeImg = Utils.findRequiredViewAsType(source, R.id.job_detitle_scopeImg, "field 'scopeTypeImg'", ImageView.class);
    target.scopeTypeSkilltext = Utils.findRequiredViewAsType(source, R.id.job_detitle_scopeskill, "field 'scopeTypeSkilltext'", TextView.class);
    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.task_detitle_title, "field 'taskTitle'", TextView.class);
    target.skillTagListview = Utils.findRequiredViewAsType(source, R.id.task_detitle_skillTagListview, "field 'skillTagListview'", TagListView.class);
    target.skillLayout = Utils.findRequiredViewAsType(source, R.id.task_detitle_skillLayout, "field 'skillLayout'", LinearLayout.class);
    target.userText = Utils.findRequiredViewAsType(source, R.id.task_detitle_userText, "field 'userText'", TextView.class);
    target.userAvatarlayout = Utils.findRequiredViewAsType(source, R.id.task_detitle_userAvatarlayout, "field 'userAvatarlayout'", RelativeLayout.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.task_detile_price, "field 'priceText'", TextView.class);
    target.scheduleText = Utils.findRequiredViewAsType(source, R.id.task_detile_schedule, "field 'scheduleText'", TextView.class);
    target.descWebView = Utils.findRequiredViewAsType(source, R.id.task_detitle_desc, "field 'descWebView'", WebView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.task_detitle_descText, "field 'descText'", TextView.class);
    // Looked up as a plain View first, so the same instance can be cast into the field and also
    // kept in owneravatarView for removing the listener later.
    View view = Utils.findRequiredView(source, R.id.task_detitle_owneravatar, "field 'owneravatarImg' and method 'onClick'");
    target.owneravatarImg = Utils.castView(view, R.id.task_detitle_owneravatar, "field 'owneravatarImg'", CircleImageView.class);
    owneravatarView = view;
    // The debouncing listener drops clicks that arrive in quick succession. This screen calls
    // onClick() without the view, because the avatar is its only clickable binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ownernameText = Utils.findRequiredViewAsType(source, R.id.task_detitle_ownername, "field 'ownernameText'", TextView.class);
    target.ownertimeText = Utils.findRequiredViewAsType(source, R.id.task_detitle_ownertime, "field 'ownertimeText'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", MYSwipeRefreshLayout.class);
    target.taskTitletop = Utils.findRequiredViewAsType(source, R.id.task_detitle_titletop, "field 'taskTitletop'", TextView.class);
    // The two divider lines are bound as plain View, so the activity can only reach View methods
    // on them without casting.
    target.viewJobDetitleLine = Utils.findRequiredView(source, R.id.view_job_detitle_line, "field 'viewJobDetitleLine'");
    target.viewHourJobDetitleLine = Utils.findRequiredView(source, R.id.view_job_detitle_lineHour, "field 'viewHourJobDetitleLine'");
    target.imgPaymethod = Utils.findRequiredViewAsType(source, R.id.img_job_detitle_paymethod, "field 'imgPaymethod'", ImageView.class);
    target.jobDetitleZhuchang = Utils.findRequiredViewAsType(source, R.id.job_detitle_zhuchang, "field 'jobDetitleZhuchang'", TextView.class);
    target.textPeriod = Utils.findRequiredViewAsType(source, R.id.text_task_detile_period, "field 'textPeriod'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.task_detitle_location, "field 'textLocation'", TextView.class);
    target.textAccessoryTitile = Utils.findRequiredViewAsType(source, R.id.text_task_detitle_accessory_titile, "field 'textAccessoryTitile'", TextView.class);
    target.llayoutAccessory = Utils.findRequiredViewAsType(source, R.id.llayout_task_detitle_accessory, "field 'llayoutAccessory'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.textTaskhallTitile = Utils.findRequiredViewAsType(source, R.id.text_adapter_taskhall_titile, "field 'textTaskhallTitile'", TextView.class);
  }

  @Override
  public void unbind() {
    // The activity is copied into a local before the field is cleared, so the nulling below can
    // still reach it.
    TaskDetilFlowActivity target = this.target;
    // A second call to unbind() ends here, because the first call already set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskDetitleBigImg = null;
    target.scopeTypetext = null;
    target.scopeTypeImg = null;
    target.scopeTypeSkilltext = null;
    target.taskTitle = null;
    target.skillTagListview = null;
    target.skillLayout = null;
    target.userText = null;
    target.userAvatarlayout = null;
    target.priceText = null;
    target.scheduleText = null;
    target.descWebView = null;
    target.descText = null;
    target.owneravatarImg = null;
    target.ownernameText = null;
    target.ownertimeText = null;
    target.swipeRefreshLayout = null;
    target.taskTitletop = null;
    target.viewJobDetitleLine = null;
    target.viewHourJobDetitleLine = null;
    target.imgPaymethod = null;
    target.jobDetitleZhuchang = null;
    target.textPeriod = null;
    target.textLocation = null;
    target.textAccessoryTitile = null;
    target.llayoutAccessory = null;
    target.mRecyclerView = null;
    target.textTaskhallTitile = null;

    // The listener is removed before the reference is dropped, so the view cannot call back into
    // an activity whose fields are now null.
    owneravatarView.setOnClickListener(null);
    owneravatarView = null;

    // The base unbind runs last, after this class has cleared everything it bound.
    super.unbind();
  }
}
