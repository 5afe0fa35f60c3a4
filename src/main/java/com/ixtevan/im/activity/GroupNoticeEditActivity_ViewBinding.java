/*
 * Butter Knife binding for GroupNoticeEditActivity that finds three required views and sends
 * clicks on top_bar_left to onClickLeft through a debouncing listener. On unbind it clears the
 * fields and detaches that listener, then clears the base binding. The one-argument constructor
 * uses the decor view as the root.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class GroupNoticeEditActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GroupNoticeEditActivity target;
    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View topBarLeftView;

    @UiThread
    public GroupNoticeEditActivity_ViewBinding(GroupNoticeEditActivity groupNoticeEditActivity) {
        this(groupNoticeEditActivity, groupNoticeEditActivity.getWindow().getDecorView());
    }

    @UiThread
    public GroupNoticeEditActivity_ViewBinding(final GroupNoticeEditActivity groupNoticeEditActivity, View view) {
        super(groupNoticeEditActivity, view);
        this.target = groupNoticeEditActivity;
        groupNoticeEditActivity.etNotice = Utils.findRequiredViewAsType(view, R.id.et_notice, "field 'etNotice'", EditText.class);
        groupNoticeEditActivity.mRelativeLayoutCheck = Utils.findRequiredViewAsType(view, R.id.rl_check, "field 'mRelativeLayoutCheck'", RelativeLayout.class);
        groupNoticeEditActivity.mCheckBox = Utils.findRequiredViewAsType(view, R.id.check_at, "field 'mCheckBox'", CheckBox.class);
        // Throws if top_bar_left is missing; the quoted text names the method in that error.
        View findRequiredView = Utils.findRequiredView(view, R.id.top_bar_left, "method 'onClickLeft'");
        this.topBarLeftView = findRequiredView;
        // The debouncing listener drops rapid repeated clicks, so one quick double tap does not
        // call onClickLeft twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The activity parameter is final so this anonymous listener can capture it.
                groupNoticeEditActivity.onClickLeft(view2);
            }
        });
    }

    @Override
    public void unbind() {
        GroupNoticeEditActivity groupNoticeEditActivity = this.target;
        if (groupNoticeEditActivity == null) {
            // A second unbind fails here because target was already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        groupNoticeEditActivity.etNotice = null;
        groupNoticeEditActivity.mRelativeLayoutCheck = null;
        groupNoticeEditActivity.mCheckBox = null;
        // The listener is removed before the reference is dropped, so the view no longer calls
        // back into the activity.
        this.topBarLeftView.setOnClickListener(null);
        this.topBarLeftView = null;
        super.unbind();
    }
}
