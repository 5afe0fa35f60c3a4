/*
 * Binds the level screen's back button, header image, growth texts, progress strip, title strip,
 * pager and scroll view into a MyClassActivity. Clicks on the back button and the growth hint are
 * forwarded to the activity's onClick. Both clickable views are also held here so unbind can
 * remove their listeners after clearing the activity's fields. Unbind works once and throws on a
 * second call.
 */
package com.ixtevan.zenbenix.view.activity.member;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.progressbar.BreadcrumbsView;

public class MyClassActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyClassActivity target;

  private View imgBackView;
  private View growHintView;

  @UiThread
  public MyClassActivity_ViewBinding(MyClassActivity target) {
    // The window's decor view is the search root, so every id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassActivity_ViewBinding(final MyClassActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is found once and cast separately, so the field, the unbind handle and the listener
    // share one view; a missing id or wrong type raises an exception naming the field.
    view = Utils.findRequiredView(source, R.id.img_class_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_class_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debounced, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_my_class_header, "field 'imgHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_class_grow_hint, "field 'textGrowHint' and method 'onClick'");
    target.textGrowHint = Utils.castView(view, R.id.text_class_grow_hint, "field 'textGrowHint'", TextView.class);
    growHintView = view;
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
    // A null target marks the binding as already undone.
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

    // Listeners are removed before the holders are nulled, so the views stop holding the
    // forwarding listener and the activity it captures.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    growHintView.setOnClickListener(null);
    growHintView = null;

    super.unbind();
  }
}
