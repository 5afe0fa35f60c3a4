/*
 * Connects MyAlipayActivity's two account labels and two icons to layout views and routes taps on
 * both cards to its onClick. When only the activity is given, views are looked up under its decor
 * view. The two card views are kept in view7f09029d and view7f090299 so that unbind can remove
 * their listeners. unbind may run only once.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class MyAlipayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyAlipayActivity target;

  private View view7f09029d;

  private View view7f090299;

  @UiThread
  public MyAlipayActivity_ViewBinding(MyAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAlipayActivity_ViewBinding(MyAlipayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent from source or the view has
    // a different type.
    target.tvPersonageAccount = Utils.findRequiredViewAsType(source, R.id.tv_personage_account, "field 'tvPersonageAccount'", TextView.class);
    target.tvPersonageIcon = Utils.findRequiredViewAsType(source, R.id.tv_personage_icon, "field 'tvPersonageIcon'", ImageView.class);
    target.tvEnterpriseAccount = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_account, "field 'tvEnterpriseAccount'", TextView.class);
    target.tvEnterpriseIcon = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_icon, "field 'tvEnterpriseIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.card_personage, "method 'onClick'");
    view7f09029d = view;
    // DebouncingOnClickListener ignores further clicks for a short moment after handling one, so a
    // fast double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both cards share onClick, which tells them apart by the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_enterprise, "method 'onClick'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyAlipayActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonageAccount = null;
    target.tvPersonageIcon = null;
    target.tvEnterpriseAccount = null;
    target.tvEnterpriseIcon = null;

    // Removing the listeners drops the listeners' references to the activity before the view
    // fields are cleared.
    view7f09029d.setOnClickListener(null);
    view7f09029d = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;

    super.unbind();
  }
}
