/*
 * Connects the annotated fields of CompanyModifyPersonInfoActivity to views in its layout and
 * routes taps on the avatar and nickname rows to its click method. The constructor looks up each
 * required view by id, assigns it to the target's field and attaches debounced listeners. unbind
 * reverses this by clearing fields and listeners, and it can run only once.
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
import com.ixtevan.zenbenix.widget.CircleImageView;

public class CompanyModifyPersonInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private CompanyModifyPersonInfoActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View modifyAvatarRlView;

  private View modifyNickRlView;

  @UiThread
  public CompanyModifyPersonInfoActivity_ViewBinding(CompanyModifyPersonInfoActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyModifyPersonInfoActivity_ViewBinding(final CompanyModifyPersonInfoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has the wrong type.
    target.imgJiantou = Utils.findRequiredViewAsType(source, R.id.img_jiantou, "field 'imgJiantou'", ImageView.class);
    target.perAvatar = Utils.findRequiredViewAsType(source, R.id.per_avatar, "field 'perAvatar'", CircleImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.modify_avatar_rl, "field 'modifyAvatarRl' and method 'click'");
    target.modifyAvatarRl = Utils.castView(view, R.id.modify_avatar_rl, "field 'modifyAvatarRl'", RelativeLayout.class);
    modifyAvatarRlView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This id comes from a different module's R class, matching the annotation on the field.
    target.tvName = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.tv_name, "field 'tvName'", TextView.class);
    target.modifyNameRl = Utils.findRequiredViewAsType(source, R.id.modify_name_rl, "field 'modifyNameRl'", RelativeLayout.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNikeName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvMyCompany = Utils.findRequiredViewAsType(source, R.id.tv_my_company, "field 'tvMyCompany'", TextView.class);
    // The nickname row is bound only for its click and has no field, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.modify_nick_rl, "method 'click'");
    modifyNickRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyModifyPersonInfoActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgJiantou = null;
    target.perAvatar = null;
    target.modifyAvatarRl = null;
    target.tvName = null;
    target.modifyNameRl = null;
    target.tvPhonenum = null;
    target.tvNikeName = null;
    target.tvDepartment = null;
    target.tvPosition = null;
    target.tvEmail = null;
    target.tvMyCompany = null;

    // Removing the listeners stops the views from keeping a reference to the target.
    modifyAvatarRlView.setOnClickListener(null);
    modifyAvatarRlView = null;
    modifyNickRlView.setOnClickListener(null);
    modifyNickRlView = null;

    // The parent bindings are released last.
    super.unbind();
  }
}
