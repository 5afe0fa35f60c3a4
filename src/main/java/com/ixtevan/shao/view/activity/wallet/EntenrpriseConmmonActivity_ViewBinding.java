/*
 * Butter Knife binding for EntenrpriseConmmonActivity. The constructors find each bound view in
 * the source view, assign it to the activity's fields, and attach click listeners that all forward
 * to the activity's onClick. unbind reverses this by clearing the fields and detaching the
 * listeners, and it may run only once.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.sort.ClearEditText;

public class EntenrpriseConmmonActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EntenrpriseConmmonActivity target;

  private View imgLicenseView;
  private View imgFrameworkView;
  private View tvSubmitView;

  @UiThread
  public EntenrpriseConmmonActivity_ViewBinding(EntenrpriseConmmonActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntenrpriseConmmonActivity_ViewBinding(final EntenrpriseConmmonActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etLinkmanName = Utils.findRequiredViewAsType(source, R.id.et_linkman_name, "field 'etLinkmanName'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etLicenseNumber = Utils.findRequiredViewAsType(source, R.id.et_license_number, "field 'etLicenseNumber'", ClearEditText.class);
    target.etFrameworkNumber = Utils.findRequiredViewAsType(source, R.id.et_framework_number, "field 'etFrameworkNumber'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.img_license, "field 'imgLicense' and method 'onClick'");
    target.imgLicense = Utils.castView(view, R.id.img_license, "field 'imgLicense'", ImageView.class);
    // The clickable views are kept so unbind can detach their listeners after the activity fields
    // are nulled.
    imgLicenseView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is processed,
    // so a double tap cannot open two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_framework, "field 'imgFramework' and method 'onClick'");
    target.imgFramework = Utils.castView(view, R.id.img_framework, "field 'imgFramework'", ImageView.class);
    imgFrameworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFramework = Utils.findRequiredViewAsType(source, R.id.ll_framework, "field 'llFramework'", LinearLayout.class);
    target.llImgFramework = Utils.findRequiredViewAsType(source, R.id.ll_img_framework, "field 'llImgFramework'", LinearLayout.class);
    // Uses plain findRequiredView because the field is declared as a View and needs no cast.
    target.llImgFrameworkLine = Utils.findRequiredView(source, R.id.ll_img_framework_line, "field 'llImgFrameworkLine'");
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EntenrpriseConmmonActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etLinkmanName = null;
    target.etPhone = null;
    target.etLicenseNumber = null;
    target.etFrameworkNumber = null;
    target.imgLicense = null;
    target.imgFramework = null;
    target.llFramework = null;
    target.llImgFramework = null;
    target.llImgFrameworkLine = null;
    target.tvSubmit = null;

    imgLicenseView.setOnClickListener(null);
    imgLicenseView = null;
    imgFrameworkView.setOnClickListener(null);
    imgFrameworkView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    // The base class unbinds last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
