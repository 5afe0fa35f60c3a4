/*
 * Connects the views with ids close and pop inside a source view to SpinerPopNew.close, so tapping
 * either one dismisses the dialog, and undoes that wiring on unbind.
 */
package com.ixtevan.zenbenix.widget.popwindow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class SpinerPopNew_ViewBinding implements Unbinder {
  private SpinerPopNew target;

  private View closeView;
  private View popView;

  @UiThread
  public SpinerPopNew_ViewBinding(final SpinerPopNew target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    // DebouncingOnClickListener filters out repeated taps that arrive in quick succession before
    // they reach close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop, "method 'close'");
    popView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; a second call throws, because target is set to null right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    popView.setOnClickListener(null);
    popView = null;
  }
}
