/*
 * Fills BankHolder's four annotated view fields from the card layout by id and type. unbind nulls
 * them and the target, and throws "Bindings already cleared." on a repeated call.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class BankHolder_ViewBinding implements Unbinder {
  private BankHolder target;

  @UiThread
  public BankHolder_ViewBinding(BankHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, with the quoted field name
    // in the message.
    target.imgBank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'imgBank'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'bankLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so that the guard above trips on any later call.
    this.target = null;

    target.imgBank = null;
    target.tvUserName = null;
    target.tvBankNumber = null;
    target.bankLayout = null;
  }
}
