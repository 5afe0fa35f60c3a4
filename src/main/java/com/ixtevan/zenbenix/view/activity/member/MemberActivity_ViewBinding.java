/*
 * Binds the member screen's views into the fields of a MemberActivity and wires seven clickable
 * views to its single onClick handler, then undoes all of it in unbind. The constructor looks up
 * each view by id under the given root, casts it to the field's type and stores it on the
 * activity. Views that also take clicks get a DebouncingOnClickListener that forwards to
 * target.onClick. Those clickable views are also kept in private fields, because unbind needs them
 * to detach listeners after the activity's own fields are nulled. Unbind may run only once, and
 * the target field doubles as the bound/unbound flag.
 */
package com.ixtevan.zenbenix.view.activity.member;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.NonScrollGridView;

public class MemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; it is set to null once unbind has run, which is how a second
   * unbind is detected.
   */
  private MemberActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners; for the five clickable
   * views without a matching activity field, this is the only reference.
   */
  private View shareView;
  private View achievementLayoutView;

  private View growClassLayoutView;

  private View memberCouponLayoutView;

  private View memberSingLayoutView;

  private View memberIntegralLayoutView;

  private View achievementMedalAllLayoutView;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    // Base bindings are made first, so fields declared on the base activity are set before this
    // class searches the same root.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is absent or the view has another
    // type; the quoted description names the field in that message.
    target.imgGrowHerder = Utils.findRequiredViewAsType(source, R.id.img_member_grow_herder, "field 'imgGrowHerder'", ImageView.class);
    target.tvGrowClass = Utils.findRequiredViewAsType(source, R.id.tv_member_grow_class, "field 'tvGrowClass'", TextView.class);
    target.butPrivilege = Utils.findRequiredViewAsType(source, R.id.but_member_privilege, "field 'butPrivilege'", TextView.class);
    target.mClassSeekBar = Utils.findRequiredViewAsType(source, R.id.progressbar_member, "field 'mClassSeekBar'", SeekBar.class);
    target.pbarIconNum = Utils.findRequiredViewAsType(source, R.id.tv_member_icon_num, "field 'pbarIconNum'", TextView.class);
    target.imgAchievementHerder = Utils.findRequiredViewAsType(source, R.id.img_member_achievement_herder, "field 'imgAchievementHerder'", ImageView.class);
    target.tvAchievementGet = Utils.findRequiredViewAsType(source, R.id.tv_member_achievement_get, "field 'tvAchievementGet'", TextView.class);
    target.tvAchievementName = Utils.findRequiredViewAsType(source, R.id.tv_member_achievement_name, "field 'tvAchievementName'", TextView.class);
    target.tvAchievementDescribe = Utils.findRequiredViewAsType(source, R.id.tv_member_achievement_describe, "field 'tvAchievementDescribe'", TextView.class);
    // When a view is both a field and a click target, it is found once and then cast separately,
    // so the same instance serves as the field, the unbind handle and the listener's source.
    view = Utils.findRequiredView(source, R.id.tv_member_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_member_share, "field 'tvShare'", TextView.class);
    shareView = view;
    // The debouncing listener drops a tap that arrives while an earlier click is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, which has to tell them apart by the
        // clicked view's id.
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
    view = Utils.findRequiredView(source, R.id.image_achievement_medal_all_layout, "field 'mAchievementLayout' and method 'onClick'");
    target.mAchievementLayout = Utils.castView(view, R.id.image_achievement_medal_all_layout, "field 'mAchievementLayout'", FrameLayout.class);
    achievementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field is declared as a plain View, so no cast is needed after the lookup.
    view = Utils.findRequiredView(source, R.id.view_member_coupon_discount, "field 'viewCouponDiscount'");
    target.viewCouponDiscount = view;
    target.viewMemberSing = Utils.findRequiredView(source, R.id.view_member_sing, "field 'viewMemberSing'");
    target.imageAchievementBg = Utils.findRequiredViewAsType(source, R.id.image_achievement_bg, "field 'imageAchievementBg'", ImageView.class);
    target.imageMemberBg = Utils.findRequiredViewAsType(source, R.id.image_member_bg, "field 'imageMemberBg'", ImageView.class);
    target.imageIntegralBg = Utils.findRequiredViewAsType(source, R.id.image_integral_bg, "field 'imageIntegralBg'", ImageView.class);
    target.textMemberNums = Utils.findRequiredViewAsType(source, R.id.tv_member_integral_nums, "field 'textMemberNums'", TextView.class);
    target.textVipState = Utils.findRequiredViewAsType(source, R.id.text_vip_state, "field 'textVipState'", TextView.class);
    target.textVipEnd = Utils.findRequiredViewAsType(source, R.id.text_vip_end, "field 'textVipEnd'", TextView.class);
    target.imageVipIcon = Utils.findRequiredViewAsType(source, R.id.image_vip_icon, "field 'imageVipIcon'", ImageView.class);
    // Only a click handler is bound here; no activity field receives the view, so
    // growClassLayoutView is its sole reference.
    view = Utils.findRequiredView(source, R.id.grow_class_layout, "method 'onClick'");
    growClassLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_coupon_layout, "method 'onClick'");
    memberCouponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_sing_layout, "method 'onClick'");
    memberSingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_integral_layout, "method 'onClick'");
    memberIntegralLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.achievement_medal_all_layout, "method 'onClick'");
    achievementMedalAllLayoutView = view;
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
    // A second unbind throws instead of doing nothing, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views; any later use of them from the activity
    // meets null.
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
    target.textVipState = null;
    target.textVipEnd = null;
    target.imageVipIcon = null;

    // Listeners are detached before the holders are nulled; nulling the reference first would
    // leave the forwarding listener, and the activity it captures, attached to the view.
    shareView.setOnClickListener(null);
    shareView = null;
    achievementLayoutView.setOnClickListener(null);
    achievementLayoutView = null;
    growClassLayoutView.setOnClickListener(null);
    growClassLayoutView = null;
    memberCouponLayoutView.setOnClickListener(null);
    memberCouponLayoutView = null;
    memberSingLayoutView.setOnClickListener(null);
    memberSingLayoutView = null;
    memberIntegralLayoutView.setOnClickListener(null);
    memberIntegralLayoutView = null;
    achievementMedalAllLayoutView.setOnClickListener(null);
    achievementMedalAllLayoutView = null;

    // Base unbind runs last, after this class has released everything it set.
    super.unbind();
  }
}
