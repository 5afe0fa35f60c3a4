/*
 * Binds CompanyTypeActivity's annotated fields and click handler to views in its layout using
 * ButterKnife. The constructor looks up three row containers, three check images and the commit
 * button. It routes clicks on the rows and the commit button to target.onclick. unbind reverses
 * this by clearing the fields and detaching the listeners, and it can run only once.
 */
package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class CompanyTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private CompanyTypeActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners later.
   */
  private View managerDianshangRlView;
  private View managerItRlView;
  private View managerOtherRlView;
  private View commitView;

  @UiThread
  public CompanyTypeActivity_ViewBinding(CompanyTypeActivity target) {
    // With no explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyTypeActivity_ViewBinding(final CompanyTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.manager_dianshang_rl, "field 'managerDianshangRl' and method 'onclick'");
    target.managerDianshangRl = Utils.castView(view, R.id.manager_dianshang_rl, "field 'managerDianshangRl'", RelativeLayout.class);
    managerDianshangRlView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onclick, which
    // limits duplicate saves from the commit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_it_rl, "field 'managerItRl' and method 'onclick'");
    target.managerItRl = Utils.castView(view, R.id.manager_it_rl, "field 'managerItRl'", RelativeLayout.class);
    managerItRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_other_rl, "field 'managerOtherRl' and method 'onclick'");
    target.managerOtherRl = Utils.castView(view, R.id.manager_other_rl, "field 'managerOtherRl'", RelativeLayout.class);
    managerOtherRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The check images are bound as fields only; they have no click handling.
    target.select1 = Utils.findRequiredViewAsType(source, R.id.select_1, "field 'select1'", ImageView.class);
    target.select2 = Utils.findRequiredViewAsType(source, R.id.select_2, "field 'select2'", ImageView.class);
    target.select3 = Utils.findRequiredViewAsType(source, R.id.select_3, "field 'select3'", ImageView.class);
    // The commit button is bound for its click only and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onclick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyTypeActivity target = this.target;
    // A second unbind call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.managerDianshangRl = null;
    target.managerItRl = null;
    target.managerOtherRl = null;
    target.select1 = null;
    target.select2 = null;
    target.select3 = null;

    // Detaching listeners stops these views from holding the activity through the anonymous
    // listener objects.
    managerDianshangRlView.setOnClickListener(null);
    managerDianshangRlView = null;
    managerItRlView.setOnClickListener(null);
    managerItRlView = null;
    managerOtherRlView.setOnClickListener(null);
    managerOtherRlView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    // The superclass bindings are released last, after this class's own fields and listeners are
    // cleared.
    super.unbind();
  }
}
