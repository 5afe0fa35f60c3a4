/*
 * Connects the activity's @BindView fields and @OnClick handler to the inflated layout in
 * ButterKnife style. The constructor finds each required view by id and casts it into the target's
 * field. For each clickable id, it installs a DebouncingOnClickListener that forwards to
 * onViewClicked. Clickable views are also kept in private fields so unbind can detach their
 * listeners. unbind clears the target's fields and these references, and throws if called a second
 * time.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class PersonConversationDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonConversationDetailActivity target;

  /**
   * Kept only so unbind can remove their listeners. group_tipoff has no field on the activity, so
   * this is its only reference.
   */
  private View perImageView;
  private View jingyinControlView;
  private View perTonghuaView;
  private View perShipingView;
  private View perCloseConverView;
  private View pinRlView;
  private View groupTipoffView;

  @UiThread
  public PersonConversationDetailActivity_ViewBinding(PersonConversationDetailActivity target) {
    // Binding against the window's decor view lets any id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonConversationDetailActivity_ViewBinding(final PersonConversationDetailActivity target,
      View source) {
    // The base class binds its own views before this class binds the ones below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.per_image, "field 'perImage' and method 'onViewClicked'");
    target.perImage = Utils.castView(view, R.id.per_image, "field 'perImage'", CircleImageView.class);
    perImageView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.perOnlineState = Utils.findRequiredViewAsType(source, R.id.per_online_state, "field 'perOnlineState'", ImageView.class);
    target.perName = Utils.findRequiredViewAsType(source, R.id.per_name, "field 'perName'", TextView.class);
    target.perNikename = Utils.findRequiredViewAsType(source, R.id.per_nikename, "field 'perNikename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jingyin_control, "field 'jingyinControl' and method 'onViewClicked'");
    target.jingyinControl = Utils.castView(view, R.id.jingyin_control, "field 'jingyinControl'", ImageView.class);
    jingyinControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.perJingyin = Utils.findRequiredViewAsType(source, R.id.per_jingyin, "field 'perJingyin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.per_tonghua, "field 'perTonghua' and method 'onViewClicked'");
    target.perTonghua = Utils.castView(view, R.id.per_tonghua, "field 'perTonghua'", TextView.class);
    perTonghuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_shiping, "field 'perShiping' and method 'onViewClicked'");
    target.perShiping = Utils.castView(view, R.id.per_shiping, "field 'perShiping'", TextView.class);
    perShipingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.perJiankong = Utils.findRequiredViewAsType(source, R.id.per_jiankong, "field 'perJiankong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.per_close_conver, "field 'perCloseConver' and method 'onViewClicked'");
    target.perCloseConver = Utils.castView(view, R.id.per_close_conver, "field 'perCloseConver'", TextView.class);
    perCloseConverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.per_des = Utils.findRequiredViewAsType(source, R.id.per_des, "field 'per_des'", TextView.class);
    target.jingyin_rl = Utils.findRequiredViewAsType(source, R.id.jingyin_rl, "field 'jingyin_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pin_rl, "field 'pinRl' and method 'onViewClicked'");
    target.pinRl = Utils.castView(view, R.id.pin_rl, "field 'pinRl'", RelativeLayout.class);
    pinRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPinRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'mPinRed'", ImageView.class);
    // Click-only binding: the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.group_tipoff, "method 'onViewClicked'");
    groupTipoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonConversationDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.perImage = null;
    target.perOnlineState = null;
    target.perName = null;
    target.perNikename = null;
    target.jingyinControl = null;
    target.perJingyin = null;
    target.perTonghua = null;
    target.perShiping = null;
    target.perJiankong = null;
    target.perCloseConver = null;
    target.per_des = null;
    target.jingyin_rl = null;
    target.pinRl = null;
    target.mPinRed = null;

    // Removing the listeners means the views no longer hold references to the activity through
    // these anonymous classes.
    perImageView.setOnClickListener(null);
    perImageView = null;
    jingyinControlView.setOnClickListener(null);
    jingyinControlView = null;
    perTonghuaView.setOnClickListener(null);
    perTonghuaView = null;
    perShipingView.setOnClickListener(null);
    perShipingView = null;
    perCloseConverView.setOnClickListener(null);
    perCloseConverView = null;
    pinRlView.setOnClickListener(null);
    pinRlView = null;
    groupTipoffView.setOnClickListener(null);
    groupTipoffView = null;

    // The base class bindings are released last, mirroring the order in the constructor.
    super.unbind();
  }
}
