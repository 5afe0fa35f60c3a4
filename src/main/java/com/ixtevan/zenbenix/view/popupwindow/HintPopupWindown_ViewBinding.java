/*
 * Sets HintPopupWindown's three view fields from its inflated layout and sends clicks on the root
 * layout to its onClick. Required lookups fail at once if an id is absent or has the wrong type.
 * unbind undoes both the fields and the listener.
 */
package com.ixtevan.zenbenix.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class HintPopupWindown_ViewBinding implements Unbinder {
  private HintPopupWindown target;

  private View view2131297882;

  @UiThread
  public HintPopupWindown_ViewBinding(final HintPopupWindown target, View source) {
    this.target = target;

    View view;
    target.hintImg = Utils.findRequiredViewAsType(source, R.id.layout_hint_img, "field 'hintImg'", ImageView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.layout_hint_text, "field 'hintText'", TextView.class);
    // One view is both the hintLayout field and the click source, so it is looked up once and also
    // kept in view2131297882 for unbind.
    view = Utils.findRequiredView(source, R.id.layout_hint_layout, "field 'hintLayout' and method 'onClick'");
    target.hintLayout = Utils.castView(view, R.id.layout_hint_layout, "field 'hintLayout'", RelativeLayout.class);
    view2131297882 = view;
    // The debouncing listener turns rapid repeat taps into a single onClick call.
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
    HintPopupWindown target = this.target;
    // unbind can run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintImg = null;
    target.hintText = null;
    target.hintLayout = null;

    // Detaching the listener drops the reference that the anonymous listener holds to target.
    view2131297882.setOnClickListener(null);
    view2131297882 = null;
  }
}
