/*
 * Binds MyProfileActivity's views in the ButterKnife style. The constructor looks up each view by
 * id, casts it into the activity's field, and for six of them attaches a debounced listener that
 * forwards to target.onClick. Those six views are also kept here so that unbind can detach their
 * listeners. unbind clears every field it set and works only once.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class MyProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyProfileActivity target;

  /**
   * Each of these references exists only so unbind can remove the click listener from the same
   * view.
   */
  private View avatarlayoutView;
  private View nameTextView;
  private View vipView;
  private View freelancerView;
  private View wanshanView;
  private View overviewView;

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    // With no root given, lookups search the window's decor view, the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    // The base binding runs first, so fields declared in BaseActivity are set before this
    // activity's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.my_profile_avatar, "field 'avatarImg'", CircleImageView.class);
    // The description string goes into the exception ButterKnife throws when the id is missing
    // from the layout, and castView throws it when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.my_profile_avatarlayout, "field 'avatarlayout' and method 'onClick'");
    target.avatarlayout = Utils.castView(view, R.id.my_profile_avatarlayout, "field 'avatarlayout'", RelativeLayout.class);
    avatarlayoutView = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself, so a rapid double
    // tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile_name, "field 'nameText' and method 'onClick'");
    target.nameText = Utils.castView(view, R.id.my_profile_name, "field 'nameText'", TextView.class);
    nameTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This listener forwards clicks to onClick, which has no case for this id, so these taps do
    // nothing; the same is true for the wanshan view below.
    view = Utils.findRequiredView(source, R.id.my_profile_vip, "field 'myProfileVip' and method 'onClick'");
    target.myProfileVip = Utils.castView(view, R.id.my_profile_vip, "field 'myProfileVip'", TextView.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile_freelancer, "field 'myProfileFreelancer' and method 'onClick'");
    target.myProfileFreelancer = Utils.castView(view, R.id.my_profile_freelancer, "field 'myProfileFreelancer'", TextView.class);
    freelancerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile_wanshan, "field 'myProfileWanshan' and method 'onClick'");
    target.myProfileWanshan = Utils.castView(view, R.id.my_profile_wanshan, "field 'myProfileWanshan'", TextView.class);
    wanshanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile_overview, "field 'myProfileoverview' and method 'onClick'");
    target.myProfileoverview = Utils.castView(view, R.id.my_profile_overview, "field 'myProfileoverview'", TextView.class);
    overviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // activitySetting is only looked up; it gets no click listener, so unbind needs no reference
    // to it.
    target.activitySetting = Utils.findRequiredViewAsType(source, R.id.activity_setting, "field 'activitySetting'", RelativeLayout.class);
  }

  /**
   * A second call finds target null and throws IllegalStateException. Clearing the listeners stops
   * the views from holding the activity through the anonymous listeners.
   */
  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.avatarlayout = null;
    target.nameText = null;
    target.myProfileVip = null;
    target.myProfileFreelancer = null;
    target.myProfileWanshan = null;
    target.myProfileoverview = null;
    target.activitySetting = null;

    avatarlayoutView.setOnClickListener(null);
    avatarlayoutView = null;
    nameTextView.setOnClickListener(null);
    nameTextView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    freelancerView.setOnClickListener(null);
    freelancerView = null;
    wanshanView.setOnClickListener(null);
    wanshanView = null;
    overviewView.setOnClickListener(null);
    overviewView = null;

    super.unbind();
  }
}
