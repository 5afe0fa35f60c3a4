/*
 * Binds three views of a ContactsActivity to its fields with Butterknife: the tab layout, the view
 * pager and the search text. The one-argument constructor looks them up in the window's decor
 * view. unbind() clears the stored target and the fields before the base class unbinds, so a
 * second call throws.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.TabLayout;

public class ContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContactsActivity target;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted field description when the id is missing or the view has
    // another type.
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabView'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_seek, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabView = null;
    target.mViewPager = null;
    target.tvSearch = null;

    super.unbind();
  }
}
