/*
 * Wires three clickable views of EnterpriseActivity. The close image goes to the no-argument
 * onClick(), and both cards go to onClick(View), which tells them apart by id. No activity fields
 * are set; the views are kept here only so that unbind() can remove their listeners before it
 * delegates to the base unbind.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class EnterpriseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EnterpriseActivity target;

  private View imgCloseView;
  private View cardCommonView;
  private View cardSyncreticView;

  @UiThread
  public EnterpriseActivity_ViewBinding(EnterpriseActivity target) {
    // The ids are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseActivity_ViewBinding(final EnterpriseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The close image calls the parameterless overload, which finishes the activity.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_common, "method 'onClick'");
    cardCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both cards share onClick(View), which reads the view id to choose the state extra.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_syncretic, "method 'onClick'");
    cardSyncreticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseActivity target = this.target;
    // Target is null after the first unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    cardCommonView.setOnClickListener(null);
    cardCommonView = null;
    cardSyncreticView.setOnClickListener(null);
    cardSyncreticView = null;

    super.unbind();
  }
}
