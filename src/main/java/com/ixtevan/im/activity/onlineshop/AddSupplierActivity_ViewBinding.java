/*
 * Connects AddSupplierActivity's annotated fields and click method to the views of its layout. The
 * constructor looks up each id under a root view, checks its type and writes it into the
 * activity's field. The three selectable rows and the submit button also get a debouncing listener
 * that forwards to the activity's click method. unbind reverses this: it nulls every field,
 * detaches the four listeners, then calls the base binding's unbind.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class AddSupplierActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind clears it, which is how a second unbind is detected.
   */
  private AddSupplierActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View belongView;

  private View commitView;

  private View supplierStatusView;

  private View areaView;

  @UiThread
  public AddSupplierActivity_ViewBinding(AddSupplierActivity target) {
    // Uses the window's decor view as the root, so the layout must already be in the window or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSupplierActivity_ViewBinding(final AddSupplierActivity target, View source) {
    // The base binding runs first with the same target and root.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.txtSupplierName = Utils.findRequiredViewAsType(source, R.id.txt_supplier_name, "field 'txtSupplierName'", TextView.class);
    target.edtSupplierName = Utils.findRequiredViewAsType(source, R.id.edt_supplier_name, "field 'edtSupplierName'", EditText.class);
    target.edtSupplierSimpleName = Utils.findRequiredViewAsType(source, R.id.edt_supplier_simple_name, "field 'edtSupplierSimpleName'", EditText.class);
    target.txtBelongTip = Utils.findRequiredViewAsType(source, R.id.txt_belong_tip, "field 'txtBelongTip'", TextView.class);
    target.imgMore1 = Utils.findRequiredViewAsType(source, R.id.img_more1, "field 'imgMore1'", ImageView.class);
    target.txtBelongPerson = Utils.findRequiredViewAsType(source, R.id.txt_belong_person, "field 'txtBelongPerson'", TextView.class);
    // Clickable views are found untyped first so the same reference can be cast into the field,
    // get the listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.rl_belong, "field 'rlBelong' and method 'click'");
    target.rlBelong = Utils.castView(view, R.id.rl_belong, "field 'rlBelong'", RelativeLayout.class);
    belongView = view;
    // The debouncing listener ignores taps that arrive while an earlier one is still being
    // handled, so two taps within the same frame call click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.txtSupplerTip = Utils.findRequiredViewAsType(source, R.id.txt_suppler_tip, "field 'txtSupplerTip'", TextView.class);
    target.imgMore2 = Utils.findRequiredViewAsType(source, R.id.img_more2, "field 'imgMore2'", ImageView.class);
    target.txtSupplerStatus = Utils.findRequiredViewAsType(source, R.id.txt_suppler_status, "field 'txtSupplerStatus'", TextView.class);
    target.txtAreaTip = Utils.findRequiredViewAsType(source, R.id.txt_area_tip, "field 'txtAreaTip'", TextView.class);
    target.imgMore3 = Utils.findRequiredViewAsType(source, R.id.img_more3, "field 'imgMore3'", ImageView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.txtAddressDetail = Utils.findRequiredViewAsType(source, R.id.txt_address_detail, "field 'txtAddressDetail'", TextView.class);
    target.edtAddressDetail = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'edtAddressDetail'", EditText.class);
    target.txtSupplerContact = Utils.findRequiredViewAsType(source, R.id.txt_suppler_contact, "field 'txtSupplerContact'", TextView.class);
    target.edtSupplierContact = Utils.findRequiredViewAsType(source, R.id.edt_supplier_contact, "field 'edtSupplierContact'", EditText.class);
    target.txtSupplerPhone = Utils.findRequiredViewAsType(source, R.id.txt_suppler_phone, "field 'txtSupplerPhone'", TextView.class);
    target.edtSupplierPhone = Utils.findRequiredViewAsType(source, R.id.edt_supplier_phone, "field 'edtSupplierPhone'", EditText.class);
    target.txtSupplerMail = Utils.findRequiredViewAsType(source, R.id.txt_suppler_mail, "field 'txtSupplerMail'", TextView.class);
    target.edtSupplierMail = Utils.findRequiredViewAsType(source, R.id.edt_supplier_mail, "field 'edtSupplierMail'", EditText.class);
    target.txtSupplerWx = Utils.findRequiredViewAsType(source, R.id.txt_suppler_wx, "field 'txtSupplerWx'", TextView.class);
    target.edtSupplierWx = Utils.findRequiredViewAsType(source, R.id.edt_supplier_wx, "field 'edtSupplierWx'", EditText.class);
    target.txtSupplerQq = Utils.findRequiredViewAsType(source, R.id.txt_suppler_qq, "field 'txtSupplerQq'", TextView.class);
    target.edtSupplierQq = Utils.findRequiredViewAsType(source, R.id.edt_supplier_qq, "field 'edtSupplierQq'", EditText.class);
    // The id comes from another module's R class, matching the field's annotation.
    target.txtDesc = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'edtDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'txtCommit' and method 'click'");
    target.txtCommit = Utils.castView(view, R.id.txt_commit, "field 'txtCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Each lookup is independent, so binding this row after the submit button has no effect on the
    // result.
    view = Utils.findRequiredView(source, R.id.rl_supplier_status, "field 'rlSupplierStatus' and method 'click'");
    target.rlSupplierStatus = Utils.castView(view, R.id.rl_supplier_status, "field 'rlSupplierStatus'", RelativeLayout.class);
    supplierStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rl_area' and method 'click'");
    target.rl_area = Utils.castView(view, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSupplierActivity target = this.target;
    // A second unbind fails here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from referencing views after unbind.
    target.txtSupplierName = null;
    target.edtSupplierName = null;
    target.edtSupplierSimpleName = null;
    target.txtBelongTip = null;
    target.imgMore1 = null;
    target.txtBelongPerson = null;
    target.rlBelong = null;
    target.txtSupplerTip = null;
    target.imgMore2 = null;
    target.txtSupplerStatus = null;
    target.txtAreaTip = null;
    target.imgMore3 = null;
    target.txtArea = null;
    target.txtAddressDetail = null;
    target.edtAddressDetail = null;
    target.txtSupplerContact = null;
    target.edtSupplierContact = null;
    target.txtSupplerPhone = null;
    target.edtSupplierPhone = null;
    target.txtSupplerMail = null;
    target.edtSupplierMail = null;
    target.txtSupplerWx = null;
    target.edtSupplierWx = null;
    target.txtSupplerQq = null;
    target.edtSupplierQq = null;
    target.txtDesc = null;
    target.edtDesc = null;
    target.txtCommit = null;
    target.rlSupplierStatus = null;
    target.rl_area = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    belongView.setOnClickListener(null);
    belongView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    supplierStatusView.setOnClickListener(null);
    supplierStatusView = null;
    areaView.setOnClickListener(null);
    areaView = null;

    // Base cleanup runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
