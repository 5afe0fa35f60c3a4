/*
 * Connects the views of the next-period-start screen to fields of ContractNextPeriodStartActivity
 * and sends clicks on the electronic-contract button and the confirm view to its onClick. The
 * constructor resolves every view by id in the source hierarchy and throws if any is missing or of
 * the wrong class. It keeps the two clickable views privately, because the activity has no fields
 * for them. unbind clears every field and both listeners, then calls the base binding, and it can
 * succeed only once.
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

public class ContractNextPeriodStartActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null once unbind has run; that is how a repeated unbind is detected.
   */
  private ContractNextPeriodStartActivity target;

  /**
   * Held only here, since the activity declares no fields for these views; unbind needs them to
   * remove the listeners.
   */
  private View butElectronicView;
  private View tvEnsureView;

  @UiThread
  public ContractNextPeriodStartActivity_ViewBinding(ContractNextPeriodStartActivity target) {
    // Searches from the decor view, so the layout must be set on the window before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractNextPeriodStartActivity_ViewBinding(ContractNextPeriodStartActivity target,
      View source) {
    // The parent class's bindings are made first, then this class fills the fields declared by the
    // subclass.
    super(target, source);

    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view cannot be cast, so the layout must contain every one of these ids.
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
    // The activity reads this checkbox's state before it submits the next-period request.
    target.cbContract = Utils.findRequiredViewAsType(source, R.id.cb_contract, "field 'cbContract'", CheckBox.class);
    target.llayoutHourlySecond = Utils.findRequiredViewAsType(source, R.id.llayout_hourly_second, "field 'llayoutHourlySecond'", LinearLayout.class);
    target.imgHourlyTaemHerder = Utils.findRequiredViewAsType(source, R.id.img_hourly_taem_herder, "field 'imgHourlyTaemHerder'", CircleImageView.class);
    target.textHourlySecondName = Utils.findRequiredViewAsType(source, R.id.text_hourly_second_name, "field 'textHourlySecondName'", TextView.class);
    target.textHourlyTeamName = Utils.findRequiredViewAsType(source, R.id.text_hourly_team_name, "field 'textHourlyTeamName'", TextView.class);
    target.textHourlyTeamAdminiName = Utils.findRequiredViewAsType(source, R.id.text_hourly_team_admini_name, "field 'textHourlyTeamAdminiName'", TextView.class);
    target.rlayoutHourlyTeam = Utils.findRequiredViewAsType(source, R.id.rlayout_hourly_team, "field 'rlayoutHourlyTeam'", RelativeLayout.class);
    // Looked up only for its click: the error text names the method rather than a field, because
    // there is no field to assign.
    View view = Utils.findRequiredView(source, R.id.but_electronic, "method 'onClick'");
    butElectronicView = view;
    // Debounced, so repeated quick taps reach onClick once. Both listeners call the same onClick
    // with the tapped view, and the activity then branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for the second clickable view after the first has been
    // stored and wired.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    tvEnsureView = view;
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
    // Taking target and then nulling it makes a second unbind throw instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of a layout that is going away.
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

    // Listeners are detached because each anonymous listener captures the activity and would keep
    // it reachable through the views.
    butElectronicView.setOnClickListener(null);
    butElectronicView = null;
    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;

    // The base binding is cleared after this class's own fields and listeners.
    super.unbind();
  }
}
