/*
 * Binds the pager, tab strip and search box of a SearchActivity and sends taps on the back view to
 * its onClick. Views are found by id in the given source view, which defaults to the window's
 * decor view, and a missing or wrongly typed view fails at bind time. The back view is kept in a
 * field of its own only so unbind can remove its listener. unbind also clears the three activity
 * fields and throws if it is called twice.
 */
package com.ixtevan.im.activity.company;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.TabLayout;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  private View backView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabView'", TabLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_searh, "field 'mSearchEt'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The listener is debounced, so a fast second tap on back is dropped and does not reach
    // onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabView = null;
    target.mSearchEt = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
