/*
 * Connects RegisterOtherActivity's views from a root view to its fields, and sends clicks on the
 * code text and the next text to target.onClick. The constructor looks up every required view and
 * attaches the listeners. unbind later undoes all of this exactly once, clearing the activity's
 * fields and detaching the listeners before handing off to the base binding.
 */
package com.ixtevan.shao.view.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.CustomEditText;

public class RegisterOtherActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind runs; a null value means the bindings were already cleared.
   */
  private RegisterOtherActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still detach the click listener after
   * those fields are nulled.
   */
  private View tvCodeView;
  private View activityReview2NextView;

  @UiThread
  public RegisterOtherActivity_ViewBinding(RegisterOtherActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterOtherActivity_ViewBinding(final RegisterOtherActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears only in that error message.
    target.imgRegisterOtherHerder = Utils.findRequiredViewAsType(source, R.id.img_register_other_herder, "field 'imgRegisterOtherHerder'", ImageView.class);
    target.imgIdentification = Utils.findRequiredViewAsType(source, R.id.img_register_other_identification, "field 'imgIdentification'", ImageView.class);
    target.textRegisterOtherName = Utils.findRequiredViewAsType(source, R.id.text_register_other_name, "field 'textRegisterOtherName'", TextView.class);
    target.eitRegisterOtherPhone = Utils.findRequiredViewAsType(source, R.id.eit_register_other_phone, "field 'eitRegisterOtherPhone'", CustomEditText.class);
    target.activityRegister1Phonelayout = Utils.findRequiredViewAsType(source, R.id.activity_register1_phonelayout, "field 'activityRegister1Phonelayout'", LinearLayout.class);
    target.eitRegisterOtherCode = Utils.findRequiredViewAsType(source, R.id.eit_register_other_code, "field 'eitRegisterOtherCode'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_review2_next, "field 'activityReview2Next' and method 'onClick'");
    target.activityReview2Next = Utils.castView(view, R.id.activity_review2_next, "field 'activityReview2Next'", TextView.class);
    activityReview2NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterOtherActivity target = this.target;
    // Calling unbind a second time fails here instead of dereferencing the null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRegisterOtherHerder = null;
    target.imgIdentification = null;
    target.textRegisterOtherName = null;
    target.eitRegisterOtherPhone = null;
    target.activityRegister1Phonelayout = null;
    target.eitRegisterOtherCode = null;
    target.tvCode = null;
    target.activityReview2Next = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    activityReview2NextView.setOnClickListener(null);
    activityReview2NextView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
