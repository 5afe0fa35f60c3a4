/*
 * Links AccountInfoMainFragment's annotated fields and its onClick handler to views from the
 * fragment layout. The constructor looks up five TextView and SwipeRefreshLayout fields and six
 * clickable views by id. Each click is routed through a debouncing listener to the fragment's one
 * onClick method, which switches on the view id. unbind reverses this, and it may be called only
 * once.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class AccountInfoMainFragment_ViewBinding implements Unbinder {
  private AccountInfoMainFragment target;

  private View view7f0901ef;

  private View view7f09031d;

  private View view7f09045d;

  private View view7f0902bc;

  private View view7f09093b;

  private View view7f09093c;

  @UiThread
  public AccountInfoMainFragment_ViewBinding(final AccountInfoMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // message names the field that failed.
    target.mYearView = Utils.findRequiredViewAsType(source, R.id.account_year_tv, "field 'mYearView'", TextView.class);
    target.mMothView = Utils.findRequiredViewAsType(source, R.id.account_month_tv, "field 'mMothView'", TextView.class);
    target.mIncomeView = Utils.findRequiredViewAsType(source, R.id.account_income_val_tv, "field 'mIncomeView'", TextView.class);
    target.mExpenditureView = Utils.findRequiredViewAsType(source, R.id.account_expenditure_val_tv, "field 'mExpenditureView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view7f0901ef = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_ll, "method 'onClick'");
    view7f09031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fund_account_ll, "method 'onClick'");
    view7f09045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chart_ll, "method 'onClick'");
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_in_ll, "method 'onClick'");
    view7f09093b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_out_ll, "method 'onClick'");
    view7f09093c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoMainFragment target = this.target;
    // A second unbind throws. Clearing target first marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYearView = null;
    target.mMothView = null;
    target.mIncomeView = null;
    target.mExpenditureView = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners drops their references to the fragment, so detached views do not keep
    // it alive.
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f09031d.setOnClickListener(null);
    view7f09031d = null;
    view7f09045d.setOnClickListener(null);
    view7f09045d = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f09093b.setOnClickListener(null);
    view7f09093b = null;
    view7f09093c.setOnClickListener(null);
    view7f09093c = null;
  }
}
