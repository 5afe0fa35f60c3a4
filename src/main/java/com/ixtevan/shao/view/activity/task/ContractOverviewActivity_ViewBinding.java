/*
 * Wires a ContractOverviewActivity to its layout views and click handlers. The two-argument
 * constructor looks up each required view by id under the source view and stores it in the
 * activity's fields. It also puts debounced click listeners on two views, and both listeners
 * forward to the activity's onClick. unbind undoes this once: it nulls every field, detaches both
 * listeners and then lets the base class release its own bindings, and a second call throws.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.CircleImageView;

public class ContractOverviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; set to null on unbind, which is how a repeated
   * unbind is detected.
   */
  private ContractOverviewActivity target;

  /**
   * Holds the but_electronic view so unbind can remove its click listener.
   */
  private View view2131689818;

  /**
   * Holds the tv_ensure view so unbind can remove its click listener.
   */
  private View view2131689819;

  @UiThread
  public ContractOverviewActivity_ViewBinding(ContractOverviewActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractOverviewActivity_ViewBinding(final ContractOverviewActivity target, View source) {
    // The base class binds its own views from the same source before this class binds its fields.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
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
    target.llayoutHourlySecond = Utils.findRequiredViewAsType(source, R.id.llayout_hourly_second, "field 'llayoutHourlySecond'", LinearLayout.class);
    target.imgHourlyTaemHerder = Utils.findRequiredViewAsType(source, R.id.img_hourly_taem_herder, "field 'imgHourlyTaemHerder'", CircleImageView.class);
    target.textHourlySecondName = Utils.findRequiredViewAsType(source, R.id.text_hourly_second_name, "field 'textHourlySecondName'", TextView.class);
    target.textHourlyTeamName = Utils.findRequiredViewAsType(source, R.id.text_hourly_team_name, "field 'textHourlyTeamName'", TextView.class);
    target.textHourlyTeamAdminiName = Utils.findRequiredViewAsType(source, R.id.text_hourly_team_admini_name, "field 'textHourlyTeamAdminiName'", TextView.class);
    target.rlayoutHourlyTeam = Utils.findRequiredViewAsType(source, R.id.rlayout_hourly_team, "field 'rlayoutHourlyTeam'", RelativeLayout.class);
    // The description names the handler method, so a missing view reports which click binding
    // failed.
    view = Utils.findRequiredView(source, R.id.but_electronic, "method 'onClick'");
    view2131689818 = view;
    // The debouncing listener suppresses clicks fired in quick succession, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same onClick, which must tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    view2131689819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractOverviewActivity target = this.target;
    // Guards against unbinding twice; the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the check above catches any later call.
    this.target = null;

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

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    view2131689818.setOnClickListener(null);
    view2131689818 = null;
    view2131689819.setOnClickListener(null);
    view2131689819 = null;

    // Base bindings are released last, after this class's fields and listeners.
    super.unbind();
  }
}
