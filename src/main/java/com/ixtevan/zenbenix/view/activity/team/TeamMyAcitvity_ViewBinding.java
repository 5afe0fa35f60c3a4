/*
 * Binds TeamMyAcitvity's view fields to layout views by id through ButterKnife and routes clicks
 * on four of them to the activity's onClick. The four clickable views are also kept in this
 * binding's own fields so unbind can detach their listeners. unbind then nulls every bound field
 * on the activity and ends with the base unbind. After unbind the target is null, and a further
 * unbind throws.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.NonScrollGridView;

public class TeamMyAcitvity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamMyAcitvity target;

  /**
   * Clickable views kept only so unbind can remove the listeners set on them.
   */
  private View teamMoreView;
  private View imgTeamHeaderView;
  private View imgTeamAddView;
  private View textTeamAllView;

  @UiThread
  public TeamMyAcitvity_ViewBinding(TeamMyAcitvity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMyAcitvity_ViewBinding(final TeamMyAcitvity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is found first as a plain View and then cast to the
    // field's type, so the same instance gets both the field and the listener.
    View view;
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTeamInfo = Utils.findRequiredViewAsType(source, R.id.tv_team_info, "field 'tvTeamInfo'", TextView.class);
    target.rlMemberHeader = Utils.findRequiredViewAsType(source, R.id.rl_member_header, "field 'rlMemberHeader'", RelativeLayout.class);
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'tvMemberNumber'", TextView.class);
    // Like the other lookups, this throws if the id is absent; the message names both the field
    // and the onClick method that need it.
    view = Utils.findRequiredView(source, R.id.tv_team_more, "field 'tvTeamMore' and method 'onClick'");
    target.tvTeamMore = Utils.castView(view, R.id.tv_team_more, "field 'tvTeamMore'", TextView.class);
    teamMoreView = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly; the clicked view
    // is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_team_header, "field 'imgTeamHeader' and method 'onClick'");
    target.imgTeamHeader = Utils.castView(view, R.id.img_team_header, "field 'imgTeamHeader'", ImageView.class);
    imgTeamHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLayoutTaemJoin = Utils.findRequiredViewAsType(source, R.id.ll_layout_taem_join, "field 'llLayoutTaemJoin'", LinearLayout.class);
    target.layoutTeamInfo = Utils.findRequiredViewAsType(source, R.id.layout_team_info, "field 'layoutTeamInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_team_add, "field 'imgTeamAdd' and method 'onClick'");
    target.imgTeamAdd = Utils.castView(view, R.id.img_team_add, "field 'imgTeamAdd'", RelativeLayout.class);
    imgTeamAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLayoutJoin = Utils.findRequiredViewAsType(source, R.id.ll_layout_join, "field 'llLayoutJoin'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.mGridViewJoin = Utils.findRequiredViewAsType(source, R.id.gridview_taem_join, "field 'mGridViewJoin'", NonScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.text_team_creation_all, "field 'textTeamAll' and method 'onClick'");
    target.textTeamAll = Utils.castView(view, R.id.text_team_creation_all, "field 'textTeamAll'", TextView.class);
    textTeamAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    TeamMyAcitvity target = this.target;
    // A second unbind fails here instead of working on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.tvTeamInfo = null;
    target.rlMemberHeader = null;
    target.tvMemberNumber = null;
    target.tvTeamMore = null;
    target.imgTeamHeader = null;
    target.llLayoutTaemJoin = null;
    target.layoutTeamInfo = null;
    target.imgTeamAdd = null;
    target.llLayoutJoin = null;
    target.cardView = null;
    target.mGridViewJoin = null;
    target.textTeamAll = null;
    target.mScrollView = null;

    // Listeners are removed because the anonymous listeners hold the activity, and leaving them
    // would keep it reachable from these views.
    teamMoreView.setOnClickListener(null);
    teamMoreView = null;
    imgTeamHeaderView.setOnClickListener(null);
    imgTeamHeaderView = null;
    imgTeamAddView.setOnClickListener(null);
    imgTeamAddView = null;
    textTeamAllView.setOnClickListener(null);
    textTeamAllView = null;

    // Base fields are released last, after this class's own.
    super.unbind();
  }
}
