/*
 * Butter Knife binding that finds the four required views of GroupNoticeActivity in a root view,
 * which defaults to the window's decor view, and sets them to null on unbind, with the base
 * binding set up first and cleared last.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class GroupNoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GroupNoticeActivity target;

    @UiThread
    public GroupNoticeActivity_ViewBinding(GroupNoticeActivity groupNoticeActivity) {
        this(groupNoticeActivity, groupNoticeActivity.getWindow().getDecorView());
    }

    @UiThread
    public GroupNoticeActivity_ViewBinding(GroupNoticeActivity groupNoticeActivity, View view) {
        super(groupNoticeActivity, view);
        this.target = groupNoticeActivity;
        groupNoticeActivity.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", CircleImageView.class);
        groupNoticeActivity.nameTextview = Utils.findRequiredViewAsType(view, R.id.name, "field 'nameTextview'", TextView.class);
        // The time view's id comes from Butter Knife's R class, not the app's R.
        groupNoticeActivity.timeTextview = Utils.findRequiredViewAsType(view, butterknife.R.id.time, "field 'timeTextview'", TextView.class);
        groupNoticeActivity.noticeContentTextview = Utils.findRequiredViewAsType(view, R.id.notice_content, "field 'noticeContentTextview'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupNoticeActivity groupNoticeActivity = this.target;
        if (groupNoticeActivity == null) {
            // Unbinding twice throws, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        groupNoticeActivity.avatar = null;
        groupNoticeActivity.nameTextview = null;
        groupNoticeActivity.timeTextview = null;
        groupNoticeActivity.noticeContentTextview = null;
        // The base class fields are cleared after this class's own fields.
        super.unbind();
    }
}
