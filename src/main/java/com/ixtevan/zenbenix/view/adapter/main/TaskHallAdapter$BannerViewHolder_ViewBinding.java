/*
 * Fills the three view fields of a TaskHallAdapter.BannerViewHolder from its inflated root view
 * and clears them again on unbind. The constructor runs on the UI thread, and each instance can be
 * unbound successfully only once.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class TaskHallAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding writes. unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private TaskHallAdapter.BannerViewHolder target;

  @UiThread
  public TaskHallAdapter$BannerViewHolder_ViewBinding(TaskHallAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given type. ButterKnife
    // throws, naming the quoted field, when the id is missing, so the banner layout must contain
    // all three ids.
    target.bannerViewpager = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_bannerViewpager, "field 'bannerViewpager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_bannerrecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.adapterBannerGridView = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_banner_GridView, "field 'adapterBannerGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHallAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerViewpager = null;
    target.recyclerView = null;
    target.adapterBannerGridView = null;
  }
}
