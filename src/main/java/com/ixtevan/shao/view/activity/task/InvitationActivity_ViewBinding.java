/*
 * Binds InvitationActivity's title text and job grid by id after the base binding, and on unbind
 * nulls both fields before the base unbind; a second unbind throws.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class InvitationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InvitationActivity target;

    @UiThread
    public InvitationActivity_ViewBinding(InvitationActivity target) {
        // Searches from the window's decor view, so both ids must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.topText = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'topText'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.invitation_recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InvitationActivity target = this.target;
        // A null target means bindings were already cleared, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.topText = null;
        target.recyclerview = null;

        super.unbind();
    }
}
