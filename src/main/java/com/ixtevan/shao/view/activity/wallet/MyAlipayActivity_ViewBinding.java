/*
 * Connects MyAlipayActivity's four account views to its fields and sends clicks on the personal
 * and company cards to its onClick. The listeners are ButterKnife DebouncingOnClickListener
 * instances, which ignore further clicks until the one being handled has finished. unbind detaches
 * the listeners and clears the fields, and may run only once.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class MyAlipayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyAlipayActivity target;

  private View viewCardPersonage;
  private View viewCardEnterprise;

  @UiThread
  public MyAlipayActivity_ViewBinding(MyAlipayActivity target) {
    // Uses the window's decor view as the root that all ids are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAlipayActivity_ViewBinding(final MyAlipayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or of another type, naming the field
    // from the description string in the message.
    target.tvPersonageAccount = Utils.findRequiredViewAsType(source, R.id.tv_personage_account, "field 'tvPersonageAccount'", TextView.class);
    target.tvPersonageIcon = Utils.findRequiredViewAsType(source, R.id.tv_personage_icon, "field 'tvPersonageIcon'", ImageView.class);
    target.tvEnterpriseAccount = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_account, "field 'tvEnterpriseAccount'", TextView.class);
    target.tvEnterpriseIcon = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_icon, "field 'tvEnterpriseIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.card_personage, "method 'onClick'");
    // Card views are held so unbind can remove their listeners afterwards.
    viewCardPersonage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_enterprise, "method 'onClick'");
    viewCardEnterprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAlipayActivity target = this.target;
    // target is nulled on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonageAccount = null;
    target.tvPersonageIcon = null;
    target.tvEnterpriseAccount = null;
    target.tvEnterpriseIcon = null;

    viewCardPersonage.setOnClickListener(null);
    viewCardPersonage = null;
    viewCardEnterprise.setOnClickListener(null);
    viewCardEnterprise = null;

    super.unbind();
  }
}
