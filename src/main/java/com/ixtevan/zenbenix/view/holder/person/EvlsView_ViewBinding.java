/*
 * Assigns the seven views of an evaluator row to the holder and clears them on unbind. The avatar
 * must be a CircleImageView, the rating view a RatingBar and the four text fields TextViews, while
 * the divider may be any View. A missing id or a wrong type throws an exception naming the field,
 * and a failure midway leaves the earlier fields already assigned.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class EvlsView_ViewBinding implements Unbinder {

    private EvlsView target;

    @UiThread
    public EvlsView_ViewBinding(EvlsView target, View view) {
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(view, R.id.user_profile_evaluator_avatar, "field 'avatar'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.user_profile_evaluator_name, "field 'name'", TextView.class);
        target.message = Utils.findRequiredViewAsType(view, R.id.user_profile_evaluator_message, "field 'message'", TextView.class);
        target.content = Utils.findRequiredViewAsType(view, R.id.user_profile_evaluator_content, "field 'content'", TextView.class);
        target.jobnameText = Utils.findRequiredViewAsType(view, R.id.user_profile_evaluator_jobname, "field 'jobnameText'", TextView.class);
        // The rating view is checked against the framework RatingBar class, so a subclass of it in
        // the layout also passes.
        target.messageRatingBar = Utils.findRequiredViewAsType(view, R.id.user_profile_evaluator_message_rating, "field 'messageRatingBar'", RatingBar.class);
        target.line = Utils.findRequiredView(view, R.id.user_profile_evaluator_line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        EvlsView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once cleared, a repeat unbind throws instead of running twice.
        this.target = null;

        target.avatar = null;
        target.name = null;
        target.message = null;
        target.content = null;
        target.jobnameText = null;
        target.messageRatingBar = null;
        target.line = null;
    }
}
