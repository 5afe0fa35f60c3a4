/*
 * Looks up the required ll_root LinearLayout through ButterKnife and assigns it to
 * FilePreviewQbActivity.mRootView. The single-argument constructor uses the window's decor view as
 * its source. unbind clears that field, and it throws IllegalStateException if called a second
 * time.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class FilePreviewQbActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FilePreviewQbActivity target;

  @UiThread
  public FilePreviewQbActivity_ViewBinding(FilePreviewQbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilePreviewQbActivity_ViewBinding(FilePreviewQbActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FilePreviewQbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;

    super.unbind();
  }
}
