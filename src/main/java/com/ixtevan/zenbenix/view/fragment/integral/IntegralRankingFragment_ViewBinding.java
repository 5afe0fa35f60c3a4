/*
 * Connects IntegralRankingFragment's annotated fields and its click method to the views of an
 * inflated layout. The constructor looks up each id in source, which fails if a view is missing or
 * has the wrong type. It also routes five clickable views to target.click through debouncing
 * listeners. unbind reverses this exactly once, nulling the fragment's fields and detaching the
 * listeners.
 */
package com.ixtevan.zenbenix.view.fragment.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class IntegralRankingFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which marks the binding as cleared.
   */
  private IntegralRankingFragment target;

  /**
   * This field and the next four hold the clickable views so unbind can remove their listeners.
   */
  private View view2131300084;

  private View view2131299995;

  private View view2131300087;

  private View view2131297546;

  private View view2131297581;

  /**
   * Must run on the UI thread; the fragment's fields are assigned in the order the views are
   * found.
   */
  @UiThread
  public IntegralRankingFragment_ViewBinding(final IntegralRankingFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.txt_weekly, "field 'txtWeekly' and method 'click'");
    target.txtWeekly = Utils.castView(view, R.id.txt_weekly, "field 'txtWeekly'", TextView.class);
    view2131300084 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on a previous one, so
    // rapid taps reach click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_month, "field 'txtMonth' and method 'click'");
    target.txtMonth = Utils.castView(view, R.id.txt_month, "field 'txtMonth'", TextView.class);
    view2131299995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_year, "field 'txtYear' and method 'click'");
    target.txtYear = Utils.castView(view, R.id.txt_year, "field 'txtYear'", TextView.class);
    view2131300087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'click'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    view2131297546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that take no clicks are found and cast in one step, and they get no listener.
    target.txtSelectTime = Utils.findRequiredViewAsType(source, R.id.txt_select_time, "field 'txtSelectTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'click'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    view2131297581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.txtCompanyNum = Utils.findRequiredViewAsType(source, R.id.txt_company_num, "field 'txtCompanyNum'", TextView.class);
    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txtRank'", TextView.class);
    target.rankDetailRl = Utils.findRequiredViewAsType(source, R.id.rank_detail_rl, "field 'rankDetailRl'", LinearLayout.class);
    target.recyclerView_rank = Utils.findRequiredViewAsType(source, R.id.recyclerView_rank, "field 'recyclerView_rank'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRankingFragment target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtWeekly = null;
    target.txtMonth = null;
    target.txtYear = null;
    target.imgLeft = null;
    target.txtSelectTime = null;
    target.imgRight = null;
    target.txtCompanyNum = null;
    target.txtRank = null;
    target.rankDetailRl = null;
    target.recyclerView_rank = null;
    target.recyclerView = null;

    // Removing the listeners stops these views from calling back into the fragment after
    // unbinding.
    view2131300084.setOnClickListener(null);
    view2131300084 = null;
    view2131299995.setOnClickListener(null);
    view2131299995 = null;
    view2131300087.setOnClickListener(null);
    view2131300087 = null;
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
    view2131297581.setOnClickListener(null);
    view2131297581 = null;
  }
}
