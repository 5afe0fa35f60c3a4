/*
 * Binds RegisterOtherActivity's eight view fields from the source hierarchy and sends taps on the
 * code and next buttons to the activity's onClick. Those two views are also kept here so unbind
 * can remove their listeners after it nulls the activity fields. A second unbind throws, and the
 * base binding is released last.
 */
package com.ixtevan.zenbenix.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CustomEditText;

public class RegisterOtherActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, where null marks the bindings as cleared.
   */
  private RegisterOtherActivity target;

  private View tvCodeViewRef;
  private View activityReview2NextViewRef;

  @UiThread
  public RegisterOtherActivity_ViewBinding(RegisterOtherActivity target) {
    // Searches from the activity's window decor view, so each id must be present somewhere in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterOtherActivity_ViewBinding(final RegisterOtherActivity target, View source) {
    // The base binding runs before this class's views are looked up.
    super(target, source);

    this.target = target;

    View view;
    target.imgRegisterOtherHerder = Utils.findRequiredViewAsType(source, R.id.img_register_other_herder, "field 'imgRegisterOtherHerder'", ImageView.class);
    target.imgIdentification = Utils.findRequiredViewAsType(source, R.id.img_register_other_identification, "field 'imgIdentification'", ImageView.class);
    target.textRegisterOtherName = Utils.findRequiredViewAsType(source, R.id.text_register_other_name, "field 'textRegisterOtherName'", TextView.class);
    // Both inputs are bound as CustomEditText, so the views at those ids must be that type or the
    // lookup throws.
    target.eitRegisterOtherPhone = Utils.findRequiredViewAsType(source, R.id.eit_register_other_phone, "field 'eitRegisterOtherPhone'", CustomEditText.class);
    target.activityRegister1Phonelayout = Utils.findRequiredViewAsType(source, R.id.activity_register1_phonelayout, "field 'activityRegister1Phonelayout'", LinearLayout.class);
    target.eitRegisterOtherCode = Utils.findRequiredViewAsType(source, R.id.eit_register_other_code, "field 'eitRegisterOtherCode'", CustomEditText.class);
    // The code and next buttons are fetched as plain View first, so one instance gets both the
    // cast field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same onClick, which switches on the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_review2_next, "field 'activityReview2Next' and method 'onClick'");
    target.activityReview2Next = Utils.castView(view, R.id.activity_review2_next, "field 'activityReview2Next'", TextView.class);
    activityReview2NextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterOtherActivity target = this.target;
    // Calling unbind again after the bindings are cleared throws instead of doing nothing.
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

    // Listeners are detached through the saved references, because the activity fields are already
    // null at this point.
    tvCodeViewRef.setOnClickListener(null);
    tvCodeViewRef = null;
    activityReview2NextViewRef.setOnClickListener(null);
    activityReview2NextViewRef = null;

    super.unbind();
  }
}
