/*
 * Binds AddEnterpriseAliActivity's views. The constructor looks up each required view from the
 * source view and assigns the activity's fields. Clicks on the delete icon and on the submit
 * button go through debouncing listeners to target.onClick. unbind() clears the fields and
 * detaches those listeners, and only once.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class AddEnterpriseAliActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddEnterpriseAliActivity target;

  /**
   * Views with click listeners are kept so unbind() can detach them.
   */
  private View view2131689656;

  private View view2131689657;

  @UiThread
  public AddEnterpriseAliActivity_ViewBinding(AddEnterpriseAliActivity target) {
    // Lookups start at the window's decor view, so the activity's layout must already be inflated
    // or a required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEnterpriseAliActivity_ViewBinding(final AddEnterpriseAliActivity target, View source) {
    super(target, source);

    this.target = target;

    target.username = Utils.findRequiredViewAsType(source, R.id.add_ali_name, "field 'username'", TextView.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.add_ali_account, "field 'accountEdit'", EditText.class);
    View view;
    // The delete icon is both a field and a click target, so it is found once, cast to ImageView
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.add_ali_account_delete, "field 'accountDeleteImg' and method 'onClick'");
    target.accountDeleteImg = Utils.castView(view, R.id.add_ali_account_delete, "field 'accountDeleteImg'", ImageView.class);
    view2131689656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ali_submit, "field 'submitText' and method 'onClick'");
    target.submitText = Utils.castView(view, R.id.add_ali_submit, "field 'submitText'", TextView.class);
    view2131689657 = view;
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
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.accountEdit = null;
    target.accountDeleteImg = null;
    target.submitText = null;
    target.provideText = null;

    // Listeners are detached before the references are dropped, so these views stop calling into
    // the activity.
    view2131689656.setOnClickListener(null);
    view2131689656 = null;
    view2131689657.setOnClickListener(null);
    view2131689657 = null;

    super.unbind();
  }
}
