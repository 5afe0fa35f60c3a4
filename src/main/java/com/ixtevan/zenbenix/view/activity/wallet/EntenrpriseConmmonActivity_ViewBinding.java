/*
 * Looks up the views of EntenrpriseConmmonActivity under a root view and stores them in the
 * activity's fields. It also sends clicks on the license image, the framework image and the submit
 * button to the activity's single onClick(View). The constructor fills the fields and keeps the
 * three clickable views in this object. unbind() later nulls the same fields, detaches those
 * listeners and then lets the base binding clear its own part. Bind after the layout is set and
 * unbind only once, because a second unbind throws.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;

public class EntenrpriseConmmonActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  private EntenrpriseConmmonActivity target;

  /**
   * These are kept only so that unbind can remove their listeners, and they hold the same objects
   * as the activity's fields.
   */
  private View imgLicenseView;
  private View imgFrameworkView;
  private View tvSubmitView;

  @UiThread
  public EntenrpriseConmmonActivity_ViewBinding(EntenrpriseConmmonActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntenrpriseConmmonActivity_ViewBinding(final EntenrpriseConmmonActivity target,
      View source) {
    // The base binding runs first, so BaseActivity's views are bound before this class's views.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so the layout and the fields must stay in step.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etLinkmanName = Utils.findRequiredViewAsType(source, R.id.et_linkman_name, "field 'etLinkmanName'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etLicenseNumber = Utils.findRequiredViewAsType(source, R.id.et_license_number, "field 'etLicenseNumber'", ClearEditText.class);
    target.etFrameworkNumber = Utils.findRequiredViewAsType(source, R.id.et_framework_number, "field 'etFrameworkNumber'", ClearEditText.class);
    // The view is fetched untyped once, so the same object can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.img_license, "field 'imgLicense' and method 'onClick'");
    target.imgLicense = Utils.castView(view, R.id.img_license, "field 'imgLicense'", ImageView.class);
    imgLicenseView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onClick only once.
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
    target.tvFileType = Utils.findRequiredViewAsType(source, R.id.tv_file_type, "field 'tvFileType'", TextView.class);
    target.tvOrgFileType = Utils.findRequiredViewAsType(source, R.id.tv_org_file_type, "field 'tvOrgFileType'", TextView.class);
  }

  @Override
  public void unbind() {
    EntenrpriseConmmonActivity target = this.target;
    // After the first call target is null, so a second unbind throws here.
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
    target.tvFileType = null;
    target.tvOrgFileType = null;

    // The listeners are cleared before the references are dropped, so the anonymous listeners stop
    // holding the activity.
    imgLicenseView.setOnClickListener(null);
    imgLicenseView = null;
    imgFrameworkView.setOnClickListener(null);
    imgFrameworkView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
