/*
 * Wires TeamBidHolder's five view fields to views in the item layout, looked up by id in the
 * Butter Knife pattern, and unbind clears them again. This binding has to happen before setData
 * touches any field. After unbind the holder reference is dropped, and a second unbind throws.
 */
package com.ixtevan.shao.view.holder.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class TeamBidHolder_ViewBinding implements Unbinder {
    private TeamBidHolder target;

    @UiThread
    public TeamBidHolder_ViewBinding(TeamBidHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this id or the view has another type; the
        // quoted text names the field in that error.
        target.imgTeamHeader = Utils.findRequiredViewAsType(source, R.id.img_team_header, "field 'imgTeamHeader'", ImageView.class);
        target.textTeamName = Utils.findRequiredViewAsType(source, R.id.text_team_name, "field 'textTeamName'", TextView.class);
        target.textTeamInfo = Utils.findRequiredViewAsType(source, R.id.text_team_info, "field 'textTeamInfo'", TextView.class);
        target.rlayoutMemberHeader = Utils.findRequiredViewAsType(source, R.id.rlayout_member_header, "field 'rlayoutMemberHeader'", RelativeLayout.class);
        target.textMemberNumber = Utils.findRequiredViewAsType(source, R.id.text_member_number, "field 'textMemberNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamBidHolder target = this.target;
        // The target is set to null before its fields are, so a repeated unbind reaches this check
        // and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTeamHeader = null;
        target.textTeamName = null;
        target.textTeamInfo = null;
        target.rlayoutMemberHeader = null;
        target.textMemberNumber = null;
    }
}
