/*
 * Binds the views of the profile-editing screen into fields of a ModifyPersonInfoActivity and
 * routes their clicks to the activity. The constructor first lets the base binding handle its own
 * fields, then looks up each view by id under the given root. Clickable views get a debouncing
 * listener that forwards to target.click, and their raw View references are kept in this object.
 * unbind later uses those references to detach the listeners, nulls every bound field, and refuses
 * a second call.
 */
package com.ixtevan.im.activity;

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

public class ModifyPersonInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; it stays set until unbind, and null afterwards marks the
   * bindings as already cleared.
   */
  private ModifyPersonInfoActivity target;

  /**
   * Raw references to the eight clickable views, kept only so unbind can remove their click
   * listeners without looking them up again.
   */
  private View modifyAvatarRlView;

  private View modifyNameRlView;

  private View modifyNikenameRlView;

  private View perSexManView;

  private View perSexWomanView;

  private View modifyBirthdayRlView;

  private View modifyDescRlView;

  private View modifyCommitView;

  @UiThread
  public ModifyPersonInfoActivity_ViewBinding(ModifyPersonInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the
    // activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPersonInfoActivity_ViewBinding(final ModifyPersonInfoActivity target, View source) {
    // The base binding runs first so the base class's own fields are bound before this screen's
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted description is only used in that error message.
    target.imgJiantou = Utils.findRequiredViewAsType(source, R.id.img_jiantou, "field 'imgJiantou'", ImageView.class);
    target.perAvatar = Utils.findRequiredViewAsType(source, R.id.per_avatar, "field 'perAvatar'", CircleImageView.class);
    // Clickable views are fetched as plain View and cast in a separate step, because the uncast
    // View is what gets stored for unbind and receives the listener.
    view = Utils.findRequiredView(source, R.id.modify_avatar_rl, "field 'modifyAvatarRl' and method 'click'");
    target.modifyAvatarRl = Utils.castView(view, R.id.modify_avatar_rl, "field 'modifyAvatarRl'", RelativeLayout.class);
    modifyAvatarRlView = view;
    // The debouncing listener filters rapid repeated taps before doClick runs, so a double tap
    // does not trigger click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same target.click, so that method must tell the views apart
        // by the clicked view's id.
        target.click(p0);
      }
    });
    target.perName = Utils.findRequiredViewAsType(source, R.id.per_name, "field 'perName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_name_rl, "field 'modifyNameRl' and method 'click'");
    target.modifyNameRl = Utils.castView(view, R.id.modify_name_rl, "field 'modifyNameRl'", RelativeLayout.class);
    modifyNameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.perNikeName = Utils.findRequiredViewAsType(source, R.id.per_nike_name, "field 'perNikeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_nikename_rl, "field 'modifyNikenameRl' and method 'click'");
    target.modifyNikenameRl = Utils.castView(view, R.id.modify_nikename_rl, "field 'modifyNikenameRl'", RelativeLayout.class);
    modifyNikenameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two sex options are bound as TextView, not RelativeLayout, and clicking either also goes
    // to target.click.
    view = Utils.findRequiredView(source, R.id.per_sex_man, "field 'perSexMan' and method 'click'");
    target.perSexMan = Utils.castView(view, R.id.per_sex_man, "field 'perSexMan'", TextView.class);
    perSexManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_sex_woman, "field 'perSexWoman' and method 'click'");
    target.perSexWoman = Utils.castView(view, R.id.per_sex_woman, "field 'perSexWoman'", TextView.class);
    perSexWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.perBirdthday = Utils.findRequiredViewAsType(source, R.id.per_birdthday, "field 'perBirdthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_birthday_rl, "field 'modifyBirthdayRl' and method 'click'");
    target.modifyBirthdayRl = Utils.castView(view, R.id.modify_birthday_rl, "field 'modifyBirthdayRl'", RelativeLayout.class);
    modifyBirthdayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.perFlagRl = Utils.findRequiredViewAsType(source, R.id.per_flag_rl, "field 'perFlagRl'", RelativeLayout.class);
    target.perDes = Utils.findRequiredViewAsType(source, R.id.per_des, "field 'perDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_desc_rl, "field 'modifyDescRl' and method 'click'");
    target.modifyDescRl = Utils.castView(view, R.id.modify_desc_rl, "field 'modifyDescRl'", RelativeLayout.class);
    modifyDescRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_commit, "field 'modifyCommit' and method 'click'");
    target.modifyCommit = Utils.castView(view, R.id.modify_commit, "field 'modifyCommit'", TextView.class);
    modifyCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The phone number view is only bound for display; it gets no click listener and so has no
    // entry in the stored view fields.
    target.perPhonenum = Utils.findRequiredViewAsType(source, R.id.per_phonenum, "field 'perPhonenum'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPersonInfoActivity target = this.target;
    // A second unbind throws; clearing this.target before the field cleanup is what makes later
    // calls hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer points at views from this hierarchy after
    // unbinding.
    target.imgJiantou = null;
    target.perAvatar = null;
    target.modifyAvatarRl = null;
    target.perName = null;
    target.modifyNameRl = null;
    target.perNikeName = null;
    target.modifyNikenameRl = null;
    target.perSexMan = null;
    target.perSexWoman = null;
    target.perBirdthday = null;
    target.modifyBirthdayRl = null;
    target.perFlagRl = null;
    target.perDes = null;
    target.modifyDescRl = null;
    target.modifyCommit = null;
    target.perPhonenum = null;

    // Each listener captures target, so removing it from the view breaks the view-to-activity
    // reference before the stored view is dropped.
    modifyAvatarRlView.setOnClickListener(null);
    modifyAvatarRlView = null;
    modifyNameRlView.setOnClickListener(null);
    modifyNameRlView = null;
    modifyNikenameRlView.setOnClickListener(null);
    modifyNikenameRlView = null;
    perSexManView.setOnClickListener(null);
    perSexManView = null;
    perSexWomanView.setOnClickListener(null);
    perSexWomanView = null;
    modifyBirthdayRlView.setOnClickListener(null);
    modifyBirthdayRlView = null;
    modifyDescRlView.setOnClickListener(null);
    modifyDescRlView = null;
    modifyCommitView.setOnClickListener(null);
    modifyCommitView = null;

    // The base binding is released last, after this subclass has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
