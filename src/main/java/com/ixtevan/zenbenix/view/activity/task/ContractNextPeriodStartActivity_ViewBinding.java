/*
 * Connects the views of the next-stage contract screen to the fields of a
 * ContractNextPeriodStartActivity and routes taps on the confirm and electronic-contract views to
 * its onClick. The constructor finds each view by resource ID under a root view, checks its type
 * and assigns it. It keeps the two clickable views in members, because the activity has no fields
 * for them. unbind clears every field, removes both listeners and then hands over to the base
 * binding, and a second call throws.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class ContractNextPeriodStartActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. It is nulled on unbind, which marks the binding as released.
   */
  private ContractNextPeriodStartActivity target;

  /**
   * Electronic-contract button. It is kept only here so unbind can remove its listener.
   */
  private View view2131296902;

  /**
   * Confirm button, kept for the same reason as the electronic-contract view.
   */
  private View view2131299511;

  @UiThread
  public ContractNextPeriodStartActivity_ViewBinding(ContractNextPeriodStartActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractNextPeriodStartActivity_ViewBinding(final ContractNextPeriodStartActivity target,
      View source) {
    // The base binding fills BaseActivity's own fields first.
    super(target, source);

    this.target = target;

    View view;
    // Every lookup is required and throws if the ID is missing or the view has the wrong class.
    // The quoted string names the field in that error.
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.imgFirstHead = Utils.findRequiredViewAsType(source, R.id.img_first_head, "field 'imgFirstHead'", CircleImageView.class);
    target.tvFirstParty = Utils.findRequiredViewAsType(source, R.id.tv_first_party, "field 'tvFirstParty'", TextView.class);
    target.tvPartyB = Utils.findRequiredViewAsType(source, R.id.tv_party_b, "field 'tvPartyB'", TextView.class);
    target.imgPartyHead = Utils.findRequiredViewAsType(source, R.id.img_party_head, "field 'imgPartyHead'", CircleImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.llLayoutPayment = Utils.findRequiredViewAsType(source, R.id.ll_layout_payment, "field 'llLayoutPayment'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llayoutOveriewWorkLimit = Utils.findRequiredViewAsType(source, R.id.llayout_overiew_work_limit, "field 'llayoutOveriewWorkLimit'", LinearLayout.class);
    target.textOveriewWorkLimit = Utils.findRequiredViewAsType(source, R.id.text_overiew_work_limit, "field 'textOveriewWorkLimit'", TextView.class);
    target.textOveriewWorkLimitTitle = Utils.findRequiredViewAsType(source, R.id.text_overiew_work_limit_title, "field 'textOveriewWorkLimitTitle'", TextView.class);
    target.llLayoutMoney = Utils.findRequiredViewAsType(source, R.id.ll_layout_money, "field 'llLayoutMoney'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.llLayoutDay = Utils.findRequiredViewAsType(source, R.id.ll_layout_day, "field 'llLayoutDay'", LinearLayout.class);
    target.tvPaymentTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_title, "field 'tvPaymentTitle'", TextView.class);
    target.tvRequireTitle = Utils.findRequiredViewAsType(source, R.id.tv_require_title, "field 'tvRequireTitle'", TextView.class);
    target.tvRequire = Utils.findRequiredViewAsType(source, R.id.tv_require, "field 'tvRequire'", TextView.class);
    target.llLayoutRequire = Utils.findRequiredViewAsType(source, R.id.ll_layout_require, "field 'llLayoutRequire'", LinearLayout.class);
    target.tvMilestone = Utils.findRequiredViewAsType(source, R.id.tv_milestone, "field 'tvMilestone'", TextView.class);
    target.llLayoutMilestone = Utils.findRequiredViewAsType(source, R.id.ll_layout_milestone, "field 'llLayoutMilestone'", LinearLayout.class);
    target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_wage, "field 'tvWage'", TextView.class);
    target.tvOnLine = Utils.findRequiredViewAsType(source, R.id.tv_on_line, "field 'tvOnLine'", TextView.class);
    target.cbContract = Utils.findRequiredViewAsType(source, R.id.cb_contract, "field 'cbContract'", CheckBox.class);
    // Both the team block and the single-party row must exist in the layout, even though initView
    // hides one of them at runtime.
    target.llayoutHourlySecond = Utils.findRequiredViewAsType(source, R.id.llayout_hourly_second, "field 'llayoutHourlySecond'", LinearLayout.class);
    target.imgHourlyTaemHerder = Utils.findRequiredViewAsType(source, R.id.img_hourly_taem_herder, "field 'imgHourlyTaemHerder'", CircleImageView.class);
    target.textHourlySecondName = Utils.findRequiredViewAsType(source, R.id.text_hourly_second_name, "field 'textHourlySecondName'", TextView.class);
    target.textHourlyTeamName = Utils.findRequiredViewAsType(source, R.id.text_hourly_team_name, "field 'textHourlyTeamName'", TextView.class);
    target.textHourlyTeamAdminiName = Utils.findRequiredViewAsType(source, R.id.text_hourly_team_admini_name, "field 'textHourlyTeamAdminiName'", TextView.class);
    target.rlayoutHourlyTeam = Utils.findRequiredViewAsType(source, R.id.rlayout_hourly_team, "field 'rlayoutHourlyTeam'", RelativeLayout.class);
    // This view has no activity field, so it is only found and not cast. The text names the
    // handler in a missing-view error.
    view = Utils.findRequiredView(source, R.id.but_electronic, "method 'onClick'");
    view2131296902 = view;
    // Debounced: repeat taps are dropped until the main thread has handled the first. The tapped
    // view is passed on, so onClick can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm view is wired the same way. Its taps reach the agreement-box check in onClick.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    view2131299511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractNextPeriodStartActivity target = this.target;
    // Fails on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding views after unbind.
    target.tvProjectTitle = null;
    target.imgFirstHead = null;
    target.tvFirstParty = null;
    target.tvPartyB = null;
    target.imgPartyHead = null;
    target.tvType = null;
    target.tvPayment = null;
    target.llLayoutPayment = null;
    target.tvMoney = null;
    target.llayoutOveriewWorkLimit = null;
    target.textOveriewWorkLimit = null;
    target.textOveriewWorkLimitTitle = null;
    target.llLayoutMoney = null;
    target.tvDay = null;
    target.llLayoutDay = null;
    target.tvPaymentTitle = null;
    target.tvRequireTitle = null;
    target.tvRequire = null;
    target.llLayoutRequire = null;
    target.tvMilestone = null;
    target.llLayoutMilestone = null;
    target.tvWage = null;
    target.tvOnLine = null;
    target.cbContract = null;
    target.llayoutHourlySecond = null;
    target.imgHourlyTaemHerder = null;
    target.textHourlySecondName = null;
    target.textHourlyTeamName = null;
    target.textHourlyTeamAdminiName = null;
    target.rlayoutHourlyTeam = null;

    // The listeners capture the activity, so detaching them drops those references before the
    // members are nulled.
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131299511.setOnClickListener(null);
    view2131299511 = null;

    // Called last, so base fields are released after this class's.
    super.unbind();
  }
}
