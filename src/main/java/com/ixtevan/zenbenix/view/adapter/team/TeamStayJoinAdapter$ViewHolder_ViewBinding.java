/*
 * Binds the two views of a member row to the fields of TeamStayJoinAdapter.ViewHolder and clears
 * them again. The constructor looks up each view by id in the inflated row and casts it. unbind
 * drops its own reference first and then nulls both fields.
 */
package com.ixtevan.zenbenix.view.adapter.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class TeamStayJoinAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TeamStayJoinAdapter.ViewHolder target;

    @UiThread
    public TeamStayJoinAdapter$ViewHolder_ViewBinding(TeamStayJoinAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class; the quoted field name goes into that error.
        target.imgJoinHeader = Utils.findRequiredViewAsType(source, R.id.img_join_header, "field 'imgJoinHeader'", ImageView.class);
        target.tvJoinNaem = Utils.findRequiredViewAsType(source, R.id.tv_join_naem, "field 'tvJoinNaem'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamStayJoinAdapter.ViewHolder target = this.target;
        // Each binding can be cleared only once; a repeat call finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgJoinHeader = null;
        target.tvJoinNaem = null;
    }
}
