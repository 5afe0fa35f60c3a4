/*
 * Connects PhoneInviteActivity's annotated fields to views in its layout and routes the two check
 * boxes' clicks to its onClick. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it. unbind reverses this and detaches the click listeners. The base
 * binding runs first in the constructor and last in unbind.
 */
package com.ixtevan.shao.view.activity.team;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class PhoneInviteActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; it is null after unbind, which makes a second unbind throw.
   */
  private PhoneInviteActivity target;

  /**
   * Kept so unbind can detach the listener from the same view instance.
   */
  private View view2131690440;

  private View view2131690441;

  @UiThread
  public PhoneInviteActivity_ViewBinding(PhoneInviteActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneInviteActivity_ViewBinding(final PhoneInviteActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view has another type.
    target.imgPhoneHerder = Utils.findRequiredViewAsType(source, R.id.img_phone_herder, "field 'imgPhoneHerder'", ImageView.class);
    target.tvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_phone_name, "field 'tvPhoneName'", TextView.class);
    target.tvPhonePosition = Utils.findRequiredViewAsType(source, R.id.tv_phone_position, "field 'tvPhonePosition'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.textPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'textPhoneNumber'", TextView.class);
    target.textPhoneNumberHint = Utils.findRequiredViewAsType(source, R.id.text_phone_number_hint, "field 'textPhoneNumberHint'", TextView.class);
    // The check box is fetched once as a View, so the same instance is both cast into the field
    // and given the listener.
    View view = Utils.findRequiredView(source, R.id.cheb_phone_yunwoke_note, "field 'chebYunwokeNote' and method 'onClick'");
    target.chebYunwokeNote = Utils.castView(view, R.id.cheb_phone_yunwoke_note, "field 'chebYunwokeNote'", CheckBox.class);
    view2131690440 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cheb_phone_me_note, "field 'chebMeNote' and method 'onClick'");
    target.chebMeNote = Utils.castView(view, R.id.cheb_phone_me_note, "field 'chebMeNote'", CheckBox.class);
    view2131690441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llayoutInviteType = Utils.findRequiredViewAsType(source, R.id.llayout_invite_type, "field 'llayoutInviteType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhoneInviteActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoneHerder = null;
    target.tvPhoneName = null;
    target.tvPhonePosition = null;
    target.linearLayout = null;
    target.textPhoneNumber = null;
    target.textPhoneNumberHint = null;
    target.chebYunwokeNote = null;
    target.chebMeNote = null;
    target.llayoutInviteType = null;

    // Listeners are cleared so the views no longer hold a reference to the activity.
    view2131690440.setOnClickListener(null);
    view2131690440 = null;
    view2131690441.setOnClickListener(null);
    view2131690441 = null;

    super.unbind();
  }
}
