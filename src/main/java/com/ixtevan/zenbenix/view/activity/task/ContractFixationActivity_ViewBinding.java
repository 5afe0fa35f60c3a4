/*
 * Binds the views and click handlers of ContractFixationActivity by resource id, and clears them
 * again. The constructor looks up each required view in the source view, assigns it to the
 * matching activity field and wires tv_next and img_back to the activity's onClick through
 * debouncing listeners. unbind reverses this, so it must run once and only after construction.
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

public class ContractFixationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. It is set to null by unbind, which marks the binding as cleared.
   */
  private ContractFixationActivity target;

  /**
   * The clickable views are held here so that unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View viewTvNext;

  private View viewImgBack;

  @UiThread
  public ContractFixationActivity_ViewBinding(ContractFixationActivity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractFixationActivity_ViewBinding(final ContractFixationActivity target, View source) {
    // The base binding runs first and binds what BaseActivity declares, before this class binds
    // its own fields.
    super(target, source);

    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has the
    // wrong type. The description strings name the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    View view;
    // tv_next is both a field and a click source. It is found once, cast for the field, and kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on next does not open
    // the overview twice.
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
    target.llayoutFixationSecond = Utils.findRequiredViewAsType(source, R.id.llayout_fixation_second, "field 'llayoutFixationSecond'", LinearLayout.class);
    target.imgFixationTaemHerder = Utils.findRequiredViewAsType(source, R.id.img_fixation_taem_herder, "field 'imgFixationTaemHerder'", CircleImageView.class);
    target.textFixationSecondName = Utils.findRequiredViewAsType(source, R.id.text_fixation_second_name, "field 'textFixationSecondName'", TextView.class);
    target.textFixationTeamName = Utils.findRequiredViewAsType(source, R.id.text_fixation_team_name, "field 'textFixationTeamName'", TextView.class);
    target.textFixationTeamAdminiName = Utils.findRequiredViewAsType(source, R.id.text_fixation_team_admini_name, "field 'textFixationTeamAdminiName'", TextView.class);
    target.rlayoutFixationTeam = Utils.findRequiredViewAsType(source, R.id.rlayout_fixation_team, "field 'rlayoutFixationTeam'", RelativeLayout.class);
    // img_back has no field and is used only for its click handler.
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
    ContractFixationActivity target = this.target;
    // A second call fails here instead of dereferencing the cleared fields.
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
    target.llayoutFixationSecond = null;
    target.imgFixationTaemHerder = null;
    target.textFixationSecondName = null;
    target.textFixationTeamName = null;
    target.textFixationTeamAdminiName = null;
    target.rlayoutFixationTeam = null;

    // Removing the listeners drops their references to the activity held by the views.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;

    // The parent is cleared last, after this class's own fields.
    super.unbind();
  }
}
