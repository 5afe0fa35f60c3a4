/*
 * Connects the full task detail screen's views to fields on TaskDetitleActivity and releases them
 * on unbind. The constructor looks up each view by resource id under the given root, with every
 * lookup required. Four views also get click listeners: back, share, favourite-style icon and
 * owner avatar. All four forward the pressed view to the same activity onClick(View), so the
 * activity must tell them apart by the view it receives. unbind nulls the activity reference and
 * every bound field, then detaches the four listeners and calls the base unbind; calling it a
 * second time throws.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.taglistview.TagListView;

public class TaskDetitleActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound. It becomes null after unbind, which guards against a second unbind.
     */
    private TaskDetitleActivity target;
    /**
     * Back button view, kept so unbind can clear its listener.
     */
    private View view7f090afd;
    /**
     * Share button view, kept for listener removal in unbind.
     */
    private View view7f090b03;
    /**
     * The shoucang icon view, kept for listener removal in unbind.
     */
    private View view7f090b04;
    /**
     * Owner avatar view, kept for listener removal in unbind.
     */
    private View view7f090b0b;

    @UiThread
    public TaskDetitleActivity_ViewBinding(TaskDetitleActivity target) {
        // Searches ids across the whole window by using the decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskDetitleActivity_ViewBinding(final TaskDetitleActivity target, View source) {
        // The base class binds its own views before this class fills the activity's fields.
        super(target, source);

        this.target = target;

        View view;
        // Fetched untyped first so one View reference can be stored as the field, kept for unbind
        // and given a listener. findRequiredView throws IllegalStateException if the id is absent.
        view = Utils.findRequiredView(source, R.id.task_detile_back, "field 'backImg' and method 'onClick'");
        // castView throws IllegalStateException if the view found is not an ImageView.
        target.backImg = Utils.castView(view, R.id.task_detile_back, "field 'backImg'", ImageView.class);
        view7f090afd = view;
        // The debounced listener passes the tapped view p0 on. The activity's single onClick
        // handles back, share, shoucang and avatar and must branch on that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern as the back button: bind the field, remember the view and forward debounced
        // taps with the view.
        view = Utils.findRequiredView(source, R.id.task_detile_share, "field 'shareImg' and method 'onClick'");
        target.shareImg = Utils.castView(view, R.id.task_detile_share, "field 'shareImg'", ImageView.class);
        view7f090b03 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern again for the shoucang icon, which shares the onClick handler.
        view = Utils.findRequiredView(source, R.id.task_detile_shoucang, "field 'shoucangImg' and method 'onClick'");
        target.shoucangImg = Utils.castView(view, R.id.task_detile_shoucang, "field 'shoucangImg'", ImageView.class);
        view7f090b04 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain required lookups follow; each throws at bind time if its id is missing or has
        // another view class.
        target.jobBigImg = Utils.findRequiredViewAsType(source, R.id.task_detitle_bigImg, "field 'jobBigImg'", ImageView.class);
        target.jobBigImgVip = Utils.findRequiredViewAsType(source, R.id.task_detitle_bigImgvip, "field 'jobBigImgVip'", ImageView.class);
        target.rl_jobBigImg = Utils.findRequiredViewAsType(source, R.id.task_detile_image, "field 'rl_jobBigImg'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.layoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'layoutAppBar'", AppBarLayout.class);
        target.userAvatarlayout = Utils.findRequiredViewAsType(source, R.id.task_detitle_userAvatarlayout, "field 'userAvatarlayout'", RelativeLayout.class);
        target.userText = Utils.findRequiredViewAsType(source, R.id.task_detitle_userText, "field 'userText'", TextView.class);
        target.userlayout = Utils.findRequiredViewAsType(source, R.id.task_detitle_userlayout, "field 'userlayout'", LinearLayout.class);
        target.descWebView = Utils.findRequiredViewAsType(source, R.id.task_detitle_desc, "field 'descWebView'", WebView.class);
        target.descText = Utils.findRequiredViewAsType(source, R.id.task_detitle_descText, "field 'descText'", TextView.class);
        // The owner avatar is the fourth clickable view and is bound as a CircleImageView.
        view = Utils.findRequiredView(source, R.id.task_detitle_owneravatar, "field 'owneravatarImg' and method 'onClick'");
        target.owneravatarImg = Utils.castView(view, R.id.task_detitle_owneravatar, "field 'owneravatarImg'", CircleImageView.class);
        view7f090b0b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the flow screen's binding, this avatar passes the tapped view to onClick.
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
        // Bound as plain View with no type check, so the layout may change this container's class
        // without breaking binding.
        target.skillLayout = Utils.findRequiredView(source, R.id.task_detitle_skillLayout, "field 'skillLayout'");
        target.skillTagListview = Utils.findRequiredViewAsType(source, R.id.task_detitle_skillTagListview, "field 'skillTagListview'", TagListView.class);
        // Also bound untyped, as are the two divider lines and the final view field.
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
        // A field named view, bound to the id view; it is distinct from the local variable view
        // used above.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        TaskDetitleActivity target = this.target;
        // Throws if unbind already ran, since target was nulled then.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The binding drops the activity before clearing the fields, so it keeps no reference to
        // it.
        this.target = null;

        // Every field set in the constructor is nulled, so the activity stops referring to the
        // views.
        target.backImg = null;
        target.shareImg = null;
        target.shoucangImg = null;
        target.jobBigImg = null;
        target.jobBigImgVip = null;
        target.rl_jobBigImg = null;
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

        // Each stored view loses its listener, which releases the captured target, and then the
        // stored reference is dropped.
        view7f090afd.setOnClickListener(null);
        view7f090afd = null;
        view7f090b03.setOnClickListener(null);
        view7f090b03 = null;
        view7f090b04.setOnClickListener(null);
        view7f090b04 = null;
        view7f090b0b.setOnClickListener(null);
        view7f090b0b = null;

        // Base unbind runs last so its views are released after this class's own.
        super.unbind();
    }
}
