/*
 * Connects MemberActivity's annotated fields to views found under a root view and routes clicks on
 * seven views to its onClick. Every lookup is required, so a view missing from the layout fails at
 * once when the constructor runs. Views that get click listeners are also kept in fields, so
 * unbind can detach those listeners, clear every view field on the activity, and then call the
 * parent's unbind.
 */
package com.ixtevan.shao.view.activity.member;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.NonScrollGridView;

public class MemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private MemberActivity target;

  /**
   * Each of these seven fields holds one view that was given a click listener, so unbind can
   * remove that listener later.
   */
  private View view2131690461;

  private View view2131690469;

  private View view2131690491;

  private View view2131690484;

  private View view2131690488;

  private View view2131690479;

  private View view2131690483;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    // The parent binding runs before any of this activity's fields are set.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a click listener, or only a listener.
    View view;
    // Each required lookup throws, naming the quoted field, when the id is absent or the view has
    // another type.
    target.imgGrowHerder = Utils.findRequiredViewAsType(source, R.id.img_member_grow_herder, "field 'imgGrowHerder'", ImageView.class);
    target.tvGrowClass = Utils.findRequiredViewAsType(source, R.id.tv_member_grow_class, "field 'tvGrowClass'", TextView.class);
    target.butPrivilege = Utils.findRequiredViewAsType(source, R.id.but_member_privilege, "field 'butPrivilege'", TextView.class);
    target.mClassSeekBar = Utils.findRequiredViewAsType(source, R.id.progressbar_member, "field 'mClassSeekBar'", SeekBar.class);
    target.pbarIconNum = Utils.findRequiredViewAsType(source, R.id.tv_member_icon_num, "field 'pbarIconNum'", TextView.class);
    target.imgAchievementHerder = Utils.findRequiredViewAsType(source, R.id.img_member_achievement_herder, "field 'imgAchievementHerder'", ImageView.class);
    target.tvAchievementGet = Utils.findRequiredViewAsType(source, R.id.tv_member_achievement_get, "field 'tvAchievementGet'", TextView.class);
    target.tvAchievementName = Utils.findRequiredViewAsType(source, R.id.tv_member_achievement_name, "field 'tvAchievementName'", TextView.class);
    target.tvAchievementDescribe = Utils.findRequiredViewAsType(source, R.id.tv_member_achievement_describe, "field 'tvAchievementDescribe'", TextView.class);
    // This view is both a field and a click source: it is found once, cast into the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_member_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_member_share, "field 'tvShare'", TextView.class);
    view2131690483 = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_member_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_sing_name, "field 'tvMemberName'", TextView.class);
    target.textClassAt = Utils.findRequiredViewAsType(source, R.id.text_member_class_at, "field 'textClassAt'", TextView.class);
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_member_integral_num, "field 'tvIntegralNum'", TextView.class);
    target.mCommodityGridView = Utils.findRequiredViewAsType(source, R.id.grv_member_integral_commodity, "field 'mCommodityGridView'", NonScrollGridView.class);
    target.mMedalLayout = Utils.findRequiredViewAsType(source, R.id.member_achievement_medal, "field 'mMedalLayout'", LinearLayout.class);
    target.imageMedal1 = Utils.findRequiredViewAsType(source, R.id.image_achievement_medal_1, "field 'imageMedal1'", ImageView.class);
    target.imageMedal2 = Utils.findRequiredViewAsType(source, R.id.image_achievement_medal_2, "field 'imageMedal2'", ImageView.class);
    target.textMedalAll = Utils.findRequiredViewAsType(source, R.id.image_achievement_medal_all, "field 'textMedalAll'", TextView.class);
    // Same pattern as the share text: the all-medals frame is stored as a field and wired to
    // onClick.
    view = Utils.findRequiredView(source, R.id.image_achievement_medal_all_layout, "field 'mAchievementLayout' and method 'onClick'");
    target.mAchievementLayout = Utils.castView(view, R.id.image_achievement_medal_all_layout, "field 'mAchievementLayout'", FrameLayout.class);
    view2131690479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two fields are plain View, so no cast is needed.
    target.viewCouponDiscount = Utils.findRequiredView(source, R.id.view_member_coupon_discount, "field 'viewCouponDiscount'");
    target.viewMemberSing = Utils.findRequiredView(source, R.id.view_member_sing, "field 'viewMemberSing'");
    target.imageAchievementBg = Utils.findRequiredViewAsType(source, R.id.image_achievement_bg, "field 'imageAchievementBg'", ImageView.class);
    target.imageMemberBg = Utils.findRequiredViewAsType(source, R.id.image_member_bg, "field 'imageMemberBg'", ImageView.class);
    target.imageIntegralBg = Utils.findRequiredViewAsType(source, R.id.image_integral_bg, "field 'imageIntegralBg'", ImageView.class);
    target.textMemberNums = Utils.findRequiredViewAsType(source, R.id.tv_member_integral_nums, "field 'textMemberNums'", TextView.class);
    // The remaining clickable rows have no field; only the stored reference lets unbind reach
    // them.
    view = Utils.findRequiredView(source, R.id.grow_class_layout, "method 'onClick'");
    view2131690461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_coupon_layout, "method 'onClick'");
    view2131690484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_sing_layout, "method 'onClick'");
    view2131690488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_integral_layout, "method 'onClick'");
    view2131690491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.achievement_medal_all_layout, "method 'onClick'");
    view2131690469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so any later unbind call fails the check above.
    this.target = null;

    // Dropping the activity's view references lets those views be garbage-collected after
    // unbinding.
    target.imgGrowHerder = null;
    target.tvGrowClass = null;
    target.butPrivilege = null;
    target.mClassSeekBar = null;
    target.pbarIconNum = null;
    target.imgAchievementHerder = null;
    target.tvAchievementGet = null;
    target.tvAchievementName = null;
    target.tvAchievementDescribe = null;
    target.tvShare = null;
    target.tvCouponName = null;
    target.tvMemberName = null;
    target.textClassAt = null;
    target.tvIntegralNum = null;
    target.mCommodityGridView = null;
    target.mMedalLayout = null;
    target.imageMedal1 = null;
    target.imageMedal2 = null;
    target.textMedalAll = null;
    target.mAchievementLayout = null;
    target.viewCouponDiscount = null;
    target.viewMemberSing = null;
    target.imageAchievementBg = null;
    target.imageMemberBg = null;
    target.imageIntegralBg = null;
    target.textMemberNums = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the activity.
    view2131690483.setOnClickListener(null);
    view2131690483 = null;
    view2131690479.setOnClickListener(null);
    view2131690479 = null;
    view2131690461.setOnClickListener(null);
    view2131690461 = null;
    view2131690484.setOnClickListener(null);
    view2131690484 = null;
    view2131690488.setOnClickListener(null);
    view2131690488 = null;
    view2131690491.setOnClickListener(null);
    view2131690491 = null;
    view2131690469.setOnClickListener(null);
    view2131690469 = null;

    // The parent is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
