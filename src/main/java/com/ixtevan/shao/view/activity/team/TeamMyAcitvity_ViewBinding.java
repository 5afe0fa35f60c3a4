/*
 * Connects the views in TeamMyAcitvity's layout to the activity's annotated fields and routes
 * clicks on four of them to its onClick method. Each lookup is required, so a missing id or a view
 * of the wrong type makes binding throw. unbind clears every field and click listener, then defers
 * to the base class.
 */
package com.ixtevan.shao.view.activity.team;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.NonScrollGridView;

public class TeamMyAcitvity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamMyAcitvity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View tvTeamMoreView;
  private View imgTeamHeaderView;
  private View imgTeamAddView;
  private View textTeamAllView;

  @UiThread
  public TeamMyAcitvity_ViewBinding(TeamMyAcitvity target) {
    // With no source view given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMyAcitvity_ViewBinding(final TeamMyAcitvity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTeamInfo = Utils.findRequiredViewAsType(source, R.id.tv_team_info, "field 'tvTeamInfo'", TextView.class);
    target.rlMemberHeader = Utils.findRequiredViewAsType(source, R.id.rl_member_header, "field 'rlMemberHeader'", RelativeLayout.class);
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'tvMemberNumber'", TextView.class);
    // The same view serves as both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_team_more, "field 'tvTeamMore' and method 'onClick'");
    target.tvTeamMore = Utils.castView(view, R.id.tv_team_more, "field 'tvTeamMore'", TextView.class);
    tvTeamMoreView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, then passes the view to onClick.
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
    // Clearing target before the fields marks the binding as spent, so a second call throws here.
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

    // Removing the listeners keeps the views from holding callbacks into the activity after
    // unbinding.
    tvTeamMoreView.setOnClickListener(null);
    tvTeamMoreView = null;
    imgTeamHeaderView.setOnClickListener(null);
    imgTeamHeaderView = null;
    imgTeamAddView.setOnClickListener(null);
    imgTeamAddView = null;
    textTeamAllView.setOnClickListener(null);
    textTeamAllView = null;

    // The base class then clears the bindings it made in its own constructor.
    super.unbind();
  }
}
