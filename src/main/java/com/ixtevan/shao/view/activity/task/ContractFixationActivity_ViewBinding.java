/*
 * Connects ContractFixationActivity's view fields to views found by id under a root view and
 * routes clicks on tv_next and img_back to the activity's onClick. The constructor must run after
 * the layout is set, since each lookup throws when a view is missing or of the wrong type. unbind
 * reverses this exactly once: it nulls the fields, removes both listeners and then lets the base
 * binding clear its own.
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

public class ContractFixationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContractFixationActivity target;

  private View tvNextView;
  private View imgBackView;

  @UiThread
  public ContractFixationActivity_ViewBinding(ContractFixationActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractFixationActivity_ViewBinding(final ContractFixationActivity target, View source) {
    // The base binding runs first and binds the fields that BaseActivity declares.
    super(target, source);

    this.target = target;

    // The quoted text only names the field in the exception raised when the view is missing.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    View view;
    // tv_next is both a field and a click target, so it is found once, then cast, and kept in
    // tvNextView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener ignores rapid repeat taps, then passes the clicked view so onClick
    // can switch on its id.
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
    // img_back has no field; only its listener is set, and the view is kept in imgBackView so
    // unbind can remove it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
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
    // A second unbind throws, because the first one cleared target.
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

    // Removing the listeners drops the reference each anonymous listener holds to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    // Base fields are cleared last, after this class's own.
    super.unbind();
  }
}
