/*
 * Connects a HintPopupWindown to its inflated layout. It looks up the image, text and layout views
 * by id with type checks and assigns them to the popup's fields. Clicks on the layout go to the
 * popup's onClick through a debouncing listener. The layout view is kept so unbind can detach that
 * listener as well as clear the fields.
 */
package com.ixtevan.shao.view.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class HintPopupWindown_ViewBinding implements Unbinder {
  private HintPopupWindown target;

  private View hintLayoutView;

  @UiThread
  public HintPopupWindown_ViewBinding(final HintPopupWindown target, View source) {
    this.target = target;

    target.hintImg = Utils.findRequiredViewAsType(source, R.id.layout_hint_img, "field 'hintImg'", ImageView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.layout_hint_text, "field 'hintText'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.layout_hint_layout, "field 'hintLayout' and method 'onClick'");
    target.hintLayout = Utils.castView(view, R.id.layout_hint_layout, "field 'hintLayout'", RelativeLayout.class);
    hintLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HintPopupWindown target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.hintImg = null;
    target.hintText = null;
    target.hintLayout = null;

    hintLayoutView.setOnClickListener(null);
    hintLayoutView = null;
  }
}
