/*
 * Connects the fragment's annotated fields to views found by id in the inflated layout, and routes
 * taps on the category and person rows to onViewClicked. The constructor fills every field;
 * unbind, called from the fragment's onDestroyView, nulls them again and removes the two click
 * listeners. The required-view lookups throw when an id is missing from the layout instead of
 * leaving a field null.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class StockInOutFragment_ViewBinding implements Unbinder {
  private StockInOutFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View rlCategoryView;
  private View rlPersonView;

  @UiThread
  public StockInOutFragment_ViewBinding(final StockInOutFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvMenuCategory = Utils.findRequiredViewAsType(source, R.id.tv_menu_category, "field 'tvMenuCategory'", TextView.class);
    target.ivMenuCategory = Utils.findRequiredViewAsType(source, R.id.iv_menu_category, "field 'ivMenuCategory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'rlCategory' and method 'onViewClicked'");
    target.rlCategory = Utils.castView(view, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    rlCategoryView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMenuPerson = Utils.findRequiredViewAsType(source, R.id.tv_menu_person, "field 'tvMenuPerson'", TextView.class);
    target.ivMenuPerson = Utils.findRequiredViewAsType(source, R.id.iv_menu_person, "field 'ivMenuPerson'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onViewClicked'");
    target.rlPerson = Utils.castView(view, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    rlPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // This id comes from a different R class than the other ids, and the layout must still contain
    // a view with it.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockInOutFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvMenuCategory = null;
    target.ivMenuCategory = null;
    target.rlCategory = null;
    target.tvMenuPerson = null;
    target.ivMenuPerson = null;
    target.rlPerson = null;
    target.llType = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners drops the references to the fragment that the anonymous listener
    // classes hold.
    rlCategoryView.setOnClickListener(null);
    rlCategoryView = null;
    rlPersonView.setOnClickListener(null);
    rlPersonView = null;
  }
}
