/*
 * Binds MyResumeActivity's views in the ButterKnife style. The constructor assigns fifteen
 * activity fields by id. It attaches debounced click listeners that forward to target.onClick on
 * three views: tv_compile, ll_springback and text_computer_edit. Those three views are kept here
 * so unbind can detach their listeners before it clears the fields. unbind may run only once.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class MyResumeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyResumeActivity target;

  /**
   * These are kept only so unbind can remove each view's click listener.
   */
  private View tvCompileView;
  private View llSpringbackView;
  private View computerEditView;

  @UiThread
  public MyResumeActivity_ViewBinding(MyResumeActivity target) {
    // Without an explicit root, every id is searched in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyResumeActivity_ViewBinding(final MyResumeActivity target, View source) {
    // BaseActivity's fields are bound by the superclass before any field here.
    super(target, source);

    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_compile is both stored in tvCompile and wired to onClick, so its lookup names the field
    // and the method in the error text.
    view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile' and method 'onClick'");
    target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    tvCompileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws when the id is absent or the view has a different type, so
    // every id listed here must exist in the activity's layout.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserState = Utils.findRequiredViewAsType(source, R.id.tv_user_state, "field 'tvUserState'", TextView.class);
    target.tvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'tvUserIntro'", TextView.class);
    target.llLayoutNotResume = Utils.findRequiredViewAsType(source, R.id.ll_layout_not_resume, "field 'llLayoutNotResume'", LinearLayout.class);
    target.tvSpringbackName = Utils.findRequiredViewAsType(source, R.id.tv_springback_name, "field 'tvSpringbackName'", TextView.class);
    target.tvSpringbackMore = Utils.findRequiredViewAsType(source, R.id.tv_springback_more, "field 'tvSpringbackMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_springback, "field 'llSpringback' and method 'onClick'");
    target.llSpringback = Utils.castView(view, R.id.ll_springback, "field 'llSpringback'", LinearLayout.class);
    llSpringbackView = view;
    // The debouncing listener ignores repeated clicks until it re-enables, so one burst of taps
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topBatRightText = Utils.findRequiredViewAsType(source, R.id.top_bat_right_text, "field 'topBatRightText'", TextView.class);
    target.ll_web3 = Utils.findRequiredViewAsType(source, R.id.ll_web3, "field 'll_web3'", LinearLayout.class);
    target.tv_open_web3_hint = Utils.findRequiredViewAsType(source, R.id.tv_open_web3_hint, "field 'tv_open_web3_hint'", TextView.class);
    target.tv_open_web3 = Utils.findRequiredViewAsType(source, R.id.tv_open_web3, "field 'tv_open_web3'", TextView.class);
    // text_computer_edit has no field on the activity. Only its click listener is wired, and
    // computerEditView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.text_computer_edit, "method 'onClick'");
    computerEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second unbind throws IllegalStateException because target is already null. The fields are
   * cleared before the listeners, and the superclass is unbound last.
   */
  @Override
  public void unbind() {
    MyResumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.imgHeader = null;
    target.tvUserName = null;
    target.tvUserState = null;
    target.tvUserIntro = null;
    target.llLayoutNotResume = null;
    target.tvSpringbackName = null;
    target.tvSpringbackMore = null;
    target.llSpringback = null;
    target.topBatRightText = null;
    target.ll_web3 = null;
    target.tv_open_web3_hint = null;
    target.tv_open_web3 = null;

    tvCompileView.setOnClickListener(null);
    tvCompileView = null;
    llSpringbackView.setOnClickListener(null);
    llSpringbackView = null;
    computerEditView.setOnClickListener(null);
    computerEditView = null;

    super.unbind();
  }
}
