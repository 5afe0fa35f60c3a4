/*
 * Wires MyClassActivity to its layout. The constructor finds each required view by id in the
 * source view (by default the window's decor view) and casts it into the activity's fields. It
 * also routes clicks on the back image and the growth hint text to the activity's onClick through
 * debouncing listeners. unbind reverses all of this and works only once per binding.
 */
package com.ixtevan.shao.view.activity.member;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.progressbar.BreadcrumbsView;

public class MyClassActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private MyClassActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View imgBackView;

  private View textGrowHintView;

  @UiThread
  public MyClassActivity_ViewBinding(MyClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassActivity_ViewBinding(final MyClassActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_class_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_class_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_my_class_header, "field 'imgHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_class_grow_hint, "field 'textGrowHint' and method 'onClick'");
    target.textGrowHint = Utils.castView(view, R.id.text_class_grow_hint, "field 'textGrowHint'", TextView.class);
    textGrowHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textGrowNum = Utils.findRequiredViewAsType(source, R.id.text_grow_num, "field 'textGrowNum'", TextView.class);
    target.mBreadcrumbs = Utils.findRequiredViewAsType(source, R.id.class_breadcrumbs, "field 'mBreadcrumbs'", BreadcrumbsView.class);
    target.mBreadcrumbsTitle = Utils.findRequiredViewAsType(source, R.id.llayout_class_title, "field 'mBreadcrumbsTitle'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.class_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    MyClassActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgHeader = null;
    target.textGrowHint = null;
    target.textGrowNum = null;
    target.mBreadcrumbs = null;
    target.mBreadcrumbsTitle = null;
    target.mViewPager = null;
    target.mHorizontalScrollView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textGrowHintView.setOnClickListener(null);
    textGrowHintView = null;

    // The base binding is released last, after this class's fields and listeners.
    super.unbind();
  }
}
