/*
 * Sets ScoreMonthPopWindow's radio group and scroll view fields from its layout and sends clicks
 * on score_pop_layout to its onClick. unbind clears both fields, detaches the listener and may run
 * only once.
 */
package com.ixtevan.zenbenix.view.popupwindow;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ScoreMonthPopWindow_ViewBinding implements Unbinder {
  private ScoreMonthPopWindow target;

  private View view2131298866;

  @UiThread
  public ScoreMonthPopWindow_ViewBinding(final ScoreMonthPopWindow target, View source) {
    this.target = target;

    View view;
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    // score_pop_layout has no field of its own, so the view is kept only in view2131298866 for
    // removing its listener later.
    view = Utils.findRequiredView(source, R.id.score_pop_layout, "method 'onClick'");
    view2131298866 = view;
    // The debounced listener passes each accepted tap to onClick, which closes the popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreMonthPopWindow target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mHorizontalScrollView = null;

    // Detaching the listener releases the anonymous listener's hold on target.
    view2131298866.setOnClickListener(null);
    view2131298866 = null;
  }
}
