/*
 * Butter Knife binding that fills the fragment's three view fields from the inflated root and
 * clears them again on unbind.
 */
package com.ixtevan.im.fragment.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.workconsole.EfficiencyTimeView;

public class EfficiencyManagerFragment_ViewBinding implements Unbinder {
  private EfficiencyManagerFragment target;

  @UiThread
  public EfficiencyManagerFragment_ViewBinding(EfficiencyManagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, naming the
    // field in its message.
    target.efficiencyUpdateTime = Utils.findRequiredViewAsType(source, R.id.efficiency_update_time, "field 'efficiencyUpdateTime'", TextView.class);
    target.efficiencyView = Utils.findRequiredViewAsType(source, R.id.efficiency_view, "field 'efficiencyView'", EfficiencyTimeView.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EfficiencyManagerFragment target = this.target;
    // target is nulled below, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.efficiencyUpdateTime = null;
    target.efficiencyView = null;
    target.linParent = null;
  }
}
