/*
 * Looks up the four views JobSearchMainFragment uses and stores them in its fields: the history
 * and hot tag rows, the delete icon and the history container. unbind nulls them. Each lookup is
 * required and type-checked, so a layout missing one of these ids fails here in the constructor.
 */
package com.ixtevan.zenbenix.view.fragment.job;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.job.AutoLineLayout;

public class JobSearchMainFragment_ViewBinding implements Unbinder {
  private JobSearchMainFragment target;

  @UiThread
  public JobSearchMainFragment_ViewBinding(JobSearchMainFragment target, View source) {
    this.target = target;

    target.mHisLayout = Utils.findRequiredViewAsType(source, R.id.auto_his_ll, "field 'mHisLayout'", AutoLineLayout.class);
    target.mHotLayout = Utils.findRequiredViewAsType(source, R.id.auto_hot_ll, "field 'mHotLayout'", AutoLineLayout.class);
    target.mDelIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'mDelIv'", ImageView.class);
    target.mHisParent = Utils.findRequiredViewAsType(source, R.id.his_rl, "field 'mHisParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSearchMainFragment target = this.target;
    // A second call throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHisLayout = null;
    target.mHotLayout = null;
    target.mDelIv = null;
    target.mHisParent = null;
  }
}
