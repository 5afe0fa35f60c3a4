/*
 * Binds PublishDescribeActivity's back, next and close buttons, the indicator, the description
 * editor and its title. Clicks on the three buttons go to the activity's single onClick. The
 * constructor calls the base binding first, and unbind clears this class's fields and listeners
 * before calling super.unbind().
 */
package com.ixtevan.zenbenix.view.activity.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class PublishDescribeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublishDescribeActivity target;

  /**
   * Held only so unbind can remove the click listeners. Each is the same view object as the
   * matching activity field.
   */
  private View imgBackView;
  private View tvNextView;
  private View tvCloseView;

  @UiThread
  public PublishDescribeActivity_ViewBinding(PublishDescribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDescribeActivity_ViewBinding(final PublishDescribeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Views that are both fields and click targets are found once as plain views. castView then
    // checks the type and throws if it does not match, and only after that is the listener
    // attached.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    // edit_describe_title is cast only to TextView, so any TextView subclass in the layout
    // satisfies it.
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_describe_title, "field 'editTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishDescribeActivity target = this.target;
    // Clearing this.target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvNext = null;
    target.mViewIndicator = null;
    target.etDescribe = null;
    target.editTitle = null;
    target.tvClose = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;

    super.unbind();
  }
}
