/*
 * Binds the QR image view, circular avatar and name text of MyPersonZxActivity by id into its
 * fields and clears them in unbind. The one-argument constructor searches the activity window's
 * decor view; the two-argument one runs the base binding first.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class MyPersonZxActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyPersonZxActivity target;

  @UiThread
  public MyPersonZxActivity_ViewBinding(MyPersonZxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPersonZxActivity_ViewBinding(MyPersonZxActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, so all three fields
    // are set once construction succeeds.
    target.layoutMyZxingImageview = Utils.findRequiredViewAsType(source, R.id.layout_my_zxing_imageview, "field 'layoutMyZxingImageview'", ImageView.class);
    target.personHeadimg = Utils.findRequiredViewAsType(source, R.id.person_headimg, "field 'personHeadimg'", CircleImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPersonZxActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMyZxingImageview = null;
    target.personHeadimg = null;
    target.personName = null;

    super.unbind();
  }
}
