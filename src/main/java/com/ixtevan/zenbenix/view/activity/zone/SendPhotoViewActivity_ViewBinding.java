/*
 * Finds SendPhotoViewActivity's back text, delete image, title text and top layout under a root
 * view and routes clicks on the back and delete views to its onClick through debouncing listeners.
 * unbind clears those four fields and both click listeners, and throws if it is called again.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class SendPhotoViewActivity_ViewBinding implements Unbinder {
  private SendPhotoViewActivity target;

  private View view2131690310;

  private View view2131690311;

  @UiThread
  public SendPhotoViewActivity_ViewBinding(SendPhotoViewActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendPhotoViewActivity_ViewBinding(final SendPhotoViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is not found, and castView then
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.activity_send_photo_backText, "field 'backText' and method 'onClick'");
    target.backText = Utils.castView(view, R.id.activity_send_photo_backText, "field 'backText'", TextView.class);
    // Both clickable views are kept in fields so unbind can detach their listeners.
    view2131690310 = view;
    // The debouncing listener ignores repeated clicks in quick succession, e.g. a double tap on
    // delete reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the back view, with the delete view cast to an ImageView.
    view = Utils.findRequiredView(source, R.id.activity_send_photo_deleteImg, "field 'deleteImg' and method 'onClick'");
    target.deleteImg = Utils.castView(view, R.id.activity_send_photo_deleteImg, "field 'deleteImg'", ImageView.class);
    view2131690311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.activity_send_photo_titleText, "field 'titleText'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.activity_send_photo_topLayout, "field 'topLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendPhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.backText = null;
    target.deleteImg = null;
    target.titleText = null;
    target.topLayout = null;

    // Detaches both listeners so the views no longer call back into the activity.
    view2131690310.setOnClickListener(null);
    view2131690310 = null;
    view2131690311.setOnClickListener(null);
    view2131690311 = null;
  }
}
