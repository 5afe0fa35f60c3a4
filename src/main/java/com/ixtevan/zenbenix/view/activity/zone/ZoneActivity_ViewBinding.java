/*
 * Wires ZoneActivity's views using ButterKnife helpers. The constructor looks up the recycler view
 * and three text views by id and stores them in the activity's fields. It also routes clicks on
 * the cancel text to the activity's onClick. unbind reverses all of this and may run only once per
 * binding.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ZoneActivity_ViewBinding implements Unbinder {
  private ZoneActivity target;

  private View view2131296918;

  @UiThread
  public ZoneActivity_ViewBinding(ZoneActivity target) {
    // With no source view given, the activity window's decor view is searched, so every id below
    // must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoneActivity_ViewBinding(final ZoneActivity target, View source) {
    this.target = target;

    View view;
    target.zoneRecyclerView = Utils.findRequiredViewAsType(source, R.id.zone_recycler_view, "field 'zoneRecyclerView'", RecyclerView.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
    // One lookup serves both the field and the click method, so the description used in a lookup
    // error names both.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    // The cancel view is kept here so unbind can take its listener off even after the activity's
    // own field has been nulled.
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoneRecyclerView = null;
    target.okTv = null;
    target.cancelTv = null;
    target.titleTv = null;

    view2131296918.setOnClickListener(null);
    view2131296918 = null;
  }
}
