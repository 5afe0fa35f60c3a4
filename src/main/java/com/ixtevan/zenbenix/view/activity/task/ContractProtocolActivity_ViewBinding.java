/*
 * Binds ContractProtocolActivity's pager, indicator, title texts, party names and avatars by id,
 * and routes clicks on the next text and the back image to the activity's onClick. The back image
 * fills no activity field, so the two listener-holding view fields here are unbind's only handles
 * on those views. unbind nulls all nine activity fields, removes both listeners and ends with the
 * base cleanup. A second call throws.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class ContractProtocolActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContractProtocolActivity target;

  private View viewTvNext;
  private View viewImgBack;

  @UiThread
  public ContractProtocolActivity_ViewBinding(ContractProtocolActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractProtocolActivity_ViewBinding(final ContractProtocolActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The indicator is bound as a plain View, so no type check or cast is made.
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    View view;
    // The view is looked up untyped and cast afterwards because the untyped view is also stored
    // for unbind. A missing id throws with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // The debouncing listener ignores a repeat click that arrives before the first has been
    // released, so the next step cannot be triggered twice by one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.imgSecondHead = Utils.findRequiredViewAsType(source, R.id.img_second_head, "field 'imgSecondHead'", CircleImageView.class);
    target.imgFirstHead = Utils.findRequiredViewAsType(source, R.id.img_first_head, "field 'imgFirstHead'", CircleImageView.class);
    // This view is looked up only to attach the listener, so the message names just the method:
    // there is no field to fill.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractProtocolActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mViewIndicator = null;
    target.tvTypeTitle = null;
    target.tvProjectTitle = null;
    target.tvNext = null;
    target.tvFirstName = null;
    target.tvSecondName = null;
    target.imgSecondHead = null;
    target.imgFirstHead = null;

    // Detaching the listeners drops their hold on the captured activity before the base cleanup
    // runs.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;

    super.unbind();
  }
}
