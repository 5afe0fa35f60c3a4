/*
 * Binds the WorkLineWebFragment's progress bar, web view, parent layout and full-screen frame from
 * the inflated root view, and nulls all four in unbind. A second unbind throws because the stored
 * target is cleared on the first call.
 */
package com.ixtevan.im.fragment.company;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.view.WebViewProgressBar;
import com.ixtevan.im.widget.MyX5Webview;

public class WorkLineWebFragment_ViewBinding implements Unbinder {
  private WorkLineWebFragment target;

  @UiThread
  public WorkLineWebFragment_ViewBinding(WorkLineWebFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", WebViewProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyX5Webview.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    // The field videoFrame is filled from the view with id fullscreenFrame, so renaming either
    // side must keep this pairing intact.
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.fullscreenFrame, "field 'videoFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkLineWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.linParent = null;
    target.videoFrame = null;
  }
}
