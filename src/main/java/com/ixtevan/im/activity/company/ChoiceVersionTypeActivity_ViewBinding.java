/*
 * Wires ChoiceVersionTypeActivity's views to its fields and routes clicks on the person and
 * company rows to the activity's click method. The constructor looks up each view by id in the
 * source tree and stores it in the target. unbind clears those fields, detaches both click
 * listeners and then defers to the base binding.
 */
package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ChoiceVersionTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; it is nulled there, and a null value marks the binding
   * as already released.
   */
  private ChoiceVersionTypeActivity target;

  /**
   * Held only so unbind can remove the listener installed on this row.
   */
  private View viewChoicePersonRl;

  private View viewChoiceCompanyRl;

  @UiThread
  public ChoiceVersionTypeActivity_ViewBinding(ChoiceVersionTypeActivity target) {
    // Uses the window's decor view as the source, so every lookup searches the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceVersionTypeActivity_ViewBinding(final ChoiceVersionTypeActivity target,
      View source) {
    // The base binding binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    target.personIcon = Utils.findRequiredViewAsType(source, R.id.person_icon, "field 'personIcon'", ImageView.class);
    target.personTxtDivider = Utils.findRequiredViewAsType(source, R.id.person_txt_divider, "field 'personTxtDivider'", TextView.class);
    target.personIconMore = Utils.findRequiredViewAsType(source, R.id.person_icon_more, "field 'personIconMore'", ImageView.class);
    // Fetched as a plain View because the same view is needed both as a field and as the click
    // source; castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.choice_person_rl, "field 'choicePersonRl' and method 'click'");
    target.choicePersonRl = Utils.castView(view, R.id.choice_person_rl, "field 'choicePersonRl'", RelativeLayout.class);
    viewChoicePersonRl = view;
    // Both rows call the same click method, so click has to tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.companyIcon = Utils.findRequiredViewAsType(source, R.id.company_icon, "field 'companyIcon'", ImageView.class);
    target.companyTxtDivider = Utils.findRequiredViewAsType(source, R.id.company_txt_divider, "field 'companyTxtDivider'", TextView.class);
    target.companyIconMore = Utils.findRequiredViewAsType(source, R.id.company_icon_more, "field 'companyIconMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choice_company_rl, "field 'choiceCompanyRl' and method 'click'");
    target.choiceCompanyRl = Utils.castView(view, R.id.choice_company_rl, "field 'choiceCompanyRl'", RelativeLayout.class);
    viewChoiceCompanyRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChoiceVersionTypeActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personIcon = null;
    target.personTxtDivider = null;
    target.personIconMore = null;
    target.choicePersonRl = null;
    target.companyIcon = null;
    target.companyTxtDivider = null;
    target.companyIconMore = null;
    target.choiceCompanyRl = null;
    target.img_icon = null;

    // The anonymous listeners hold the activity, so they are detached before the view references
    // are dropped.
    viewChoicePersonRl.setOnClickListener(null);
    viewChoicePersonRl = null;
    viewChoiceCompanyRl.setOnClickListener(null);
    viewChoiceCompanyRl = null;

    super.unbind();
  }
}
