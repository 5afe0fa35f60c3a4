/*
 * Binds TeamDetilActivity's views for ButterKnife. The constructor looks up each required view in
 * the given root and stores it into the activity's fields. It also attaches debounced click
 * listeners, and every one of them forwards to the activity's single onClick method. Views that
 * carry a listener are also kept in this object so that unbind can detach them. unbind runs once,
 * after the constructor: it clears the activity's view fields and the listeners, then lets
 * BaseActivity_ViewBinding clear its own bindings.
 */
package com.ixtevan.shao.view.activity.team;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.CircleImageView;

public class TeamDetilActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    private TeamDetilActivity target;

    /**
     * These five fields keep every view that was given a click listener, including the two that
     * have no activity field, so unbind can remove each listener.
     */
    private View view2131690422;
    private View view2131690427;
    private View view2131690428;
    private View view2131690423;
    private View view2131690418;

    @UiThread
    public TeamDetilActivity_ViewBinding(TeamDetilActivity target) {
        // Uses the window's decor view as the lookup root, so every id below must be present
        // somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamDetilActivity_ViewBinding(final TeamDetilActivity target, View source) {
        // The base class binds its own views first. The views below are looked up in the same
        // root.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // quoted text only names the field in that error message.
        target.teamAvatarImg = Utils.findRequiredViewAsType(source, R.id.team_detil_avatar, "field 'teamAvatarImg'", CircleImageView.class);
        target.teamNameText = Utils.findRequiredViewAsType(source, R.id.team_detil_nameText, "field 'teamNameText'", TextView.class);
        target.teamOverviewText = Utils.findRequiredViewAsType(source, R.id.team_detil_overviewText, "field 'teamOverviewText'", TextView.class);
        // A view that is both a field and a click target is found once and then cast, so the field
        // and the listener use the same instance.
        view = Utils.findRequiredView(source, R.id.team_detil_editText, "field 'teamEditText' and method 'onClick'");
        target.teamEditText = Utils.castView(view, R.id.team_detil_editText, "field 'teamEditText'", TextView.class);
        view2131690422 = view;
        // The debouncing listener filters rapid repeat clicks before calling doClick. Every click
        // here reaches target.onClick with the clicked view, so onClick has to tell the sources
        // apart from the view it receives.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.teamMemberNumText = Utils.findRequiredViewAsType(source, R.id.team_detil_memberNumText, "field 'teamMemberNumText'", TextView.class);
        target.teamOwnerAvatar = Utils.findRequiredViewAsType(source, R.id.team_detil_ownerAvatar, "field 'teamOwnerAvatar'", CircleImageView.class);
        target.teamMemberLayout = Utils.findRequiredViewAsType(source, R.id.team_detil_memberLayout, "field 'teamMemberLayout'", RelativeLayout.class);
        target.teamEveText = Utils.findRequiredViewAsType(source, R.id.team_detil_eveText, "field 'teamEveText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.team_detil_inviteUser, "field 'teaminviteText' and method 'onClick'");
        target.teaminviteText = Utils.castView(view, R.id.team_detil_inviteUser, "field 'teaminviteText'", ImageView.class);
        view2131690427 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_detil_evelayout, "field 'teamEvelayout' and method 'onClick'");
        target.teamEvelayout = Utils.castView(view, R.id.team_detil_evelayout, "field 'teamEvelayout'", RelativeLayout.class);
        view2131690428 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.evaluateLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluate_layout, "field 'evaluateLayout'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_team_detillayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.renzhengText = Utils.findRequiredViewAsType(source, R.id.team_detil_renzhengText, "field 'renzhengText'", TextView.class);
        target.renzhengLabelImg = Utils.findRequiredViewAsType(source, R.id.team_detil_renzhengLabelImg, "field 'renzhengLabelImg'", ImageView.class);
        // This layout and the one below are only click targets. No activity field is set for them,
        // so the view fields in this class are the only references kept.
        view = Utils.findRequiredView(source, R.id.team_detil_memberAllLayout, "method 'onClick'");
        view2131690423 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_detil_renzhenglayout, "method 'onClick'");
        view2131690418 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeamDetilActivity target = this.target;
        // Calling unbind a second time throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields keeps the activity from holding its views after unbinding.
        target.teamAvatarImg = null;
        target.teamNameText = null;
        target.teamOverviewText = null;
        target.teamEditText = null;
        target.teamMemberNumText = null;
        target.teamOwnerAvatar = null;
        target.teamMemberLayout = null;
        target.teamEveText = null;
        target.teaminviteText = null;
        target.teamEvelayout = null;
        target.evaluateLayout = null;
        target.swipeRefreshLayout = null;
        target.renzhengText = null;
        target.renzhengLabelImg = null;

        // Detaching each listener drops that listener's reference to the activity, which each
        // anonymous listener holds through target.
        view2131690422.setOnClickListener(null);
        view2131690422 = null;
        view2131690427.setOnClickListener(null);
        view2131690427 = null;
        view2131690428.setOnClickListener(null);
        view2131690428 = null;
        view2131690423.setOnClickListener(null);
        view2131690423 = null;
        view2131690418.setOnClickListener(null);
        view2131690418 = null;

        // The base bindings are cleared last, mirroring the constructor, where they were bound
        // first.
        super.unbind();
    }
}
