/*
 * Binds LoadingSwitchActivity's four views from its layout. The one-argument constructor uses the
 * window's decor view as the search root. Each lookup throws if the view is missing or of the
 * wrong type. unbind clears the fields so the views are not held once the activity ends.
 */
package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class LoadingSwitchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoadingSwitchActivity target;

  @UiThread
  public LoadingSwitchActivity_ViewBinding(LoadingSwitchActivity target) {
    // Delegates to the two-argument constructor with the whole window as the view tree to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingSwitchActivity_ViewBinding(LoadingSwitchActivity target, View source) {
    super(target, source);
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, com.ixtevan.imui.R.id.progress, "field 'progress'", TextView.class);
    target.buttomTextVersion = Utils.findRequiredViewAsType(source, R.id.buttom_text_version, "field 'buttomTextVersion'", TextView.class);
    target.buttomTextDesc = Utils.findRequiredViewAsType(source, R.id.buttom_text_desc, "field 'buttomTextDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadingSwitchActivity target = this.target;
    // A second unbind fails because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.progress = null;
    target.buttomTextVersion = null;
    target.buttomTextDesc = null;

    super.unbind();
  }
}
