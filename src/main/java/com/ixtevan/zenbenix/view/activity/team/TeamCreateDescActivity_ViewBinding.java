/*
 * Finds TeamCreateDescActivity's three bound views under a source view, which defaults to the
 * decor view, and sends clicks on the create button to its no-argument onClick. The lookups are
 * required, so a layout lacking any of these ids fails during binding. unbind clears the fields,
 * detaches the listener and throws if called a second time.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class TeamCreateDescActivity_ViewBinding extends BaseActivity_ViewBinding {

    private TeamCreateDescActivity target;

    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View createTextView;

    @UiThread
    public TeamCreateDescActivity_ViewBinding(TeamCreateDescActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamCreateDescActivity_ViewBinding(final TeamCreateDescActivity target, View source) {
        super(target, source);

        this.target = target;

        // One lookup serves both the createText field and its click binding.
        View view = Utils.findRequiredView(source, R.id.team_create_desc_create, "field 'createText' and method 'onClick'");
        target.createText = Utils.castView(view, R.id.team_create_desc_create, "field 'createText'", TextView.class);
        createTextView = view;
        // Repeated taps in quick succession are dropped, which limits duplicate starts of the
        // profile screen and repeated finish calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.rightlayout = Utils.findRequiredViewAsType(source, R.id.team_create_desc_rightlayout, "field 'rightlayout'", LinearLayout.class);
        target.middlelayout = Utils.findRequiredViewAsType(source, R.id.team_create_desc_middlelayout, "field 'middlelayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TeamCreateDescActivity target = this.target;
        // target is nulled on the first call, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.createText = null;
        target.rightlayout = null;
        target.middlelayout = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the activity.
        createTextView.setOnClickListener(null);
        createTextView = null;

        super.unbind();
    }
}
