/*
 * Connects AddEnterpriseAliActivity's five view fields to views in its layout, and routes clicks
 * on the delete icon and the submit button to the activity's onClick. unbind() reverses every
 * step. The constructor that takes only the activity searches from its window's decor view. Each
 * lookup is required, so a missing id or a view of the wrong type fails with an exception that
 * names the field.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class AddEnterpriseAliActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddEnterpriseAliActivity target;

  /**
   * These two fields keep the clickable views so unbind() can detach their listeners after the
   * target fields are cleared.
   */
  private View view7f090191;

  private View view7f090194;

  @UiThread
  public AddEnterpriseAliActivity_ViewBinding(AddEnterpriseAliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEnterpriseAliActivity_ViewBinding(final AddEnterpriseAliActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.add_ali_name, "field 'username'", TextView.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.add_ali_account, "field 'accountEdit'", EditText.class);
    // One lookup feeds both the field and the click listener. The description names both, so an
    // error message points at each use.
    view = Utils.findRequiredView(source, R.id.add_ali_account_delete, "field 'accountDeleteImg' and method 'onClick'");
    target.accountDeleteImg = Utils.castView(view, R.id.add_ali_account_delete, "field 'accountDeleteImg'", ImageView.class);
    view7f090191 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ali_submit, "field 'submitText' and method 'onClick'");
    target.submitText = Utils.castView(view, R.id.add_ali_submit, "field 'submitText'", TextView.class);
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.provideText = Utils.findRequiredViewAsType(source, R.id.add_ali_provide, "field 'provideText'", TextView.class);
  }

  @Override
  public void unbind() {
    AddEnterpriseAliActivity target = this.target;
    // A second unbind() throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.accountEdit = null;
    target.accountDeleteImg = null;
    target.submitText = null;
    target.provideText = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;

    super.unbind();
  }
}
