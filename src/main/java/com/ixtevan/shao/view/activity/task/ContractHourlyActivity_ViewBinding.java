/*
 * Binds the views of a ContractHourlyActivity from a root view. The constructor looks up each
 * required view by id, casts it to the expected type and stores it in the activity's fields. It
 * also sends clicks on the next text and the back image to the activity's onClick. The constructor
 * must run before the activity reads those fields. unbind nulls the fields, detaches both
 * listeners and then lets the base binding clear its own views; a second call throws.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.CircleImageView;

public class ContractHourlyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity's fields; set to null on unbind, which marks the
   * bindings as already cleared.
   */
  private ContractHourlyActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewTvNext;

  private View viewImgBack;

  @UiThread
  public ContractHourlyActivity_ViewBinding(ContractHourlyActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractHourlyActivity_ViewBinding(final ContractHourlyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the quoted text names the field
    // in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    // The single lookup serves both the tvNext field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    // The back image has no field; it is looked up only to attach a click handler.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractHourlyActivity target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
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

    // Detaching the listeners drops the anonymous handlers that hold the activity.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;

    // The base binding clears its own views last, after this subclass's fields.
    super.unbind();
  }
}
