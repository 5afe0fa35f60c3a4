/*
 * Binds AddAliActivity's view fields from the activity's decor view and sends clicks on the delete
 * icon and the submit button to its onClick. The two clickable views are also held here so that
 * unbind can detach their listeners. unbind then clears every bound field, and it may run only
 * once.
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

public class AddAliActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddAliActivity target;

  private View accountDeleteClickView;

  private View submitClickView;

  @UiThread
  public AddAliActivity_ViewBinding(AddAliActivity target) {
    // The one-argument form searches the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAliActivity_ViewBinding(final AddAliActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. A layout
    // without these ids therefore fails at bind time rather than later.
    target.username = Utils.findRequiredViewAsType(source, R.id.add_ali_name, "field 'username'", TextView.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.add_ali_account, "field 'accountEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_ali_account_delete, "field 'accountDeleteImg' and method 'onClick'");
    target.accountDeleteImg = Utils.castView(view, R.id.add_ali_account_delete, "field 'accountDeleteImg'", ImageView.class);
    accountDeleteClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it is re-enabled on the
    // main thread, which limits double taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ali_submit, "field 'submitText' and method 'onClick'");
    target.submitText = Utils.castView(view, R.id.add_ali_submit, "field 'submitText'", TextView.class);
    submitClickView = view;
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
    AddAliActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.accountEdit = null;
    target.accountDeleteImg = null;
    target.submitText = null;
    target.provideText = null;

    // The listeners are removed so these views no longer reach the activity through the callbacks.
    accountDeleteClickView.setOnClickListener(null);
    accountDeleteClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
