/*
 * Connects the task-flow detail screen's views to fields on TaskDetilFlowActivity and releases
 * them again. The two-argument constructor looks up each view by resource id under the given root
 * and stores it in the matching activity field. It also routes taps on the owner avatar to the
 * activity's no-argument onClick. Each lookup is required, so every id must already exist under
 * that root when the constructor runs. unbind reverses the work: it drops the activity, nulls each
 * field it set, detaches the avatar listener and then lets the base class unbind; it may run only
 * once.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.MYSwipeRefreshLayout;
import com.ixtevan.zenbenix.widget.taglistview.TagListView;

public class TaskDetilFlowActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled. unbind sets it to null, and that is how a second unbind
     * call is detected.
     */
    private TaskDetilFlowActivity target;
    /**
     * Holds the owner avatar view so unbind can remove the click listener installed on it.
     */
    private View view7f090b0b;

    @UiThread
    public TaskDetilFlowActivity_ViewBinding(TaskDetilFlowActivity target) {
        // Uses the window's decor view as the lookup root, so ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskDetilFlowActivity_ViewBinding(final TaskDetilFlowActivity target, View source) {
        // The base class binds its own views first, and this class then fills the subclass fields.
        super(target, source);

        this.target = target;

        View view;
        // A required lookup throws IllegalStateException naming the field if the id is absent or
        // the view is not of the requested class. A layout change that drops or retypes one of
        // these ids therefore fails here rather than later with a NullPointerException.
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
        // The avatar is first fetched untyped so the same View object serves both the field and
        // the click listener. The description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.task_detitle_owneravatar, "field 'owneravatarImg' and method 'onClick'");
        target.owneravatarImg = Utils.castView(view, R.id.task_detitle_owneravatar, "field 'owneravatarImg'", CircleImageView.class);
        view7f090b0b = view;
        // The debouncing wrapper suppresses rapid repeat taps. Each accepted tap calls the
        // activity's parameterless onClick, so the activity is not told which view was pressed.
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
        // These two divider lines are bound as plain View, so no type check is made on them.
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
        TaskDetilFlowActivity target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields are nulled, so the binding no longer refers to the activity.
        this.target = null;

        // Nulling every bound field leaves the activity holding no references to the views after
        // unbind.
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

        // Removing the listener drops the anonymous class that captured target, so the avatar view
        // no longer refers back to the activity.
        view7f090b0b.setOnClickListener(null);
        view7f090b0b = null;

        // Base unbind runs last, after this class's own fields and listener are released.
        super.unbind();
    }
}
