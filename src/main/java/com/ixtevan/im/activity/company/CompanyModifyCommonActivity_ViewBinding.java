/*
 * Binds the et_input EditText of CompanyModifyCommonActivity on top of the bindings
 * BaseActivity_ViewBinding makes, and clears it again in unbind.
 */
package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class CompanyModifyCommonActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompanyModifyCommonActivity target;

  @UiThread
  public CompanyModifyCommonActivity_ViewBinding(CompanyModifyCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyModifyCommonActivity_ViewBinding(CompanyModifyCommonActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with the quoted description if the layout has no et_input view or if that view is not
    // an EditText.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    CompanyModifyCommonActivity target = this.target;
    // A repeated unbind throws here, before super.unbind can run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;

    // The base class bindings are released after this class's own field.
    super.unbind();
  }
}
