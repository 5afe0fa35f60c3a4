/*
 * Binds TeamEvlsActivity's list, four filter tabs and summary layout for ButterKnife. The
 * constructor looks up each required view in the given root and stores it in the activity's
 * fields. It gives every tab a debounced click listener that forwards to the activity's onClick,
 * which picks the filter by view id. Each tab is also kept here so that unbind can detach its
 * listener after nulling the activity's fields and before the base binding is cleared.
 */
package com.ixtevan.shao.view.activity.team;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class TeamEvlsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TeamEvlsActivity target;

    /**
     * The four tab views, kept only so that unbind can remove their listeners.
     */
    private View view2131690195;
    private View view2131690196;
    private View view2131690197;
    private View view2131690198;

    @UiThread
    public TeamEvlsActivity_ViewBinding(TeamEvlsActivity target) {
        // Looks views up from the window's decor view, so all ids must be present in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamEvlsActivity_ViewBinding(final TeamEvlsActivity target, View source) {
        // Base class bindings come first, which matches unbind, where they are cleared last.
        super(target, source);

        this.target = target;

        // A missing id or a wrong view type makes the lookup throw, and the message names the
        // field.
        target.evlsListRecyclerview = Utils.findRequiredViewAsType(source, R.id.evls_list_recyclerview, "field 'evlsListRecyclerview'", RecyclerView.class);
        View view;
        // Each tab is found once and used both for the field and for the listener, so both refer
        // to the same view.
        view = Utils.findRequiredView(source, R.id.evls_allText, "field 'evlsAllText' and method 'onClick'");
        target.evlsAllText = Utils.castView(view, R.id.evls_allText, "field 'evlsAllText'", TextView.class);
        view2131690195 = view;
        // Quick repeated taps are filtered before they reach onClick, where each accepted tap
        // rebuilds the adapter's list.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.evls_goodText, "field 'evlsGoodText' and method 'onClick'");
        target.evlsGoodText = Utils.castView(view, R.id.evls_goodText, "field 'evlsGoodText'", TextView.class);
        view2131690196 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.evls_muddowText, "field 'evlsMuddowText' and method 'onClick'");
        target.evlsMuddowText = Utils.castView(view, R.id.evls_muddowText, "field 'evlsMuddowText'", TextView.class);
        view2131690197 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.evls_chaText, "field 'evlsChaText' and method 'onClick'");
        target.evlsChaText = Utils.castView(view, R.id.evls_chaText, "field 'evlsChaText'", TextView.class);
        view2131690198 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound after the tabs. The activity hands this layout to ScoreView once data arrives.
        target.evaluateLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluate_layout, "field 'evaluateLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TeamEvlsActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from holding its views.
        target.evlsListRecyclerview = null;
        target.evlsAllText = null;
        target.evlsGoodText = null;
        target.evlsMuddowText = null;
        target.evlsChaText = null;
        target.evaluateLayout = null;

        // Removing each listener drops that anonymous listener and its reference to the activity.
        view2131690195.setOnClickListener(null);
        view2131690195 = null;
        view2131690196.setOnClickListener(null);
        view2131690196 = null;
        view2131690197.setOnClickListener(null);
        view2131690197 = null;
        view2131690198.setOnClickListener(null);
        view2131690198 = null;

        // Base bindings are cleared only after this class's own fields and listeners.
        super.unbind();
    }
}
