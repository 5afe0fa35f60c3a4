/*
 * Connects the views of an inflated layout to the fields of ContractHourlyActivity, using
 * ButterKnife's helpers to find each view by id and cast it to the field's type. Clicks on the
 * "next" text and on the back image are both sent to the activity's onClick through debouncing
 * listeners. Those two views are also kept in this object so that unbind can detach their
 * listeners later. unbind clears everything this constructor set on the activity and then defers
 * to the base binding; a second call is rejected.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class ContractHourlyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity while bindings are live; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private ContractHourlyActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view after the activity's field is
   * cleared.
   */
  private View tvNextView;
  private View imgBackView;

  /**
   * Binds against the activity's window decor view, so every bound id must be reachable from the
   * whole window.
   */
  @UiThread
  public ContractHourlyActivity_ViewBinding(ContractHourlyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractHourlyActivity_ViewBinding(
      final ContractHourlyActivity target, View source) {
    // The base binding runs first, so its own fields are set before the ones below.
    super(target, source);

    this.target = target;

    // Each lookup here fails if the id is absent from source; the quoted text names the field in
    // that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    // The same view is both stored in a field and given a listener, so it is looked up once and
    // then cast.
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.imgSecondHead = Utils.findRequiredViewAsType(source, R.id.img_second_head, "field 'imgSecondHead'", CircleImageView.class);
    target.imgFirstHead = Utils.findRequiredViewAsType(source, R.id.img_first_head, "field 'imgFirstHead'", CircleImageView.class);
    target.llayoutHourlySecond = Utils.findRequiredViewAsType(source, R.id.llayout_hourly_second, "field 'llayoutHourlySecond'", LinearLayout.class);
    target.imgHourlyTaemHerder = Utils.findRequiredViewAsType(source, R.id.img_hourly_taem_herder, "field 'imgHourlyTaemHerder'", CircleImageView.class);
    target.textHourlySecondName = Utils.findRequiredViewAsType(source, R.id.text_hourly_second_name, "field 'textHourlySecondName'", TextView.class);
    target.textHourlyTeamName = Utils.findRequiredViewAsType(source, R.id.text_hourly_team_name, "field 'textHourlyTeamName'", TextView.class);
    target.textHourlyTeamAdminiName = Utils.findRequiredViewAsType(source, R.id.text_hourly_team_admini_name, "field 'textHourlyTeamAdminiName'", TextView.class);
    target.rlayoutHourlyTeam = Utils.findRequiredViewAsType(source, R.id.rlayout_hourly_team, "field 'rlayoutHourlyTeam'", RelativeLayout.class);
    // The back image only gets a click handler, with no activity field, so it is not cast to a
    // type.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ContractHourlyActivity target = this.target;
    // The activity reference is read and nulled before any field is cleared, so a second call
    // fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mViewIndicator = null;
    target.tvTypeTitle = null;
    target.tvProjectTitle = null;
    target.tvNext = null;
    target.tvFirstName = null;
    target.tvSecondName = null;
    target.imgSecondHead = null;
    target.imgFirstHead = null;
    target.llayoutHourlySecond = null;
    target.imgHourlyTaemHerder = null;
    target.textHourlySecondName = null;
    target.textHourlyTeamName = null;
    target.textHourlyTeamAdminiName = null;
    target.rlayoutHourlyTeam = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    // The base class is unbound last, after this class's fields and listeners are released.
    super.unbind();
  }
}
