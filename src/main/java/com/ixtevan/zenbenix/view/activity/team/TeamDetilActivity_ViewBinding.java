/*
 * Binds the team detail screen's views to fields on the activity and routes five clickable views
 * to its single onClick handler. The two-argument constructor looks up every view by id under the
 * given root and casts it to its field type. For each clickable view it keeps a local reference
 * and attaches a debounced listener. unbind() reverses all of this: it nulls the activity's
 * fields, detaches each listener and then lets the base binding clean up. It may be called only
 * once per instance.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class TeamDetilActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamDetilActivity target;

  /**
   * View references held only for unbind(). Two of the five clickable views have no field on the
   * activity, so these are the only handles through which their listeners can be removed.
   */
  private View teamEditTextView;

  private View teamInviteUserView;

  private View teamEvelayoutView;

  private View teamRenzhenglayoutView;

  private View teamMemberAllLayoutView;

  @UiThread
  public TeamDetilActivity_ViewBinding(TeamDetilActivity target) {
    // The window's decor view is the search root, so any id anywhere in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetilActivity_ViewBinding(final TeamDetilActivity target, View source) {
    // The base binding runs first, so the shared views declared on the base activity are bound
    // before this screen's own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted description names the field in that error.
    target.teamAvatarImg = Utils.findRequiredViewAsType(source, R.id.team_detil_avatar, "field 'teamAvatarImg'", CircleImageView.class);
    target.teamNameText = Utils.findRequiredViewAsType(source, R.id.team_detil_nameText, "field 'teamNameText'", TextView.class);
    target.teamOverviewText = Utils.findRequiredViewAsType(source, R.id.team_detil_overviewText, "field 'teamOverviewText'", TextView.class);
    // The lookup and the cast are split because the same view is needed both as the activity's
    // field and as the target of the click listener below.
    view = Utils.findRequiredView(source, R.id.team_detil_editText, "field 'teamEditText' and method 'onClick'");
    target.teamEditText = Utils.castView(view, R.id.team_detil_editText, "field 'teamEditText'", TextView.class);
    teamEditTextView = view;
    // Each debounced listener drops rapid repeat clicks and passes the clicked view to the
    // activity's shared onClick. The handler then has to tell the five sources apart from that
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // The layout must hold an ImageView under this id, or castView throws at bind time.
    target.teaminviteText = Utils.castView(view, R.id.team_detil_inviteUser, "field 'teaminviteText'", ImageView.class);
    teamInviteUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_detil_evelayout, "field 'teamEvelayout' and method 'onClick'");
    target.teamEvelayout = Utils.castView(view, R.id.team_detil_evelayout, "field 'teamEvelayout'", RelativeLayout.class);
    teamEvelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evaluateLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluate_layout, "field 'evaluateLayout'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_team_detillayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.renzhengText = Utils.findRequiredViewAsType(source, R.id.team_detil_renzhengText, "field 'renzhengText'", TextView.class);
    target.renzhengLabelImg = Utils.findRequiredViewAsType(source, R.id.team_detil_renzhengLabelImg, "field 'renzhengLabelImg'", ImageView.class);
    // This view and the next are bound only for clicks; no activity field receives them, and they
    // are reachable solely through the locals kept here.
    view = Utils.findRequiredView(source, R.id.team_detil_memberAllLayout, "method 'onClick'");
    teamMemberAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_detil_renzhenglayout, "method 'onClick'");
    teamRenzhenglayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamDetilActivity target = this.target;
    // A second unbind() fails fast here. The target is cleared before anything else, so a failure
    // partway through cannot lead to a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each listener is an anonymous class holding the activity, so clearing it stops a view that
    // outlives the screen from keeping the activity alive.
    teamEditTextView.setOnClickListener(null);
    teamEditTextView = null;
    teamInviteUserView.setOnClickListener(null);
    teamInviteUserView = null;
    teamEvelayoutView.setOnClickListener(null);
    teamEvelayoutView = null;
    teamMemberAllLayoutView.setOnClickListener(null);
    teamMemberAllLayoutView = null;
    teamRenzhenglayoutView.setOnClickListener(null);
    teamRenzhenglayoutView = null;

    // The base cleanup runs last, after this class has released everything it owns.
    super.unbind();
  }
}
