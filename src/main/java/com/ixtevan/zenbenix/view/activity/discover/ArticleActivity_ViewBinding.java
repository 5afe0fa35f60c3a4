/*
 * Binds ArticleActivity's view fields by id from a root view and connects clicks on the down arrow
 * to the activity's onClick. The one-argument constructor uses the window's decor view as that
 * root. unbind clears every bound field and the click listener, and refuses to run a second time.
 */
package com.ixtevan.zenbenix.view.activity.discover;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.person.TopToBottomFinishLayout;

public class ArticleActivity_ViewBinding implements Unbinder {
  private ArticleActivity target;

  private View imgDownView;

  @UiThread
  public ArticleActivity_ViewBinding(ArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mRradio = Utils.findRequiredViewAsType(source, R.id.rg_rradio, "field 'mRradio'", RadioGroup.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mFinishLayout = Utils.findRequiredViewAsType(source, R.id.finish_layout, "field 'mFinishLayout'", TopToBottomFinishLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_down, "field 'imgDown' and method 'onClick'");
    target.imgDown = Utils.castView(view, R.id.img_down, "field 'imgDown'", ImageView.class);
    // Kept so unbind can remove the click listener from this view.
    imgDownView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_carousel, "field 'imgBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleActivity target = this.target;
    // target is set to null just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRradio = null;
    target.mHorizontalScrollView = null;
    target.mFinishLayout = null;
    target.tvName = null;
    target.imgDown = null;
    target.imgBg = null;

    imgDownView.setOnClickListener(null);
    imgDownView = null;
  }
}
