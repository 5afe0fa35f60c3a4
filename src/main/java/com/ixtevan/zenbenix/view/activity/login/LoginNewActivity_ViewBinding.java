/*
 * Wires the login screen's views into LoginNewActivity's fields and sends taps on fourteen of them
 * to the activity's single click(View) handler. The constructor looks up each view in the source
 * hierarchy, casts it to the field's declared type and stores it. Views that receive clicks are
 * also kept in private references so unbind can detach their listeners later. unbind clears the
 * activity fields, then the listeners, then hands off to the base binding, and it may run only
 * once per instance.
 */
package com.ixtevan.zenbenix.view.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class LoginNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value marks this binding as already
   * cleared.
   */
  private LoginNewActivity target;

  /**
   * Each click-wired view is kept here only so unbind can remove its listener after the matching
   * activity field has been nulled.
   */
  private View imgCloseViewRef;
  private View txtPhoneViewRef;
  private View imgClearPhoneViewRef;
  private View imgWatchViewRef;
  private View txtGetAuthcodeViewRef;
  private View txtLoginViewRef;
  private View txtYanzhengmaLoginViewRef;
  private View txtRegisterViewRef;
  private View imgLoginWxViewRef;
  private View imgLoginQqViewRef;
  private View imgLoginWeboViewRef;
  private View tvUserAgreementViewRef;
  private View tvRegistAgreementViewRef;
  private View txtPasswordLoginViewRef;

  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // Uses the activity's whole window decor view as the search root, so every id below must be
    // findable anywhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    // The base binding runs first, so the base activity's fields are bound before this class's
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error. The view is fetched once as a plain View so the same instance can
    // be cast for the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'click'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseViewRef = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick, so a
    // fast double tap does not reach click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor calls the same click method with the tapped view, so
        // that method has to tell the sources apart itself, for example by view id.
        target.click(clicked);
      }
    });
    // Display-only views use findRequiredViewAsType, which looks up and casts in one step; they
    // get no listener.
    target.txtWelcomeToYunwoke = Utils.findRequiredViewAsType(source, R.id.txt_welcome_to_yunwoke, "field 'txtWelcomeToYunwoke'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone' and method 'click'");
    // The phone input is both an EditText field and a click source, so a tap on the input itself
    // also reaches click.
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", EditText.class);
    txtPhoneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_phone, "field 'imgClearPhone' and method 'click'");
    target.imgClearPhone = Utils.castView(view, R.id.img_clear_phone, "field 'imgClearPhone'", ImageView.class);
    imgClearPhoneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    // Unlike the phone input, the password input gets no click listener.
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_watch, "field 'imgWatch' and method 'click'");
    target.imgWatch = Utils.castView(view, R.id.img_watch, "field 'imgWatch'", ImageView.class);
    imgWatchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_get_authcode, "field 'txtGetAuthcode' and method 'click'");
    target.txtGetAuthcode = Utils.castView(view, R.id.txt_get_authcode, "field 'txtGetAuthcode'", TextView.class);
    txtGetAuthcodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'click'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
    txtLoginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_yanzhengma_login, "field 'txtYanzhengmaLogin' and method 'click'");
    target.txtYanzhengmaLogin = Utils.castView(view, R.id.txt_yanzhengma_login, "field 'txtYanzhengmaLogin'", TextView.class);
    txtYanzhengmaLoginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_register, "field 'txtRegister' and method 'click'");
    target.txtRegister = Utils.castView(view, R.id.txt_register, "field 'txtRegister'", TextView.class);
    txtRegisterViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The third-party login row is bound only as a layout; taps are handled by the three icons
    // inside it.
    target.rlThridLogin = Utils.findRequiredViewAsType(source, R.id.rl_thrid_login, "field 'rlThridLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_login_wx, "field 'imgLoginWx' and method 'click'");
    target.imgLoginWx = Utils.castView(view, R.id.img_login_wx, "field 'imgLoginWx'", ImageView.class);
    imgLoginWxViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_qq, "field 'imgLoginQq' and method 'click'");
    target.imgLoginQq = Utils.castView(view, R.id.img_login_qq, "field 'imgLoginQq'", ImageView.class);
    imgLoginQqViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_webo, "field 'imgLoginWebo' and method 'click'");
    target.imgLoginWebo = Utils.castView(view, R.id.img_login_webo, "field 'imgLoginWebo'", ImageView.class);
    imgLoginWeboViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'click'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    tvUserAgreementViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tvAnd = Utils.findRequiredViewAsType(source, R.id.tv_and, "field 'tvAnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_regist_agreement, "field 'tvRegistAgreement' and method 'click'");
    target.tvRegistAgreement = Utils.castView(view, R.id.tv_regist_agreement, "field 'tvRegistAgreement'", TextView.class);
    tvRegistAgreementViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.linXieyi = Utils.findRequiredViewAsType(source, R.id.lin_xieyi, "field 'linXieyi'", LinearLayout.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_password_login, "field 'txtPasswordLogin' and method 'click'");
    target.txtPasswordLogin = Utils.castView(view, R.id.txt_password_login, "field 'txtPasswordLogin'", TextView.class);
    txtPasswordLoginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // divider1 and divider2 are stored as plain View, so no cast is made and any view type at
    // those ids is accepted.
    target.divider1 = Utils.findRequiredView(source, R.id.divider_1, "field 'divider1'");
    target.divider2 = Utils.findRequiredView(source, R.id.divider_2, "field 'divider2'");
    // The checkbox is bound last and without a listener, so the activity can only read its checked
    // state through this field.
    target.cb_box = Utils.findRequiredViewAsType(source, R.id.cb_box, "field 'cb_box'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing this.target lets the method still null the activity's
    // fields, while a later call sees null.
    LoginNewActivity target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the view tree, so any activity code
    // that runs after unbind sees null views.
    target.imgClose = null;
    target.txtWelcomeToYunwoke = null;
    target.txtDesc = null;
    target.txtPhone = null;
    target.imgClearPhone = null;
    target.rlPhone = null;
    target.txtPassword = null;
    target.imgWatch = null;
    target.txtGetAuthcode = null;
    target.rlPassword = null;
    target.txtLogin = null;
    target.txtYanzhengmaLogin = null;
    target.txtRegister = null;
    target.rlThridLogin = null;
    target.imgLoginWx = null;
    target.imgLoginQq = null;
    target.imgLoginWebo = null;
    target.tvPrompt = null;
    target.tvUserAgreement = null;
    target.tvAnd = null;
    target.tvRegistAgreement = null;
    target.linXieyi = null;
    target.linParent = null;
    target.txtPasswordLogin = null;
    target.divider1 = null;
    target.divider2 = null;
    target.cb_box = null;

    // Listeners are removed through the saved references because the activity fields were just
    // nulled. Each anonymous listener holds the activity, so detaching it breaks the view's link
    // back to the activity.
    imgCloseViewRef.setOnClickListener(null);
    imgCloseViewRef = null;
    txtPhoneViewRef.setOnClickListener(null);
    txtPhoneViewRef = null;
    imgClearPhoneViewRef.setOnClickListener(null);
    imgClearPhoneViewRef = null;
    imgWatchViewRef.setOnClickListener(null);
    imgWatchViewRef = null;
    txtGetAuthcodeViewRef.setOnClickListener(null);
    txtGetAuthcodeViewRef = null;
    txtLoginViewRef.setOnClickListener(null);
    txtLoginViewRef = null;
    txtYanzhengmaLoginViewRef.setOnClickListener(null);
    txtYanzhengmaLoginViewRef = null;
    txtRegisterViewRef.setOnClickListener(null);
    txtRegisterViewRef = null;
    imgLoginWxViewRef.setOnClickListener(null);
    imgLoginWxViewRef = null;
    imgLoginQqViewRef.setOnClickListener(null);
    imgLoginQqViewRef = null;
    imgLoginWeboViewRef.setOnClickListener(null);
    imgLoginWeboViewRef = null;
    tvUserAgreementViewRef.setOnClickListener(null);
    tvUserAgreementViewRef = null;
    tvRegistAgreementViewRef.setOnClickListener(null);
    tvRegistAgreementViewRef = null;
    txtPasswordLoginViewRef.setOnClickListener(null);
    txtPasswordLoginViewRef = null;

    // The base binding is released last, the reverse of the constructor, which bound the base
    // first.
    super.unbind();
  }
}
