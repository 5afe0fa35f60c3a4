/*
 * Wires a TaskHallAdapter.BannerViewHolder to its row. The constructor finds the pager, list and
 * grid views by id in the inflated row and stores them in the holder, and unbind nulls them again
 * so the holder drops its view references.
 */
package com.ixtevan.shao.view.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class TaskHallAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private TaskHallAdapter.BannerViewHolder target;

  @UiThread
  public TaskHallAdapter$BannerViewHolder_ViewBinding(TaskHallAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or the view has another
    // type; the quoted text only names the field in that error.
    target.bannerViewpager = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_bannerViewpager, "field 'bannerViewpager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_bannerrecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.adapterBannerGridView = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_banner_GridView, "field 'adapterBannerGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHallAdapter.BannerViewHolder target = this.target;
    // Because target is nulled right after this check, any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerViewpager = null;
    target.recyclerView = null;
    target.adapterBannerGridView = null;
  }
}
