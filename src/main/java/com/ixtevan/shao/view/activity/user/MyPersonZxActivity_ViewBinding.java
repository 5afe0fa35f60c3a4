/*
 * Looks up layoutMyZxingImageview, personHeadimg and personName by id and assigns them to
 * MyPersonZxActivity, after the base activity bindings. unbind sets them back to null.
 */
package com.ixtevan.shao.view.activity.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.CircleImageView;

public class MyPersonZxActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyPersonZxActivity target;

  @UiThread public MyPersonZxActivity_ViewBinding(MyPersonZxActivity target) {
    // Views are searched in the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPersonZxActivity_ViewBinding(MyPersonZxActivity target, View source) {
    super(target, source);
    this.target = target;

    target.layoutMyZxingImageview = Utils.findRequiredViewAsType(source, R.id.layout_my_zxing_imageview, "field 'layoutMyZxingImageview'", ImageView.class);
    target.personHeadimg = Utils.findRequiredViewAsType(source, R.id.person_headimg, "field 'personHeadimg'", CircleImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
  }

  @Override public void unbind() {
    MyPersonZxActivity target = this.target;
    // A second unbind fails at once. The target reference is cleared first, then the fields, and
    // the base bindings come last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMyZxingImageview = null;
    target.personHeadimg = null;
    target.personName = null;

    super.unbind();
  }
}
