/*
 * Fills the team member row's avatar and four text fields from the row view and clears them again
 * on unbind. The holder's layout field is not touched here in either direction, because the
 * holder's constructor sets it directly. Each lookup checks the view's type and throws, naming the
 * field, if the id is absent or the type does not match.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class MemberView_ViewBinding implements Unbinder {

    private MemberView target;

    @UiThread
    public MemberView_ViewBinding(MemberView target, View view) {
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(view, R.id.team_member_avatar, "field 'avatar'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.team_member_name, "field 'name'", TextView.class);
        target.creator = Utils.findRequiredViewAsType(view, R.id.team_member_creator, "field 'creator'", TextView.class);
        target.ttitle = Utils.findRequiredViewAsType(view, R.id.team_member_title, "field 'ttitle'", TextView.class);
        target.overview = Utils.findRequiredViewAsType(view, R.id.team_member_overview, "field 'overview'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder reference first makes any second unbind throw.
        this.target = null;

        target.avatar = null;
        target.name = null;
        target.creator = null;
        target.ttitle = null;
        target.overview = null;
    }
}
