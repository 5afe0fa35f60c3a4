/*
 * Binds the user-information screen's two text views, its avatar image and its action button onto
 * the activity. Clicks on the button and on the details entry are routed to the activity's single
 * onClick. Both listeners are Butter Knife debouncing listeners, which drop rapid repeated clicks.
 * unbind must run at most once: it clears the fields, detaches both listeners, then lets the base
 * class unbind.
 */
package com.ixtevan.im.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.tt.R;

public class UserInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserInformationActivity target;

  /**
   * These two views are kept only so unbind can detach their listeners.
   */
  private View view2131690460;

  private View view2131690459;

  @UiThread
  public UserInformationActivity_ViewBinding(UserInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInformationActivity_ViewBinding(final UserInformationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textName'", TextView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_user_header, "field 'imageHeader'", ImageView.class);
    target.textIntroduce = Utils.findRequiredViewAsType(source, R.id.text_user_introduce, "field 'textIntroduce'", TextView.class);
    // The button serves as both a field and a click target. It is found once as a View, then cast,
    // and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.but_user_state, "field 'butUserState' and method 'onClick'");
    target.butUserState = Utils.castView(view, R.id.but_user_state, "field 'butUserState'", Button.class);
    view2131690460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The details entry needs only a listener, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.text_user_details, "method 'onClick'");
    view2131690459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.imageHeader = null;
    target.textIntroduce = null;
    target.butUserState = null;

    // Detaching the listeners stops any later click from calling into the released activity.
    view2131690460.setOnClickListener(null);
    view2131690460 = null;
    view2131690459.setOnClickListener(null);
    view2131690459 = null;

    super.unbind();
  }
}
