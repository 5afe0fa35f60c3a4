/*
 * Binds SelectSkillActivity's icon, name, title, skill container, indicator and close and next
 * buttons. Clicks on tv_next, tv_close, img_back and ll_more_skill go to the activity's onClick,
 * whose @OnClick lists the same ids. Every view is required, so the layout must hold all these
 * ids. unbind nulls the fields and detaches the four listeners before calling super.unbind().
 */
package com.ixtevan.zenbenix.view.activity.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class SelectSkillActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind. A null value marks the bindings as released.
   */
  private SelectSkillActivity target;

  /**
   * Held so unbind can detach listeners. img_back and ll_more_skill have no activity field, so
   * these holders are the only references kept to them.
   */
  private View tvNextView;
  private View tvCloseView;
  private View imgBackView;
  private View llMoreSkillView;

  @UiThread
  public SelectSkillActivity_ViewBinding(SelectSkillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSkillActivity_ViewBinding(final SelectSkillActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // These are the activity's own img_icon and tv_name. setSkill looks up the same ids inside
    // each inflated row instead.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_next is both a field, which setNextText enables and disables, and a click target, so it
    // is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llLayoutSkill = Utils.findRequiredViewAsType(source, R.id.ll_layout_skill, "field 'llLayoutSkill'", LinearLayout.class);
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_more_skill only gets a listener. The activity's onClick opens MoreSkillActivity from it.
    view = Utils.findRequiredView(source, R.id.ll_more_skill, "method 'onClick'");
    llMoreSkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectSkillActivity target = this.target;
    // A second unbind throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvNext = null;
    target.tvTitle = null;
    target.llLayoutSkill = null;
    target.mViewIndicator = null;
    target.tvClose = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llMoreSkillView.setOnClickListener(null);
    llMoreSkillView = null;

    // The base binding is released after this class's fields and listeners.
    super.unbind();
  }
}
